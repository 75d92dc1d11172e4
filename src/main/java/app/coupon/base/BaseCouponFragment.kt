/*
 * Base for coupon fragments: a lazily built TabSelectionHelper is created on the first onStart and
 * told of each start and stop. The analytics id defaults to -1.
 */
package app.coupon.base

import androidx.fragment.app.Fragment
import app.tabs.visibility.TabSelectionHelper
import app.analytics.screen.FragmentAnalyticsId

abstract class BaseCouponFragment : Fragment(), FragmentAnalyticsId {

    private val presenterLazy = lazy {
        TabSelectionHelper(this)
    }

    private val presenter by presenterLazy

    override fun onStart() {
        super.onStart()
        presenter.onFragmentStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onFragmentStop()
    }

    override fun provideAnalyticsId(): Int = -1

    companion object {
        const val REQUEST_CODE = 36574
    }
}
