/*
 * Base for kiosk screens: when its view is created, it sends two effects to an InsuranceViewModel
 * owned by its grandparent fragment. The effects say whether to show top spacing and whether swipe
 * refresh is enabled, and subclasses choose both by overriding the two hooks.
 */
package insurance.kiosk.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.insurance.kiosk.viewmodel.InsuranceViewModel

abstract class BaseKioskFragment : Fragment() {
    /**
     * Throws unless this fragment is nested two levels deep.
     */
    val viewModel by viewModels<InsuranceViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    open fun hideTopSpace(): Boolean = false
    open fun enableSwipeRefresh(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is negated: hideTopSpace() true sends ScrollToEffect(false).
        viewModel.setEffect { InsuranceViewModel.UiEffect.ScrollToEffect(!hideTopSpace()) }
        viewModel.setEffect { InsuranceViewModel.UiEffect.SetEnabledEffect(enableSwipeRefresh()) }
    }

    companion object {
        const val CHOOSE_CAR_KIOSK_REQUEST = 35435
    }
}
