package pl.lorletix.pelnodex.mobi.android.common.ads;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;

/**
 * Asks a running AdsService for fresh ads: it listens for this local broadcast while
 * AppConfig.adsRefreshEnabled is set.
 */
public final class AdsManager {

    public static final String ACTION_REFRESH = "ref_a";

    private AdsManager() {
    }

    public static void refresh() {
        LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(new Intent(ACTION_REFRESH));
    }
}
