/*
 * Wraps an HWMessage so it can be passed through an Android Parcel. The factory copies the five
 * fields into a private HWMessage, and writeToParcel writes them out. CREATOR rebuilds an instance
 * through the Parcel constructor, and the getters read from the copy.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.roadservice.model.RoadMessageCategory;

public class HWMessageParcel implements Parcelable {

    /**
     * Owned copy; later changes to the HWMessage passed to newMessageParcel do not reach it.
     */
    private HWMessage original = new HWMessage();

    public static HWMessageParcel newMessageParcel(HWMessage message) {
        return new HWMessageParcel(message);
    }

    private HWMessageParcel(HWMessage message) {
        original.setCategoryMessage(message.getCategoryMessage());
        original.setImageId(message.getImageId());
        original.setTime(message.getTime());
        original.setMessage(message.getMessage());
        original.setTitle(message.getTitle());
    }

    /**
     * Reads in exactly the order writeToParcel writes: category int, image id, then time, message
     * and title. Changing one order without the other mixes up the fields.
     */
    private HWMessageParcel(Parcel in) {
        original.setCategoryMessage(RoadMessageCategory.fromInt(in.readInt()));
        original.setImageId(in.readInt());
        original.setTime(in.readString());
        original.setMessage(in.readString());
        original.setTitle(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The category must be non-null, since toInt is called on it.
        dest.writeInt(original.getCategoryMessage().toInt());
        dest.writeInt(original.getImageId());
        dest.writeString(original.getTime());
        dest.writeString(original.getMessage());
        dest.writeString(original.getTitle());
    }

    /**
     * Android finds this field by name to unmarshal the type, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<HWMessageParcel> CREATOR = new Parcelable.Creator<HWMessageParcel>() {
        public HWMessageParcel createFromParcel(Parcel in) {
            return new HWMessageParcel(in);
        }

        public HWMessageParcel[] newArray(int size) {
            return (new HWMessageParcel[size]);
        }
    };


    public String getMessage() {
        return original.getMessage();
    }

    public String getTime() {
        return original.getTime();
    }

    public int getImageId() {
        return original.getImageId();
    }

    public String getTitle() {
        return original.getTitle();
    }

    public RoadMessageCategory getCategoryMessage() {
        return original.getCategoryMessage();
    }

    @Override
    public String toString() {
        return "Parcel [original=" + original + "]";
    }

}
