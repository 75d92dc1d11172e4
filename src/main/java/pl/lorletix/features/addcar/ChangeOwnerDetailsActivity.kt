/*
 * Shows a form for an owner's name, address and PESEL or REGON number. The original data arrives
 * in intent extras, and on save a new PersonalData is returned under EXTRA_CORRECTED_DETAILS.
 * Extras, spinner adapter and view binding are all created lazily. The spinner position kept in
 * selectedStreetType later selects the street prefix. The radio group switches the ID field
 * between the PESEL label and "REGON", and validateForm checks that field by the same choice.
 * Saving sets RESULT_OK only when the new data differs from one of the supplied extras; otherwise
 * the activity finishes without setting a result.
 */
package pl.lorletix.features.addcar

import addcar.ui.binding.ChangeOwnerDetailsBinding
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.dashboard.profile.CarDetails
import app.gps.model.PersonalData
import app.util2.ExpiryDateFormatter
import app.util2.ValidationErrors
import app.validation.PeselValidator
import androidx.appcompat.app.AppCompatActivity

@Suppress("DEPRECATION")
class ChangeOwnerDetailsActivity : AppCompatActivity() {
    /**
     * The safe cast turns a missing extra, or one of another type, into null; saveCorrectedDetails
     * then skips the comparison that uses it.
     */
    private val ownerDetailsLazy = lazy { intent.getSerializableExtra(EXTRA_OWNER_DETAILS) as? CarDetails }
    private val correctedDetailsLazy = lazy { intent.getSerializableExtra(EXTRA_CORRECTED_DETAILS) as? PersonalData }
    private val ownerDetails: CarDetails? by ownerDetailsLazy
    private val correctedDetails: PersonalData? by correctedDetailsLazy
    private val streetTypeAdapterLazy = lazy {
        ArrayAdapter.createFromResource(this, R.array.street_types_array, R.layout.spinner_first_item)
    }
    private val streetTypeAdapter: ArrayAdapter<CharSequence> by streetTypeAdapterLazy
    /**
     * Indexes streetTypeAdapter and defaults to its first item until the spinner reports a
     * selection.
     */
    private var selectedStreetType: Int = 0
    /**
     * No synchronization is used; the binding is first touched by setContentView in onCreate on
     * the main thread.
     */
    private val bindingLazy = lazy(mode = LazyThreadSafetyMode.NONE) {
        ChangeOwnerDetailsBinding.inflate(layoutInflater)
    }
    private val binding: ChangeOwnerDetailsBinding by bindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.postcodeEditText.addTextChangedListener(ExpiryDateFormatter(binding.postcodeEditText))
        binding.saveButton.setOnClickListener { saveCorrectedDetails() }
        binding.closeButton.setOnClickListener { finish() }
        binding.streetTypeSpinner.adapter = streetTypeAdapter
        binding.streetTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                selectedStreetType = position
                binding.streetTypeSpinner.setSelection(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.personRB) {
                binding.inputPesel.hint = getString(R.string.owner_details_pesel)
            } else {
                // Any checked button other than personRB counts as a company and gets this literal
                // hint.
                binding.inputPesel.hint = "REGON"
            }
        }
    }

    private fun saveCorrectedDetails() {
        // When validation fails the activity stays open, with the error messages shown on the
        // fields.
        if (!validateForm())
            return
        val correctedDetails = PersonalData().apply {
            names = binding.nameEditText.text.toString()
            surname = binding.surNameEditText.text.toString()
            street = binding.streetNameEditText.text.toString()
            houseNumber = binding.houseNumberEditText.text.toString()
            apartmentNumber = binding.apartmentNumberEditText.text.toString()
            postalCode = binding.postcodeEditText.text.toString()
            city = binding.cityEditText.text.toString()
            pesel = binding.peselEditText.text.toString()
            streetPrefix = streetTypeAdapter.getItem(selectedStreetType)?.toString()
        }

        val result = Intent().apply {
            putExtra(EXTRA_CORRECTED_DETAILS, correctedDetails)
        }
        // Either check can set RESULT_OK with the same intent. Example: corrected extra present
        // and equal, owner extra present and matching, means no setResult call; if both extras are
        // null no result is set either.
        this.correctedDetails?.let {
            if (correctedDetails != it) {
                setResult(RESULT_OK, result)
            }
        }

        this.ownerDetails?.let {
            if (!correctedDetails.matches(it)) {
                setResult(RESULT_OK, result)
            }
        }
        finish()
    }

    /**
     * Each check runs even after an earlier one fails, so every empty field shows its error at
     * once. The apartment number is never checked, so it may be left empty.
     */
    private fun validateForm(): Boolean {
        var valid = true
        if (binding.nameEditText.text.toString().trim().isEmpty()) {
            binding.inputName.error = getString(R.string.this_field_cant_be_empty)
            valid = false
        } else {
            binding.inputName.error = null
        }
        if (binding.surNameEditText.text.toString().trim().isEmpty()) {
            binding.inputSurname.error = getString(R.string.this_field_cant_be_empty)
            valid = false
        } else {
            binding.inputSurname.error = null
        }
        if (binding.streetNameEditText.text.toString().trim().isEmpty()) {
            binding.inputStreet.error = getString(R.string.this_field_cant_be_empty)
            valid = false
        } else {
            binding.inputStreet.error = null
        }
        if (binding.houseNumberEditText.text.toString().trim().isEmpty()) {
            binding.inputHouseNumber.error = getString(R.string.this_field_cant_be_empty)
            valid = false
        } else {
            binding.inputHouseNumber.error = null
        }

        if (binding.postcodeEditText.text.toString().trim().isEmpty()) {
            binding.inputPostcode.error = getString(R.string.this_field_cant_be_empty)
            valid = false
        } else {
            // On failure this method sets no error text of its own; only the return value of
            // validatePostalCode decides validity.
            if (ValidationErrors.validatePostalCode(binding.postcodeEditText, false)) {
                binding.inputPostcode.error = null
            } else {
                valid = false
            }
        }
        if (binding.cityEditText.text.toString().trim().isEmpty()) {
            binding.inputCity.error = getString(R.string.this_field_cant_be_empty)
            valid = false
        } else {
            binding.inputCity.error = null
        }

        // For a person the full PESEL check runs. For the other option only emptiness is checked,
        // after removing spaces, so "  " is rejected and any other text passes.
        if (binding.personRB.isChecked) {
            if (!validatePesel()) {
                valid = false
            }
        }
        if (!binding.personRB.isChecked && binding.peselEditText.text.toString().replace(" ", "").isBlank()) {
            binding.inputPesel.error = getString(R.string.this_field_cant_be_empty)
            valid = false
        }

        return valid
    }

    private fun validatePesel(): Boolean {
        val peskey = binding.peselEditText.text.toString()
        // A wrong length gets its own message; any other failure of PeselValidator (non-digit,
        // all-zero sum, wrong check digit) shows pesel_invalid.
        if (peskey.length != 11) {
            // Example: a 10-digit entry gets the length message and takes focus, and the checksum
            // validator is never called.
            binding.inputPesel.error = getString(R.string.pesel_length_invalid)
            binding.inputPesel.requestFocus()
            return false
        } else if (!PeselValidator.isValid(peskey)) {
            binding.inputPesel.error = getString(R.string.pesel_invalid)
            binding.inputPesel.requestFocus()
            return false
        } else {
            binding.inputPesel.error = null
            return true
        }
    }

    companion object {
        /**
         * Public so that callers can use the same keys when they start this activity and when they
         * read its result.
         */
        const val EXTRA_OWNER_DETAILS = "owner_details"
        const val EXTRA_CORRECTED_DETAILS = "corrected_details"
        const val REQUEST_CODE = 4344
    }
}
