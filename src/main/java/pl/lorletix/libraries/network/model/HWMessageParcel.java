/*
 * Copies a message model's category, image id, time, message and title into a private model so
 * they can travel through a Parcel. Instances come only from fromModel or CREATOR. writeToParcel
 * and the Parcel constructor share one field order, with the category held as its int code, and
 * the getters read from the private copy.
 */
package pl.lorletix.libraries.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.gps.model.HwMessage;
import app.roadservice.model.RoadMessageCategory;

public class HWMessageParcel implements Parcelable {


    public static final Parcelable.Creator<HWMessageParcel> CREATOR = new Parcelable.Creator<HWMessageParcel>() {
        @Override
        public HWMessageParcel createFromParcel(Parcel source) {
            return new HWMessageParcel(source);
        }

        @Override
        public HWMessageParcel[] newArray(int size) {
            return new HWMessageParcel[size];
        }
    };

    /**
     * Both constructors are private, so this is the public way to wrap a model. The fields are
     * copied rather than the model kept.
     */
    public static HWMessageParcel fromModel(final HwMessage model) {
        return new HWMessageParcel(model);
    }

    /**
     * Owned by this wrapper and separate from the source model, so later changes to that model are
     * not seen here.
     */
    private HwMessage original = new HwMessage();

    private HWMessageParcel(final Parcel in) {
        // Reads must follow writeToParcel's order: category code, image id, time, message, title.
        this.original.setCategory(RoadMessageCategory.fromInt(in.readInt()));
        this.original.setImageId(in.readInt());
        this.original.setTime(in.readString());
        this.original.setMessage(in.readString());
        this.original.setTitle(in.readString());
    }

    private HWMessageParcel(final HwMessage model) {
        this.original.setCategory(model.getCategory());
        this.original.setImageId(model.getImageId());
        this.original.setTime(model.getTime());
        this.original.setMessage(model.getMessage());
        this.original.setTitle(model.getTitle());
    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public RoadMessageCategory getType() {
        return original.getCategory();
    }

    /**
     * The count returned is the image id.
     */
    public int getCount() {
        return original.getImageId();
    }

    public String getPrimaryText() {
        return original.getMessage();
    }

    public String getSecondaryText() {
        return original.getTime();
    }

    public String getTertiaryText() {
        return original.getTitle();
    }

    @Override
    public String toString() {
        return "Parcel [original=" + original + "]";
    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null category throws here, since its int code is taken.
        dest.writeInt(this.original.getCategory().toInt());
        dest.writeInt(this.original.getImageId());
        dest.writeString(this.original.getTime());
        dest.writeString(this.original.getMessage());
        dest.writeString(this.original.getTitle());
    }

}
