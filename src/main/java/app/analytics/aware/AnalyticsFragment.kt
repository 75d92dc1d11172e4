package app.analytics.aware

import androidx.fragment.app.Fragment
import app.core.libraries.analitycs.applicationflow.applicationflow.AnalyticsActivity
import app.analytics.screen.FragmentAnalyticsId
import app.analytics.screen.ScreenAnalytics

abstract class AnalyticsFragment : Fragment(), FragmentAnalyticsId {
    /**
     * Reports the start only when hosted by an AnalyticsActivity; any other host is silently
     * skipped.
     */
    override fun onStart() {
        super.onStart()
        (activity as? AnalyticsActivity)?.also { activity ->
            ScreenAnalytics.onFragmentStarted(this, activity)
        }
    }
}
