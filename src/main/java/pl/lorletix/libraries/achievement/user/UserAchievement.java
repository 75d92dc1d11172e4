/*
 * Represents one achievement a user holds: its type, a default value and a current value. It is
 * shown as a leaf row under a UserAchievementGroup. Points equal the current value. The remaining
 * count comes from the default value, except for the kilometre promotion, which works out the
 * distance left to the next distance level from the stored total. Both enums travel through a
 * Parcel by ordinal, with -1 for null. Writer and reader therefore need the same enum declaration
 * order.
 */
package pl.lorletix.libraries.achievement.user;

import android.app.Activity;
import android.os.Parcel;

import java.util.List;

import pl.lorletix.libraries.achievement.R;
import pl.lorletix.libraries.achievement.viewdata.IRankingGroupViewData;

import app.achievement.model.Achievement;
import app.achievement.model.AchievementType;
import gamification.groups.AchievementGroup2;
import gamification.achievements.AchievementModelFactory;
import gamification.achievements.LeveledAchievement;
import app.device.AppEnvironment;
import app.device.TextHelper;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

public class UserAchievement implements IRankingGroupViewData, Comparable<UserAchievement> {

    public static final Creator<UserAchievement> CREATOR = new Creator<UserAchievement>() {
        @Override
        public UserAchievement createFromParcel(Parcel source) {
            return new UserAchievement(source);
        }

        @Override
        public UserAchievement[] newArray(int size) {
            return new UserAchievement[size];
        }
    };
    /**
     * Starts as UNKNOWN; the Parcel constructor can leave it null when -1 was written.
     */
    private AchievementType type = AchievementType.UNKNOWN;
    /**
     * No constructor or setter other than the Parcel constructor assigns this, so instances built
     * directly keep UNKNOWN. It still takes part in equals and hashCode.
     */
    private AchievementGroup2 groupType = AchievementGroup2.UNKNOWN;
    private int valueDefault;
    private int value;

    public UserAchievement(AchievementType type, int valueDefault, int value) {
        this.type = type;
        this.valueDefault = valueDefault;
        this.value = value;
    }

    @Override
    public void openAction(Activity activity) {
        // The click behaviour belongs to the achievement type, not to this instance.
        type.clickAction.perform(activity);
    }

    @Override
    public String getPointsText() {
        // Puts the points, formatted with TextHelper's number format, into the points resource
        // string.
        return String.format(AppEnvironment.getContext().getResources().getString(R.string.gamification_rank_points), TextHelper.getNumberFormat().format(getPoints()));
    }

    @Override
    public int getActionStringId() {
        return this.type.getActionStringId();
    }

    @Override
    public int getDescriptionStringId() {
        return this.type.getDescriptionStringId();
    }

    @Override
    public int compareTo(UserAchievement another) {
        // Sorts ascending by the type's position; the subtraction gives a negative result when
        // this type comes first.
        return this.type.getPosition() - another.type.getPosition();
    }

    @Override
    public int getRemaining() {

        // For every type other than KILOMETERS_PROMOTION, and when no distance progress is
        // available, the result is simply valueDefault.
        int whatHasLeftTotal = getValueDefault();
        if (type == AchievementType.KILOMETERS_PROMOTION) {
            int totalDistance = AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.TOTAL_DISTANCE);
            // Total distance is read from preferences and turned into distance-achievement
            // progress. The cast requires that progress to be a LeveledAchievement.
            LeveledAchievement achievementDst = (LeveledAchievement) createAchievement(gamification.achievements.AchievementType.DISTANCE_ACHIEVEMENTS, totalDistance);
            if (achievementDst != null) {
                int nextDistance = achievementDst.getNextValue();
                int currentlyAchieved = achievementDst.getValue();
                // Distance still needed for the next level: with next value 500 and achieved 320,
                // this returns 180.
                int left = nextDistance - currentlyAchieved;
                return left;
            }
            return whatHasLeftTotal;
        } else {
            return whatHasLeftTotal;
        }
    }

    public Achievement createAchievement(gamification.achievements.AchievementType distanceAchievements, int totalDistance) {
        // Builds the model for the given achievement kind through the factory and asks it for
        // progress at the given total.
        return AchievementModelFactory.create(distanceAchievements).getProgressFor(totalDistance);
    }

    @Override
    public String getCategory() {
        // Leaf achievements carry no category; the enclosing group supplies one from its group
        // type.
        return "";
    }

    public AchievementType getType() {
        return type;
    }

    @Override
    public boolean isCompleted() {
        // Only one-time types can be complete, and only once the value has gone above zero.
        // Repeatable types always report false.
        return this.type.isOneTime() && this.value > 0;
    }

    public int getValue() {
        return value;
    }

    public int getValueDefault() {
        return valueDefault;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals a UserAchievement.
        if (o == null || getClass() != o.getClass()) return false;

        UserAchievement that = (UserAchievement) o;

        if (valueDefault != that.valueDefault) return false;
        if (value != that.value) return false;
        if (type != that.type) return false;
        return groupType == that.groupType;

    }

    @Override
    public List<? extends IRankingGroupViewData> getChildren() {
        // A leaf row: it returns null rather than an empty list, so callers must check for null.
        return null;
    }

    public void setType(AchievementType type) {
        this.type = type;
    }

    @Override
    public int getPoints() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, and handles null enums that a Parcel may produce.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + valueDefault;
        result = 31 * result + value;
        result = 31 * result + (groupType != null ? groupType.hashCode() : 0);
        return result;
    }

    public String getName() {
        return this.type.text();
    }

    public void setValueDefault(int valueDefault) {
        this.valueDefault = valueDefault;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_ranking_point_details;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public int getIconResId() {
        return this.type.getImageResId();
    }

    @Override
    public String toString() {
        return "UserAchievement{" +
                "achievementType=" + type +
                ", name='" + type + '\'' +
                ", valueDefault=" + valueDefault +
                ", value=" + value +
                '}';
    }

    @Override
    public boolean hasDetails() {
        // Car inspection and car insurance entries have no details view; every other type does.
        return !(this.type == AchievementType.CAR_INSPECTION || this.type == AchievementType.CAR_INSURANCE);
    }

    @Override
    public boolean isOneTime() {
        return this.type.isOneTime();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            // Writes type ordinal, valueDefault, value, then groupType ordinal. The Parcel
            // constructor reads them in this order.
            dest.writeInt(this.type == null ? -1 : this.type.ordinal());
            dest.writeInt(this.valueDefault);
            dest.writeInt(this.value);
            dest.writeInt(this.groupType == null ? -1 : this.groupType.ordinal());
    }

        @Override
        public String getTitle() {
            return this.type.text();
        }

    public UserAchievement(Parcel in) {
            int tmpType = in.readInt();
            // -1 restores null; any other number indexes values(), so it must be a valid ordinal
            // of the current enum.
            this.type = tmpType == -1 ? null : AchievementType.values()[tmpType];
            this.valueDefault = in.readInt();
            this.value = in.readInt();
            int tmpGroupType = in.readInt();
            this.groupType = tmpGroupType == -1 ? null : AchievementGroup2.values()[tmpGroupType];
        }
}
