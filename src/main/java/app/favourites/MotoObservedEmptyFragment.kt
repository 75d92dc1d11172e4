/*
 * Empty state for the observed-offers tab: its single button collapses the bottom sheet through
 * the FiltersView host.
 */
package app.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import pl.lorletix.feature.talralio.R

class MotoObservedEmptyFragment: BaseTabFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_moto_observed_empty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.checkOffersButton).setOnClickListener(this::onCheckOffersClicked)
    }

    /**
     * host is null if no FiltersView was found on attach, and then the tap does nothing.
     */
    private fun onCheckOffersClicked(view: View?) {
        host?.collapseBottomSheet()
    }

    /**
     * Static content, so visibility changes need no handling.
     */
    override fun onPageHidden() {

    }

    override fun onPageShown() {

    }
}
