/*
 * Sends an analytics event each time the tracked screen changes, carrying a running view count and
 * the previous and current screen ids. Ids can pack an activity and a fragment as
 * activity*ID_RANGE+fragment through combineIds, which extractActivityId reverses. A call is
 * ignored when its id equals the current id or the current id's activity part. The open methods
 * only delegate to the track methods.
 */
package app.analytics.screen;

import android.util.Pair;

import java.util.List;

import app.addcar.AnalyticsEvent;

public class ScreenTracker {
    public static final int ID_RANGE = 100000;
    public static final int NO_ID = -1;

    private static final String VIEW_NO_PARAM = "view_no";

    private int previousScreen = NO_ID;
    private int currentScreen = NO_ID;
    private int viewCount = 0;

    /**
     * Returns the activity part of a packed id: 300012 has remainder 12 and gives 3, while 42 and
     * NO_ID (-1) equal their own remainder and come back unchanged.
     */
    private Integer extractActivityId(Integer screenId) {
        Integer results = screenId % ID_RANGE;

        if (results.equals(screenId)) {
            results = screenId;
        } else {
            results = (screenId - results) / ID_RANGE;
        }

        return results;
    }

    public void trackScreen(Integer screenId) {
        trackScreenWithParams(screenId, null);
    }

    public void trackScreenWithParams(Integer screenId, List<Pair> params) {
        boolean screen = false;

        // With current 300012, tracking 3 or 300012 is ignored, while 300013 is sent and becomes
        // current; the first event sent reports previous_screen as NO_ID.
        if (screenId == extractActivityId(currentScreen).intValue()) {
            screen = true;
        } else if (extractActivityId(screenId).equals(extractActivityId(currentScreen)) &&
                screenId == currentScreen) {
            screen = true;
        }

        if (!screen) {
            viewCount++;
            previousScreen = currentScreen;
            currentScreen = screenId;

            AnalyticsEvent.EventBuilder event = AnalyticsEvent
                    .newBuilder(1)
                    .addInteger(VIEW_NO_PARAM, viewCount)
                    .addInteger("previous_screen", previousScreen)
                    .addInteger("current_screen", currentScreen);

            if (params != null) {
                event.addPairs(params);
            }

            event.send();
        }
    }

    public void openScreen(Integer screenId) {
        trackScreen(screenId);
    }

    public void openScreenWithParams(Integer screenId, List<Pair> params) {
        trackScreenWithParams(screenId, params);
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    public Integer combineIds(Integer activityId, Integer fragmentId) {
        return activityId * ID_RANGE + fragmentId;
    }
}
