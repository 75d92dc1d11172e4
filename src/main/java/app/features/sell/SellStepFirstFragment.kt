/*
 * Runs the first step of a sell form. It fills vehicle type, brand, model, generation, version,
 * year, VIN and registration fields from the draft in viewModel.repository, checks them, and
 * writes them back before opening SellStepTwoFragment. Data arrives in a cascade: choosing a
 * vehicle type calls viewModel.getBrandsAndCars, whose brandsState result fills brands; choosing a
 * brand fills models; choosing a model calls viewModel.loadGenerations, whose photosState result
 * fills generations and then versions. On Next, validateForm runs first, then saveDraftToState
 * writes viewModel.carModel and saveFormToState writes the repository draft. Every view lookup
 * goes through requireView, so it can only run while the fragment's view exists.
 */
package app.features.sell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import app.filter.criteria.VehicleTypeFilter
import app.spinner.selectedItem
import app.spinner.setItems
import app.spinner.showValidationError
import app.ui.extensions.showFragmentSnackbar
import app.util2.FieldValidation
import app.validation.VinValidator
import offer.model.AppVersion
import offer.model.Result2
import offer.model.VehicleGeneration
import pl.jalmevio.features.sell.R
import pl.lorletix.features.jalmevio.model.Brand
import pl.lorletix.features.jalmevio.model.Model
import pl.lorletix.libraries.uicomponents.views.CalendarRangeValidator
import pl.lorletix.libraries.utils.kotlin.setVisible

class SellStepFirstFragment : BaseSellFragment() {

    /**
     * Builder shared by every date picker this fragment shows; setupDatePicker sets its title and
     * constraints, and showDatePicker builds a fresh picker from it on each click.
     */
    val datePickerBuilder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
    /**
     * The vehicle types offered in the spinner. retainAll and removeAll match entries by equals,
     * so VehicleTypeFilter equality decides which draft scores count as a vehicle type.
     */
    private val vehicleTypes = arrayListOf(
        VehicleTypeFilter(1),
        VehicleTypeFilter(2),
        VehicleTypeFilter(3),
        VehicleTypeFilter(4),
        VehicleTypeFilter(5),
        VehicleTypeFilter(6),
        VehicleTypeFilter(7)
    )

    /**
     * The type parameter is inferred at each call site, and requireView throws if this runs before
     * onCreateView or after the view is destroyed.
     */
    private fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sell_step_first, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Input type 0 turns off typing for these fields, so their values can only come from
        // picking a list item or the date picker.
        requireView().findViewById<AutoCompleteTextView>(R.id.yearSpinner).setInputType(0)
        requireView().findViewById<AutoCompleteTextView>(R.id.vehicleTypeSpinner).setInputType(0)
        requireView().findViewById<TextInputEditText>(R.id.registrationDateInputText).setInputType(0)
        requireView().findViewById<AutoCompleteTextView>(R.id.generationSpinner).setInputType(0)
        requireView().findViewById<AutoCompleteTextView>(R.id.versionSpinner).setInputType(0)
        hostActivity.setStepShown(1, true)

        findViewById<Button>(R.id.nextButton).setOnClickListener {
            onNextClicked(it)
        }
        // Each photosState result is handled as a list of generations and refreshes the generation
        // and version fields.
        viewModel.photosState.observe(viewLifecycleOwner) {
            onGenerationsResult(it)
        }
        // Each repository emission refills the form; car fields are read from
        // viewModel.repository.value, while the vehicle type comes from the emitted draft's
        // scores.
        viewModel.repository.observeValue(viewLifecycleOwner) { draft ->
            val source = viewModel.repository.value.car
            findViewById<TextInputEditText>(R.id.vinInputText).setText(source.vin)
            // The registration date and number fields stay visible only for a callback that
            // reports the yes button being checked; every other callback hides them.
            findViewById<MaterialButtonToggleGroup>(R.id.registeredGroup).addOnButtonCheckedListener { _, checkedId, isChecked ->
                findViewById<View>(R.id.registrationDateTextLayout).setVisible(isChecked && checkedId == R.id.yesRegistered)
                findViewById<View>(R.id.registrationNumberTextLayout).setVisible(isChecked && checkedId == R.id.yesRegistered)
            }
            val currentYear = Calendar.getInstance()[Calendar.YEAR]
            // Years run newest first from the current calendar year down to 1908 inclusive, so a
            // current year Y gives Y − 1907 entries, with source.year passed for preselection.
            val yearItems = (currentYear downTo 1908).toList()
            findViewById<AutoCompleteTextView>(R.id.yearSpinner).setItems(yearItems, source.year)
            findViewById<MaterialButton>(R.id.yesRegistered).isChecked = source.registered
            findViewById<MaterialButton>(R.id.noRegistered).isChecked = !source.registered
            // Visibility is set from source.registered after the buttons, so whatever the listener
            // did, the final state matches the draft's flag.
            findViewById<View>(R.id.registrationDateTextLayout).setVisible(source.registered)
            findViewById<View>(R.id.registrationNumberTextLayout).setVisible(source.registered)
            if (source.registered) {
                findViewById<TextInputEditText>(R.id.registrationNumberInputText).setText(source.licencePlateNumber)
                val firstRegistration = source.firstRegistration
                // A stored first registration is shown only when present, formatted as dd.MM.yyyy
                // in the formatter's default time zone.
                if (firstRegistration != null)
                    findViewById<TextInputEditText>(R.id.registrationDateInputText).setText(
                        SimpleDateFormat(
                            "dd.MM.yyyy",
                            Locale.getDefault()
                        ).format(firstRegistration)
                    )
            }
            // First vehicle type of the draft that is one of the selectable types, in the draft's order
            val draftVehicleTypes = ArrayList(draft.scores)
            // Working on a copy leaves draft.scores untouched; scores holding another filter, then
            // VehicleTypeFilter(3), then VehicleTypeFilter(1) keep the last two, and type 3 is
            // preselected.
            draftVehicleTypes.retainAll(vehicleTypes)
            val vehicleTypeFilter = draftVehicleTypes.firstOrNull()
            // Picking a type clears brand and model text and requests that type's brands; the
            // brandsState observer then refills the brand list.
            findViewById<AutoCompleteTextView>(R.id.vehicleTypeSpinner).setItems(
                vehicleTypes,
                vehicleTypeFilter
            ) {
                findViewById<AutoCompleteTextView>(R.id.brandSpinner).setText("")
                findViewById<AutoCompleteTextView>(R.id.modelSpinner).setText("")
                viewModel.getBrandsAndCars(it)
            }
            // A draft that already has a type requests its brands at once, so the stored brand and
            // model can be preselected when the result arrives; with no type, nothing is requested
            // until the user picks one.
            vehicleTypeFilter?.let { viewModel.getBrandsAndCars(it) }
            // Runs on every repository emission, reapplying title and constraints and replacing
            // the date field's click listener.
            setupDatePicker()
        }
        viewModel.brandsState.observe(viewLifecycleOwner) { onBrandsResult(it) }
    }

    /**
     * Failed results are ignored; on success populateBrands reads the list back from brandsState
     * instead of taking it from result.
     */
    private fun onBrandsResult(result: Result2<List<Brand>>) {
        if (result.isSuccess) {
            populateBrands()
        }
    }

    private fun onGenerationsResult(result: Result2<List<VehicleGeneration>>) {
        if (result.isSuccess) {
            // A null or empty list hides the generation and version fields, but the generation
            // spinner is still re-enabled and both progress indicators that populateModels turned
            // on are hidden.
            val areGenerationsAvailable = !result.value.isNullOrEmpty()
            findViewById<View>(R.id.generationTextLayout).setVisible(areGenerationsAvailable)
            findViewById<View>(R.id.versionTextLayout).setVisible(areGenerationsAvailable)
            findViewById<AutoCompleteTextView>(R.id.generationSpinner).isEnabled = true
            findViewById<View>(R.id.versionsProgress).setVisible(false)
            findViewById<View>(R.id.generationsProgress).setVisible(false)
            updateGenerations(result.value ?: emptyList())
        } else {
            // On failure only a snackbar is shown; progress indicators and the disabled generation
            // spinner are left as populateModels set them.
            showFragmentSnackbar(
                "Problem z po\u0142\u0105czeniem. Spr\u00f3buj ponownie p\u00f3\u017aniej"
            )
        }
    }

    /**
     * Validation comes before either save, and both saves finish before the next step is opened.
     */
    private fun onNextClicked(v: View) {
        if (validateForm()) {
            saveDraftToState()
            saveFormToState()
            hostActivity.openFragment(SellStepTwoFragment())
        }
    }

    /**
     * Returns false at the first failing check, so only that field shows an error; returns true
     * only when every check passes.
     */
    private fun validateForm(): Boolean {
        // The VIN field is rewritten with its normalized text before checking, so the VIN check
        // and both saves read the normalized value.
        findViewById<TextInputEditText>(R.id.vinInputText).setText(
            VinValidator.normalize(
                findViewById<TextInputEditText>(
                    R.id.vinInputText
                ).text.toString()
            )
        )

        val chooseOneMessage = getString(R.string.exception_choose_one_option)

        // Spinners are checked in the order brand, vehicle type, model, year; a false from
        // showValidationError ends validation.
        if (!findViewById<AutoCompleteTextView>(R.id.brandSpinner).showValidationError(
                chooseOneMessage
            )) return false

        if (!findViewById<AutoCompleteTextView>(R.id.vehicleTypeSpinner).showValidationError(
                chooseOneMessage
            )) return false

        if (!findViewById<AutoCompleteTextView>(R.id.modelSpinner).showValidationError(
                chooseOneMessage
            )) return false

        if (!findViewById<AutoCompleteTextView>(R.id.yearSpinner).showValidationError(
                chooseOneMessage
            )) return false

        // The VIN is checked with FieldValidation.validateWithRule, and
        // R.string.write_correct_text_signs is passed as its message.
        if (!FieldValidation.validateWithRule(
                findViewById<TextInputEditText>(R.id.vinInputText),
                R.string.write_correct_text_signs
            )
        ) return false

        // Registration date and number are checked only when yes is checked; with no chosen they
        // are neither checked nor saved.
        if (findViewById<MaterialButton>(R.id.yesRegistered).isChecked) {
            if (!findViewById<MaterialButton>(R.id.yesRegistered).isChecked)
                return false
            if (!FieldValidation.validateField(
                    findViewById<TextInputEditText>(R.id.registrationDateInputText),
                    R.string.write_correct_date
                )
            ) return false
            // After the date field passes validateField, its year must also not be earlier than
            // the selected production year.
            if (!validateRegistrationDate(
                    findViewById<TextInputEditText>(R.id.registrationDateInputText),
                    R.string.write_correct_date
                )
            ) return false
            if (!FieldValidation.validateField(
                    findViewById<TextInputEditText>(R.id.registrationNumberInputText),
                    R.string.write_correct_text
                )
            ) return false
        }

        return true
    }

    /**
     * Clears the generation text, refills the generation list, and restores the draft's stored
     * generation and version when they appear in the new list.
     */
    private fun updateGenerations(generations: List<VehicleGeneration>) {
        findViewById<AutoCompleteTextView>(R.id.generationSpinner).setText("")
        val draft = viewModel.repository.value
        val draftSourceCar = draft.car

        // A generation is preselected only when the draft holds both its id and its name
        val currentSelectedGeneration = if (draftSourceCar.generationId == null) {
            null
        } else {
            if (draftSourceCar.generationName.isNullOrBlank()) {
                null
            } else {
                // Matching is by generationId; an id missing from the new list leaves nothing
                // preselected.
                generations.firstOrNull { it.generationId == draftSourceCar.generationId }
            }
        }

        // Picking a generation refills versions from that generation, preselecting the versionId
        // the repository holds at the time of the pick.
        findViewById<AutoCompleteTextView>(R.id.generationSpinner).setItems(
            generations,
            currentSelectedGeneration, listener = {
                val versionFromGeneration =
                    it.versions.firstOrNull { it.versionId == viewModel.repository.value.car.versionId }
                findViewById<View>(R.id.versionsProgress).setVisible(false)
                findViewById<AutoCompleteTextView>(R.id.versionSpinner).isEnabled = true
                findViewById<AutoCompleteTextView>(R.id.versionSpinner).setItems(
                    it.versions,
                    versionFromGeneration
                )

            }
        )

        // A restored generation also fills the versions here when the draft holds a versionId; an
        // id not among the generation's versions fills the list with nothing preselected.
        if (currentSelectedGeneration != null && draftSourceCar.versionId != null) {
            val currentSelectedVersion =
                currentSelectedGeneration.versions.firstOrNull { it.versionId == draftSourceCar.versionId }
            findViewById<AutoCompleteTextView>(R.id.versionSpinner).setItems(
                currentSelectedGeneration.versions,
                currentSelectedVersion
            )
            findViewById<AutoCompleteTextView>(R.id.versionSpinner).isEnabled = true
        }

    }

    /**
     * Reads brands from the current brandsState value, so it expects a successful brands result; a
     * null value gives an empty brand list.
     */
    private fun populateBrands() {
        val draft = viewModel.repository.value
        val draftSourceCar = draft.car
        val brands = viewModel.brandsState.value?.value

        val currentSelectedBrand =
            brands?.firstOrNull { it.brandId == draftSourceCar.brandId }
        findViewById<AutoCompleteTextView>(R.id.brandSpinner).setItems(
            brands ?: emptyList(),
            currentSelectedBrand
        ) {
            // Picking a brand fills its models and preselects the draft's modelId when that brand
            // has it.
            populateModels(it,
                it.models.firstOrNull { it.modelId == draftSourceCar.modelId }
            )
        }

        // Restores the draft's brand: its models are filled and, if the stored model is found, its
        // generations are loaded.
        currentSelectedBrand?.let { populateModels(it,
            it.models.firstOrNull { it.modelId == draftSourceCar.modelId }) }
    }

    /**
     * Models are looked up again by brandId in brandsState rather than taken from brand.models; a
     * brand missing there gives an empty list.
     */
    private fun populateModels(brand: Brand, preSelectedModel: Model? = null) {
        findViewById<AutoCompleteTextView>(R.id.modelSpinner).setText("")
        val brands = viewModel.brandsState.value?.value

        val models = brands?.firstOrNull { it.brandId == brand.brandId }?.models
        findViewById<AutoCompleteTextView>(R.id.modelSpinner).setItems(models ?: emptyList(),
            preSelectedModel
        ) {
            // Picking a model shows both progress indicators and disables generation and version
            // until onGenerationsResult re-enables the generation spinner.
            findViewById<View>(R.id.generationsProgress).setVisible(true)
            findViewById<View>(R.id.versionsProgress).setVisible(true)
            findViewById<AutoCompleteTextView>(R.id.generationSpinner).isEnabled = false
            findViewById<AutoCompleteTextView>(R.id.versionSpinner).isEnabled = false
            viewModel.loadGenerations(it.modelId)
        }
        // A preselected model loads its generations at once without turning the progress
        // indicators on.
        preSelectedModel?.let { viewModel.loadGenerations(it.modelId) }
    }

    /**
     * Writes the form into the repository draft's car in place. Brand, model and version are
     * overwritten only when their spinner has a selection, while no selected generation clears
     * both generation and version fields.
     */
    private fun saveFormToState() {
        val car = viewModel.repository.value.car
        findViewById<AutoCompleteTextView>(R.id.brandSpinner)
            .selectedItem<Brand>()?.let {
                car.brandName = it.brandName
                car.brandId = it.brandId
            }

        findViewById<AutoCompleteTextView>(R.id.modelSpinner)
            .selectedItem<Model>()?.let {
                car.modelName = it.modelName
                car.modelId = it.modelId
            }

        val newGeneration = findViewById<AutoCompleteTextView>(R.id.generationSpinner)
            .selectedItem<VehicleGeneration>()?.let {
                car.generationName = it.generationName
                car.generationId = it.generationId
                it
            }

        findViewById<AutoCompleteTextView>(R.id.versionSpinner)
            .selectedItem<AppVersion>()?.let {
                car.versionName = it.versionName
                car.versionId = it.versionId
            }

        if (newGeneration == null) {
            car.versionName = null
            car.versionId = null
            car.generationId = null
            car.generationName = null
        }

        car.vin = findViewById<TextInputEditText>(R.id.vinInputText).text.toString()
        // Registration number and date are written only when yes is checked; choosing no keeps any
        // earlier values in car.
        car.registered = findViewById<MaterialButton>(R.id.yesRegistered).isChecked
        if (findViewById<MaterialButton>(R.id.yesRegistered).isChecked) {
            car.licencePlateNumber =
                findViewById<TextInputEditText>(R.id.registrationNumberInputText).text.toString()
            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            // The text is parsed as dd.MM.yyyy in the default time zone into epoch milliseconds;
            // validateForm has already required a 10-character date.
            car.firstRegistration =
                sdf.parse(findViewById<TextInputEditText>(R.id.registrationDateInputText).text.toString())?.time
        }
        // toInt throws on empty or non-numeric text; validateForm checks the year spinner before
        // this runs.
        car.year =
            findViewById<AutoCompleteTextView>(R.id.yearSpinner).text.toString()
                .toInt()

        val draft = viewModel.repository.value
        // Only vehicle-type entries are replaced in scores, so other filters stay; validateForm
        // has checked the type spinner before the !! runs.
        draft.scores.removeAll(vehicleTypes)
        draft.scores.add(findViewById<AutoCompleteTextView>(R.id.vehicleTypeSpinner)
            .selectedItem<VehicleTypeFilter>()!!)
    }

    /**
     * Copies the form into viewModel.carModel, a separate object from the repository draft's car;
     * unlike saveFormToState it never clears generation or version and leaves scores alone.
     */
    private fun saveDraftToState() {
        val car = viewModel.carModel
        car.vin = findViewById<TextInputEditText>(R.id.vinInputText).text.toString()
        car.registered = findViewById<MaterialButton>(R.id.yesRegistered).isChecked
        if (findViewById<MaterialButton>(R.id.yesRegistered).isChecked) {
            car.licencePlateNumber =
                findViewById<TextInputEditText>(R.id.registrationNumberInputText).text.toString()
            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            car.firstRegistration =
                sdf.parse(findViewById<TextInputEditText>(R.id.registrationDateInputText).text.toString())?.time
        }
        car.year =
            findViewById<AutoCompleteTextView>(R.id.yearSpinner).text.toString()
                .toInt()

        findViewById<AutoCompleteTextView>(R.id.brandSpinner)
            .selectedItem<Brand>()?.let {
                car.brandName = it.brandName
                car.brandId = it.brandId
            }

        findViewById<AutoCompleteTextView>(R.id.modelSpinner)
            .selectedItem<Model>()?.let {
                car.modelName = it.modelName
                car.modelId = it.modelId
            }

        findViewById<AutoCompleteTextView>(R.id.generationSpinner)
            .selectedItem<VehicleGeneration>()?.let {
                car.generationName = it.generationName
                car.generationId = it.generationId
            }

        findViewById<AutoCompleteTextView>(R.id.versionSpinner)
            .selectedItem<AppVersion>()?.let {
                car.versionName = it.versionName
                car.versionId = it.versionId
            }

    }

    /**
     * Takes characters 6 to 9 of the dd.MM.yyyy text as the year; a date whose year is one below
     * the selected production year fails. Text that is not exactly 10 characters returns false
     * without setting any error.
     */
    private fun validateRegistrationDate(
        registrationDateInputText: TextInputEditText,
        errorString: Int
    ): Boolean {
        val selectedProductionYear =
            findViewById<AutoCompleteTextView>(R.id.yearSpinner).text.toString().toInt()
        if (registrationDateInputText.text.toString().length != 10) return false
        val year = registrationDateInputText.text.toString().substring(6, 10)
        if (year.toInt() < selectedProductionYear) {
            // The error goes on the grandparent when it is a TextInputLayout, the usual nesting of
            // a TextInputEditText, and otherwise on the edit text itself.
            val layout = registrationDateInputText.parent.parent
            if (layout is TextInputLayout) {
                layout.error = registrationDateInputText.context?.getString(errorString)
            } else {
                registrationDateInputText.error =
                    registrationDateInputText.context?.getString(errorString)
            }
            return false
        }
        return true
    }

    private fun setupDatePicker() {
        datePickerBuilder.setTitleText("Wybierz dat\u0119")
        datePickerBuilder.setCalendarConstraints(CalendarRangeValidator.buildConstraints().build())
        findViewById<TextInputEditText>(R.id.registrationDateInputText).setOnClickListener(::showDatePicker)
    }

    /**
     * Each click builds a new picker from the shared builder and shows it through
     * parentFragmentManager, tagged with its toString.
     */
    private fun showDatePicker(view: View?) {
        val datePicker = datePickerBuilder.build()
        datePicker.addOnPositiveButtonClickListener { onDatePicked(it) }

        datePicker.show(parentFragmentManager, datePicker.toString())
    }

    /**
     * MaterialDatePicker selections are UTC milliseconds, so formatting in UTC keeps the chosen
     * day instead of letting a local offset move it to a neighbouring day.
     */
    private fun onDatePicked(selection: Long?) {
        findViewById<TextInputEditText>(R.id.registrationDateInputText)
            .setText(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(selection))
    }
}
