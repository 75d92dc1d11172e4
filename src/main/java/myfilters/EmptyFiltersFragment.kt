/*
 * Shows an empty-state page in the tab slider. The layout has one button, and tapping it collapses
 * the host's bottom sheet rather than opening another screen. The show and hide callbacks do
 * nothing, so the page keeps no state between slides.
 */
package myfilters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.favourites.BaseTabFragment
import pl.lorletix.feature.talralio.R

class EmptyFiltersFragment : BaseTabFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_my_filters_empty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.checkOffersButton).setOnClickListener { onCheckOffersClick(it) }
    }

    private fun onCheckOffersClick(view: View) {
        // host can be null, and when no host is attached the tap does nothing.
        host?.collapseBottomSheet()
    }

    /**
     * Called when fragment is shown on fragment slider
     */
    override fun onPageShown() {}


    /**
     * Called when fragment is not shown on fragment slider
     */
    override fun onPageHidden() {
    }
}
