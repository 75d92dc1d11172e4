/*
 * Groups several user achievements under one achievement group and presents them as one summary
 * ranking row whose children are the individual achievements. When built from a group message,
 * each entry gets the group's type, entries with an UNKNOWN type are dropped and the rest are
 * sorted by type position. Points are the sum of the children's values, and the caption, image and
 * category come from the group type. The group round-trips through a Parcel with its children
 * written as a typed list.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.lorletix.proto.nano.messages.ProtocolMessages;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.resources.R;
import gamification.groups.AchievementGroup2;
import app.achievement.model.AchievementType;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.views.IRankingGroupViewData;
import pl.lorletix.pelnodex.mobi.android.common.utils.NumberFormatter;

public class UserAchievementGroup implements IRankingGroupViewData {

    private String name = "";
    private List<UserAchievement> achievementList = new ArrayList<>();
    private AchievementGroup2 groupType = AchievementGroup2.UNKNOWN;

    /**
     * The given list is stored as is, not copied, and groupType stays UNKNOWN, so image, title and
     * category come from the UNKNOWN constant.
     */
    public UserAchievementGroup(String name, List<UserAchievement> achievementList) {
        this.name = name;
        this.achievementList = achievementList;
    }

    public UserAchievementGroup(ProtocolMessages.AchievementGroupMessage msg) {
        this.name = msg.name;
        this.groupType = AchievementGroup2.valueOf(msg.groupType);
        for (ProtocolMessages.AchievementMessage ach : msg.achievements) {
            UserAchievement achievement = new UserAchievement(ach, groupType);
            if (achievement.getAchievementType() != AchievementType.UNKNOWN) {
                achievementList.add(achievement);
            }
        }
        // Sorting uses UserAchievement.compareTo, so the list ends in ascending type position
        // whatever the order in the message.
        Collections.sort(achievementList);
    }

    protected UserAchievementGroup(Parcel in) {
        this.name = in.readString();
        // Read order matches writeToParcel: name, then the typed achievement list, then the group
        // ordinal with -1 meaning null.
        this.achievementList = in.createTypedArrayList(UserAchievement.CREATOR);
        int tmpGroupType = in.readInt();
        this.groupType = tmpGroupType == -1 ? null : AchievementGroup2.values()[tmpGroupType];
    }

    public String getName() {
        return name;
    }

    public List<UserAchievement> getAchievementList() {
        // Returns the live list, so changes made by the caller alter this group's points and
        // ranking list.
        return achievementList;
    }

    @Override
    public String toString() {
        return "UserAchievementGroup{" +
                "name='" + name + '\'' +
                ", achievementList=" + achievementList +
                ", groupType=" + groupType +
                '}';
    }

    //IRankingGroupViewData interface

    @Override
    public int getPoints() {
        // Sums the children's values. For example, values 100, 250 and 0 give 350, and an empty
        // group gives 0.
        int sum = 0;
        for (UserAchievement achievement : achievementList) {
            sum += achievement.getValue();
        }
        return sum;
    }

    @Override
    public int getDefaultPoints() {
        return 0;
    }

    @Override
    public List<IRankingGroupViewData> getRankingList() {
        // Copies into a new list typed for the interface, so the caller may change the returned
        // list without touching this group's own list. The entries themselves are shared.
        List<IRankingGroupViewData> achievementList = new ArrayList<>(this.achievementList);
        return achievementList;
    }

    @Override
    public boolean isAchieved() {
        // A group is never itself achieved, has no click action and shows no button; only its
        // children carry those.
        return false;
    }

    @Override
    public void onClick(Activity activity) {

    }

    @Override
    public boolean displayButton() {
        return false;
    }

    @Override
    public boolean displayDetails() {
        return true;
    }

    @Override
    public int getDescStringId() {
        return 0;
    }

    @Override
    public int getActionStringId() {
        return 0;
    }

    @Override
    public boolean canDisplay() {
        return true;
    }

    @Override
    public int getImageRes() {
        return groupType.getImageResId();
    }

    @Override
    public String getTitleCaption() {
        return groupType.text();
    }

    @Override
    public String getPointCaption() {
        return String.format(AppContext.getContext().getResources().getString(R.string.gamification_rank_points), NumberFormatter.getNumberFormat().format(getPoints()));
    }

    @Override
    public int getLayoutIdRes() {
        return R.layout.row_ranking_point;
    }

    @Override
    public String getCategoryString() {
        // The category comes from the group type, whereas single achievements return an empty
        // string.
        return groupType.category();
    }

    public AchievementGroup2 getGroupType() {
        return groupType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.achievementList);
        // Written last as the ordinal, or -1 for null, matching the order the Parcel constructor
        // reads.
        dest.writeInt(this.groupType == null ? -1 : this.groupType.ordinal());
    }

    public static final Parcelable.Creator<UserAchievementGroup> CREATOR = new Parcelable.Creator<UserAchievementGroup>() {
        @Override
        public UserAchievementGroup createFromParcel(Parcel source) {
            return new UserAchievementGroup(source);
        }

        @Override
        public UserAchievementGroup[] newArray(int size) {
            return new UserAchievementGroup[size];
        }
    };
}
