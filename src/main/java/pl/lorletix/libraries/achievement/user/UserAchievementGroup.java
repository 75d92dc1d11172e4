/*
 * Groups a list of UserAchievement rows under a name and shows them as one parent row. Its points
 * are the sum of its children's values, and it exposes those children for expansion. Title,
 * category and icon come from groupType. groupType stays UNKNOWN unless the object is rebuilt from
 * a Parcel. The action, description, remaining and completion members return neutral values,
 * because the group is not an achievement itself.
 */
package pl.lorletix.libraries.achievement.user;

import android.app.Activity;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.achievement.R;
import pl.lorletix.libraries.achievement.viewdata.IRankingGroupViewData;

import gamification.groups.AchievementGroup2;
import app.device.AppEnvironment;
import app.device.TextHelper;

public class UserAchievementGroup implements IRankingGroupViewData {

    public static final Creator<UserAchievementGroup> CREATOR = new Creator<UserAchievementGroup>() {
        @Override
        public UserAchievementGroup createFromParcel(Parcel source) {
            return new UserAchievementGroup(source);
        }

        @Override
        public UserAchievementGroup[] newArray(int size) {
            return new UserAchievementGroup[size];
        }
    };
    private String name = "";
    private List<UserAchievement> achievements = new ArrayList<>();
    /**
     * Only the Parcel constructor replaces this default, and it can set null when -1 was read.
     */
    private AchievementGroup2 groupType = AchievementGroup2.UNKNOWN;

    public UserAchievementGroup(String name, List<UserAchievement> achievementList) {
        this.name = name;
        // The caller's list is kept by reference, so later edits to it change getPoints and
        // getAchievements.
        this.achievements = achievementList;
    }

    @Override
    public String getPointsText() {
        return String.format(AppEnvironment.getContext().getResources().getString(R.string.gamification_rank_points), TextHelper.getNumberFormat().format(getPoints()));
    }

    @Override
    public int getActionStringId() {
        // Group rows have no action or description text, so zero is returned as the resource id.
        return 0;
    }

    @Override
    public int getDescriptionStringId() {
        return 0;
    }

    @Override
    public int getRemaining() {
        return 0;
    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public String getCategory() {
        // Category text comes from the group type, not from any child.
        return groupType.category();
    }

    public List<UserAchievement> getAchievements() {
        return achievements;
    }

    @Override
    public void openAction(Activity activity) {
        // do nothing
    }

    public AchievementGroup2 getGroupType() {
        return groupType;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getPoints() {
        // Sums child values: 10, 25 and 5 give 40. An empty list gives 0.
        int points = 0;
        for (UserAchievement achievement : achievements) {
            points += achievement.getValue();
        }
        return points;
    }

    @Override
    public List<IRankingGroupViewData> getChildren() {
        // Returns a new list each call, so changes to the returned list do not touch the stored
        // achievements.
        return new ArrayList<IRankingGroupViewData>(achievements);
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_ranking_point;
    }

    @Override
    public int getIconResId() {
        return groupType.getImageResId();
    }

    @Override
    public boolean hasDetails() {
        return true;
    }

    @Override
    public boolean isOneTime() {
        return false;
    }

    @Override
    public String toString() {
        return "UserAchievementGroup{" +
                "name='" + name + '\'' +
                ", achievementList=" + achievements +
                ", groupType=" + groupType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            // Each child writes itself through its own writeToParcel. The constructor reads the
            // list back with UserAchievement.CREATOR, after name and before the group ordinal.
            dest.writeTypedList(this.achievements);
            dest.writeInt(this.groupType == null ? -1 : this.groupType.ordinal());
    }

        @Override
        public String getTitle() {
            // The title comes from the group type, not from the name field.
            return groupType.text();
        }

    public UserAchievementGroup(Parcel in) {
            this.name = in.readString();
            this.achievements = in.createTypedArrayList(UserAchievement.CREATOR);
            int tmpGroupType = in.readInt();
            // -1 restores null; any other value must be a valid AchievementGroup2 ordinal.
            this.groupType = tmpGroupType == -1 ? null : AchievementGroup2.values()[tmpGroupType];
        }
}
