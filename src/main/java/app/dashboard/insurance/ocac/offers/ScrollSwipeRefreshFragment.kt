/*
 * Turns swipe-to-refresh on or off and reports scroll direction by watching the subclass's
 * ScrollView. onResume registers a scroll listener on the view tree and onPause removes it, so the
 * handler only runs while the fragment is resumed. Each scroll event is compared with lastScrollY
 * to tell downward movement from upward movement. Subclasses provide the ScrollView and the
 * refresh switch, and may override the three hooks.
 */
package app.dashboard.insurance.ocac.offers

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import kotlin.math.abs
import kotlin.math.max

abstract class ScrollSwipeRefreshFragment : Fragment() {

    /**
     * scrollY from the previous event, used to detect downward movement. It is updated at the end
     * of each handled event.
     */
    private var lastScrollY = 0

    abstract fun setSwipeRefreshEnabled(enable: Boolean)

    open fun enableSwipeRefresh(): Boolean {
        return true
    }

    open fun onScrollNearEnd() {}

    open fun onScrolledFromTop() {}

    abstract val scrollView: ScrollView?

    private fun handleScrollChange(scrollView: ScrollView) {
        if (isAdded) {
            // The maximum scroll distance: the first child's height minus the visible inner
            // height, never below 0. The ScrollView must have a child at index 0.
            val scrollDiff = max(0, scrollView.getChildAt(0).height - (scrollView.height - scrollView.paddingBottom - scrollView.paddingTop))
            val scrollFadePadding = 50
            // Example: a 1000 px child in a 600 px view with no padding gives scrollDiff 400,
            // margin 350 and fieldGap 50.
            val margin = abs(scrollDiff - scrollFadePadding)
            val fieldGap = scrollFadePadding

            /** Scrolled to the top: allow swipe to refresh */
            if (scrollView.scrollY == 0 && enableSwipeRefresh()) {
                // Only turns refresh on at the top. Leaving the top does not switch it back off
                // here.
                setSwipeRefreshEnabled(true)
            }

            /**
             * Scrolled down past the threshold, or close to the end
             */
            if (scrollView.scrollY > fieldGap && scrollView.scrollY >= lastScrollY || scrollView.scrollY >= margin) {

                /**
                 * Moved further down, or reached the end area
                 */
                if (scrollView.scrollY > lastScrollY || scrollView.scrollY >= scrollDiff - fieldGap) {
                    // Because && binds tighter than ||, this branch is reached when scrollY is
                    // above 50 and not moving up, or when scrollY is at least margin. In the
                    // example, scrollY 60 after 40 disables refresh and calls onScrollNearEnd,
                    // even though the end is far away.
                    if (enableSwipeRefresh()) {
                        setSwipeRefreshEnabled(false)
                    }
                    onScrollNearEnd()
                }
            } else {
                // Reached for any scrollY of 50 or less, and for upward movement above 50 that
                // stays below margin. In the example, that means scrollY 30, or scrollY 200 after
                // 250.
                onScrolledFromTop()
            }
            // Always updated after the checks, so the next event compares against this one.
            lastScrollY = scrollView.scrollY
        }
    }

    /** Listener added in onResume, kept so that onPause can remove it */
    private var onScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onPause() {
        super.onPause()
        scrollView?.let { scrollView ->
            onScrollChangedListener?.let { scrollView.viewTreeObserver.removeOnScrollChangedListener(it) }
        }
        // Cleared so a later pause cannot try to remove a listener that was already removed.
        onScrollChangedListener = null
    }

    override fun onResume() {
        super.onResume()
        scrollView?.let { scrollView ->
            val listener = ViewTreeObserver.OnScrollChangedListener {
                handleScrollChange(scrollView)
            }
            onScrollChangedListener = listener
            // The listener captures this particular ScrollView. If scrollView returns null,
            // nothing is registered and no scroll handling happens.
            scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the initial refresh state before any scroll event arrives.
        setSwipeRefreshEnabled(enableSwipeRefresh())
    }
}
