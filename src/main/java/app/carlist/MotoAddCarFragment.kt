/*
 * Shows a form for entering a car (brand, model, year, fuel, engine capacity, power, VIN and
 * optional registration) and turns it into a CarModel that is posted through the inherited
 * viewModel. onViewCreated wires everything in order: field validators, dropdowns that take no
 * typing, two watchers that keep the kW and KM power fields converted into each other, the
 * registration switch, and an observer on brandsState whose result fills the brand, fuel and year
 * lists. Picking a brand refills the model list from that same brandsState value, so models depend
 * on brands having loaded. Saving runs validateForm first, which also normalizes the VIN text, and
 * only then copies the selections and texts into the CarModel.
 */
package app.carlist

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar
import pl.lorletix.features.jalmevio.model.Brand
import pl.lorletix.features.jalmevio.model.Model
import pl.lorletix.libraries.uicomponents.views.CalendarRangeValidator
import pl.lorletix.libraries.utils.kotlin.setVisible
import app.sell.coroutines.SellFragment
import app.spinner.selectedItem
import app.spinner.setItems
import app.spinner.hasValidSelection
import app.ui.widgets.addFocusValidator
import app.util2.FieldValidation
import app.util2.KeyboardUtil
import app.validation.VinValidator
import app.device.DateFormats
import offer.model.CarModel
import offer.model.FuelType2
import offer.model.Result2
import pl.lorletix.feature.talralio.R

class MotoAddCarFragment : SellFragment() {
    companion object {
        private const val MIN_YEAR = 1950
        private const val TAG = "MotoAddCarFragment"
        private const val EMPTY_ID = 0
    }

    /**
     * Kept across clicks: configureDatePicker gives it a title and constraints, and each
     * registration date click builds a new picker from it.
     */
    val datePickerBuilder: MaterialDatePicker.Builder<Long> =
        MaterialDatePicker.Builder.datePicker()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_car, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupValidators()

        requireView().findViewById<View>(R.id.powerInputKMLayout).setVisible(true)

        // An inputType of 0 is InputType.TYPE_NULL, so these four dropdown fields take no typed
        // text and change only through their item lists.
        requireView().findViewById<AutoCompleteTextView>(R.id.brandSpinner).apply {
            inputType = 0
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.modelSpinner).apply {
            inputType = 0
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.yearSpinner).apply {
            inputType = 0
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.fuelSpinner).apply {
            inputType = 0
        }

        // Keeps the kW field and the KM (metric horsepower) field in sync
        requireView().findViewById<TextView>(R.id.powerInputText).addTextChangedListener(object :
            TextWatcher {
            // Converts kW to KM by multiplying by 1.36 and truncating, so 74 kW gives 100.64,
            // written as 100. Blank kW clears KM, and text with any non-digit matches neither
            // branch and leaves KM as it is. The write is skipped when KM already holds that
            // number or has focus, which stops the two watchers from overwriting each other: the
            // KM watcher turns 100 back into 73, but the kW field being typed in has focus and
            // keeps 74.
            override fun afterTextChanged(editable: Editable?) {
                val powerKM = requireView().findViewById<TextInputEditText>(R.id.powerInputKMText).text
                when {
                    editable.isNullOrBlank() -> if (!powerKM.isNullOrBlank()) {
                        requireView().findViewById<TextInputEditText>(R.id.powerInputKMText).setText("")
                    }
                    TextUtils.isDigitsOnly(editable.toString()) -> {
                        val kmStr = (editable.toString().toDouble() * 1.36).toInt()
                        val currentKm = powerKM?.toString()?.toIntOrNull()
                        if (currentKm == null || kmStr != currentKm) {
                            requireView().findViewById<TextInputEditText>(R.id.powerInputKMText).apply {
                                if (!hasFocus()) {
                                    setText(kmStr.toString())
                                }
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })

        requireView().findViewById<TextView>(R.id.powerInputKMText).addTextChangedListener(object :
            TextWatcher {
            // Mirror of the kW watcher: KM is divided by 1.36 and truncated, so 100 KM gives 73
            // kW, and the kW field is written only when it differs and does not have focus.
            override fun afterTextChanged(editable: Editable?) {
                val powerKM = requireView().findViewById<TextInputEditText>(R.id.powerInputText).text
                when {
                    editable.isNullOrBlank() -> if (!powerKM.isNullOrBlank()) {
                        requireView().findViewById<TextInputEditText>(R.id.powerInputText).setText("")
                    }
                    TextUtils.isDigitsOnly(editable.toString()) -> {
                        val pKMWithInt = (editable.toString().toDouble() / 1.36).toInt()
                        val currentInt = powerKM?.toString()?.toIntOrNull()
                        if (currentInt == null || pKMWithInt != currentInt) {
                            requireView().findViewById<TextInputEditText>(R.id.powerInputText).apply {
                                if (!hasFocus()) {
                                    setText(pKMWithInt.toString())
                                }
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

        })

        requireView().findViewById<View>(R.id.registrationContainer).setVisible(true)
        requireView().findViewById<SwitchMaterial>(R.id.registrationSwitch).apply {
            setOnCheckedChangeListener { b, checked -> onRegistrationToggled(b, checked) }
        }

        // Brands are fetched only when no non-empty list is already held, so a recreated view
        // reuses loaded data; LiveData hands the observer below the held value on subscription
        // either way.
        if (viewModel.brandsState.value?.value.isNullOrEmpty()) {
            viewModel.getBrandsAndCars()
        }

        viewModel.brandsState.observe(viewLifecycleOwner) { r ->
            onBrandsLoaded(r)
        }

        requireView().findViewById<TextInputEditText>(R.id.registrationDateInputText)
            .setOnClickListener { onRegistrationDateClick(it) }
        requireView().findViewById<Button>(R.id.saveButton).setOnClickListener { onSaveClick(it) }
    }

    /**
     * On success fills the brand list, whose callback refills models for the chosen Brand, the
     * fuel list with every FuelType2 except UNKNOWN, and years from the current year down to 1908,
     * newest first. A success with a null value gives an empty brand list. The progress view is
     * hidden on both outcomes.
     */
    private fun onBrandsLoaded(r: Result2<List<Brand>>) {
        if (r.isSuccess) {
            requireView().findViewById<AutoCompleteTextView>(R.id.brandSpinner).setItems(r.value ?: emptyList(), null) {
                updateModels(it, null)
            }
            requireView().findViewById<AutoCompleteTextView>(R.id.fuelSpinner).setItems(FuelType2.values().filter { it != FuelType2.UNKNOWN }, null)
            requireView().findViewById<AutoCompleteTextView>(R.id.yearSpinner).setItems((Calendar.getInstance().get(Calendar.YEAR) downTo 1908).toList(), null)
        } else {
            Snackbar.make(requireView().findViewById(R.id.saveButton), R.string.connection_error_server, Snackbar.LENGTH_SHORT).show()
        }
        requireView().findViewById<View>(R.id.progress).setVisible(false)
    }

    /**
     * Runs only when the registration switch is turned on, so a picker built before that has
     * neither this title nor the CalendarRangeValidator constraints.
     */
    private fun configureDatePicker() {
        datePickerBuilder.setTitleText(R.string.pick_date)
            .setCalendarConstraints(CalendarRangeValidator.buildConstraints().build())
    }

    /**
     * Shows or hides the inner registration fields with the switch; each turn-on sets the same
     * title and constraints on the builder again.
     */
    private fun onRegistrationToggled(button: CompoundButton, checked: Boolean) {
        requireView().findViewById<View>(R.id.registrationInnerContainer).setVisible(checked)
        if (checked) {
            configureDatePicker()
        }
    }

    /**
     * Registers focus validators on the VIN, capacity and both power fields; the three numeric
     * fields share one integer rule and message, and the VIN also gets a done-key handler.
     */
    private fun setupValidators() {
        requireView().findViewById<TextInputEditText>(R.id.vinInputText).apply {
            addFocusValidator {
                FieldValidation
                    .validateWithRule(this, R.string.write_correct_text_signs, false)
            }
            setOnEditorActionListener { _, actionId, event ->
                onVinEditorAction(
                    this,
                    actionId,
                    event
                )
            }
        }
        requireView().findViewById<EditText>(R.id.capacityInputText).apply {
            addFocusValidator {
                FieldValidation.validateField(
                    requireView().findViewById<View>(R.id.capacityInputText),
                    R.string.write_correct_text_int,
                    true,
                    shouldFocus = false
                )
            }
        }
        requireView().findViewById<EditText>(R.id.powerInputText).apply {
            addFocusValidator {
                FieldValidation.validateField(
                    requireView().findViewById<View>(R.id.powerInputText),
                    R.string.write_correct_text_int,
                    true,
                    shouldFocus = false
                )
            }
        }
        requireView().findViewById<EditText>(R.id.powerInputKMText).apply {
            addFocusValidator {
                FieldValidation.validateField(
                    requireView().findViewById<View>(R.id.powerInputKMText),
                    R.string.write_correct_text_int,
                    true,
                    shouldFocus = false
                )
            }
        }
    }

    /**
     * Handles the done editor action of the VIN field.
     * The VIN is validated and the keyboard is hidden when it is valid.
     *
     * @param textView the VIN field
     * @param actionId id used for editor action recognition
     * @param keyEvent optional KeyEvent used for actionClick
     * @return true when the action was the done action
     */
    private fun onVinEditorAction(
        textView: TextInputEditText,
        actionId: Int, keyEvent: KeyEvent?
    ): Boolean {
        // The done action is consumed even when the VIN fails validation, so only a valid VIN
        // hides the keyboard.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (FieldValidation.validateWithRule(
                    textView,
                    R.string.write_correct_text_signs,
                    false
                )
            ) {
                KeyboardUtil.hideTextInputKeyboard(textView)
            }
            true
        } else {
            false
        }
    }

    /**
     * Every click builds a fresh picker and attaches the listener to it, so listeners never
     * accumulate on one instance.
     */
    private fun onRegistrationDateClick(view: View) {
        val picker = datePickerBuilder.build().apply {
            addOnPositiveButtonClickListener { onDateSelected(it) }
        }
        picker.show(parentFragmentManager, picker.toString())
    }

    /**
     * The chosen value is written with dotDateFormat, the same formatter onSaveClick parses it
     * back with, so the text converts back to firstRegistration.
     */
    private fun onDateSelected(epoch: Long?) {
        requireView().findViewById<TextInputEditText>(R.id.registrationDateInputText).setText(
            DateFormats.dotDateFormat.format(
                epoch
            )
        )
    }

    /**
     * Clears the model text first so a model of the previous brand isn't left showing, then takes
     * the models from the brand with the same brandId in the current brandsState list rather than
     * from the passed object; no match gives an empty list.
     */
    private fun updateModels(brand: Brand, selectModel: Model? = null) {
        requireView().findViewById<AutoCompleteTextView>(R.id.modelSpinner).apply {
            setText("")
        }.setItems(
            viewModel.brandsState.value?.value?.firstOrNull { it.brandId == brand.brandId }?.models
                ?: emptyList(),
            selectModel
        )
    }

    /**
     * Normalizes the VIN in the field before checking, so both the rule check and the value saved
     * later see the normalized text. The && chain stops at the first failing check, so later
     * fields are not validated or marked in that pass. For power only the kW field is checked.
     * With the switch off the registration part is true; with it on, both the date and the plate
     * field must pass.
     */
    private fun validateForm(): Boolean {
        requireView().findViewById<TextInputEditText>(R.id.vinInputText)
            .setText(VinValidator.normalize(requireView().findViewById<TextInputEditText>(R.id.vinInputText).text.toString()))
        return (requireView().findViewById<AutoCompleteTextView>(R.id.brandSpinner).hasValidSelection()
                && requireView().findViewById<AutoCompleteTextView>(R.id.modelSpinner).hasValidSelection()
                && requireView().findViewById<AutoCompleteTextView>(R.id.yearSpinner).hasValidSelection()
                && requireView().findViewById<AutoCompleteTextView>(R.id.fuelSpinner).hasValidSelection()
                && FieldValidation.validateField(
            requireView().findViewById(R.id.capacityInputText),
            R.string.write_correct_text_int,
            true
        )
                && FieldValidation.validateField(
            requireView().findViewById(R.id.powerInputText),
            R.string.write_correct_text_int,
            true
        )
                && FieldValidation.validateWithRule(
            requireView().findViewById(R.id.vinInputText),
            R.string.write_correct_text_signs
        )
                // registration fields are only validated when the registration switch is on
                && (!requireView().findViewById<SwitchMaterial>(R.id.registrationSwitch).isChecked
                || (requireView().findViewById<SwitchMaterial>(R.id.registrationSwitch).isChecked
                && FieldValidation.validateField(
            requireView().findViewById(R.id.registrationDateInputText),
            R.string.write_correct_date
        )
                && FieldValidation.validateField(
            requireView().findViewById(R.id.registrationInputText),
            R.string.write_correct_text
        ))))
    }

    /**
     * Builds the CarModel only after validateForm passes; a null selection leaves the CarModel's
     * own default for that field.
     */
    private fun onSaveClick(view: View) {
        if (!validateForm()) {
            return
        }

        val model = CarModel()

        (requireView().findViewById<AutoCompleteTextView>(R.id.brandSpinner).selectedItem<Brand>())?.let {
            model.brandName = it.brandName
            model.brandId = it.brandId
        }
        (requireView().findViewById<AutoCompleteTextView>(R.id.modelSpinner).selectedItem<Model>())?.let {
            model.modelName = it.modelName
            model.modelId = it.modelId
        }
        (requireView().findViewById<AutoCompleteTextView>(R.id.yearSpinner).selectedItem<Int>())?.let { model.year = it }

        // The ?: fallback applies only to null text; toInt throws on text that isn't an integer,
        // so this relies on validateForm's integer check of the kW field.
        model.enginePowerKW =
            requireView().findViewById<TextInputEditText>(R.id.powerInputText).text?.toString()
                ?.toInt() ?: model.enginePowerKW

        // Same as power: the capacity text was accepted by the integer rule in validateForm before
        // toInt reads it.
        model.engineCapacity =
            requireView().findViewById<TextInputEditText>(R.id.capacityInputText).text?.toString()
                ?.toInt() ?: model.engineCapacity

        model.fuelType =
            requireView().findViewById<AutoCompleteTextView>(R.id.fuelSpinner).selectedItem<FuelType2>()
                ?: model.fuelType

        model.vin =
            requireView().findViewById<TextInputEditText>(R.id.vinInputText).text.toString()
        model.registered = requireView().findViewById<SwitchMaterial>(R.id.registrationSwitch).isChecked

        // Registration data is read only with the switch on; an empty date leaves
        // firstRegistration unset, and a date that dotDateFormat parses becomes epoch milliseconds
        // through time.
        if (requireView().findViewById<SwitchMaterial>(R.id.registrationSwitch).isChecked) {
            val date = requireView().findViewById<TextInputEditText>(R.id.registrationDateInputText).text.toString()
            if (date.isNotEmpty()) {
                model.firstRegistration = DateFormats.dotDateFormat.parse(date)?.time
            }
            model.licencePlateNumber = requireView().findViewById<TextInputEditText>(R.id.registrationInputText).text.toString()
        }

        // Progress is turned on before the builder of the filled CarModel is handed to
        // postVehicle.
        controller.showProgress(true)

        viewModel.postVehicle(model.toBuilder())

    }
}
