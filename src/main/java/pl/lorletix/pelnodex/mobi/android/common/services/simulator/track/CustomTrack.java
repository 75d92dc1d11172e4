/*
 * Builds a Track from a JSON array string held since construction. Parsing is deferred until
 * feedLocations, which turns each array object into one point through addLocation. Only the
 * inherited Track state is written to a Parcel; the json field itself is not parcelled.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.simulator.track;

import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log2.AppLogger;

/**
 * Wygenerowany JSON bierzemy jako Stringa
 */
public class CustomTrack extends Track {

  private String json;

  public CustomTrack(String json) {
    super();
    this.json = json;
  }

  private void parseJson(String jsonString) {
    try {
      JSONArray jsonArray = new JSONArray(jsonString);
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObject = jsonArray.getJSONObject(i);
        // speed is read with getInt and divided by 3.6 to turn km/h into m/s, e.g. 36 becomes
        // 10.0.
        float speed = jsonObject.getInt("speed") / 3.6f;
        double lon = jsonObject.getDouble("lon");
        double lat = jsonObject.getDouble("lat");
        // Optional keys fall back to defaults: provider "FAKE_GPS", bearing 0, and both
        // availability flags true.
        String provider = jsonObject.has("provider") ?
            jsonObject.getString("provider") :
            "FAKE_GPS";
        int bearing = jsonObject.has("bearing") ?
            jsonObject.getInt("bearing") :
            0;
        boolean hasSpeed = jsonObject.has("has_speed") ? jsonObject.getBoolean("has_speed") : true;
        boolean hasBearing =
            jsonObject.has("has_bearing") ?
                jsonObject.getBoolean("has_bearing") :
                true;
        // A missing time stays 0; if consecutive points share a time, nextLocation sees a zero gap
        // and uses its default interval.
        long currentTime = 0;
        if (jsonObject.has("time")) {
          currentTime = jsonObject.getLong("time");
        }
        addLocation(provider, lat, lon, speed, bearing, currentTime, hasSpeed, hasBearing);
      }

      AppLogger.logDebug("SimulatorService - customTrack size: " + getLocationCount());
    } catch (JSONException e) {
      AppLogger.logException(e);
    }
  }

  @Override
  public void feedLocations() {
    parseJson(json);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  public CustomTrack(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<CustomTrack> CREATOR = new Creator<CustomTrack>() {
    @Override
    public CustomTrack createFromParcel(Parcel source) {
      return new CustomTrack(source);
    }

    @Override
    public CustomTrack[] newArray(int size) {
      return new CustomTrack[size];
    }
  };
}
