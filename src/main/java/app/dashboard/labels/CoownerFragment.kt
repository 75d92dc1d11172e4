package app.dashboard.labels

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.pelnodex.mobi.android.common.validate.PostCodeValidator
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.FragmentFentadorCoownerBinding
import app.insurance.purchase.PurchaseStep
import app.insurance.risk.Address2
import app.insurance.risk.Offer
import app.insurance.risk.Person
import app.util2.fragmentViewBinding
import app.validation.PeselValidator

/**
 * Full-screen fragment for adding/editing a co-owner.
 *
 * On valid input the co-owner is saved in the shared view model and the
 * purchase flow moves to [PurchaseStep.COOWNER_USER].
 */
class CoownerFragment : BaseOfferFragment(R.layout.fragment_fentador_coowner) {
    private val binding by fragmentViewBinding(FragmentFentadorCoownerBinding::bind)

    override val screenId: Long
        get() = 4510L

    /** Validator for the postal code field. */
    val postCodeValidator: PostCodeValidator = PostCodeValidator()

    companion object {
        /** Creates a new instance of the fragment. */
        fun createInstance(): CoownerFragment = CoownerFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null edit index means an existing co-owner is being changed, so the form is
        // prefilled from that position before any input.
        viewModel.editedCoownerIndex?.also { coownerPosition ->
            fillFormFromCoowner(coownerPosition)
        }
        setupStreetAdapter()
        binding.nextButton.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    /** Validate all fields and save the co-owner when valid. */
    private fun onSubmitClicked(button: View) {
        if (validateAll()) {
            saveCoowner()
            viewModel.step.setValue(PurchaseStep.COOWNER_USER)
        }
    }

    /** Persist form data to the view model and update the coowner list. */
    private fun saveCoowner() {
        // If the offer is not an [Offer], nothing is stored and the edit index is left unchanged.
        val offer = viewModel.offer.value as? Offer ?: return

        val person = Person(
            name = binding.coownerNameEditText.text.toString(),
            surname = binding.coownerSurnameEditText.text.toString(),
            pesel = binding.coownerPeselEditText.text.toString(),
            address = Address2(
                street = binding.coownerStreetNameEditText.text.toString(),
                streetPrefix = binding.coownerStreetTypeSpinner.selectedItem.toString(),
                homeNumber = binding.coownerHouseNoEditText.text.toString(),
                apartmentNumber = binding.coownerApartamentNoEditText.text.toString(),
                city = binding.coownerCityEditText.text.toString(),
                postCode = binding.coownerPostalEditText.text.toString(),
            ),
        )

        // An edited co-owner replaces the entry at its position, a new one is appended.
        val updatedList = if (viewModel.editedCoownerIndex != null) {
            // mapIndexed keeps the list size. For example, [A, B, C] with index 1 becomes [A,
            // person, C]. An index outside the list replaces nothing.
            offer.coowners.mapIndexed { index, p ->
                if (index == viewModel.editedCoownerIndex) person else p
            }
        } else {
            offer.coowners + person
        }
        // The list is reassigned and the offer re-posted so observers of the offer receive the
        // change.
        offer.coowners = updatedList
        viewModel.offer.setValue(offer)
        // Cleared so the next opening of the form starts as a new co-owner rather than editing the
        // old position.
        viewModel.editedCoownerIndex = null
    }

    /** Set up the street type adapter. */
    private fun setupStreetAdapter() {
        ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            resources.getStringArray(R.array.street_types_array),
        ).also { adapter ->
            binding.coownerStreetTypeSpinner.adapter = adapter
        }
    }

    /** Validate all coowner fields; every field is checked so each one shows its error. */
    private fun validateAll(): Boolean {
        // Infix `and` evaluates both sides, unlike `&&`, so every validator runs and shows its own
        // error even after an earlier failure.
        var isValid: Boolean
        isValid = validateTextField(binding.inputCoownerName, binding.coownerNameEditText, 50)
        isValid = isValid and validateTextField(binding.inputCoownerSurname, binding.coownerSurnameEditText, 50)
        isValid = isValid and validatePesel()
        isValid = isValid and validateTextField(binding.inputCoownerStreet, binding.coownerStreetNameEditText, 50)
        isValid = isValid and validateTextField(binding.inputCoownerHouseNo, binding.coownerHouseNoEditText, 6)
        isValid = isValid and validatePostCode(binding.inputCoownerPostal, binding.coownerPostalEditText)
        // The apartment number is not validated, so it may be saved empty.
        isValid = isValid and validateTextField(binding.inputCoownerCity, binding.coownerCityEditText, 50)
        return isValid
    }

    /**
     * Clears error and displays [errorStringResId] on [editText].
     */
    private fun showFieldError(errorStringResId: Int, parent: TextInputLayout, editText: EditText) {
        parent.error = null
        parent.error = getString(errorStringResId)
        // When several fields fail, the last failing one in validateAll order ends up with focus.
        editText.requestFocus()
    }

    /** Find the last street type index matching the prefix, or -1. */
    private fun findStreetTypeIndex(streetPrefix: String): Int {
        val streetTypes = resources.getStringArray(R.array.street_types_array)

        var index = -1
        // The loop does not stop at the first match, so the last matching entry wins. An empty
        // prefix matches every entry and gives the last index.
        for (i in streetTypes.indices) {
            if (streetTypes[i].startsWith(streetPrefix)) {
                index = i
            }
        }
        return index
    }

    /** Clears error label on view on [TextInputLayout]. */
    private fun clearFieldError(parent: TextInputLayout) {
        parent.error = null
    }

    /** Preselects data on form base on entered earlier. */
    private fun fillFormFromCoowner(coownerPosition: Int) {
        // This cast throws if the offer is not an [Offer], and coownerPosition must be a valid
        // index into coowners.
        val offer = viewModel.offer.value as Offer
        val coowner = offer.coowners[coownerPosition]
        binding.coownerNameEditText.setText(coowner.name)
        binding.coownerSurnameEditText.setText(coowner.surname)
        binding.coownerPeselEditText.setText(coowner.pesel)
        binding.coownerStreetTypeSpinner.setSelection(
            findStreetTypeIndex((viewModel.offer.value as Offer).coowners[coownerPosition].address.streetPrefix)
        )
        binding.coownerStreetNameEditText.setText(coowner.address.street)
        binding.coownerHouseNoEditText.setText(coowner.address.homeNumber)
        binding.coownerApartamentNoEditText.setText(coowner.address.apartmentNumber)
        binding.coownerPostalEditText.setText(coowner.address.postCode)
        binding.coownerCityEditText.setText(coowner.address.city)
    }

    /** Validates PESEL length and checksum. */
    private fun validatePesel(): Boolean {
        val pesel = binding.coownerPeselEditText.text.toString()

        // The length is checked first so that a wrong length gets its own message.
        if (pesel.length != 11) {
            binding.inputCoownerPesel.error = null
            binding.inputCoownerPesel.error = getString(R.string.pesel_length_invalid)
            binding.inputCoownerPesel.requestFocus()
            return false
        }
        if (!pesel.all { it in '0'..'9' }) {
            binding.inputCoownerPesel.error = getString(R.string.pesel_invalid)
            binding.inputCoownerPesel.requestFocus()
            return false
        }
        if (!PeselValidator.isValid(pesel)) {
            binding.inputCoownerPesel.error = null
            binding.inputCoownerPesel.error = getString(R.string.pesel_invalid)
            binding.inputCoownerPesel.requestFocus()
            return false
        }

        // Clears any error left from an earlier failed attempt.
        binding.inputCoownerPesel.error = null
        return true
    }

    /** Validate post code. */
    private fun validatePostCode(parent: TextInputLayout, editText: EditText): Boolean {
        return if (!postCodeValidator.isValid(editText.text.toString())) {
            showFieldError(postCodeValidator.errorResId, parent, editText)
            false
        } else {
            clearFieldError(parent)
            true
        }
    }

    /** Validate generic text field: not empty, at most [maxChar] characters, allowed characters only. */
    private fun validateTextField(parent: TextInputLayout, editText: EditText, maxChar: Int): Boolean {
        // Length is measured after trimming, so whitespace-only input counts as empty.
        if (editText.text.toString().trim().length != 0) {
            if (editText.text.toString().trim().length <= maxChar) {
                // Only Polish letters, digits, spaces, "/" and "-" are allowed. The "-" sits last
                // in the class, so it is literal rather than a range.
                val pattern = Regex("[A-Za-zżźćńółęąśŻŹĆĄŚĘŁÓŃ0-9 /-]+")
                if (pattern.matches(editText.text.toString().trim())) {
                    clearFieldError(parent)
                    return true
                }
                showFieldError(R.string.enter_valid_value, parent, editText)
                return false
            }
            showFieldError(R.string.enter_valid_value, parent, editText)
            return false
        }
        showFieldError(R.string.cannot_be_empty_field, parent, editText)
        return false
    }
}
