/*
 * Builds and opens two tracking links in a browser and decides whether an ad should still be
 * shown. A MenuConfiguration is parsed from a stored JSON preference on each call, and its
 * non-empty URL and parameter fields take the place of the built-in constants. Each link is a base
 * URL, then the stored advertising id as the first query parameter, then campaign parameters.
 * Showing is governed by a stored day counter that updateDaysLeft lowers by one per new
 * server-clock day; once it reaches -1 it stays there and shouldShowAd returns false.
 */
package app.util4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.concurrent.TimeUnit;

import app.config.model.MenuConfiguration;
import app.device.Clock2;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import pl.lorletix.libraries.network.model.GeocodeDescription;

public class BlaBlaAdUtils {

  private static final String ADJUST_URL_ANDROID = "https://app.adjust.com/plg93f";
  private static final String ADJUST_URL = "https://app.adjust.com/plg93f";
  private static final String ANDROID_CAMPAIGN_PARAMS = "&campaign=PL_PELNODEX_ACQ_DRVR_AND_SIDEMENU-AS&deep_link=blablacar%3A%2F%2Fpubli&redirect=https%3A%2F%2Fwww.blablacar.pl%2Fdriver-signup";
  private static final String IOS_CAMPAIGN_PARAMS = "&campaign=PL_PELNODEX_ACQ_DRVR_IOS_SEARCH-BANNER-AS&deep_link=blablacar%3A%2F%2Fpubli&redirect=https%3A%2F%2Fwww.blablacar.pl%2Fdriver-signup";
  private static final String ADID_PARAM = "?gps_adid=";

  private static String getAndroidBaseUrl() {
    MenuConfiguration conf = getBbcConfiguration();
    String baseUrl = ADJUST_URL_ANDROID;
    // The configured menu click URL wins only when non-null and non-empty; otherwise the built-in
    // Android base URL is used.
    if (conf.getMenuClickUrl() != null && !conf.getMenuClickUrl().isEmpty()) {
      baseUrl = conf.getMenuClickUrl();
    }
    return baseUrl;
  }

  private static String getIosBaseUrl() {
    MenuConfiguration conf = getBbcConfiguration();
    String baseUrl = ADJUST_URL;
    // Same rule as the Android base URL, using the configured banner click URL.
    if (conf.getBannerClickUrl() != null && !conf.getBannerClickUrl().isEmpty()) {
      baseUrl = conf.getBannerClickUrl();
    }
    return baseUrl;
  }

  public static void openAndroidAdjustLink(Context context) {
    Intent browserIntent = new Intent("android.intent.action.VIEW");
    // The built part starts with '?', so it is appended directly to the base URL with no separator
    // added.
    browserIntent.setData(Uri.parse(getAndroidBaseUrl() + buildAndroidLink()));
    context.startActivity(browserIntent);
  }

  public static void openIosAdjustLink(Context context) {
    Intent browserIntent = new Intent("android.intent.action.VIEW");
    browserIntent.setData(Uri.parse(getIosBaseUrl() + buildIosLink()));
    context.startActivity(browserIntent);
  }

  private static String buildAndroidLink() {
    // The advertising id is read from preferences as stored and appended unchanged.
    String link = ADID_PARAM + AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.ADVERTISING_ID_TAG);
    MenuConfiguration conf = getBbcConfiguration();
    // Configured side-menu parameters replace the default Android campaign parameters when
    // non-empty; either way they start with '&' and follow the id parameter directly.
    if (conf.getSideMenuWebsiteParams() == null || conf.getSideMenuWebsiteParams().isEmpty()) {
      link += ANDROID_CAMPAIGN_PARAMS;
    } else {
      link += conf.getSideMenuWebsiteParams();
    }
    return link;
  }

  private static String buildIosLink() {
    String link = ADID_PARAM + AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.ADVERTISING_ID_TAG);
    MenuConfiguration conf = getBbcConfiguration();
    // Same rule as the Android link, using the configured search-route banner parameters and the
    // iOS defaults.
    if (conf.getSearchRouteBannerWebsiteParams() == null || conf.getSearchRouteBannerWebsiteParams().isEmpty()) {
      link += IOS_CAMPAIGN_PARAMS;
    } else {
      link += conf.getSearchRouteBannerWebsiteParams();
    }
    return link;
  }

  public static GeocodeDescription createGeocodeDescription() {
    GeocodeDescription geocodeDescription = new GeocodeDescription();
    geocodeDescription.setAdvertType(4);
    return geocodeDescription;
  }

  /**
   * Parses the stored JSON on every call; malformed JSON is swallowed, and a null result, as Gson
   * gives for null or empty input, becomes a default MenuConfiguration, so callers never get null.
   */
  public static MenuConfiguration getBbcConfiguration() {
    String bbcConf = AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.BBC_CONFIGURATION);
    Gson gson = new Gson();
    MenuConfiguration conf = null;
    try {
      conf = gson.fromJson(bbcConf, MenuConfiguration.class);
    } catch (JsonSyntaxException e) {
    }
    if (conf == null) {
      return new MenuConfiguration();
    }
    return conf;
  }

  private static int getDaysLeft() {
    return AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.BLABLA_AD_DAYS_LEFT);
  }

  public static boolean shouldShowAd() {
    updateDaysLeft();
    // updateDaysLeft runs first so the check sees today's decrement; a counter of 0 still shows
    // the ad, -1 does not.
    return getDaysLeft() >= 0;
  }

  private static void updateDaysLeft() {
    // -1 is the end state: once the counter is -1 it is never lowered again.
    if (getDaysLeft() == -1) {
      return;
    }
    long lastShown = AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.BLABLA_AD_LAST_TIME_SHOWN);
    long millis = Clock2.getServerTime();
    // Convert millis to days
    long dayShown = TimeUnit.MILLISECONDS.toDays(millis);
    // Only a later day lowers the counter, and by one however many days passed; example: last day
    // 100, today 102 stores 102 and lowers days left by one.
    if (dayShown - lastShown > 0) {
      AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.BLABLA_AD_LAST_TIME_SHOWN, dayShown);
      // The counter is read again here and one is subtracted before storing.
      AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.BLABLA_AD_DAYS_LEFT, getDaysLeft() - 1);
    }
  }

}
