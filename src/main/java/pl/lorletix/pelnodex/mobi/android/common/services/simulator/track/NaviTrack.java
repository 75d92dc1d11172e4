/*
 * Track subclass with no fields of its own: feedLocations delegates to feedNavi, and parcelling
 * writes and reads only the inherited Track state.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.simulator.track;

import android.os.Parcel;

public class NaviTrack extends Track {

  public NaviTrack() {
    super();
  }

  private void feedNavi() {

  }

  @Override
  public void feedLocations() {
    feedNavi();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  /**
   * Reads exactly what Track.writeToParcel wrote; nothing is appended after it.
   */
  public NaviTrack(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<NaviTrack> CREATOR = new Creator<NaviTrack>() {
    @Override
    public NaviTrack createFromParcel(Parcel source) {
      return new NaviTrack(source);
    }

    @Override
    public NaviTrack[] newArray(int size) {
      return new NaviTrack[size];
    }
  };
}
