/*
 * Replays a track read from a text file in the "tracks" directory under the storage base path, one
 * point per line as lat|lon|speed|bearing. The constructor checks that the file exists and clears
 * available if it does not; feedLocations then returns without reading. The File and the
 * availability flag are appended after the base Track state, so the Parcel constructor must read
 * them in that same order.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.simulator.track;

import android.os.Parcel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import app.log2.AppLogger;
import app.util4.FileStorage;

public class SdTrack extends Track {

  private File file;
  private boolean available = true;

  public SdTrack(String trackFile) {
    super();

    // The base path is concatenated directly with "tracks", so it is expected to end with a
    // separator.
    File trackDir = new File(FileStorage.getBasePath()+"tracks");
    file = new File(trackDir, trackFile);
    if(!file.exists()){
      available = false;
      AppLogger.logWarning("BRAK PLIKU Z TRASĄ: "+trackFile);
    }
  }

  @Override
  public void feedLocations() {
    if(!available)
      return;
    try (BufferedReader bufferedReader = new BufferedReader( new FileReader(file))) {
      String lineJustFetched;
      while((lineJustFetched = bufferedReader.readLine())!=null){
        String[] fields = lineJustFetched.split("\\|");
        // Lines that do not split into exactly four fields are skipped without logging.
        if(fields != null && fields.length==4) {
          // Converts km/h to m/s, and the int cast then truncates the result, e.g. 50 gives 13.88
          // and then 13.0.
          float speed = (int)(Integer.parseInt(String.valueOf(fields[2]))/3.6f);
          double lon = Double.parseDouble(String.valueOf(fields[1]));
          double lat = Double.parseDouble(String.valueOf(fields[0]));
          // Every point gets an empty provider and time 0, so nextLocation always sees a zero gap
          // and uses its default interval.
          String provider = "";
          int bearing = Integer.parseInt(String.valueOf(fields[3]));
          boolean hasSpeed = true;
          boolean hasBearing = true;
          long currentTime = 0;
          addLocation(provider, lat, lon, speed, bearing, currentTime, hasSpeed, hasBearing);
        }
      }
      bufferedReader.close();
    } catch (IOException e) {
      AppLogger.logException(e);
    }


  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeSerializable(file);
    dest.writeByte(this.available ? (byte) 1 : (byte) 0);
  }

  /**
   * Base state first, then file and flag, matching the write order in writeToParcel.
   */
  public SdTrack(Parcel in) {
    super(in);
    this.file = (File) in.readSerializable();
    this.available = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<SdTrack> CREATOR = new Creator<SdTrack>() {
    @Override
    public SdTrack createFromParcel(Parcel source) {
      return new SdTrack(source);
    }

    @Override
    public SdTrack[] newArray(int size) {
      return new SdTrack[size];
    }
  };
}
