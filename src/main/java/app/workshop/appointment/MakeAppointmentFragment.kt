/*
 * Drives a vehicle workshop appointment form with brand, model, production year, name, phone and
 * description, and hands the filled form to the view model. onViewCreated sets up the inputs,
 * starts the brand load and subscribes to the view model's live data. When brands arrive, the
 * brand and model spinners are filled, preselecting entries that match vehicleModel or the
 * dashboard vehicle, and a non-empty stored AppointmentDraft is then restored over them.
 * onNextClicked validates the fields in a fixed order, replaces the draft with a fresh
 * AppointmentDraft built from the views and requests the appointment. Submit failures come back
 * through appointmentResult and are handled in handleSubmitError.
 */
package app.workshop.appointment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.build.UserAccountStore
import app.network.dashboard.VehicleViewResponseMessage
import app.spinner.selectedItem
import app.spinner.setItems
import app.spinner.showValidationError
import app.util2.FieldValidation
import app.util2.ValidationErrors
import app.util2.validate
import app.workshop.WorkshopAppointmentFragment
import app.workshop.model.AppointmentDraft
import app.workshop.model.Result2
import com.github.kittinunf.fuel.core.FuelError
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_make_appointment.*
import pl.lorletix.features.workshopappointment.R
import pl.lorletix.features.workshopappointment.model.Brand
import pl.lorletix.features.workshopappointment.model.Model
import pl.lorletix.libraries.utils.kotlin.setOnTextChanged

class MakeAppointmentFragment : WorkshopAppointmentFragment() {

    /**
     * Computed once when the fragment is created, newest year first; in 2024 the list would run
     * 2024, 2023 and so on down to 1908.
     */
    private val yearRange = Calendar.getInstance().get(Calendar.YEAR) downTo 1908

    /**
     * Lazy because resources need an attached fragment; the first read happens in onViewCreated.
     */
    private val maxDescriptionLength by lazy { resources.getInteger(R.integer.workshop_description_max_length) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_make_appointment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Phone text fields
        val phoneWatcher = PhoneMaskTextWatcher("--- --- ---", phoneInputText)
        // Each watcher reformats only the field passed to it, using its own mask pattern.
        val countryCodeWatcher = PhoneMaskTextWatcher("---", countryCodeInputText)

        // Disabling keyboard input in specific view elements
        brandSpinner.inputType = InputType.TYPE_NULL
        // TYPE_NULL keeps the soft keyboard away, so these values can only come from the spinner
        // lists.
        modelSpinner.inputType = InputType.TYPE_NULL
        yearSpinner.inputType = InputType.TYPE_NULL

        // Prefilling the stored phone number
        phoneInputText.setText(UserAccountStore.getPhoneNumber())
        // The watcher is added after setText, so the prefilled stored number is not passed through
        // the mask.
        phoneInputText.addTextChangedListener(phoneWatcher)
        countryCodeInputText.addTextChangedListener(countryCodeWatcher)

        // Initializing spinner with production years
        yearSpinner.setItems(yearRange.toList(), null)
        vehicleModel?.productionYear?.let { productionYear ->
            val year = productionYear.value
            yearSpinner.setItems(yearRange.toList(), year.toInt())
        }

        controller.showMessage(R.string.make_appointment_title)

        // With a vehicleModel, brands are requested only when the cached list is missing or empty,
        // so returning to the view reuses it; without one, sendAppointment is called instead.
        if (vehicleModel != null) {
            if (viewModel.brandsResult.value?.value.isNullOrEmpty()) {
                viewModel.sendVerifyAppointment()
            }
        } else {
            viewModel.sendAppointment()
        }


        viewModel.appointmentFlow.observe(viewLifecycleOwner, ::onVehicleChanged)
        viewModel.brandsResult.observe(viewLifecycleOwner, ::onBrandsLoaded)

        // The emitted value is ignored, so every emission of verifyResult shows the same error.
        viewModel.verifyResult.observe(viewLifecycleOwner) {
            controller.showError("Błąd pobierania auta użytkownika.")
        }

        viewModel.isLoading.observeValue(viewLifecycleOwner) { controller.showProgress(it) }
        viewModel.appointmentResult.observe(viewLifecycleOwner, ::handleSubmitError)

        // Sets the counter for the current text; the listener below keeps it in step, e.g. 12
        // typed characters with a maximum of 500 render text_counter with 12 and 500.
        descriptionLengthText.text =
                getString(R.string.text_counter, descriptionInputText.length(), maxDescriptionLength)

        descriptionInputText.setOnTextChanged { charSequence, _ ->
            val length = charSequence?.length ?: 0
            descriptionLengthText.text = getString(R.string.text_counter, length, maxDescriptionLength)
        }

        nextButton.setOnClickListener(::onNextClicked)
    }

    private fun onBrandsLoaded(result: Result2<List<Brand>>) {
        if (result.isSuccess) {
            val vehicleFromDashboard = viewModel.appointmentFlow.value
            // The first brand whose name equals either the vehicleModel brand or the dashboard
            // vehicle brand wins.
            val selectedBrand: Brand? = result.value?.firstOrNull { brand ->
                brand.brandName == vehicleModel?.brand || brand.brandName == vehicleFromDashboard?.vehicle?.brand
            }

            // The lambda handles a brand picked by the user, refilling models and preselecting one
            // whose name matches either vehicle's model.
            brandSpinner.setItems(result.value ?: emptyList(), initialValue = selectedBrand) { brand ->
                val selectedModel: Model? = brand.models.firstOrNull { model ->
                    model.modelName == vehicleModel?.model || model.modelName == vehicleFromDashboard?.vehicle?.model
                }

                populateModels(brand, selectedModel)
            }

            // Fills the models for the preselected brand here without waiting for the spinner
            // callback.
            if (selectedBrand != null) {
                val selectedModel: Model? = selectedBrand.models.firstOrNull { model ->
                    vehicleModel?.model == model.modelName || model.modelName == vehicleFromDashboard?.vehicle?.model
                }
                populateModels(selectedBrand, selectedModel)
            }

            nextButton.isEnabled = true

            // Runs last, so a non-empty draft overrides the vehicle-based choices above; the cast
            // fails if the value is null or not an AppointmentDraft.
            if (!(viewModel.appointmentDataSource.value as AppointmentDraft).isEmpty()) {
                populateForm()
            }
        } else {
            nextButton.isEnabled = false
            controller.showError(getString(R.string.vehicle_brands_exception))
        }
    }

    private fun populateModels(brand: Brand, initialSelection: Model? = null) {
        // Clearing first drops the previous brand's model text. Models are looked up in the cached
        // brand list by brandId rather than taken from the passed brand, falling back to an empty
        // list.
        modelSpinner.setText("")
        val modelsForBrand = (viewModel.brandsResult.value?.value?.firstOrNull { it.brandId == brand.brandId })?.models ?: emptyList()

        modelSpinner.setItems(
                items = modelsForBrand,
                initialValue = initialSelection
        )
    }

    /**
     * The dashboard year is applied only while the draft is empty, so a restored year is not
     * overwritten; a non-null vehicle also triggers the brand request when no brands are cached.
     */
    private fun onVehicleChanged(v: VehicleViewResponseMessage?) {
        val productionYear = v?.vehicle?.productionYear

        if (productionYear != null) {
            val selectedYear = productionYear.value
            if ((viewModel.appointmentDataSource.value as AppointmentDraft).isEmpty()) {
                yearSpinner.setItems(yearRange.toList(), selectedYear.toInt())
            }
        }

        if (v != null && viewModel.brandsResult.value?.value.isNullOrEmpty()) {
            viewModel.sendVerifyAppointment()
        }
    }

    private fun populateForm() {
        val appointment = viewModel.appointmentDataSource.value as AppointmentDraft
        val selectedBrand = appointment.brand

        brandSpinner.setItems(viewModel.brandsResult.value?.value ?: emptyList(), selectedBrand) { brand ->
            val selectedModel: Model? = brand.models.firstOrNull { model ->
                model.modelName == appointment.model?.modelName
            }
            populateModels(brand, selectedModel)
        }

        val selectedModel: Model? = selectedBrand.models.firstOrNull { model ->
            model.modelName == appointment.model?.modelName
        }

        populateModels(selectedBrand, selectedModel)

        // vehicleId holds the year that onNextClicked stored from the year spinner.
        yearSpinner.setItems(yearRange.toList(), appointment.vehicleId)

        nameInputText.setText(appointment.name)
        // Fields are read back from the same draft properties onNextClicked writes: the phone text
        // to address and the description to licensePlate.
        phoneInputText.setText(appointment.address)
        descriptionInputText.setText(appointment.licensePlate)
    }

    /**
     * Reacts only to a FuelError whose response status is 418, marking the phone field; other
     * failures and codes are left alone here.
     */
    private fun handleSubmitError(result: Result2<*>) {
        if (!result.isSuccess) {
            when (val e = result.failure) {
                is FuelError -> {
                    when (e.response.statusCode) {
                        418 -> {
                            ValidationErrors.validatePhone(phoneInputText)
                            FieldValidation.applyError(phoneInputText, R.string.phone_number_exception)
                        }
                    }
                }
            }
        }
    }

    private fun onNextClicked(v: View) {
        if (isFormValid()) {
            // A new draft replaces the old one, so only values selected now are kept. Brand and
            // model are set only when selected, and the year falls back to 2020.
            viewModel.appointmentDataSource.value = AppointmentDraft()
            val appointment = viewModel.appointmentDataSource.value as AppointmentDraft
            brandSpinner.selectedItem<Brand>()?.let { appointment.brand = it }
            modelSpinner.selectedItem<Model>()?.let { appointment.model = it }
            appointment.vehicleId = yearSpinner.selectedItem<Int>() ?: 2020
            appointment.name = nameInputText.text.toString()
            appointment.address = phoneInputText.text.toString()
            appointment.licensePlate = descriptionInputText.text.toString()

            // A workshop id of -1 skips the request and only hides progress.
            if (viewModel.workshopIdState.value != -1L) {
                viewModel.requestAppointment(viewModel.workshopIdState.value as Long)
            } else {
                controller.hideProgress()
            }
        }
    }

    private fun isFormValid(): Boolean {
        // Each check returns at the first failure, so only the first invalid field shows an error:
        // name needs 3 to 30 signs, phone at least 3 and validatePhone, each spinner a selection,
        // description at least 3.
        if (!validate(nameInputText, R.string.write_correct_text_signs_3_30, minSigns = 3, maxSigns = 30)) {
            return false
        }

        if (!validate(phoneInputText, R.string.write_correct_text_signs_3, minSigns = 3)) {
            return false
        }

        if (!ValidationErrors.validatePhone(phoneInputText)) {
            return false
        }

        if (!brandSpinner.showValidationError(getString(R.string.exception_choose_one_option))) {
            return false
        }

        if (!modelSpinner.showValidationError(getString(R.string.exception_choose_one_option))) {
            return false
        }

        if (!yearSpinner.showValidationError(getString(R.string.exception_choose_one_option))) {
            return false
        }

        if (!yearSpinner.showValidationError(getString(R.string.exception_choose_one_option))) {
            return false
        }

        if (!validate(descriptionInputText, R.string.write_correct_text_signs_3, minSigns = 3)) {
            return false
        }

        return true
    }

}
