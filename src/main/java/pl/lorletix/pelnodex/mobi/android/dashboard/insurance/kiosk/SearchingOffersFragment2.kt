/*
 * Fragment that only inflates a fixed searching-offers layout, with no data or listeners. It tells
 * its base class that it has no scroll view and turns off swipe refresh. createInstance builds it
 * without arguments.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.annotation.Keep

import pl.lorletix.pelnodex.mobi.android.dashboard.R

import app.core.dashboard.ui.main.features.insurance.kiosk.BaseInsuranceFragment

@Keep
class SearchingOffersFragment2 : BaseInsuranceFragment() {
    companion object {
        fun createInstance(): SearchingOffersFragment2 {
            return SearchingOffersFragment2()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_searching_offers2, container, false)
    }

    /**
     * Returning null leaves the base class with no scroll view to work with.
     */
    override fun provideScrollView(): ScrollView? {
        return null
    }

    override fun enableSwipeRefresh(): Boolean {
        return false
    }
}
