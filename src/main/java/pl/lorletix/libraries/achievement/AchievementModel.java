/*
 * One achievement in the gamification ranking, read from JSON by Gson through the
 * SerializedName/Expose fields and passed between components as a Parcelable or Serializable. Its
 * counters give the displayed values: completedValue is reported as points and defaultValue as
 * remaining. Most text, icon, description, action and ordering data come from the AchievementType.
 * writeToParcel and the Parcel constructor must read and write the same five ints in the same
 * order; AchievementGroup relies on CREATOR to rebuild lists of these.
 */
package pl.lorletix.libraries.achievement;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.lorletix.libraries.achievement.viewdata.IRankingGroupViewData;

import app.achievement.model.AchievementType;
import gamification.groups.AchievementGroup2;
import app.device.AppEnvironment;
import app.device.TextHelper;

public class AchievementModel implements Serializable, IRankingGroupViewData, Comparable<AchievementModel>, Parcelable {
    /**
     * Fixed id for Java serialization; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -5568142984141088166L;

    @SerializedName("completedValue")
    @Expose
    private int completedValue;
    @SerializedName("group")
    @Expose
    private AchievementGroup2 group;
    @SerializedName("repeatability")
    @Expose
    private int repeatability;
    @SerializedName("defaultValue")
    @Expose
    private int defaultValue;
    @Expose
    @SerializedName("achievementType")
    private AchievementType achievementType;

    /**
     * The group arrives as an int and is converted through AchievementGroup2.valueOf.
     */
    public AchievementModel(int completedValue, int group, int repeatability, int defaultValue, AchievementType achievementType) {
        this.completedValue = completedValue;
        this.group = AchievementGroup2.valueOf(group);
        this.repeatability = repeatability;
        this.defaultValue = defaultValue;
        this.achievementType = achievementType;
    }

    @Override
    public String getTitle() {
        return achievementType.text();
    }

    @Override
    public int getIconResId() {
        return achievementType.getImageResId();
    }

    @Override
    public boolean hasDetails() {
        // Every type reports details except CAR_INSPECTION and CAR_INSURANCE.
        return achievementType != AchievementType.CAR_INSPECTION && achievementType != AchievementType.CAR_INSURANCE;
    }

    @Override
    public int getDescriptionStringId() {
        return achievementType.getDescriptionStringId();
    }

    @Override
    public int getPoints() {
        return completedValue;
    }

    @Override
    public String getPointsText() {
        // The point count is first formatted by TextHelper's NumberFormat, then substituted into
        // the gamification_rank_points string; needs AppEnvironment to hold a context.
        return String.format(AppEnvironment.getContext().getResources().getString(R.string.gamification_rank_points), TextHelper.getNumberFormat().format(getPoints()));
    }

    @Override
    public int getRemaining() {
        return defaultValue;
    }

    @Override
    public boolean isCompleted() {
        // Repeatable types are never completed; a one-time type counts as completed once
        // completedValue is above 0, e.g. 0 gives false and 1 gives true.
        return achievementType.isOneTime() && completedValue > 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_ranking_point_details;
    }

    @Override
    public String getCategory() {
        return "";
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isOneTime() {
        return achievementType.isOneTime();
    }

    @Override
    public int getActionStringId() {
        return achievementType.getActionStringId();
    }

    @Override
    public int compareTo(@NonNull AchievementModel o) {
        // Ascending by type position: positions 2 and 5 give -3, so the position-2 entry sorts
        // first; a null achievementType on either side throws NullPointerException.
        return this.achievementType.getPosition() - o.achievementType.getPosition();
    }

    public int getCompletedValue() {
        return completedValue;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public AchievementGroup2 getGroup() {
        return group;
    }

    public int getRepeatability() {
        return repeatability;
    }

    @Override
    public void openAction(Activity activity) {
        achievementType.clickAction().perform(activity);
    }

    @Override
    public List<? extends IRankingGroupViewData> getChildren() {
        return null;
    }

    public AchievementType getAchievementType() {
        return achievementType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AchievementModel that = (AchievementModel) o;

        // All five fields must match; the enums are compared by identity.
        if (completedValue != that.completedValue) return false;
        if (repeatability != that.repeatability) return false;
        if (defaultValue != that.defaultValue) return false;
        if (group != that.group) return false;
        return achievementType == that.achievementType;

    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, with the usual 31 multiplier, so equal
        // objects hash alike; null enums contribute 0.
        int result = completedValue;
        result = 31 * result + (group != null ? group.hashCode() : 0);
        result = 31 * result + repeatability;
        result = 31 * result + defaultValue;
        result = 31 * result + (achievementType != null ? achievementType.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is completedValue, group, repeatability, defaultValue, type; the Parcel
        // constructor reads back in exactly this order.
        dest.writeInt(this.completedValue);
        // -1 marks a null enum value
        dest.writeInt(this.group == null ? -1 : this.group.ordinal());
        dest.writeInt(this.repeatability);
        dest.writeInt(this.defaultValue);
        // Same -1 convention for a null achievementType.
        dest.writeInt(this.achievementType != null ? this.achievementType.ordinal() : -1);
    }

    public AchievementModel(Parcel in) {
        this.completedValue = in.readInt();
        int tmpGroup = in.readInt();
        // The ordinal is turned back into a constant by index, so both sides must share the same
        // enum declaration order; reordering constants changes the meaning of parcelled data.
        this.group = tmpGroup == -1 ? null : AchievementGroup2.values()[tmpGroup];
        this.repeatability = in.readInt();
        this.defaultValue = in.readInt();
        int tmpAchievementType = in.readInt();
        this.achievementType = tmpAchievementType == -1 ? null : AchievementType.values()[tmpAchievementType];
    }

    /**
     * Required by Parcelable; AchievementGroup passes it to createTypedArrayList to rebuild its
     * list.
     */
    public static final Parcelable.Creator<AchievementModel> CREATOR = new Parcelable.Creator<AchievementModel>() {
        @Override
        public AchievementModel createFromParcel(Parcel source) {
            return new AchievementModel(source);
        }

        @Override
        public AchievementModel[] newArray(int size) {
            return new AchievementModel[size];
        }
    };
}
