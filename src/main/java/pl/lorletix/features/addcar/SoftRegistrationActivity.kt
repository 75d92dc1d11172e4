/*
 * Collects vehicle and owner details typed by hand, checks them and sends them to the view model
 * as a manual add-vehicle request, then hands the new vehicle id back to the caller. onCreate
 * wires everything once: observers, toolbar, date field, three autocomplete fields and input
 * filters. The registration date is filled from a picker in slash format, and submitForm parses
 * that same format back into milliseconds. Submission runs from the save button or the keyboard's
 * done action on the last field. Observers then show progress, return RESULT_OK with the id and
 * close, or show a failure snackbar.
 */
package pl.lorletix.features.addcar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.device.DateFormats
import app.messages.showSnackbar
import app.ui.widgets.BaseActivity
import app.util2.KeyboardUtil
import app.vehicle.message.AddVehicleManuallyRequestMessage
import app.vehicle.validation.CarFormValidator
import app.vehicle.validation.FormInputFilters
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import addcar.AddCarViewModel
import app.model.expense.FuelType
import addcar.ui.binding.ActivitySoftRegistrationDocumentBinding
import java.util.Calendar
import pl.lorletix.libraries.uicomponents.views.CalendarRangeValidator
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.libraries.utils.kotlin.showShortToast

class SoftRegistrationActivity : BaseActivity() {

    /**
     * Created on first access, which is observeViewModel inside onCreate, and scoped to this
     * activity through ViewModelProvider.
     */
    private val viewModel: AddCarViewModel by lazy {
        ViewModelProvider(this).get(AddCarViewModel::class.java)
    }
    /**
     * Shared by setupDatePicker and onDateFieldLongClick; each long press changes its constraints
     * and builds a fresh picker from it.
     */
    private val datePickerBuilder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()

    /**
     * Inflated on first access with no locking, which is safe only because every access happens on
     * the main thread, starting at setContentView.
     */
    private val binding: ActivitySoftRegistrationDocumentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySoftRegistrationDocumentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Observers are attached before any listener that can trigger a submit, so no result or
        // error from the view model is missed.
        observeViewModel()
        setToolbar()
        setupDateFieldListener()
        setupDatePicker()
        setupStreetTypeDropdown()
        setupSeatsDropdown()
        setupBrandDropdown()

        // formBinder is a property initializer, so it already exists here even though it is
        // declared further down.
        formBinder.applyInputFilters(binding)

        binding.peselEditText.setOnEditorActionListener(::onEditorActionDone)
        binding.saveVehicleDataButton.setOnClickListener(::onSubmitClick)
    }

    /**
     * Nothing is sent unless the validator accepts the bound form. Numeric fields are trimmed and
     * then parsed with toIntOrNull, so " 150 " gives 150 while an empty or non-numeric entry gives
     * null. fromInsComp is always false for this screen.
     */
    private fun submitForm() {
        val isFormValid = formValidator.isFormValid(binding)
        if (isFormValid) {
            viewModel.download(
                AddVehicleManuallyRequestMessage(
                    brand = binding.brandEditText.text.toString(),
                    model = binding.modelEditText.text.toString(),
                    vin = binding.vinNumberEditText.text.toString(),
                    ownerPersonName = binding.nameEditText.text.toString(),
                    ownerPersonSurname = binding.surnameEditText.text.toString(),
                    ownerIdNumber = binding.peselEditText.text.toString(),
                    ownerStreet = binding.streetNameEditText.text.toString(),
                    ownerPostCode = binding.postcodeEditText.text.toString(),
                    ownerCity = binding.cityEditText.text.toString(),
                    ownerHouseNumber = binding.houseNumberEditText.text.toString(),
                    ownerApartmentNumber = binding.apartmentNumberEditText.text.toString(),
                    registrationNumber = binding.registrationNumberEditText.text.toString(),
                    engineCapacity = binding.engineCapacityEditText.text.toString().trim().toIntOrNull(),
                    horsepower = binding.enginePowerEditText.text.toString().trim().toIntOrNull(),
                    seatCount = binding.numberOfSeatsEditText.text.toString().trim().toIntOrNull(),
                    weight = binding.weightEditText.text.toString().trim().toIntOrNull(),
                    totalWeight = binding.totalWeightEditText.text.toString().trim().toIntOrNull(),
                    firstRegistrationDate = DateFormats.slashDateFormat.parse(binding.registerDateEditText.text.toString())?.time,
                    ownerStreetPrefix = binding.streetPrefixEditText.text.toString(),
                    fuelType = binding.fuelTypeEditText.text.toString(),
                    productionYear = binding.productionYearEditText.text.toString().trim().toIntOrNull(),
                    fromInsComp = false
                )
            )
        }
    }

    private fun onSubmitClick(view: View) {
        submitForm()
    }

    /**
     * Consumes the event only for IME_ACTION_DONE; any other action returns false so default
     * editor handling still runs.
     */
    private fun onEditorActionDone(textView: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
        return if (i == EditorInfo.IME_ACTION_DONE) {
            submitForm()
            true
        } else {
            false
        }
    }

    private val formValidator = CarFormValidator()
    private val formBinder = FormInputFilters()

    /**
     * Fills fuelTypeEditText with the FuelType constants. ArrayAdapter shows each constant's
     * toString, and that text is what submitForm sends as fuelType.
     */
    private fun setupBrandDropdown() {
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            FuelType.values()
        )
        binding.fuelTypeEditText.apply {
            setAdapter(adapter)
            setOnFocusChangeListener(::onBrandFocusChanged)
        }
    }

    /**
     * Hides the soft keyboard and opens the list as soon as the field gains focus, so the field
     * behaves like a picker rather than free text. The seats and street-type handlers follow the
     * same pattern.
     */
    private fun onBrandFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            KeyboardUtil.hideKeyboard(this)
            binding.fuelTypeEditText.showDropDown()
        }
    }

    /**
     * Options come from a string array resource. submitForm parses the chosen text with
     * toIntOrNull, so a non-numeric entry becomes a null seatCount.
     */
    private fun setupSeatsDropdown() {
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            resources.getStringArray(R.array.number_seats_array)
        )
        binding.numberOfSeatsEditText.apply {
            setAdapter(adapter)
            setOnFocusChangeListener(::onSeatsFocusChanged)
        }
    }

    private fun onSeatsFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            KeyboardUtil.hideKeyboard(this)
            binding.numberOfSeatsEditText.showDropDown()
        }
    }

    private fun setupStreetTypeDropdown() {
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            resources.getStringArray(R.array.street_types_array)
        )
        binding.streetPrefixEditText.apply {
            setAdapter(adapter)
            setOnFocusChangeListener(::onStreetTypeFocusChanged)
        }
    }

    private fun onStreetTypeFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            KeyboardUtil.hideKeyboard(this)
            binding.streetPrefixEditText.showDropDown()
        }
    }

    private fun onNavigateBack(view: View) {
        onBackPressed()
    }

    /**
     * The constraints set here are replaced by onDateFieldLongClick before every picker is built;
     * the title text carries over.
     */
    private fun setupDatePicker() {
        datePickerBuilder.setTitleText(R.string.pick_date)
        datePickerBuilder.setCalendarConstraints(CalendarRangeValidator.buildConstraints().build())
    }

    private fun setupDateFieldListener() {
        binding.registerDateEditText.setOnLongClickListener(::onDateFieldLongClick)
    }

    private fun onDateFieldLongClick(view: View): Boolean {
        // Selectable range: from 1 February 1886 up to today
        val calendar = Calendar.getInstance()
        // Only the date fields change; the time of day stays at the current clock time.
        calendar.set(1886, Calendar.FEBRUARY, 1)

        val builder = datePickerBuilder.setCalendarConstraints(
            CalendarConstraints.Builder()
                .setStart(calendar.timeInMillis)
                .setEnd(Calendar.getInstance().timeInMillis)
                .build()
        )

        val picker = builder.build()
        picker.addOnPositiveButtonClickListener(::onDatePicked)
        picker.show(supportFragmentManager, picker.toString())
        // Returning true consumes the long click.
        return true
    }

    private fun onDatePicked(time: Long?) {
        // Writes the picked millis in the same slash format that submitForm later parses.
        val date = DateFormats.slashDateFormat.format(time)
        binding.registerDateEditText.setText(date)
    }

    override fun provideAnalyticsId(): Int = 104

    private fun observeViewModel() {
        // A null loading value is treated as false and hides the bar.
        viewModel.progress.observeValue(this) { isLoading ->
            binding.progressBar.setVisible(isLoading == true)
        }
        // Any non-null response counts as success: a toast is shown, the vehicle id goes back to
        // the caller under "extra_vehicle_id", and the activity finishes.
        viewModel.result.observe(this) { response ->
            if (response != null) {
                showShortToast(R.string.success_save_vehicle)

                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("extra_vehicle_id", response.vehicleId)
                })
                finish()
            }
        }
        // Only an explicit true shows the failure message; false or null leave the form open and
        // unchanged.
        viewModel.getError().observe(this) { isSaveFailed ->
            if (isSaveFailed == true) {
                showSnackbar(R.string.fail_save_vehicle, 0)
            }
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        // The navigation icon goes through onNavigateBack, which defers to the normal back
        // handling.
        binding.toolbar.setNavigationOnClickListener(::onNavigateBack)
    }
}
