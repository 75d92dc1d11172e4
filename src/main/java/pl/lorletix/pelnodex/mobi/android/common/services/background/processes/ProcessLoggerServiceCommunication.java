/*
 * Carries a start or stop command for a process logger as a Parcelable message for service
 * communication. The command travels as its enum ordinal, with -1 standing for a null command, and
 * the parcel constructor reached through CREATOR reverses that mapping.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.background.processes;

import android.os.Parcel;
import android.os.Parcelable;

import pl.lorletix.pelnodex.mobi.android.common.services.common.communication.IServiceCommunication;

public class ProcessLoggerServiceCommunication implements IServiceCommunication {

    public enum LoggerCommand {
        START,
        STOP
    }

    private final LoggerCommand action;

    public ProcessLoggerServiceCommunication(LoggerCommand action) {
        this.action = action;
    }

    public LoggerCommand getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With this encoding START is written as 0, STOP as 1 and a null command as -1.
        dest.writeInt(this.action == null ? -1 : this.action.ordinal());
    }

    protected ProcessLoggerServiceCommunication(Parcel in) {
        int tmpAction = in.readInt();
        // The int read back indexes values() directly, so a value other than -1, 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        this.action = tmpAction == -1 ? null : LoggerCommand.values()[tmpAction];
    }

    public static final Parcelable.Creator<ProcessLoggerServiceCommunication> CREATOR = new Parcelable.Creator<ProcessLoggerServiceCommunication>() {
        @Override
        public ProcessLoggerServiceCommunication createFromParcel(Parcel source) {
            return new ProcessLoggerServiceCommunication(source);
        }

        @Override
        public ProcessLoggerServiceCommunication[] newArray(int size) {
            return new ProcessLoggerServiceCommunication[size];
        }
    };
}
