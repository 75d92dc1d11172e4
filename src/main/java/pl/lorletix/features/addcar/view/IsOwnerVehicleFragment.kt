/*
 * Asks whether the user owns the car being added and hands the answer to the presenter. Three
 * buttons each check exactly one of three radio buttons. Confirming as owner, when the host is not
 * the owner screen and a nick is stored, first asks whether to make the car the default, and each
 * answer submits with a different isMain flag. Every other choice submits at once, with isOwner
 * taken from the controller.
 */
package pl.lorletix.features.addcar.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.config.build.UserAccountStore
import app.util2.fragmentViewBinding
import pl.lorletix.features.addcar.R
import addcar.ui.binding.IsOwnerVehicleBinding as FragmentIsOwnerVehicleBinding

class IsOwnerVehicleFragment : CarControllerFragment(R.layout.fragment_is_owner_vehicle) {
    private val binding by fragmentViewBinding(FragmentIsOwnerVehicleBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on a fresh start, so this default does not override a selection restored from saved
        // state.
        if (savedInstanceState == null) {
            binding.ownerRadio.isChecked = true
        }
        with(binding) {
            backButton.setOnClickListener(::onBackClicked)
            ownerButton.setOnClickListener(::selectOwnerOption)
            coOwnerButton.setOnClickListener(::selectRentedOption)
            notOwnerButton.setOnClickListener(::selectOtherOption)
            nextButton.setOnClickListener(::onConfirmClicked)
        }
    }

    private fun onBackClicked(v: View) {
        activity?.onBackPressed()
    }

    private fun selectOwnerOption(v: View) {
        binding.ownerRadio.isChecked = true
        binding.coOwnerRadio.isChecked = false
        binding.notOwnerRadio.isChecked = false
    }

    private fun selectRentedOption(v: View) {
        binding.ownerRadio.isChecked = false
        binding.coOwnerRadio.isChecked = true
        binding.notOwnerRadio.isChecked = false
    }

    private fun selectOtherOption(v: View) {
        binding.ownerRadio.isChecked = false
        binding.coOwnerRadio.isChecked = false
        binding.notOwnerRadio.isChecked = true
    }

    private fun onConfirmClicked(v: View) {
        // Branches are tested in order, so the else branch also runs when no radio is checked.
        when {
            binding.ownerRadio.isChecked ->
                if (!controller.isOwnerScreen &&
                    UserAccountStore.getNick() != null
                ) {
                    context?.also {
                        val message =
                            if (presenter.getParsedModel() != null) {
                                val color = presenter.getParsedModel()?.color
                                val variant = presenter.getParsedModel()?.variant
                                context?.resources?.getString(R.string.add_car_as_default_with_data)
                                    ?.format(color, variant)
                            } else {
                                context?.resources?.getString(R.string.add_car_as_default_no_data)
                            }
                        // Nothing is submitted until one of the two dialog buttons is pressed.
                        AlertDialog.Builder(it)
                            .setMessage(message)
                            .setNegativeButton(R.string.no_text) { dialog, which ->
                                onDefaultDialogCancel(dialog, which)
                            }
                            .setPositiveButton(R.string.yes_text) { dialog, which ->
                                onDefaultDialogConfirm(dialog, which)
                            }
                            .create()
                            .show()
                    }
                } else {
                    // Reached when the host is the owner screen or no nick is stored, and the car
                    // is then always added as default.
                    presenter.addVehicle(
                        isMain = true,
                        isOwner = true
                    )
                }
            // isOwner comes from the controller, so on the owner screen the car is sent as both
            // owner and co-owner.
            binding.coOwnerRadio.isChecked ->
                presenter.addVehicle(
                    isOwner = controller.isOwnerScreen,
                    isCoOwner = true
                )
            else ->
                presenter.addVehicle(
                    isOwner = controller.isOwnerScreen
                )
        }
    }


    /**
     * Answering no submits the vehicle as owned, but not as default.
     */
    private fun onDefaultDialogCancel(d: DialogInterface, i: Int) {
        presenter.addVehicle(
            isMain = false,
            isOwner = true
        )
    }

    /**
     * The positive answer makes the same call as the owner path that skips the dialog.
     */
    private fun onDefaultDialogConfirm(d: DialogInterface, i: Int) {
        presenter.addVehicle(
            isMain = true,
            isOwner = true
        )
    }
}
