package pl.lorletix.pelnodex.mobi.android.common.services.activitystats.logging;

import app.crashlog.feature.ConsoleFileTagLogger;
import app.log2.CompositeLogger;

/**
 * Logs what the user did on a search screen: the screen, the action, the typed text and the
 * chosen row (-1 when none was chosen).
 */
public final class ActivityStats {

    private static final CompositeLogger logger = new ConsoleFileTagLogger("ActivityStats", "pelnodex-log.txt");

    private ActivityStats() {
    }

    public static void log(String query, int position, String screen, String action) {
        logger.write(screen + " - " + action + ", query: [" + query + "], position: " + position);
    }
}
