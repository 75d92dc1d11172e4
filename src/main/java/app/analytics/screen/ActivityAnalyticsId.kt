/*
 * Lets an activity report the numeric id used in its screen-tracking events.
 */
package app.analytics.screen

interface ActivityAnalyticsId {
    fun provideAnalyticsId(): Int
}
