/*
 * Holds the three HUD status message string ids and maps each one to its icon drawable for
 * iconForStatus.
 */
package app.hud.presenter;

import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class HudStatusIcons {

    @StringRes
    public static final int noInternetText = R.string.hud_no_internet;

    @StringRes
    public static final int noEventsText = R.string.hud_no_events;

    @StringRes
    public static final int noGpsText = R.string.hud_no_gps;

    private static Map<Integer, Integer> iconByStatus = new HashMap<>();

    static {
        iconByStatus.put(noInternetText, R.drawable.brak_netu);
        iconByStatus.put(noEventsText, R.drawable.brak_eventu);
        iconByStatus.put(noGpsText, R.drawable.ic_no_gps);
    }

    public static int iconForStatus(@StringRes int status) {
        // Only the three ids put in the static block are keys. Any other id gets null from the
        // map, and unboxing that null to int throws a NullPointerException.
        return iconByStatus.get(status);
    }

}
