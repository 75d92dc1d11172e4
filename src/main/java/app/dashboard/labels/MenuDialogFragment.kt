/*
 * Lets the user edit or delete a co-owner through the activity-scoped view model. Both buttons
 * first show the one-time price notice. Edit then switches the purchase step to the co-owner form.
 * Delete removes the co-owner at editedCoownerIndex and closes.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.CustomMenuDialogBinding as FragmentMenuDialogCustomBinding
import app.insurance.purchase.PurchaseStep
import app.insurance.fentador.viewmodel.FentadorViewModel as OfferViewModel
import app.util2.fragmentViewBinding

/**
 * Dialog that offers options to change co-owner data or delete a co-owner.
 *
 * "Edit" moves the purchase flow to [PurchaseStep.COOWNER].
 * "Delete" removes the co-owner and closes the dialog.
 */
class MenuDialogFragment : DialogFragment(R.layout.fragment_menu_dialog_custom) {
    private val binding by fragmentViewBinding(FragmentMenuDialogCustomBinding::bind)
    /**
     * Scoped to the activity, so offer, step and the edited index are the same instance other
     * fragments of the activity read.
     */
    private val viewModel: OfferViewModel by activityViewModels()

    private fun onCoownerClicked(button: View) {
        showPriceChangeDialog()
        viewModel.step.setValue(PurchaseStep.COOWNER)
    }

    private fun onConfirmClicked(button: View) {
        showPriceChangeDialog()
        val offer = viewModel.offer.value
        val coowners = viewModel.offer.value?.coowners
        if (coowners != null && offer != null) {
            // Drops only the entry at the edited index, e.g. index 1 turns [A, B, C] into [A, C];
            // with a null index no position matches and the list stays whole.
            offer.coowners = coowners.filterIndexed { index, _ ->
                index != viewModel.editedCoownerIndex
            }
        }
        viewModel.offer.setValue(offer)
        // Cleared because the co-owner form appends when this is null and would otherwise edit
        // whatever now sits at the removed position.
        viewModel.editedCoownerIndex = null
        dismiss()
    }

    /** Shows the price change notice once. */
    private fun showPriceChangeDialog() {
        if (!viewModel.priceChangeInfoShown) {
            // Set before showing, so the notice appears at most once per view model.
            viewModel.priceChangeInfoShown = true
            // Must be set before show, since PriceInfoDialog reads them when its view is created;
            // a null title hides its title.
            viewModel.dialogTitle = null
            viewModel.dialogMessage = R.string.data_change_can_change_price
            val priceChangeDialog = PriceInfoDialog()
            priceChangeDialog.show(parentFragmentManager, "PriceCanChangeDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a message id the layout's own text stays.
        viewModel.dialogMessage?.let { messageResId ->
            binding.message.text = getString(messageResId)
        }

        binding.editButton.setOnClickListener(::onCoownerClicked)
        binding.deleteButton.setOnClickListener(::onConfirmClicked)
    }
}
