/*
 * Wraps a caller-supplied map from each known navigation app, named by its Android package name,
 * to a Boolean flag. The map is stored and returned by reference, not copied.
 */
package app.util4;

import java.util.Map;

public class NavigationAppsHolder {

  public enum NavigationApp {
    NAVIEXPERT("pl.naviexpert.market"), RYSIEK("pl.naviexpert.rysiek"), WAZE("com.waze"), GOOGLE_MAPS("com.google.android.apps.maps");

    private String packageName;

    private NavigationApp(String packageName) {
      this.packageName = packageName;
    }

    public String getPackageName() {
      return packageName;
    }
  }

  public enum TrackingState {
    STARTED, STOPPED
  }

  private Map<NavigationApp, Boolean> appStates;

  public NavigationAppsHolder(Map<NavigationApp, Boolean> appStates) {
    this.appStates = appStates;
  }

  public Map<NavigationApp, Boolean> getAppStates() {
    return appStates;
  }

}
