/*
 * Holds one achievement's progress as it arrives in JSON through Gson, which reads only the
 * @Expose fields under the given keys. It adapts that progress to a detail row of the gamification
 * ranking. Display data such as the image, title, description, action text and click behaviour
 * comes from its AchievementType. Points come from completedValue and default points from
 * defaultValue. Rows sort by the type's position, and an instance can travel as a Parcel or
 * through Java serialization. AchievementGroup collects these models and sums their points.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import gamification.groups.AchievementGroup2;
import app.achievement.model.AchievementType;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.views.IRankingGroupViewData;
import pl.lorletix.pelnodex.mobi.android.common.utils.NumberFormatter;
import pl.lorletix.pelnodex.mobi.android.resources.R;

public class AchievementModel implements Parcelable, Serializable, Comparable<AchievementModel>, IRankingGroupViewData {

    private static final long serialVersionUID = -5568142984141088166L;

    /**
     * Points earned so far; getPoints returns this value unchanged, and isAchieved treats any
     * positive value as done for one-time types.
     */
    @Expose
    @SerializedName("completedValue")
    private int completedValue;

    @Expose
    @SerializedName("group")
    private AchievementGroup2 group;

    /**
     * Only stored, compared, hashed and parceled in this class.
     */
    @Expose
    @SerializedName("repeatability")
    private int repeatability;

    @Expose
    @SerializedName("defaultValue")
    private int defaultValue;

    @Expose
    @SerializedName("achievementType")
    private AchievementType achievementType;

    /**
     * The group arrives as an int and is converted with AchievementGroup2.valueOf.
     */
    public AchievementModel(int completedValue, int group, int repeatability, int defaultValue, AchievementType achievementType) {
        this.completedValue = completedValue;
        this.group = AchievementGroup2.valueOf(group);
        this.repeatability = repeatability;
        this.defaultValue = defaultValue;
        this.achievementType = achievementType;
    }


    public int getCompletedValue() {
        return completedValue;
    }

    public AchievementGroup2 getGroup() {
        return group;
    }

    public int getRepeatability() {
        return repeatability;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public AchievementType getType() {
        return achievementType;
    }

    @Override
    public int compareTo(@NonNull AchievementModel another) {
        // Sorts ascending by the type's position; for example, positions 2 and 5 give -3, so the
        // first model sorts earlier. Both models need a non-null type.
        return achievementType.getPosition() - another.achievementType.getPosition();
    }

    @Override
    public List<? extends IRankingGroupViewData> getRankingList() {
        // A detail row has no children of its own, so this returns null rather than a list;
        // callers must check before iterating.
        return null;
    }

    @Override
    public String getCategoryString() {
        // Only group rows carry a category, so a detail row returns an empty string.
        return "";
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
        return String.format(AppContext.getContext().getResources().getString(R.string.gamification_rank_points), NumberFormatter.getNumberFormat().format(getPoints()));
    }

    @Override
    public int getPoints() {
        return completedValue;
    }

    @Override
    public int getDefaultPoints() {
        return defaultValue;
    }

    @Override
    public int getLayoutIdRes() {
        return R.layout.row_ranking_point_details;
    }

    @Override
    public boolean isAchieved() {
        // A one-time type with completedValue 1 is achieved and the same type with 0 is not, while
        // a repeatable type is never reported achieved whatever its value.
        return achievementType.isOneTime() && completedValue > 0;
    }

    @Override
    public void onClick(Activity activity) {
        // Passes the hosting activity to the action that the type defines.
        achievementType.clickAction().perform(activity);
    }

    @Override
    public boolean displayButton() {
        // The action button appears exactly for one-time types, the same ones that isAchieved can
        // mark as done.
        return achievementType.isOneTime();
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
        // Hides the car inspection and car insurance types from the ranking; every other type, and
        // a null type, passes.
        return achievementType != AchievementType.CAR_INSPECTION && achievementType != AchievementType.CAR_INSURANCE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean displayDetails() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.completedValue);
        // Both enums are written as ordinals with -1 for null, so writer and reader must share the
        // enum declaration order; the five ints are read back in this same sequence.
        dest.writeInt(this.group == null ? -1 : this.group.ordinal());
        dest.writeInt(this.repeatability);
        dest.writeInt(this.defaultValue);
        dest.writeInt(this.achievementType != null ? this.achievementType.ordinal() : -1);
    }

    protected AchievementModel(Parcel in) {
        this.completedValue = in.readInt();
        int tmpGroup = in.readInt();
        // Turns -1 back into null and any other value into the constant at that ordinal.
        this.group = tmpGroup == -1 ? null : AchievementGroup2.values()[tmpGroup];
        this.repeatability = in.readInt();
        this.defaultValue = in.readInt();
        int tmpAchievementType = in.readInt();
        this.achievementType = tmpAchievementType == -1 ? null : AchievementType.values()[tmpAchievementType];
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AchievementModel that = (AchievementModel) o;

        // Compares the three ints first for an early exit, then both enums with ==, since each
        // enum constant is a single instance.
        if (completedValue != that.completedValue) return false;
        if (repeatability != that.repeatability) return false;
        if (defaultValue != that.defaultValue) return false;
        if (group != that.group) return false;
        return achievementType == that.achievementType;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the same five fields that equals compares, so
        // equal models hash alike.
        int result = completedValue;
        result = 31 * result + (group != null ? group.hashCode() : 0);
        result = 31 * result + repeatability;
        result = 31 * result + defaultValue;
        result = 31 * result + (achievementType != null ? achievementType.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unused")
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
