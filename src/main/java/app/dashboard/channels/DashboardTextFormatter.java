/*
 * Turns raw gamification numbers into display strings taken from string resources. A distance
 * total maps to a level title, and a point count becomes a plain, whole-thousand or
 * fractional-thousand label.
 */
package app.dashboard.channels;

import android.content.Context;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class DashboardTextFormatter {

    /**
     * The checks run in ascending order and each match overwrites the previous title, so the
     * highest threshold strictly exceeded wins. For example, 500 passes the checks for 0, 100 and
     * 400 but not 900, giving gamification_distance_level_5, while exactly 100 still gives
     * gamification_distance_level_1.
     */
    public static String getDistanceLevelTitle(Context context, int totalDistance) {
        String levelTitle = "";
        // A negative total matches no branch, so the method returns the initial empty string.
        if (totalDistance >= 0) {
            levelTitle = context.getString(R.string.gamification_distance_level_1);
        }

        if (totalDistance > 100) {
            levelTitle = context.getString(R.string.gamification_distance_level_3);
        }

        if (totalDistance > 400) {
            levelTitle = context.getString(R.string.gamification_distance_level_5);
        }

        if (totalDistance > 900) {
            levelTitle = context.getString(R.string.gamification_distance_level_7);
        }

        if (totalDistance > 1600) {
            levelTitle = context.getString(R.string.gamification_distance_level_9);
        }

        if (totalDistance > 3000) {
            levelTitle = context.getString(R.string.gamification_distance_level_12);
        }

        if (totalDistance > 5200) {
            levelTitle = context.getString(R.string.gamification_distance_level_15);
        }

        if (totalDistance > 10700) {
            levelTitle = context.getString(R.string.gamification_distance_level_19);
        }

        if (totalDistance > 22000) {
            levelTitle = context.getString(R.string.gamification_distance_level_23);
        }

        if (totalDistance > 54000) {
            levelTitle = context.getString(R.string.gamification_distance_level_28);
        }

        if (totalDistance > 111000) {
            levelTitle = context.getString(R.string.gamification_distance_level_32);
        }

        if (totalDistance > 240000) {
            levelTitle = context.getString(R.string.gamification_distance_level_36);
        }

        if (totalDistance > 400000) {
            levelTitle = context.getString(R.string.gamification_distance_level_39);
        }

        if (totalDistance > 600000) {
            levelTitle = context.getString(R.string.gamification_distance_level_40);
        }
        return levelTitle;
    }

    /**
     * Works in thousands. For example, 800 gives 0.8, which is below 1, so the raw count is shown.
     * 3000 gives exactly 3 and uses the whole-thousand text. 2500 gives 2.5 and uses the precise
     * or the truncated text, depending on showFirstDeciminals.
     */
    public static String formatPoints(Context context, long points, boolean showFirstDeciminals) {
        String pointsText;
        double pointsInThousands = ((double) points) / 1000.0d;
        // Negative counts are also below 1 thousand, so they take this branch as well.
        if (pointsInThousands < 1.0d) {
            pointsText = String.format(context.getResources().getString(R.string.gamification_progress_level), new Object[]{Long.valueOf(points)});
        } else if (pointsInThousands == ((double) ((long) pointsInThousands))) {
            pointsText = String.format(context.getResources().getString(R.string.gamification_progress_level_thousand), new Object[]{Long.valueOf((long) pointsInThousands)});
        } else if (showFirstDeciminals) {
            // String.format uses the default locale, so the decimal separator follows the device
            // settings.
            pointsText = String.format(context.getResources().getString(R.string.gamification_progress_level_thousand_precise), new Object[]{Double.valueOf(pointsInThousands)});
        } else {
            // The value is truncated toward zero and then boxed as a Double, so 2500 passes 2.0
            // and the format string receives a floating value with the fraction dropped.
            pointsText = String.format(context.getResources().getString(R.string.gamification_progress_level_thousand_no_precise), new Object[]{Double.valueOf((int) pointsInThousands)});
        }
        return pointsText;
    }
}
