/*
 * Shows a static searching-offers layout in the kiosk flow, with no click handling, binding or
 * arguments.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import insurance.kiosk.base.BaseKioskFragment

@Keep
class SearchingOffersFragment2 : BaseKioskFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_searching_offers2, container, false)
    }

    /**
     * Returning false opts this screen out of the base fragment's swipe refresh.
     */
    override fun enableSwipeRefresh(): Boolean {
        return false
    }

    companion object {
        fun createInstance(): SearchingOffersFragment2 {
            // Unlike the renewal screen, attaches no argument bundle.
            return SearchingOffersFragment2()
        }
    }
}
