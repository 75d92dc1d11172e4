/*
 * Collects the policy owner's name, PESEL, home address, e-mail, phone and an optional mailing
 * address, checks them and writes them into the shared offer held by offerViewModel. onViewCreated
 * sets up the street-type spinners and observes the offer, and every emission goes to
 * onOfferLoaded. That method either fills the form and attaches price-change listeners or, once
 * submitted is true, moves to the next purchase step. Pressing next runs validateAll, and only a
 * fully valid form sets submitted and copies the fields into the offer through updateOffer. The
 * coOwner flag, read once from the offer's recalculate value, picks whether navigation goes to the
 * summary or to the co-owner step.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.libraries.utils.kotlin.setOnTextChanged
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.common.validate.EmailValidator
import pl.lorletix.pelnodex.mobi.android.common.validate.PhoneValidator
import pl.lorletix.pelnodex.mobi.android.common.validate.PostCodeValidator
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.OwnerFormBinding as FragmentFentadorOwnerBinding
import app.insurance.purchase.PurchaseStep
import app.insurance.risk.Offer
import app.insurance.risk.Address2
import app.util2.fragmentViewBinding
import app.validation.PeselValidator

class FentadorOwnerFragment : BaseOfferFragment(R.layout.fragment_fentador_owner) {

    private val binding: FragmentFentadorOwnerBinding by fragmentViewBinding(FragmentFentadorOwnerBinding::bind)
    /**
     * Set only after a successful validation, before the offer is written. onOfferLoaded reads it
     * to choose between refilling the form and navigating away, so it must be true before
     * updateOffer runs.
     */
    private var submitted: Boolean = false
    /**
     * Copied from offer.recalculate in onViewCreated; when true, navigateToStep skips the co-owner
     * step.
     */
    private var coOwner: Boolean = false


    //region logic

   private fun navigateToStep() {
        // In the coOwner branch the step is set to SUMMARY and recalculate is cleared on the
        // current offer. The !! expects the offer to be loaded at this point.
        if (coOwner) {
            offerViewModel.step.value = PurchaseStep.SUMMARY
            offerViewModel.offer.value!!.recalculate = false
        } else {
            offerViewModel.step.value = PurchaseStep.COOWNER_USER
        }
    }

    /**
     * Called when the user confirms the form.
     */
   private fun onSaveClicked(view: View) {
        // If any field is invalid, nothing is saved and submitted stays false; each failing field
        // keeps its error message.
        if (validateAll()) {
            submitted = true
            saveOfferFromForm()
        }
    }

    /**
     * Called when user clicks the 'different address' checkbox.
     */
   private fun toggleMailingAddress(view: View) {

        // Hidden mailing fields are neither validated nor saved, because validateAll and
        // saveOfferFromForm test the same checkbox.
        if (binding.differentAddressCheckBox.isChecked) {
            binding.mailingAddressLayout.visibility = View.VISIBLE
        } else {
            binding.mailingAddressLayout.visibility = View.GONE
        }
    }

    //endregion

    //region private helpers

    private fun saveOfferFromForm() {
        // With no offer loaded the form contents are dropped. Otherwise the values are written in
        // place onto the existing offer and its owner, and then that object is passed to
        // updateOffer.
        offerViewModel.offer.value?.let { offer ->



            offer.owner.name = binding.nameEditText.text.toString()
            offer.owner.surname = binding.surnameEditText.text.toString()
            offer.owner.pesel = binding.peselEditText.text.toString()

            // Stores the spinner's selected text as the prefix; fillForm later maps it back to a
            // position through findStreetTypeIndex.
            offer.owner.address.streetPrefix = binding.streetTypeSpinner.selectedItem.toString()
            offer.owner.address.street = binding.streetNameEditText.text.toString()
            offer.owner.address.homeNumber = binding.houseNoEditText.text.toString()
            offer.owner.address.apartmentNumber = binding.apartamentNoEditText.text.toString()
            offer.owner.address.postCode = binding.postalEditText.text.toString()
            offer.owner.address.city = binding.cityEditText.text.toString()

            offer.email = binding.emailEditText.text.toString()
            offer.phoneNumber = binding.phoneEditText.text.toString()

            if (binding.differentAddressCheckBox.isChecked) {
                offer.mailingAddress = Address2(
                    binding.mailingStreetNameEditText.text.toString(),
                    binding.mailingStreetTypeSpinner.selectedItem.toString(),
                    binding.mailingHouseNoEditText.text.toString(),
                    binding.mailingApartamentNoEditText.text.toString(),
                    binding.mailingCityEditText.text.toString(),
                    binding.mailingPostalEditText.text.toString()
                )
            } else {
                // A null mailing address is what fillForm uses to restore the checkbox as
                // unchecked and keep the mailing section hidden.
                offer.mailingAddress = null
            }

            offerViewModel.updateOffer(offer)
        }
    }

    /**
     * Validates every field of the form, so that
     * each invalid field shows its error.
     */
    private fun validateAll(): Boolean {
        var isValid = true

        // Each line is written as check() && isValid, so the check runs first and is never
        // short-circuited. Every field is therefore validated and shows its own error even after
        // an earlier failure. Each failing check requests focus, so focus ends on the last invalid
        // field in this order.
        isValid = validateTextField(binding.inputName, binding.nameEditText, 50) && isValid
        isValid = validateTextField(binding.inputSurname, binding.surnameEditText, 50) && isValid
        isValid = validatePesel() && isValid
        isValid = validateTextField(binding.inputStreet, binding.streetNameEditText, 50) && isValid
        // House numbers allow at most 6 characters after trimming: "12A/3" passes, "1234567"
        // fails.
        isValid = validateTextField(binding.houseNoInput, binding.houseNoEditText, 6) && isValid
        isValid = validatePostCode(binding.postalInput, binding.postalEditText) && isValid
        isValid = validateTextField(binding.cityInput, binding.cityEditText, 50) && isValid

        isValid = validateEmail() && isValid
        isValid = validatePhone() && isValid


        // Checked in the same order as the home address, so a mailing error can take focus from a
        // home-address error.
        if (binding.differentAddressCheckBox.isChecked) {
            // validate the mailing addres only if checkbox is on

            isValid = validateTextField(
                binding.inputMailingStreet,
                binding.mailingStreetNameEditText,
                50
            ) && isValid
            isValid = validateTextField(
                binding.mailingHouseNoInput,
                binding.mailingHouseNoEditText,
                6
            ) && isValid
            isValid = validatePostCode(
                binding.mailingPostalInput,
                binding.mailingPostalEditText
            ) && isValid
            isValid = validateTextField(
                binding.mailingCityInput,
                binding.mailingCityEditText,
                50
            ) && isValid
        }

        return isValid
    }

    private fun validateTextField(
        layout: TextInputLayout,
        editText: EditText,
        maxCharacters: Int
    ): Boolean {
        // Both checks use the trimmed text, so "   " counts as empty. Non-empty text must fit
        // maxCharacters and contain only ASCII or Polish letters, digits, spaces, slashes and
        // hyphens. For example, "Nowy Świat 5/7" passes and "O'Hara" fails on the apostrophe.
        if (editText.text.toString().trim().isEmpty()) {
            layout.error = null
            layout.error = getString(R.string.cannot_be_empty_field)
            editText.requestFocus()
            return false
        } else if (editText.text.toString().trim().length > maxCharacters
            || !"[A-Za-zżźćńółęąśŻŹĆĄŚĘŁÓŃ0-9 /-]+".toRegex().matches(editText.text.toString().trim())) {
            layout.error = null
            layout.error = getString(R.string.enter_valid_value)
            editText.requestFocus()

            return false;
        }

        // Reached only when both checks pass, which clears any message left from an earlier
        // attempt.
        clearFieldError(layout)
        return true
    }

    /**
     * Validate the email using custom validator.
     * Return true if correct.
     */
    private fun validateEmail(): Boolean {
        // errorResId is read right after isValid, so the message matches the reason this input
        // failed.
        if (!emailValidator.isValid(binding.emailEditText.text.toString()))  {
            showEmailError(emailValidator.errorResId)
            return false
        }

        clearFieldError(binding.inputEmail)
        return true
    }

    /**
     * Validates the PESEL length and checksum.
     */
    private fun validatePesel(): Boolean {
        // The raw text is checked without trimming, so a leading or trailing space makes the
        // length wrong.
        val pesel = binding.peselEditText.text.toString()

        // The length check runs first, so a wrong length gets its own message.
        if (pesel.length != 11) {
            binding.peselInput.error = null
            binding.peselInput.error = getString(R.string.pesel_length_invalid)
            binding.peselInput.requestFocus()

            return false
        }
        // Only ASCII digits pass: "1234567890a" has the right length but is rejected here, before
        // the checksum is tried.
        if (!pesel.all { it in '0'..'9' }) {
            binding.peselInput.error = getString(R.string.pesel_invalid)
            binding.peselInput.requestFocus()

            return false
        }
        // Reached only for 11 digits; PeselValidator decides whether the number itself is
        // acceptable.
        if (!PeselValidator.isValid(pesel)) {
            binding.peselInput.error = null
            binding.peselInput.error = getString(R.string.pesel_invalid)
            binding.peselInput.requestFocus()

            return false
        }

        binding.peselInput.error = null
        return true
    }

    /**
     * Validate the PHONE number
     * using custom validator.
     */
    private fun validatePhone(): Boolean {
        if (!phoneValidator.isValid(binding.phoneEditText.text.toString())) {
            showPhoneError(phoneValidator.errorResId)
            return false
        }

        clearFieldError(binding.phoneInput)
        return true
    }

    /**
     * Validate the post code using
     * custom validator.
     */
    private fun validatePostCode(layout: TextInputLayout, editText: EditText): Boolean {
        // Shared by the home and mailing post codes; the caller passes the layout and field that
        // should show the error.
        if (!postCodeValidator.isValid(editText.text.toString())) {
            showFieldError(postCodeValidator.errorResId, layout, editText)
            return false
        }

        clearFieldError(layout)
        return true
    }

    /**
     * Show error on the TextInputLayout.
     */
    private fun showEmailError(res: Int) {
        binding.inputEmail.error = null
        binding.inputEmail.error = getString(res)
        binding.emailEditText.requestFocus()
    }

    /**
     * Clear the error from the TextInputLayout.
     */
    private fun clearFieldError(layout: TextInputLayout) {
        layout.error = null
    }


    /**
     * Show error on the TextInputLayout.
     */
    private fun showPhoneError(id: Int) {
        binding.phoneInput.error = null
        binding.phoneInput.error = getString(id)
        binding.phoneEditText.requestFocus()
    }

    /**
     * Show error on the specified TextInputLayout
     * and request focus on the EditText
     */
    private fun showFieldError(id: Int, layout: TextInputLayout, editText: EditText) {
        // The error text comes from a string resource id, which lets validator-supplied ids be
        // shown directly.
        layout.error = null
        layout.error = getString(id)
        editText.requestFocus()
    }

    //endregion

    //region form setup

    private fun showPriceChangeDialog() {
        // The flag lives on the view model, so the dialog appears at most once while that flag
        // stays set, however many fields change.
        if (!offerViewModel.priceChangeInfoShown) {
            offerViewModel.priceChangeInfoShown = true
            // The title and message are placed on the view model just before the dialog is shown
            // under the tag "PriceCanChangeDialog".
            offerViewModel.dialogTitle = null

            offerViewModel.dialogMessage = R.string.data_change_can_change_price

            PriceInfoDialog().show(childFragmentManager, "PriceCanChangeDialog")
        }
    }

    /**
     * Find the street type for a given prefix.
     * Returns the index of the last street type containing it, or -1.
     */
    private fun findStreetTypeIndex(prefix: String): Int {
        // This is a substring match and the loop keeps overwriting foundIndex. If entries 0 and 3
        // both contain the prefix, 3 is returned. An empty prefix matches every entry and yields
        // the last index. No match leaves -1.
        var foundIndex = -1

        val streets = resources.getStringArray(R.array.street_types_array)
        for (i in 0 until streets.size) {
            if (streets[i].contains(prefix)) {
                foundIndex = i
            }
        }

        return foundIndex
    }



    /**
     * Find the street type for a given prefix - for the mailing address.
     * Returns the index of the last street type containing it, or -1.
     */
    private fun findMailingStreetTypeIndex(prefix: String?): Int {
        var foundIndex = -1

        val streets = resources.getStringArray(R.array.street_types_array)
        for (i in 0 until streets.size) {
            // A null prefix becomes the text "null" through toString() and is matched as that
            // string.
            if (streets[i].contains(prefix.toString())) {
                foundIndex = i
            }
        }

        return foundIndex
    }


    private fun setupStreetAdapters() {
        // One adapter over the street-types array serves both spinners, so an index from either
        // find method applies to either spinner.
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            resources.getStringArray(R.array.street_types_array)
        )

        binding.streetTypeSpinner.adapter = adapter
        binding.mailingStreetTypeSpinner.adapter = adapter
    }

    private fun fillForm(offer: Offer) {
        // An empty owner name is taken to mean no saved data, and the form is left untouched.
        if (offer.owner.name.isNotEmpty()) {
            val user = offer.owner
            val address = offer.owner.address

            binding.nameEditText.setText(user.name)
            binding.surnameEditText.setText(user.surname)
            binding.peselEditText.setText(user.pesel)

            binding.streetTypeSpinner.setSelection(findStreetTypeIndex(address.streetPrefix))
            binding.streetNameEditText.setText(address.street)
            binding.houseNoEditText.setText(address.homeNumber)
            binding.apartamentNoEditText.setText(address.apartmentNumber)
            binding.postalEditText.setText(address.postCode)
            binding.cityEditText.setText(address.city)

            binding.emailEditText.setText(offer.email)
            binding.phoneEditText.setText(offer.phoneNumber)

            // The checkbox and the section's visibility are both derived from whether a mailing
            // address exists.
            binding.differentAddressCheckBox.isChecked = offer.mailingAddress != null
            binding.mailingAddressLayout.setVisible(offer.mailingAddress != null)

            // The checkbox was just set from the offer, so this branch runs only when a mailing
            // address is present.
            if (binding.differentAddressCheckBox.isChecked) {
                binding.mailingStreetTypeSpinner.setSelection(findMailingStreetTypeIndex(offer.mailingAddress?.streetPrefix))
                binding.mailingStreetNameEditText.setText(offer.mailingAddress?.street)
                binding.mailingHouseNoEditText.setText(offer.mailingAddress?.homeNumber)
                binding.mailingApartamentNoEditText.setText(offer.mailingAddress?.apartmentNumber)
                binding.mailingPostalEditText.setText(offer.mailingAddress?.postCode)
                binding.mailingCityEditText.setText(offer.mailingAddress?.city)
            }
        }
    }

    //endregion

    /**
     * Creates a new instance of the fragment.
     */
    companion object Factory {
        /**
         * Builds the fragment with no arguments; all data comes from offerViewModel.
         */
        fun create(): FentadorOwnerFragment {
            return FentadorOwnerFragment()
        }

        /**
         * Moves on once the form was submitted,
         * otherwise fills the form from the offer.
         */
        private fun onOfferLoaded(fragment: FentadorOwnerFragment, offer: Offer?) {
            // The form was already submitted.
            if (fragment.submitted) {
                // Any emission after a successful save lands here and advances the flow instead of
                // refilling the form.
                fragment.navigateToStep()
                return
            }

            // We can proceed with filling the form.
            fragment.fillForm(offer!!)

            // Changing a filled-in value may change the price.
            fragment.binding.nameEditText.setOnTextChanged { text, _ ->
                if (text != offer.owner.name) {
                    // These listeners are attached after fillForm, so its setText calls don't
                    // trigger them. Each listener compares the new text with the offer's stored
                    // value, read at the moment of the change. Email and phone get no listener, so
                    // editing them never shows the price dialog.
                    fragment.showPriceChangeDialog()
                }
            }
            fragment.binding.surnameEditText.setOnTextChanged { text, _ ->
                if (text != offer.owner.surname) {
                    fragment.showPriceChangeDialog()
                }
            }
            fragment.binding.peselEditText.setOnTextChanged { text, _ ->
                if (text != offer.owner.pesel) {
                    fragment.showPriceChangeDialog()
                }
            }
            fragment.binding.streetNameEditText.setOnTextChanged { text, _ ->
                if (text != offer.owner.address.street) {
                    fragment.showPriceChangeDialog()
                }
            }
            fragment.binding.houseNoEditText.setOnTextChanged { text, _ ->
                if (text != offer.owner.address.homeNumber) {
                    fragment.showPriceChangeDialog()
                }
            }
            fragment.binding.apartamentNoEditText.setOnTextChanged { text, _ ->
                if (text != offer.owner.address.apartmentNumber) {
                    fragment.showPriceChangeDialog()
                }
            }
            fragment.binding.postalEditText.setOnTextChanged { text, _ ->
                if (text != offer.owner.address.postCode) {
                    fragment.showPriceChangeDialog()
                }
            }
            fragment.binding.cityEditText.setOnTextChanged { text, _ ->
                if (text != offer.owner.address.city) {
                    fragment.showPriceChangeDialog()
                }
            }

            // The checkbox click is wired here, so it toggles the mailing section only after an
            // offer has been delivered while the form was unsubmitted.
            fragment.binding.differentAddressCheckBox.setOnClickListener { fragment.toggleMailingAddress(it) }

        }
    }



    override val screenId: Long = 4400

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view; a later change to recalculate does not update coOwner while this
        // view exists.
        coOwner = offerViewModel.offer.value?.recalculate ?: false

        // LiveData delivers only while viewLifecycleOwner is at least STARTED. The first
        // onOfferLoaded therefore runs after setupStreetAdapters below, and fillForm's spinner
        // selections land on populated spinners.
        offerViewModel.offer.observe(
            viewLifecycleOwner,
            { onOfferLoaded(this, it) }
        )

        setupStreetAdapters()
        // The mailing section starts hidden; fillForm shows it for offers that already have a
        // mailing address.
        binding.mailingAddressLayout.visibility = View.GONE

        binding.next.setOnClickListener { onSaveClicked(it)  }
    }



    /**
     * Each validator exposes errorResId, which the matching validate method reads right after
     * calling isValid.
     */
    val emailValidator = EmailValidator()
    val phoneValidator = PhoneValidator()
    val postCodeValidator = PostCodeValidator()
}
