/*
 * Carries a START or STOP command as an Android Parcelable, writing the action as its enum ordinal
 * and rebuilding it from that integer, with -1 standing for a null action.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.location.json;

import android.os.Parcel;
import android.os.Parcelable;

import pl.lorletix.pelnodex.mobi.android.common.services.common.communication.IServiceCommunication;

public class LocationToJsonCommunication implements IServiceCommunication {

    public enum Action {
        START, STOP
    }

    private final Action action;

    public LocationToJsonCommunication(Action action) {
        this.action = action;
    }


    public Action getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null is written as -1, any other action as its ordinal, so STOP becomes 1; the enum's
        // order is therefore part of the parcel format.
        dest.writeInt(this.action == null ? -1 : this.action.ordinal());
    }

    protected LocationToJsonCommunication(Parcel in) {
        int tmpAction = in.readInt();
        // Reverses writeToParcel: 1 maps back to STOP through values()[1], and an int outside the
        // enum range throws ArrayIndexOutOfBoundsException.
        this.action = tmpAction == -1 ? null : Action.values()[tmpAction];
    }

    /**
     * Android uses this creator to rebuild instances and arrays when the message is unparcelled.
     */
    public static final Parcelable.Creator<LocationToJsonCommunication> CREATOR = new Parcelable.Creator<LocationToJsonCommunication>() {
        @Override
        public LocationToJsonCommunication createFromParcel(Parcel source) {
            return new LocationToJsonCommunication(source);
        }

        @Override
        public LocationToJsonCommunication[] newArray(int size) {
            return new LocationToJsonCommunication[size];
        }

    };
}
