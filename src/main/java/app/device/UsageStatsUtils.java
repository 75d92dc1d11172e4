/*
 * Picks the app used before the current one from daily usage stats over the last 24 hours and
 * builds an Intent to launch it. The home-screen intent is returned instead on old platforms and
 * for one search package.
 */
package app.device;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

public class UsageStatsUtils {

    // Próba w kierunku uzyskania ostatnio używanej apli.
    public static Intent getLastUsedAppIntent(Context context) {

        Intent lastIntent = null;

        // Below API 21 the home intent is returned directly, without reading usage stats.
        if (Build.VERSION.SDK_INT >= 21) {

            TreeMap<Long, UsageStats> statsTreeMap;

            // The stats are queried twice: once for this null check and again for the loop.
            if (queryUsageStats(context) == null) return null;

            // Keyed by last-used time, so values come out oldest first. Entries with the same time
            // overwrite each other, and only the last one stays.
            statsTreeMap = new TreeMap<>();
            for (UsageStats usageStats : queryUsageStats(context)) {
                statsTreeMap.put(usageStats.getLastTimeUsed(), usageStats);
            }

            Collection<UsageStats> values = statsTreeMap.values();
            UsageStats[] recentStats = values.toArray(new UsageStats[values.size()]);
            if (recentStats.length <= 1) return null;
            // The newest entry is taken to be the current app, so the second newest is the one
            // used before it. With fewer than two entries the method returns null.
            UsageStats lastApp = recentStats[recentStats.length - 2];

            // This package is handled as the home screen, so a home intent replaces its launch
            // intent.
            if (lastApp.getPackageName().equals("com.google.android.googlequicksearchbox")) {
                lastIntent = new Intent(Intent.ACTION_MAIN);
                lastIntent.addCategory(Intent.CATEGORY_HOME);
            } else {
                // Returns null for a package that has no launchable activity.
                lastIntent = context.getPackageManager().getLaunchIntentForPackage(lastApp.getPackageName());
            }
        } else {
            lastIntent = new Intent(Intent.ACTION_MAIN);
            lastIntent.addCategory(Intent.CATEGORY_HOME);
        }
        return lastIntent;
    }

    public static List<UsageStats> queryUsageStats(Context context) {
        // The window is the last 86,400,000 ms, one day. The list is empty while the user has not
        // granted usage access.
        return ((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE))
                .queryUsageStats(UsageStatsManager.INTERVAL_DAILY, System.currentTimeMillis() - 86400000L, System.currentTimeMillis());
    }


}
