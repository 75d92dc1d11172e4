/*
 * Second step of a sell form: it shows vehicle and offer fields, fills them from the repository's
 * draft, validates them and moves on to PicturesFragment. Each time the repository emits, the
 * observer in onViewCreated rewrites every field from the draft and sets which containers are
 * visible for the draft's category tag. On Next, validateForm runs first. If no successful car
 * result is stored and the offer is not a draft, saveCarDetails posts the car and onSaveResult
 * continues once vehicleState delivers. Otherwise saveFormFields copies the fields back into the
 * draft before navigation.
 */
package app.features.sell

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.filter.criteria.VehicleTypeFilter
import app.spinner.selectedItem
import app.spinner.setItems
import app.spinner.showValidationError
import app.ui.extensions.showFragmentSnackbar
import app.ui.widgets.addPriceFormatter
import app.ui.widgets.formatWithSpaces
import app.util2.FieldValidation
import kotlinx.android.synthetic.main.fragment_sell_step_two.*
import offer.model.AirConditioning
import offer.model.BodyType
import offer.model.CarData
import offer.model.CarModel
import offer.model.FuelType2
import offer.model.GearboxType
import offer.model.Result2
import pl.jalmevio.features.sell.R
import pl.lorletix.libraries.utils.kotlin.setVisible
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class SellStepTwoFragment : BaseSellFragment() {

   /**
    * Polish month names indexed by Calendar.MONTH (0 to 11), used for the OC validity labels here
    * and in createMonthItem.
    */
   private val monthNames = DateFormatSymbols(Locale.forLanguageTag("PL")).months

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
      inflater.inflate(R.layout.fragment_sell_step_two, container, false)

   @SuppressLint("ClickableViewAccessibility")
   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      // TYPE_NULL on the three spinner fields stops them from taking typed text, so a value can
      // only come from picking an item.
      disableSpinnerInput()
      hostActivity.setStepShown(2, true)

      // The formatter can insert spaces into the mileage; saveFormFields strips spaces again
      // before calling toLong.
      mileageInputText.addPriceFormatter()

      nextButton.setOnClickListener {
         onNextClicked(it)
      }

      // onSaveResult only receives results of saveCarDetails' postVehicle call; the Next button
      // does not navigate on that path itself.
      viewModel.vehicleState.observe(viewLifecycleOwner, ::onSaveResult)

      // Lets the multi-line description scroll inside its scrolling ancestor; see
      // onDescriptionTouch.
      descriptionInputText.setOnTouchListener { v, event -> onDescriptionTouch(v, event) }

      // 13 consecutive months, starting with the current one, offered as OC validity dates
      val items = mutableListOf<TimedName>()
      val calendar = Calendar.getInstance()
      val currentYear = calendar.get(Calendar.YEAR)
      repeat(13) {
         // Resetting to the first day before each read keeps every timestamp on the first of its
         // month. The time of day is still the current one.
         calendar[Calendar.DAY_OF_MONTH] = 1
         val month = calendar[Calendar.MONTH]
         val year = calendar[Calendar.YEAR]
         // The year is appended only for months outside the current year. For example, if the
         // current month is November, the list runs November, December, then January to November
         // of the next year, each with that year added.
         val yearString = if (year != currentYear) year.toString() else ""
         val displayName = monthNames[month].capitalize() + " $yearString"
         items += TimedName(displayName, calendar.timeInMillis)
         calendar.add(Calendar.MONTH, 1)
      }

      // Runs on every repository emission and overwrites all fields with the draft, so edits not
      // yet saved through saveFormFields are replaced. Both the lambda's offer and
      // repository.value are read, and value must be non-null here.
      viewModel.repository.observeValue(viewLifecycleOwner) { offer ->

         val draft = viewModel.repository.value!!
         val car = viewModel.repository.value!!.car

         // Only a positive createdAt is written back to the mileage field; null or zero leaves the
         // field as it is.
         draft.createdAt?.takeIf { it > 0 }?.let { currentMileage ->
            mileageInputText.setText(currentMileage.toString().formatWithSpaces())
         }


         // The draft's expiresAt is rebuilt into a label in the same format as the items, so it
         // can serve as the initial selection; null gives no initial item.
         ocValiditySpinner.setItems(items, createMonthItem(draft.expiresAt, currentYear))

         // UNKNOWN is never offered as a fuel choice; body type below follows the same rule.
         fuelSpinner.setItems(FuelType2.values().filterNot {
            it == FuelType2.UNKNOWN
         }, car.fuelType)

         capacityInputText.setText(offer.car.engineCapacity?.toString() ?: "")
         powerInputText.setText(offer.car.enginePowerKW?.toString() ?: "")

         bodyTypeSpinner.setItems(BodyType.values().filterNot { it == BodyType.UNKNOWN },
            initialValue = draft.seller)

         // These radio mappings mirror saveFormFields: warranty true checks foreignNo and is saved
         // back as foreignNo.isChecked. published pairs with damagedYes in the same way, so a
         // value survives a save and a reload.
         draft.warranty?.let { isYes ->
            if (isYes) {
               foreignNo.isChecked = true
            } else {
               foreignYes.isChecked = true
            }
         }

         draft.published?.let { isYes ->
            if (isYes) {
               damagedYes.isChecked = true
            } else {
               damagedNo.isChecked = true
            }
         }

         draft.history?.let { history ->

            if (history == AirConditioning.MANUAL) {
               manualAirConditioning.isChecked = true
            }

            if (history == AirConditioning.AUTOMATIC) {
               automaticAirConditioning.isChecked = true
            }

            if (history == AirConditioning.NONE) {
               noAirConditioning.isChecked = true
            }
         }

         draft.description?.let { description ->
            descriptionInputText.setText(description)
         }

         draft.enabled?.let { isValid ->
            if (isValid) {
               firstOwnerYes.isChecked = true
            } else {
               firstOwnerNo.isChecked = true
            }
         }

         draft.approved?.let { isValid ->
            if (isValid) {
               noAccidentYes.isChecked = true
            } else {
               noAccidentNo.isChecked = true
            }
         }

         // Radio buttons are only set for known values; any other status leaves both gearbox
         // buttons unchanged.
         draft.status?.let { status ->
            if (status == GearboxType.MANUAL) {
               noAutoGearbox.isChecked = true
            }

            if (status == GearboxType.AUTOMATIC) {
               yesAutoGearbox.isChecked = true
            }
         }

         // Visibility has to be set on every load, because validateForm checks the gearbox and
         // air-conditioning answers only while their containers are visible.
         updateFieldVisibility(draft.firstKnownScore)

      }
   }

   private fun onNextClicked(it: View) {
      if (validateForm().not()) return

      // A car already posted successfully, or a draft, skips the network call and goes straight to
      // pictures.
      if (viewModel.carState.value?.isSuccess != true && viewModel.isDraft.not()) {
         saveCarDetails()
      } else {
         saveFormFields()
         hostActivity.openFragment(PicturesFragment())
      }
   }

   private fun onSaveResult(result: Result2<CarModel>) {
      // Once a successful car result is stored, later deliveries are ignored, so a repeated
      // success cannot open PicturesFragment again.
      if (viewModel.carState.value?.isSuccess == true) return

      when {
         result.isSuccess -> {
            viewModel.carState.value = result
            saveFormFields()
            hostActivity.openFragment(PicturesFragment())

         }
         else -> showFragmentSnackbar("Problem z połączeniem. Spróbuj ponownie później.")
      }

      // Progress is hidden on both success and failure, ending what saveCarDetails started.
      hostActivity.showProgress(false)
   }

   private fun onDescriptionTouch(view: View, event: MotionEvent): Boolean {
      // The request goes to the grandparent so that it does not steal the gesture while the
      // description scrolls; interception is allowed again on ACTION_UP.
      view.parent.parent.requestDisallowInterceptTouchEvent(true)
      when (event.action and MotionEvent.ACTION_MASK) {
         MotionEvent.ACTION_UP -> {
            view.parent.parent.requestDisallowInterceptTouchEvent(false)
         }
      }
      // Returning false leaves the event to the text field's own handling.
      return false
   }

   private fun saveCarDetails() {
      hostActivity.showProgress(true)
      val car = viewModel.carModel

      // Spaces are removed before toInt, which throws on text that is not a whole number. This
      // method is only reached after validateForm has passed.
      car.engineCapacity = capacityInputText.text.toString().replace(" ", "").toInt()
      car.enginePowerKW = powerInputText.text.toString().replace(" ", "").toInt()
      car.fuelType = fuelSpinner.selectedItem<FuelType2>()

      viewModel.postVehicle(CarData(car))
   }

   private fun updateFieldVisibility(categoryTag: VehicleTypeFilter?) {
      // A draft without firstKnownScore throws IllegalStateException here, inside the repository
      // observer.
      checkNotNull(categoryTag) { "categoryTag can't be null" }

      // Tags 1, 3 and 6 show the gearbox and air-conditioning groups, while tags 2, 4, 5 and 7
      // hide them. The damaged and no-accident groups are shown for all seven tags. Any other tag
      // leaves every container as it was.
      when (categoryTag.tag) {

         1 -> {
            automaticGearBoxContainer.setVisible(true)
            aairConditioningContainer.setVisible(true)
            damagedContainer.setVisible(true)
            noAcccidentsContainer.setVisible(true)
         }

         2 -> {
            automaticGearBoxContainer.setVisible(false)
            aairConditioningContainer.setVisible(false)
            damagedContainer.setVisible(true)
            noAcccidentsContainer.setVisible(true)
         }

         3 -> {
            automaticGearBoxContainer.setVisible(true)
            aairConditioningContainer.setVisible(true)
            damagedContainer.setVisible(true)
            noAcccidentsContainer.setVisible(true)
         }

         4 -> {
            automaticGearBoxContainer.setVisible(false)
            aairConditioningContainer.setVisible(false)
            damagedContainer.setVisible(true)
            noAcccidentsContainer.setVisible(true)
         }

         5 -> {
            automaticGearBoxContainer.setVisible(false)
            aairConditioningContainer.setVisible(false)
            damagedContainer.setVisible(true)
            noAcccidentsContainer.setVisible(true)
         }

         6 -> {
            automaticGearBoxContainer.setVisible(true)
            aairConditioningContainer.setVisible(true)
            damagedContainer.setVisible(true)
            noAcccidentsContainer.setVisible(true)
         }

         7 -> {
            automaticGearBoxContainer.setVisible(false)
            aairConditioningContainer.setVisible(false)
            damagedContainer.setVisible(true)
            noAcccidentsContainer.setVisible(true)
         }
         else -> {}
      }
   }

   private fun saveFormFields() {
      val offer = viewModel.repository.value!!

      // When neither manual nor automatic is checked, NONE is stored. This also happens when the
      // air-conditioning container is hidden.
      offer.history = when {
         manualAirConditioning.isChecked -> AirConditioning.MANUAL
         automaticAirConditioning.isChecked -> AirConditioning.AUTOMATIC
         else -> AirConditioning.NONE
      }

      // Any state other than yesAutoGearbox being checked, including a hidden container, is saved
      // as MANUAL.
      offer.status = if (yesAutoGearbox.isChecked) GearboxType.AUTOMATIC else GearboxType.MANUAL

      offer.enabled = firstOwnerYes.isChecked
      offer.approved = noAccidentYes.isChecked

      offer.published = damagedYes.isChecked
      offer.warranty = foreignNo.isChecked

      offer.seller = bodyTypeSpinner.selectedItem<BodyType>()
      // The !! on the next line depends on this assignment; toLong throws on text that is empty
      // after spaces are stripped.
      offer.createdAt = (mileageInputText.text?.toString() ?: "").replace(" ", "").toLong()
      // Only a mileage under 30 together with a car year equal to this year or last year sets
      // needsReview. For example, "25" passes, while "1 200" becomes 1200 and fails.
      offer.needsReview = offer.createdAt!! < 30 && isRecentYear(offer.car.year)

      offer.description = descriptionInputText.text?.toString() ?: ""

      // A null selection clears expiresAt.
      offer.expiresAt = ocValiditySpinner.selectedItem<TimedName>()?.timestamp

      offer.car.engineCapacity = capacityInputText.text.toString().replace(" ", "").toInt()
      offer.car.enginePowerKW = powerInputText.text.toString().replace(" ", "").toInt()

      offer.car.fuelType = fuelSpinner.selectedItem<FuelType2>()
   }

   /**
    * Builds a label with the same pattern as onViewCreated's month list, keeping the stored
    * timestamp unchanged.
    */
   private fun createMonthItem(timestamp: Long?, currentYear: Int): TimedName? {
      val result = timestamp?.let {
         val cal = Calendar.getInstance()
         cal.timeInMillis = timestamp
         val yearString = if (cal[Calendar.YEAR] != currentYear) cal[Calendar.YEAR].toString() else ""
         val displayName = monthNames[cal[Calendar.MONTH]].capitalize() + " $yearString"
         TimedName(displayName, cal.timeInMillis)
      }
      return result
   }

   private fun disableSpinnerInput() {
      fuelSpinner.inputType = InputType.TYPE_NULL
      bodyTypeSpinner.inputType = InputType.TYPE_NULL
      ocValiditySpinner.inputType = InputType.TYPE_NULL
   }

   /**
    * Each check runs and updates its own error view even after an earlier one fails, so every
    * missing answer is shown at once; result ends true only if all pass.
    */
   private fun validateForm(): Boolean {
      var result = true
      when {
         // The fuel spinner check returning true is treated as valid, and only then are capacity
         // and power checked. When it is false, both number fields are skipped and result is
         // false.
         fuelSpinner.showValidationError(getString(R.string.exception_choose_one_option)) -> {
            result = FieldValidation.validateField(
               capacityInputText, R.string.write_correct_text_int, true)
               && FieldValidation.validateField(
               powerInputText, R.string.write_correct_text_int, true)
         }
         else -> result = false
      }

      when {
         // A hidden gearbox container is skipped and its error view is left as it was.
         automaticGearBoxContainer.isVisible -> when {
            noAutoGearbox.isChecked || yesAutoGearbox.isChecked -> {
               automaticError.setVisible(false)
            }
            else -> {
               automaticError.setVisible(true)
               result = false
            }
         }
      }

      when {
         firstOwnerNo.isChecked || firstOwnerYes.isChecked -> {
            firstOwnerErro.setVisible(false)
         }
         else -> {
            firstOwnerErro.setVisible(true)
            result = false
         }
      }

      when {
         noAccidentNo.isChecked || noAccidentYes.isChecked -> {
            noAccidentError.setVisible(false)
         }
         else -> {
            noAccidentError.setVisible(true)
            result = false
         }
      }

      when {
         aairConditioningContainer.isVisible -> when {
            manualAirConditioning.isChecked || automaticAirConditioning.isChecked || noAirConditioning.isChecked -> {
               airConditioningError.setVisible(false)
            }
            else -> {
               airConditioningError.setVisible(true)
               result = false
            }
         }
      }

      when {
         damagedNo.isChecked || damagedYes.isChecked -> {
            damagedError.setVisible(false)
         }
         else -> {
            damagedError.setVisible(true)
            result = false
         }
      }

      when {
         foreignNo.isChecked || foreignYes.isChecked -> {
            foreignError.setVisible(false)
         }
         else -> {
            foreignError.setVisible(true)
            result = false
         }
      }

      when {
         // A true return from the body-type check counts as valid, the same as for the fuel
         // spinner.
         bodyTypeSpinner.showValidationError(getString(R.string.exception_choose_one_option)) -> {}
         else -> result = false
      }

      // Mileage is only checked for being non-blank here.
      if (FieldValidation.validateNotBlank(mileageInputText).not())
         result = false


      return result
   }

   /**
    * If the current year is Y, only Y and Y - 1 count as recent.
    */
   private fun isRecentYear(year: Int): Boolean {
      val nowYear = Calendar.getInstance().get(Calendar.YEAR)
      return year == nowYear || year == nowYear - 1
   }
}
