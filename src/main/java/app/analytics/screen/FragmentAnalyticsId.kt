/*
 * Lets a fragment report its numeric id, which is combined with its activity's id.
 */
package app.analytics.screen

interface FragmentAnalyticsId {

    fun provideAnalyticsId(): Int
}
