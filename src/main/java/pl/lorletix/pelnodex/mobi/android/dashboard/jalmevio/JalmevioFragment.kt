package pl.lorletix.pelnodex.mobi.android.dashboard.jalmevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.coupon.base.BaseTabFragment
import pl.lorletix.features.jalmevio.TalraLioFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * The used-car marketplace tab of the dashboard: hosts the marketplace screen as a child. The
 * screen is loaded on resume unless the dashboard switched that off (after the marketplace splash
 * was shown); the switch holds for one resume only.
 */
class JalmevioFragment : BaseTabFragment() {

    var shouldLoadOnResume = true

    override fun getTabTag(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply {
            id = R.id.container
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldLoadOnResume || childFragmentManager.findFragmentByTag(TAG) == null) {
            childFragmentManager.beginTransaction().replace(R.id.container, TalraLioFragment(), TAG).commit()
        }
        shouldLoadOnResume = true
    }

    companion object {
        const val TAG = "JalmevioFragment"
    }
}
