/*
 * Carries a sound engine's state change (the SoundService class it concerns, a LoadState and an
 * integer code) between components as a Parcelable. writeToParcel and the Parcel constructor must
 * write and read the same three values in the same order. CREATOR is what Android uses to rebuild
 * instances from a Parcel.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.sound;

import android.os.Parcel;
import android.os.Parcelable;
import app.sound.engine.SoundService;

/**
 * Obiekty tej klasy mówią o zmianie stanu silnika.
 */
public class EngineStateEvent implements Parcelable {

    private final Class<? extends SoundService> eventClass;
    private final LoadState state;
    private final int code;

    public static final Creator<EngineStateEvent> CREATOR = new Creator<EngineStateEvent>() {
        @Override
        public EngineStateEvent createFromParcel(Parcel in) {
            return new EngineStateEvent(in);
        }

        @Override
        public EngineStateEvent[] newArray(int size) {
            return new EngineStateEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.eventClass);
        // A null state is written as -1, and otherwise the enum is written as its ordinal, so
        // ERROR goes out as 1 and comes back as LoadState.values()[1]. Reordering the constants
        // changes what a written ordinal means.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeInt(this.code);
    }

    protected EngineStateEvent(Parcel in) {
        this.eventClass = (Class<? extends SoundService>) in.readSerializable();
        int tmpState = in.readInt();
        this.state = tmpState == -1 ? null : LoadState.values()[tmpState];
        this.code = in.readInt();
    }

    public enum LoadState {
        LOADED, ERROR, UNKNOWN;
    }

    public EngineStateEvent(Class<? extends SoundService> eventClass, LoadState state, int code) {
        this.eventClass = eventClass;
        this.state = state;
        this.code = code;
    }

    public Class<? extends SoundService> getEventClass() {
        return eventClass;
    }


    public LoadState getState() {
        return state;
    }

    public int getCode() {
        return code;
    }
}
