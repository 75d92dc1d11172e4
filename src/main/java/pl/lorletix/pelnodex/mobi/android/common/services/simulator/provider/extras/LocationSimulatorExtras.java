/*
 * Holds a Track and a SimulatorFormat and carries them across a Parcel. writeToParcel and the
 * Parcel constructor must write and read the same two fields in the same order: the track first,
 * then the format as an int.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.simulator.provider.extras;

import android.os.Parcel;

import androidx.annotation.Keep;

import pl.lorletix.pelnodex.mobi.android.common.services.simulator.track.Track;

import app.simulator.format.SimulatorFormat;

public class LocationSimulatorExtras implements ISimulatorProviderExtras {

  private final Track track;
  private final SimulatorFormat type;

  @Keep
  public LocationSimulatorExtras(Track track, SimulatorFormat type) {
    this.track = track;
    this.type = type;
  }

  @Override
  public Track getTrack() {
    return track;
  }

  @Override
  public SimulatorFormat getType() {
    return type;
  }

  /**
   * INFO: Struktura parcela jest następująca:
   * PARCELABLE - Track - Track()
   * INT - SimulatorFormat - int <~ SimulatorFormat.ordinal()
   * @param dest
   * @param flags
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.track, flags);
    // -1 marks a null format; enum ordinals start at 0, so it cannot clash with a real constant.
    dest.writeInt(this.type == null ? -1 : type.ordinal());

  }

  public LocationSimulatorExtras(Parcel in) {
    // The Track class loader is passed so the concrete Track subclass named in the parcel can be
    // instantiated.
    this.track = in.readParcelable(Track.class.getClassLoader());

    int tmpType = in.readInt();
    // The stored int indexes values(), so reordering the SimulatorFormat constants changes which
    // format an existing parcel decodes to.
    this.type = tmpType == -1 ? null : SimulatorFormat.values()[tmpType];
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<LocationSimulatorExtras> CREATOR = new Creator<LocationSimulatorExtras>() {
    @Override
    public LocationSimulatorExtras createFromParcel(Parcel source) {
      return new LocationSimulatorExtras(source);
    }

    @Override
    public LocationSimulatorExtras[] newArray(int size) {
      return new LocationSimulatorExtras[size];
    }
  };


}
