package app.sdk.util;

import android.net.Uri;

/**
 * Turns a URL from an action's JSON into a Uri; an empty one gives Uri.EMPTY.
 */
public final class UriParser {

    private UriParser() {
    }

    public static Uri parse(String url) {
        return url == null || url.isEmpty() ? Uri.EMPTY : Uri.parse(url);
    }
}
