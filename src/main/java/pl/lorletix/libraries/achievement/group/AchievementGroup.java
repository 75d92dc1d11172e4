/*
 * A ranking row that groups AchievementModel entries under one AchievementGroup2, whose title,
 * category and icon it shows. Callers fill it through addAchievement or setAchievements. getPoints
 * sums the members' points, and getChildren hands the same members out as child rows. The group
 * reports no remaining count, action or description, and it is never completed. It travels as a
 * Parcelable: the member list first, then the group ordinal.
 */
package pl.lorletix.libraries.achievement.group;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.achievement.AchievementModel;
import pl.lorletix.libraries.achievement.R;
import pl.lorletix.libraries.achievement.viewdata.IRankingGroupViewData;

import gamification.groups.AchievementGroup2;
import app.device.AppEnvironment;
import app.device.TextHelper;

public class AchievementGroup implements IRankingGroupViewData, Parcelable {

    /**
     * Shared directly with callers through getAchievements and setAchievements, so changes made
     * there show up in getPoints and getChildren.
     */
    private List<AchievementModel> achievements;
    private AchievementGroup2 groupType;


    public AchievementGroup(AchievementGroup2 achievementType) {
        // Starts with an empty mutable list so addAchievement works right after construction.
        achievements = new ArrayList<>();
        groupType = AchievementGroup2.UNKNOWN;
        this.groupType = achievementType;
    }

    @Override
    public String getTitle() {
        return groupType.text();
    }

    @Override
    public String getCategory() {
        return groupType.category();
    }

    @Override
    public String getPointsText() {
        return String.format(AppEnvironment.getContext().getResources().getString(R.string.gamification_rank_points), TextHelper.getNumberFormat().format(getPoints()));
    }

    @Override
    public boolean isVisible() {
        return true;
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
    public List<IRankingGroupViewData> getChildren() {
        // Returns a fresh copy, so callers cannot change the group's list through it; the copy
        // also widens the element type to IRankingGroupViewData.
        return new ArrayList<>(achievements);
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
    public int getActionStringId() {
        return 0;
    }

    @Override
    public int getDescriptionStringId() {
        return 0;
    }

    public void addAchievement(AchievementModel data) {
        achievements.add(data);
    }

    public List<AchievementModel> getAchievements() {
        return achievements;
    }

    public AchievementGroup2 getGroupType() {
        return groupType;
    }

    public void setAchievements(List<AchievementModel> achievements) {
        this.achievements = achievements;
    }

    @Override
    public int getPoints() {
        // Sum of each member's completedValue; an empty group gives 0, and members with 100 and
        // 250 give 350.
        int points = 0;
        for (AchievementModel model : achievements) {
            points += model.getPoints();
        }
        return points;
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
    public void openAction(Activity activity) {

    }

    @Override
    public String toString() {
        return "UserAchievementGroup{" +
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
        // writeTypedList writes each member with AchievementModel.writeToParcel; the Parcel
        // constructor must read the list before the group int.
        dest.writeTypedList(this.achievements);
        // -1 marks a null group type
        dest.writeInt(this.groupType == null ? -1 : this.groupType.ordinal());
    }

    public AchievementGroup(Parcel in) {
        // Each member is rebuilt through AchievementModel.CREATOR.
        this.achievements = in.createTypedArrayList(AchievementModel.CREATOR);
        int tmpGroupType = in.readInt();
        // -1 restores null; any other value is an ordinal, so the enum declaration order must
        // match on both sides.
        this.groupType = tmpGroupType == -1 ? null : AchievementGroup2.values()[tmpGroupType];
    }

    /**
     * Required by Parcelable to rebuild groups from a Parcel and to size typed arrays.
     */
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
