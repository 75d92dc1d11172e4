/*
 * Collects AchievementModel rows under one AchievementGroup2 and acts as the expandable parent row
 * of the gamification ranking. The enum supplies the image, title and category, while
 * getRankingList hands the members out as the detail rows shown beneath it. Members are added one
 * at a time with addAchievement, or the whole list is replaced with setAchievementList. The list
 * is held by reference on both set and get. To pass the group between Android components, it is
 * written to a Parcel with the list first and the group ordinal second.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import gamification.groups.AchievementGroup2;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.views.IRankingGroupViewData;
import pl.lorletix.pelnodex.mobi.android.common.utils.NumberFormatter;
import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * A group of achievements sharing one AchievementGroup2, shown as one ranking row whose points
 * are the sum of its members.
 */
public class AchievementGroup implements Parcelable, IRankingGroupViewData {
    private List<AchievementModel> achievementList;
    private AchievementGroup2 groupType;

    /**
     * Starts with an empty ArrayList so addAchievement can be called straight away.
     */
    public AchievementGroup(AchievementGroup2 groupType) {
        achievementList = new ArrayList<>();
        this.groupType = groupType;
    }

    /**
     * Stores the caller's list itself, so later addAchievement calls write into that list; an
     * unmodifiable list passed here would make them throw.
     */
    public void setAchievementList(List<AchievementModel> achievementList) {
        this.achievementList = achievementList;
    }

    public void addAchievement(AchievementModel achievement) {
        achievementList.add(achievement);
    }

    public List<AchievementModel> getAchievementList() {
        return achievementList;
    }

    @Override
    public String toString() {
        return "UserAchievementGroup{" +
                ", achievementList=" + achievementList +
                ", groupType=" + groupType +
                '}';
    }

    @Override
    public int getPoints() {
        // Members with 10, 0 and 25 points give 35, and an empty group gives 0.
        int res = 0;
        for (AchievementModel item : achievementList) {
            res += item.getPoints();
        }
        return res;
    }

    @Override
    public boolean canDisplay() {
        return true;
    }

    @Override
    public boolean displayDetails() {
        return true;
    }

    @Override
    public List<IRankingGroupViewData> getRankingList() {
        // Returns a new list, so callers cannot change the group's membership, but its elements
        // are the same model objects; the widening works because AchievementModel implements
        // IRankingGroupViewData.
        return new ArrayList<>(achievementList);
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
        // Inserts the locale-formatted sum into the rank-points template, which needs the
        // application context from AppContext.
        return String.format(AppContext.getContext().getResources().getString(R.string.gamification_rank_points), NumberFormatter.getNumberFormat().format(getPoints()));
    }

    @Override
    public int getLayoutIdRes() {
        return R.layout.row_ranking_point;
    }

    @Override
    public boolean isAchieved() {
        // A group row is never reported as achieved and shows no button, description, action or
        // default points; those belong to the member rows.
        return false;
    }

    public AchievementGroup2 getGroupType() {
        return groupType;
    }

    /**
     * Tapping the group row does nothing here.
     */
    @Override
    public void onClick(Activity activity) {
    }

    @Override
    public boolean displayButton() {
        return false;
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
    public int getDefaultPoints() {
        return 0;
    }

    @Override
    public String getCategoryString() {
        return groupType.category();
    }


    protected AchievementGroup(Parcel in) {
        // Reads in exactly the order writeToParcel writes, first the typed list and then the
        // ordinal, where -1 stands for a null group.
        achievementList = in.createTypedArrayList(AchievementModel.CREATOR);
        int tmpGroupType = in.readInt();
        groupType = tmpGroupType == -1 ? null : AchievementGroup2.values()[tmpGroupType];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The group is stored by ordinal, so both sides must use the same AchievementGroup2
     * declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(achievementList);
        dest.writeInt(this.groupType == null ? -1 : this.groupType.ordinal());
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AchievementGroup> CREATOR = new Parcelable.Creator<AchievementGroup>() {
        @Override
        public AchievementGroup createFromParcel(Parcel source) {
            return new AchievementGroup(source);
        }

        @Override
        public AchievementGroup[] newArray(int size) {
            return new AchievementGroup[size];
        }
    };
}
