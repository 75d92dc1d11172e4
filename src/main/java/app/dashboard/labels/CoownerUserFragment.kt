/*
 * Shows the co-owners stored on the current offer and an inexperienced-driver checkbox, and moves
 * the purchase flow forward when the user confirms. It observes offerViewModel.offer and redraws
 * one or two co-owner rows on each emission. Row icons record which co-owner index is being edited
 * before opening a menu dialog. Confirming sets a flag and submits the offer through updateOffer;
 * the next offer emission clears the flag and picks the next step.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import app.dashboard.binding.CoownerUserBinding
import app.insurance.purchase.PurchaseStep
import app.insurance.risk.Offer
import app.util2.fragmentViewBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class CoownerUserFragment : BaseOfferFragment(R.layout.fragment_fentador_coowner_user) {

    private val binding by fragmentViewBinding(CoownerUserBinding::bind)

    // Set when the user confirms; the next offer update then moves on to the following step.
    private var confirmRequested = false
    /**
     * Copied from offer.recalculate once in onViewCreated and not read again, so navigateNext uses
     * the value from when the view was built.
     */
    private var isSummary = false

    companion object CoownerUserFactory {
        fun create(): CoownerUserFragment {
            return CoownerUserFragment()
        }
    }

    override val screenId: Long = 4500

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isSummary = offerViewModel.offer.value?.recalculate ?: false

        offerViewModel.offer.observe(viewLifecycleOwner, ::onOfferChanged)

        // Handlers are chosen from the co-owner count at view creation only; later emissions
        // re-bind the row texts in bindCoowners but do not change which click handlers are
        // attached.
        if (offerViewModel.offer.value?.coowners?.size == 1)
            binding.optionsImageViewCoownwerOne.setOnClickListener(::onSingleCoownerClicked)

        if (offerViewModel.offer.value?.coowners?.size == 2) {
            binding.optionsImageViewCoownwerOne.setOnClickListener(::onFirstCoownerClicked)
            binding.optionsImageViewCoownwerTwo.setOnClickListener(::onSecondCoownerClicked)
        }

        // The box is filled before its listener is attached on the next line, so this initial
        // value does not run onInsuranceSwitchChanged or show the price dialog.
        binding.over26UserCheckBox.isChecked = offerViewModel.offer.value?.userData!!.inexperiencedDriver
        binding.over26UserCheckBox.setOnCheckedChangeListener(::onInsuranceSwitchChanged)

        binding.addCoownerButton.setOnClickListener(::onCoownerStepClicked)
        binding.next.setOnClickListener(::onConfirmClicked)
    }

    private fun onOfferChanged(offer: Offer) {
        // The flag is cleared once used, so only the update after confirming navigates.
        if (confirmRequested) {
            confirmRequested = false
            navigateNext()
        }

        bindCoowners(offer)

        // With two co-owners, adding another is blocked; with zero or one, the button stays
        // enabled.
        binding.addCoownerButton.isEnabled = offer.coowners.size != 2
    }

    private fun onSingleCoownerClicked(_view: View) {
        offerViewModel.editedCoownerIndex = 0
        offerViewModel.dialogMessage = R.string.menu_dialog_coowner
        MenuDialogFragment().show(childFragmentManager, "MenuDialog")
    }

    private fun onFirstCoownerClicked(_view: View) {
        offerViewModel.editedCoownerIndex = 0
        offerViewModel.dialogMessage = R.string.menu_dialog_coowner
        MenuDialogFragment().show(childFragmentManager, "MenuDialog")
    }

    private fun onSecondCoownerClicked(_view: View) {
        // Index 1 marks the second row as the one the menu dialog acts on; both first-row handlers
        // use index 0.
        offerViewModel.editedCoownerIndex = 1
        offerViewModel.dialogMessage = R.string.menu_dialog_coowner
        MenuDialogFragment().show(childFragmentManager, "MenuDialog")
    }

    private fun onInsuranceSwitchChanged(_button: CompoundButton?, isChecked: Boolean) {
        showPriceChangeDialog()
        val offer = offerViewModel.offer.value
        // Changes the current offer object in place; no new value is set on the LiveData, so
        // onOfferChanged does not run for this change.
        offer?.userData?.inexperiencedDriver = isChecked
    }

    private fun onCoownerStepClicked(_view: View?) {
        offerViewModel.step.value = PurchaseStep.COOWNER
    }

    private fun onConfirmClicked(_view: View?) {
        // Set before the update, so the flag is already true when the resulting offer emission
        // reaches onOfferChanged. With no offer, nothing is submitted and the flag stays set until
        // the next emission.
        confirmRequested = true
        offerViewModel.offer.value?.let { offer ->
            offerViewModel.updateOffer(offer)
        }
    }

    // A recalculated offer goes back to the summary, otherwise on to the payment method.
    private fun navigateNext() {
        if (isSummary) {
            offerViewModel.step.value = PurchaseStep.SUMMARY
            // Cleared after the step is chosen, so a later visit to this screen for the same offer
            // reads false and goes on to the payment method.
            offerViewModel.offer.value!!.recalculate = false
        } else {
            offerViewModel.step.value = PurchaseStep.PAYMENT_METHOD
        }
    }

    // Warns once that changing the data may change the price.
    private fun showPriceChangeDialog() {
        if (!offerViewModel.priceChangeInfoShown) {
            offerViewModel.priceChangeInfoShown = true
            offerViewModel.dialogTitle = null
            offerViewModel.dialogMessage = R.string.data_change_can_change_price
            PriceInfoDialog().show(childFragmentManager, "PriceCanChangeDialog")
        }
    }

    private fun bindCoowners(offer: Offer) {
        // An empty list hides the whole co-owner block, and the row texts are left as they were.
        if (offer.coowners.isEmpty()) {
            binding.linearLayoutCoownwers.visibility = View.GONE
        }

        if (offer.coowners.isNotEmpty()) {
            val coownerOne = offer.coowners[0]

            binding.sectionTitle.text = getString(R.string.coowners)
            binding.mainInfoCoownwerOne.text = coownerOne.name + " " + coownerOne.surname

            // Home and apartment numbers are joined with a slash: homeNumber "12" with
            // apartmentNumber "5" gives "12/5", and a null apartment number gives just "12".
            binding.additionalInfoCoownwerOne.text = getString(
                R.string.coowner_template,
                coownerOne.pesel,
                coownerOne.address.street,
                coownerOne.address.city,
                coownerOne.address.apartmentNumber?.let { apartmentNum -> coownerOne.address.homeNumber + "/" + apartmentNum }
                    ?: coownerOne.address.homeNumber,
                coownerOne.address.postCode
            )
        }

        // A single co-owner hides every view of the second row, including its options icon.
        if (offer.coowners.size == 1) {
            binding.mainInfoCoownwerTwo.visibility = View.GONE
            binding.additionalInfoCoownwerTwo.visibility = View.GONE
            binding.optionsImageViewCoownwerTwo.visibility = View.GONE
        }

        if (offer.coowners.size == 2) {
            val secondCoowner = offer.coowners[1]

            binding.mainInfoCoownwerTwo.text = secondCoowner.name + " " + secondCoowner.surname

            binding.additionalInfoCoownwerTwo.text = getString(
                R.string.coowner_template,
                secondCoowner.pesel,
                secondCoowner.address.street,
                secondCoowner.address.city,
                secondCoowner.address.apartmentNumber?.let { apartmentNum -> secondCoowner.address.homeNumber + "/" + apartmentNum }
                    ?: secondCoowner.address.homeNumber,
                secondCoowner.address.postCode
            )
        }
    }
}
