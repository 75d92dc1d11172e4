/*
 * Carries a sound engine's class, its load state and an engine hash code as a Parcelable event, so
 * it can travel in a Bundle or Intent. writeToParcel and the Parcel constructor must keep the same
 * field order: the class as Serializable, then the state as its ordinal, then the hash code. The
 * fields are final and set once by either constructor.
 */
package pl.lorletix.libraries.sounds.sound;

import android.os.Parcel;
import android.os.Parcelable;

import app.sound.engine.SoundPlayer;

public class EngineStateEvent implements Parcelable {
    public enum State {
        LOADED, ERROR, UNKNOWN
    }

    private final Class<? extends SoundPlayer> engineClass;
    private final State state;
    /**
     * Integer identifying one engine instance, taken as passed by the caller rather than computed
     * here.
     */
    private final int engineHashCode;

    public EngineStateEvent(Class<? extends SoundPlayer> soundEngineClass, State state, int engineHashCode) {
        this.engineClass = soundEngineClass;
        this.state = state;
        this.engineHashCode = engineHashCode;
    }

    public int getEngineHashCode() {
        return engineHashCode;
    }

    public Class<? extends SoundPlayer> getEngineClass() {
        return engineClass;
    }

    public State getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.engineClass);
        // A null state is written as -1, which cannot clash with an ordinal since ordinals start
        // at 0; for example, ERROR is written as 1.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeInt(this.engineHashCode);
    }

    public EngineStateEvent(Parcel in) {
        this.engineClass = (Class<? extends SoundPlayer>) in.readSerializable();
        int tmpState = in.readInt();
        // Reverses the -1 marker; any other value indexes State.values(), so the enum order must
        // stay as written for parcels to read back the same state.
        this.state = tmpState == -1 ? null : State.values()[tmpState];
        this.engineHashCode = in.readInt();
    }

    public static final Parcelable.Creator<EngineStateEvent> CREATOR = new Parcelable.Creator<EngineStateEvent>() {
        @Override
        public EngineStateEvent createFromParcel(Parcel source) {
            return new EngineStateEvent(source);
        }

        @Override
        public EngineStateEvent[] newArray(int size) {
            return new EngineStateEvent[size];
        }
    };
}
