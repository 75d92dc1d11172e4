/*
 * Maps a drive-style score to a colour resource and a one-decimal label, treating 0 as unknown,
 * and formats epoch millis as a Polish-locale date.
 */
package yu.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuDriveStyleFormatter {

    private YuDriveStyleFormatter() {
    }

    /**
     * Above 66 gives good, 34 to 66 average, exactly 0 unknown, and anything else (1 to 33 or
     * negative) bad. For example, 50 gives average and 20 gives bad.
     */
    public static int getDriveStyleColor(int score) {
        return score > 66
                ? R.color.colorDriveStyleGood
                : (score > 33
                        ? R.color.colorDriveStyleAverage
                        : (score == 0
                                ? R.color.colorDriveStyleUnknown
                                : R.color.colorDriveStyleBad)
                );
    }

    public static String formatScore(int score) {
        if (score == 0) {
            return "?";
        } else {
            // The score counts tenths, so 73 becomes 7.3, with the default locale's decimal
            // separator.
            return String.format("%.1f", score / 10f);
        }
    }

    public static String formatDate(long date) {
        final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyy", new Locale("pl", "PL"));
        return sdf.format(date);
    }
}
