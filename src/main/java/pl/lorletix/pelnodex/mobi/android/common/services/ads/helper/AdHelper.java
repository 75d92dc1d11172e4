package pl.lorletix.pelnodex.mobi.android.common.services.ads.helper;

import android.app.Activity;

/**
 * Stand-in for the ad helper of a screen: ads are not served in this build, so it only holds the
 * screen that created it and places no ad.
 */
public class AdHelper {

    private final Activity activity;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }
}
