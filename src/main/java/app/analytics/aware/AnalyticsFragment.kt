package app.analytics.aware

import androidx.fragment.app.Fragment
import app.analytics.screen.ActivityAnalyticsId
import app.analytics.screen.FragmentAnalyticsId
import app.analytics.screen.ScreenAnalytics

abstract class AnalyticsFragment : Fragment(), FragmentAnalyticsId {
    /**
     * Reports the start only when hosted by an ActivityAnalyticsId; any other host is silently
     * skipped.
     */
    override fun onStart() {
        super.onStart()
        (activity as? ActivityAnalyticsId)?.also { activity ->
            ScreenAnalytics.trackFragment(this, activity)
        }
    }
}
