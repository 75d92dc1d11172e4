/*
 * Callback that AnalyticsPagerAdapter fires once, when it instantiates its first page.
 */
package app.analytics.pager;

public interface AnalyticsPageListener {
    void onFirstPageShown();
}
