/*
 * Turns ViewPager2 scroll and selection callbacks into swipe analytics events and on-swipe
 * travel-data requests for MainFragment. onPageScrolled records the swipe direction and stores the
 * latest position and offset in the FloatRefs shared with the fragment. onPageSelected reads these
 * values to decide whether to request location data and which swipe event to post.
 */
package pl.lorletix.features.dashboard_trafficinfo

import androidx.viewpager2.widget.ViewPager2

import kotlin.jvm.internal.Ref

import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.analytics.builder.EventParamsBuilder

class PageChangeCallback(
    private val positionRef: Ref.FloatRef,
    private val fragment: MainFragment,
    private val offsetRef: Ref.FloatRef
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Starts as a left swipe and is recomputed on every scroll callback.
     */
    var lastActionId: Int = AnalyticsAction.DASHBOARD_CAROUSEL_SWIPE_LEFT.actionId

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        // Counts as right when the combined position grew since the last callback, e.g. from 1.0
        // to 1.3. Any move from a stored 0 counts as left. Each direction has separate ids for the
        // two tabs.
        lastActionId =
            if (position + positionOffset > positionRef.element && positionRef.element != 0F) {
                if (fragment.userPoisViewModel.firstRun
                ) AnalyticsAction.DASHBOARD_CAROUSEL_SWIPE_RIGHT.actionId
                else AnalyticsAction.DASHBOARD_TRAFFIC_INFO_CAROUSEL_SWIPE_RIGHT.actionId
            } else {
                if (fragment.userPoisViewModel.firstRun
                ) AnalyticsAction.DASHBOARD_CAROUSEL_SWIPE_LEFT.actionId
                else AnalyticsAction.DASHBOARD_TRAFFIC_INFO_CAROUSEL_SWIPE_LEFT.actionId
            }
        positionRef.element = position + positionOffset
        offsetRef.element = positionOffset
    }

    /**
     * Acts only on the favourites tab and posts nothing while the stored position is 0. The full
     * location request fires once per wasSwiped reset, only after the cards are built, when the
     * stored position is not 2 and the selection came mid-scroll with a non-zero offset.
     */
    override fun onPageSelected(position: Int) {
        if (fragment.userPoisViewModel.firstRun) {
            fragment.viewpagerPosition = position
            if (positionRef.element != 0F) {
                if (!fragment.wasSwiped && fragment.isCardsInitialized && positionRef.element!=2F  && offsetRef.element!=0.0F) {
                    fragment.requestLocationData()
                    fragment.wasSwiped = true
                }
                EventBus.postEvent(
                    AnalyticsEvent(
                        EventParamsBuilder(lastActionId),
                        AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                    )
                )
            }
        }
    }
}
