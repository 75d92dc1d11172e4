/*
 * Collects a highway ticket's section, start date and time, vehicle category, registration country
 * and registration number, and writes each choice straight into sharedViewModel.pendingTicket as
 * the user edits. On first show it builds a fresh TicketInfo with defaults; otherwise bindTicket
 * refills the widgets from the pending ticket. The date field holds text in the form dd.MM.yyyy
 * HH:mm: the date picker rewrites its first ten characters, the time picker rewrites the rest, and
 * applyDateOffset produces the today and tomorrow values. The isPaymentSent and isLoading flags in
 * the shared view model record which of the today and tomorrow buttons is highlighted, so the
 * choice survives a rebuilt view. Submitting validates three fields, then copies the pending
 * ticket to selectedTicket and moves the shared status on to the summary.
 */
package app.highway.tickets.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.build.UserAccountStore
import app.gps.model.TicketInfo
import app.roadservice.model.VehicleType2 as VehicleType
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.ui.spinner.setItems
import app.util2.fragmentViewBinding
import app.form.validation2.FieldType
import app.form.validation2.FieldValidator
import pl.lorletix.features.talrafen.R
import app.talrafen.TicketScreen
import app.talrafen.databinding.TicketFormBinding
import pl.lorletix.libraries.utils.kotlin.setVisible
import java.util.Calendar

class TicketFormFragment: BaseSectionFragment() {

    private val binding by fragmentViewBinding(TicketFormBinding::bind)
    /**
     * Five days, 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms, is subtracted from now to give the date
     * picker's earliest selectable day.
     */
    private val pastWindowMillis: Long = 5L * 24 * 60 * 60 * 1000
    /**
     * Sixty days ahead is 5,184,000,000 ms, which is beyond Int's 2,147,483,647, so the leading
     * 60L keeps the multiplication in Long.
     */
    private val futureWindowMillis: Long = 60L * 24 * 60 * 60 * 1000

    override fun resetSection() { }

    override fun provideAnalyticsId() = 603

    companion object {
        fun newInstance(): TicketFormFragment {
            return TicketFormFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ticket_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the shared message with the highway string, formatted around the current highway's
        // name resource.
        sharedViewModel.message.value = getString(R.string.highway, getString(sharedViewModel.highway.nameRes))

        binding.timePicker.setIs24HourView(true)

        // Country names are the keys of nameMap, in the map's own iteration order. The last key is
        // the default country, so the map must not be empty or last() throws.
        val countries = sharedViewModel.nameMap.keys
        val countryList: List<String> = ArrayList(countries.toList())
        // Display names of the vehicle items. The first entry is the default category, so items
        // must not be empty.
        val vehicleNameList: List<String> = ArrayList(sharedViewModel.items.map { getString(it.nameRes) })

        setupDatePicker()
        setupTimePicker()

        binding.todayButton.setOnClickListener { v -> onTodayClicked(v) }
        binding.tomorrowButton.setOnClickListener { v -> onTomorrowClicked(v) }
        binding.entranceExitInputText.setOnClickListener { v -> onSectionClicked(v) }
        // TYPE_NULL keeps the soft keyboard away, so the date text changes only through the
        // pickers and applyDateOffset.
        binding.startDateInputText.inputType = InputType.TYPE_NULL
        binding.startDateInputText.setOnClickListener { v -> onDateFieldClicked(v) }
        binding.startDateInputText.setOnFocusChangeListener { v: View?, hasFocus: Boolean -> onDateFieldFocusChanged(v, hasFocus) }
        binding.confirmButton.setOnClickListener { v -> onDatePickerCloseClicked(v) }

        binding.vehicleCategorySpinner.inputType = InputType.TYPE_NULL
        // Selecting a category stores the display name in vin and finds the matching vehicle item
        // by comparing names again, falling back to UNKNOWN_HIGHWAY_VEHICLE when none matches. The
        // ?. makes these writes no-ops while pendingTicket is still null.
        binding.vehicleCategorySpinner.setItems(vehicleNameList, vehicleNameList[0]) { itemTitle ->
            sharedViewModel.pendingTicket?.vin = itemTitle
            sharedViewModel.pendingTicket?.vehicle = sharedViewModel.items.firstOrNull { getString(it.nameRes) == itemTitle }
                ?: VehicleType.UNKNOWN_HIGHWAY_VEHICLE
        }
        binding.registrationCountrySpinner.inputType = InputType.TYPE_NULL
        binding.registrationCountrySpinner.setItems(countryList, countries.last()) { itemTitle ->
            sharedViewModel.pendingTicket?.reference = itemTitle
        }
        // onTextChanged stores the raw text, then afterTextChanged normalises it, so "wa 123"
        // becomes "WA123". The setText inside re-enters this watcher, but on that pass the text is
        // already normalised, so the if fails and the loop ends.
        binding.registrationNumberInputText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                val newString = s.toString().uppercase().replace(" ", "")
                if (s.toString() != newString) {
                    binding.registrationNumberInputText.setText(newString)
                    // Places the cursor after the last character of the replaced text.
                    binding.registrationNumberInputText.setSelection(newString.length)
                    sharedViewModel.pendingTicket?.comment = newString
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                sharedViewModel.pendingTicket?.comment = s.toString()
            }
        })

        // No pending ticket means a fresh form, and its defaults match the spinners' initial
        // selections: the first vehicle name and the last country.
        when (val pendingTicket = sharedViewModel.pendingTicket) {
            null -> {
                val newTicket = TicketInfo()
                newTicket.vin = vehicleNameList[0]
                newTicket.vehicle = VehicleType.CAR
                newTicket.reference = countryList.last()
                // A logged-in user's current vehicle supplies the number, which may be null.
                // Otherwise the number that submitForm last saved is used, if it is not blank.
                if (UserAccountStore.isLoggedIn()) {
                    val vehicle = UserAccountStore.getUserProfile().currentVehicle
                    val number = vehicle?.registrationNumber
                    newTicket.comment = number
                    binding.registrationNumberInputText.setText(number)
                } else {
                    val number = AppPreferencesHolder.appPreferences.getStringPref(PreferenceKey2.ETOLL_LAST_REG_NUM)
                    if (!number.isBlank()) {
                        newTicket.comment = number
                        binding.registrationNumberInputText.setText(number)
                    }
                }
                // The setText calls above fire the watcher while pendingTicket is still null, so
                // the watcher's writes are lost. That is why comment is set on newTicket directly
                // before the ticket is published here.
                sharedViewModel.pendingTicket = newTicket
            }
            else -> bindTicket(pendingTicket, countryList, vehicleNameList)
        }

        binding.summaryButton.setOnClickListener { v -> onSubmitClicked(v) }
    }

    /**
     * Restores widgets from an existing pending ticket. Each field is applied only when it is
     * non-null, so the defaults from onViewCreated stay otherwise. The spinners are set up again
     * with the stored selection and the same callbacks as in onViewCreated.
     */
    private fun bindTicket(ticketInfo: TicketInfo, countryList: List<String>, vehicleTypeList: List<String>) {
        if (ticketInfo.ticketNumber != null && ticketInfo.description != null) {
            binding.entranceExitInputText.setText("${ticketInfo.ticketNumber} - ${ticketInfo.description}")
        }
        ticketInfo.comment?.let { number -> binding.registrationNumberInputText.setText(number) }
        ticketInfo.vin?.let { vin ->
            binding.vehicleCategorySpinner.setItems(vehicleTypeList, vin) { itemTitle ->
                sharedViewModel.pendingTicket?.vin = itemTitle
                sharedViewModel.pendingTicket?.vehicle = sharedViewModel.items.firstOrNull { getString(it.nameRes) == itemTitle }
                    ?: VehicleType.UNKNOWN_HIGHWAY_VEHICLE
            }
        }
        ticketInfo.reference?.let { reference ->
            binding.registrationCountrySpinner.setItems(countryList, reference) { itemTitle ->
                sharedViewModel.pendingTicket?.reference = itemTitle
            }
        }
        ticketInfo.ticketCode?.let { ticketCode ->
            binding.startDateInputText.setText(ticketCode)
        }
        // Only the button highlight is restored here (updateDate false), since the date text
        // itself came from ticketCode above.
        if (sharedViewModel.isPaymentSent) {
            selectTodayOption(false)
        }
        if (sharedViewModel.isLoading) {
            selectTomorrowOption(false)
        }
    }

    private fun onSubmitClicked(view: View) {
        submitForm()
    }

    private fun onTomorrowClicked(view: View) {
        selectTomorrowOption()
    }

    private fun onTodayClicked(view: View) {
        selectTodayOption()
    }

    /**
     * Focus behaves like a click on the field: an empty field is first filled with the current
     * date and time and marked as today, without moving the pickers. Losing focus hides the picker
     * container.
     */
    private fun onDateFieldFocusChanged(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.datePickerContainer.setVisible(true)
            if (binding.startDateInputText.text.isNullOrBlank()) {
                applyDateOffset(0, true, false)
                selectTodayOption(false)
            }
        } else {
            hideDatePicker()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSectionClicked(view: View) {
        sharedViewModel.status.value = TicketScreen.HIGHWAY_SECTION
    }

    private fun onDateFieldClicked(view: View) {
        binding.datePickerContainer.setVisible(true)
        if (binding.startDateInputText.text.isNullOrBlank()) {
            applyDateOffset(0, true, false)
            selectTodayOption(false)
        }
    }

    private fun onDatePickerCloseClicked(view: View) {
        hideDatePicker()
    }

    /**
     * All three validators run when the array is built, so every field is checked even when an
     * earlier one fails. Each result is itself a collection of booleans that must all be true.
     */
    private fun submitForm() {
        val validationResult = arrayOf(
            FieldValidator().validate(binding.registrationNumberInputLayout, FieldType.CAR_REG_NUMBER),
            FieldValidator().validate(binding.startDateInputLayout, FieldType.DATE),
            FieldValidator().validate(binding.entranceExitInputLayout, FieldType.NODE),
        )
        if (validationResult.all { it.all { it } }) {
            sharedViewModel.selectedTicket = sharedViewModel.pendingTicket
            // Remembers the submitted registration number, so the next fresh form for a logged-out
            // user starts with it.
            AppPreferencesHolder.appPreferences.putStringPref(PreferenceKey2.ETOLL_LAST_REG_NUM, sharedViewModel.selectedTicket?.comment)
            sharedViewModel.status.value = TicketScreen.TICKET_SUMMARY
        }
    }

    private fun hideDatePicker() {
        binding.datePickerContainer.setVisible(false)
    }

    /**
     * With updateDate false, this only repaints the buttons, as when restoring state or when a
     * picker change lands exactly on tomorrow. With true, the date text becomes tomorrow at 00:00,
     * but the pickers stay where they are.
     */
    private fun selectTomorrowOption(updateDate: Boolean = true) {
        if (updateDate) {
            applyDateOffset(1, true, false)
            sharedViewModel.isLoading = true
            sharedViewModel.isPaymentSent = false
        }
        binding.tomorrowButton.setBackgroundResource(R.drawable.bg_calendar_buttons_selected)
        binding.tomorrowButtonText.setTextColor(resources.getColor(R.color.white_four_87, null))
        binding.todayButton.setBackgroundResource(R.drawable.bg_calendar_buttons)
        binding.todayButtonText.setTextColor(resources.getColor(R.color.textColorSecondary, null))
    }

    /**
     * With updateDate true, the text and both pickers move to the current date and time. Moving
     * the pickers can fire their listeners, which call resetDateButtons and clear both flags, so
     * the flags and colours are set only after applyDateOffset returns.
     */
    private fun selectTodayOption(updateDate: Boolean = true) {
        if (updateDate) {
            applyDateOffset(0, true, true)
            sharedViewModel.isPaymentSent = true
            sharedViewModel.isLoading = false
        }
        binding.todayButton.setBackgroundResource(R.drawable.bg_calendar_buttons_selected)
        binding.todayButtonText.setTextColor(resources.getColor(R.color.white_four_87, null))
        binding.tomorrowButton.setBackgroundResource(R.drawable.bg_calendar_buttons)
        binding.tomorrowButtonText.setTextColor(resources.getColor(R.color.textColorSecondary, null))
    }

    /**
     * Clears the highlight and both flags. Every manual picker change calls this first and then
     * re-highlights a button only on an exact match.
     */
    private fun resetDateButtons() {
        binding.todayButton.setBackgroundResource(R.drawable.bg_calendar_buttons)
        binding.todayButtonText.setTextColor(resources.getColor(R.color.textColorSecondary, null))
        binding.tomorrowButton.setBackgroundResource(R.drawable.bg_calendar_buttons)
        binding.tomorrowButtonText.setTextColor(resources.getColor(R.color.textColorSecondary, null))
        sharedViewModel.isPaymentSent = false
        sharedViewModel.isLoading = false
    }

    private fun setupTimePicker() {
        // Replaces the text after the date with " HH:mm"; for example, hour 7 and minute 5 give "
        // 07:05". substring(0, 10) needs the field to already hold a full date, which the click
        // and focus handlers supply before the picker container appears.
        binding.timePicker.setOnTimeChangedListener { timePicker, hour, minute ->
            resetDateButtons()
            val timeString = " ${if (hour < 10) "0$hour" else "$hour"}:${if (minute < 10) "0$minute" else "$minute"}"
            val newDateString = binding.startDateInputText.text.toString().substring(0, 10) + timeString
            binding.startDateInputText.setText(newDateString)
            sharedViewModel.pendingTicket?.ticketCode = newDateString
            val todayDateString = applyDateOffset(0, false, false)
            val tomorrowDateString = applyDateOffset(1, false, false)
            // The today string carries the current minute and the tomorrow string carries 00:00,
            // so a button is re-highlighted only when the picked value equals one of them exactly.
            // A date of today with any other time leaves both buttons plain.
            when {
                newDateString == todayDateString -> selectTodayOption(false)
                newDateString == tomorrowDateString -> selectTomorrowOption(false)
            }
        }
    }

    private fun setupDatePicker() {
        val calendar = Calendar.getInstance()
        // The selectable range runs from five days before to sixty days after the moment this
        // setup runs.
        binding.datePicker.minDate = calendar.timeInMillis - pastWindowMillis
        binding.datePicker.maxDate = calendar.timeInMillis + futureWindowMillis
        // The picker starts on today. The month arrives 0-based, so index 2 with day 9 formats as
        // 09.03 followed by the year, and substring(10) keeps the existing " HH:mm" tail.
        binding.datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) { datePicker, year, month, day ->
            resetDateButtons()
            //+1, because MM is 0-indexed
            val monthMM = month + 1
            val dayDD = day
            val dateDDMMyyyy = "${if (dayDD < 10) "0${dayDD}" else dayDD}.${if (monthMM < 10) "0${monthMM}" else monthMM}.$year"
            val timeString = binding.startDateInputText.text.toString().substring(10)
            val newDateString = dateDDMMyyyy + timeString
            binding.startDateInputText.setText(newDateString)
            sharedViewModel.pendingTicket?.ticketCode = newDateString
            val todayDateString = applyDateOffset(0, false, false)
            val tomorrowDateString = applyDateOffset(1, false, false)
            when {
                newDateString == todayDateString -> selectTodayOption(false)
                newDateString == tomorrowDateString -> selectTomorrowOption(false)
            }
        }
    }

    /**
     * Returns now shifted by offset days as dd.MM.yyyy HH:mm. Offset 0 keeps the current hour and
     * minute, while any other offset uses 00:00. updateDateString writes the result to the field
     * and to ticketCode, and updatePickers moves both pickers to it; with both false it only
     * computes the string for comparisons.
     */
    private fun applyDateOffset(offset: Int, updateDateString: Boolean, updatePickers: Boolean): String {
        val calendar = Calendar.getInstance()
        // Shift the whole date so that month and year roll over as well
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        val year = calendar.get(Calendar.YEAR)
        //+1, because MM is 0-indexed
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = if (offset == 0) calendar.get(Calendar.HOUR_OF_DAY) else 0
        val minute = if (offset == 0) calendar.get(Calendar.MINUTE) else 0
        val dateString = "${if (day < 10) "0$day" else "$day"}.${if (month < 10) "0$month" else "$month"}.$year ${if (hour < 10) "0$hour" else "$hour"}:${if (minute < 10) "0$minute" else "$minute"}"
        if (updateDateString) {
            binding.startDateInputText.setText(dateString)
            sharedViewModel.pendingTicket?.ticketCode = dateString
        }
        if (updatePickers) {
            // DatePicker months are 0-based, so the 1-based month is converted back.
            binding.datePicker.updateDate(year, month - 1, day)
            binding.timePicker.hour = hour
            binding.timePicker.minute = minute
        }
        return dateString
    }
}
