/*
 * Shows a one-button dialog whose texts the caller chooses through the shared view model. That
 * model must be filled before the dialog is shown, since onViewCreated reads it only once. The
 * button opens the policy screen when shouldOpenPolicy is set, and otherwise dismisses.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.action2.AppIntents
import app.dashboard.binding.FragmentDialogCustomBinding
import app.insurance.fentador.viewmodel.FentadorViewModel as OfferViewModel
import app.util2.fragmentViewBinding

/**
 * Dialog whose title, message and button text come from the shared view model.
 *
 * On button click it either opens the policy screen or just closes.
 */
class PriceInfoDialog : DialogFragment(R.layout.fragment_dialog_custom) {
    private val binding by fragmentViewBinding(FragmentDialogCustomBinding::bind)
    private val viewModel: OfferViewModel by activityViewModels()

    private fun onActionClicked(button: View) {
        if (viewModel.shouldOpenPolicy) {
            // Reset before leaving, so a later dialog opens the policy only if a caller sets the
            // flag again.
            viewModel.shouldOpenPolicy = false
            val intent = AppIntents.appViewIntent(
                requireContext(),
                "DashboardPackOcAcFragment",
                "PolicyFragment.TAG",
            )
            startActivity(intent)
        } else {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.dialogTitle?.let { titleResId ->
            binding.title.text = getString(titleResId)
        } ?: run {
            binding.title.setVisible(false)
        }

        viewModel.dialogMessage?.let { messageResId ->
            if (viewModel.showPriceInMessage) {
                // The message string takes the price divided by 100 as its format argument.
                binding.message.text = getString(
                    messageResId,
                    viewModel.price?.div(100).toString(),
                )
                // Reset after one use, so the next message is not formatted with a price unless a
                // caller requests it again.
                viewModel.showPriceInMessage = false
            } else {
                binding.message.text = getString(messageResId)
            }
        }

        // Without a button id the layout's own button text stays.
        viewModel.dialogButton?.let { buttonResId ->
            binding.okButton.text = getString(buttonResId)
        }

        binding.okButton.setOnClickListener(::onActionClicked)
    }
}
