/*
 * Shows a dialog from the price-can-change layout; its OK button just closes it. The
 * DialogFragment constructor inflates the layout, and fragmentViewBinding binds it.
 */
package app.yu.dialog

import android.os.Bundle
import android.view.View
import app.dashboard.binding.PriceCanChangeDialogBinding
import app.util2.fragmentViewBinding
import androidx.fragment.app.DialogFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class PriceCanChangeDialogFragment : DialogFragment(R.layout.fragment_dialog_price_can_change) {
    private val binding by fragmentViewBinding(PriceCanChangeDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.okButton.setOnClickListener(::dismissOnClick)
    }

    /**
     * The clicked View is only there to fit the click-listener signature and is ignored.
     */
    private fun dismissOnClick(view: View) {
        dismiss()
    }
}
