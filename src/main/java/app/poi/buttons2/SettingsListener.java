/*
 * Callback with two hooks: one receives a chosen PoiType, one signals a start.
 */
package app.poi.buttons2;

import app.poi.PoiType;

public interface SettingsListener {

  public void onSettingSelected(PoiType type);

  public void onStart();
}
