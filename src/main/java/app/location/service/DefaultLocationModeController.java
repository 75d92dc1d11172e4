/*
 * Decides which fixes reach the GpsLocationListener. Coarse fixes pass until the first accurate
 * one, and after that only in coarse mode; accurate fixes always pass after smoothing. Coarse mode
 * turns on when GPS is disabled or when 10 seconds go by without an accurate fix. Each accurate
 * fix turns it off and restarts that timeout.
 */
package app.location.service;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import pl.lorletix.libraries.events.model.ILocation;

public class DefaultLocationModeController implements LocationModeController {

  private final static long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);

  private final GpsLocationListener locationService;

  private final LocationFilter smoother;

  private final Handler handler;

  private boolean accurateReceived;

  private boolean coarseMode;

  public DefaultLocationModeController(GpsLocationListener locationService) {
    // The handler binds to the constructing thread's Looper, where the timeout tasks run.
    this.handler = new Handler();
    this.locationService = locationService;
    this.smoother = new LocationFilter();
  }

  private void enableCoarseMode() {
    setCoarseMode(true);
  }

  private void resetCoarseTimeout() {
    setCoarseMode(true);
  }

  private void setCoarseMode(boolean coarseLocation) {
    coarseMode = coarseLocation;
  }

  @Override
  public void onCoarseLocation(ILocation location) {
    if (!accurateReceived || coarseMode) {

      locationService.onLocation(location);
    }
  }

  @Override
  public void onGpsEnabledChanged(boolean enabled) {
    setCoarseMode(!enabled);
  }

  @Override
  public void initialize() {
    // wait first accurate location
    handler.postDelayed(() -> enableCoarseMode(), TIMEOUT_MILLIS);
  }

  @Override
  public void onAccurateLocation(ILocation location) {
    accurateReceived = true;
    setCoarseMode(false);

    // Example: accurate fixes at 0 s and 4 s leave one timeout, due at 14 s; coarse fixes pass
    // again only after it fires.
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(() -> resetCoarseTimeout(), TIMEOUT_MILLIS);

    locationService.onLocation(smoother.filter(location));
  }

  @Override
  public boolean isCoarseLocation() {
    return coarseMode;
  }

  @Override
  public void uninitialize() {
    handler.removeCallbacksAndMessages(null);
  }
}
