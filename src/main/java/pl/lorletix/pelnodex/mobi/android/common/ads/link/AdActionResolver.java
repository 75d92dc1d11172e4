package pl.lorletix.pelnodex.mobi.android.common.ads.link;

import android.net.Uri;

/**
 * Tells from an ad's link what opening it does; the screen that opens the link gets the ordinal.
 */
public final class AdActionResolver {

    public enum AdAction {
        OPEN_URL, OPEN_MARKET, CALL
    }

    private AdActionResolver() {
    }

    public static AdAction resolve(String link) {
        final Uri uri = Uri.parse(link);
        final String scheme = uri.getScheme();
        if ("tel".equalsIgnoreCase(scheme)) {
            return AdAction.CALL;
        }
        if ("market".equalsIgnoreCase(scheme) || "play.google.com".equalsIgnoreCase(uri.getHost())) {
            return AdAction.OPEN_MARKET;
        }
        return AdAction.OPEN_URL;
    }
}
