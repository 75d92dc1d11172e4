/*
 * Holds one gamification achievement of a user (its type, group, awarded value and default value)
 * and exposes it as a single ranking row through IRankingGroupViewData. Instances come from a
 * protocol message, from explicit values, or from a Parcel written by writeToParcel, whose field
 * order the Parcel constructor mirrors. Most view methods delegate to the AchievementType for
 * text, images, string ids and click handling, while getDefaultPoints may read the stored total
 * distance from preferences. compareTo orders rows by the type's position, which the owning group
 * uses to sort its list.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import pl.lorletix.proto.nano.messages.ProtocolMessages;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.resources.R;
import gamification.groups.AchievementGroup2;
import app.achievement.model.AchievementType;
import gamification.achievements.AchievementModelFactory;
import gamification.achievements.LeveledAchievement;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.views.IRankingGroupViewData;
import pl.lorletix.pelnodex.mobi.android.common.utils.NumberFormatter;
import app.prefs.PreferenceKey2;

public class UserAchievement implements Comparable<UserAchievement>, IRankingGroupViewData{

    private AchievementType achievementType = AchievementType.UNKNOWN;
    private AchievementGroup2 groupType = AchievementGroup2.UNKNOWN;

    /**
     * Default achievement value given to user
     */
    private int valueDefault;
    /**
     * Achievement value
     */
    private int value;

    /**
     * Reads the four ints in the same order writeToParcel wrote them: type ordinal, valueDefault,
     * value, group ordinal. A -1 stands for a null enum, so either enum field can end up null
     * here.
     */
    protected UserAchievement(Parcel in) {
        int tmpAchievementType = in.readInt();
        achievementType = tmpAchievementType == -1 ? null : AchievementType.values()[tmpAchievementType];
        valueDefault = in.readInt();
        value = in.readInt();
        int tmpGroupType = in.readInt();
        groupType = tmpGroupType == -1 ? null : AchievementGroup2.values()[tmpGroupType];
    }

    /**
     * The group is passed in rather than read from the message, so every achievement built from
     * one group message shares that group's type.
     */
    public UserAchievement(ProtocolMessages.AchievementMessage msg, AchievementGroup2 groupType) {
        achievementType = AchievementType.valueOf(msg.type);
        value = msg.value;
        valueDefault = msg.valueDefault;
        this.groupType = groupType;
    }

    /**
     * groupType keeps its UNKNOWN default here, which matters because equals and hashCode compare
     * it.
     */
    public UserAchievement(AchievementType achievementType, int valueDefault, int value) {
        this.achievementType = achievementType;
        this.valueDefault = valueDefault;
        this.value = value;
    }

    public String getName() {
        return achievementType.text();
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public AchievementType getAchievementType() {
        return achievementType;
    }

    public void setAchievementType(AchievementType achievementType) {
        this.achievementType = achievementType;
    }

    public int getValueDefault() {
        return valueDefault;
    }

    public void setValueDefault(int valueDefault) {
        this.valueDefault = valueDefault;
    }

    @Override
    public String toString() {
        return "UserAchievement{" +
                "achievementType=" + achievementType +
                ", name='" + achievementType + '\'' +
                ", valueDefault=" + valueDefault +
                ", value=" + value +
                '}';
    }

    //rank interface
    @Override
    public int getPoints() {
        // Ranking points are the stored value itself, so setValue changes both getValue and the
        // point caption.
        return value;
    }

    @Override
    public String getCategoryString() {
        // Single achievement rows carry an empty category, unlike groups, which take theirs from
        // the group type.
        return "";
    }

    @Override
    public int getDefaultPoints() {
        // For this type the default points are the distance still missing to the next distance
        // level. Example: next level 1000, reached level 750 gives 250. TOTAL_DISTANCE is reread
        // on every call.
        if (achievementType == AchievementType.KILOMETERS_PROMOTION) {
            int value = PreferencesProvider.getInstance().getInt(PreferenceKey2.TOTAL_DISTANCE);
            LeveledAchievement achievement = AchievementModelFactory.create(gamification.achievements.AchievementType.DISTANCE_ACHIEVEMENTS).getProgressFor(value);
            return achievement.getNextValue() - achievement.getValue();
        } else {
            return getValueDefault();
        }
    }

    @Override
    public int getLayoutIdRes() {
        // Single achievements use the detail row layout, while groups use the plain ranking row.
        return R.layout.row_ranking_point_details;
    }

    @Override
    public boolean isAchieved() {
        // True only for one-time types with a positive value. For example, a one-time type with
        // value 0 and a repeatable type with value 500 both report false.
        return achievementType.isOneTime() && value > 0;
    }

    @Override
    public void onClick(Activity activity) {
        // Whatever action the type's clickAction supplies runs against the given Activity.
        achievementType.clickAction().perform(activity);
    }

    @Override
    public boolean displayButton() {
        // The button shows only for one-time types, the same condition that isAchieved starts
        // from.
        return achievementType.isOneTime();
    }

    @Override
    public boolean displayDetails() {
        return true;
    }

    @Override
    public int getDescStringId() {
        return achievementType.getDescriptionStringId();
    }

    @Override
    public int getActionStringId() {
        return achievementType.getActionStringId();
    }

    @Override
    public boolean canDisplay() {
        // Car inspection and car insurance achievements are hidden, and every other type, UNKNOWN
        // included, is allowed.
        return achievementType != AchievementType.CAR_INSPECTION && achievementType != AchievementType.CAR_INSURANCE;
    }

    @Override
    public List<? extends IRankingGroupViewData> getRankingList() {
        // A single achievement is a leaf row with no nested ranking list, so callers get null
        // rather than an empty list.
        return null;
    }

    @Override
    public int getImageRes() {
        return achievementType.getImageResId();
    }

    @Override
    public String getTitleCaption() {
        return achievementType.text();
    }

    @Override
    public String getPointCaption() {
        // Formats getPoints with the shared NumberFormatter and inserts the result into the
        // gamification_rank_points resource string.
        return String.format(AppContext.getContext().getResources().getString(R.string.gamification_rank_points), NumberFormatter.getNumberFormat().format(getPoints()));
    }

    @Override
    public int compareTo(UserAchievement userAchievement) {
        // Orders only by the types' positions, ascending. For example, positions 3 and 7 give -4,
        // so the first sorts earlier. Values and groups play no part.
        return achievementType.getPosition()-userAchievement.achievementType.getPosition();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserAchievement that = (UserAchievement) o;

        // Equality needs all four fields to match, the same fields hashCode combines, so equal
        // objects hash alike.
        if (valueDefault != that.valueDefault) return false;
        if (value != that.value) return false;
        if (achievementType != that.achievementType) return false;
        return groupType == that.groupType;

    }

    @Override
    public int hashCode() {
        int result = achievementType != null ? achievementType.hashCode() : 0;
        result = 31 * result + valueDefault;
        result = 31 * result + value;
        result = 31 * result + (groupType != null ? groupType.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Enums are stored by ordinal, so writer and reader must see the same constant order, and
        // null is written as -1.
        dest.writeInt(this.achievementType == null ? -1 : this.achievementType.ordinal());
        dest.writeInt(this.valueDefault);
        dest.writeInt(this.value);
        dest.writeInt(this.groupType == null ? -1 : this.groupType.ordinal());
    }

    public static final Parcelable.Creator<UserAchievement> CREATOR = new Parcelable.Creator<UserAchievement>() {
        @Override
        public UserAchievement createFromParcel(Parcel source) {
            return new UserAchievement(source);
        }

        @Override
        public UserAchievement[] newArray(int size) {
            return new UserAchievement[size];
        }
    };
}
