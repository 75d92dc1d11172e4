/*
 * Lets the user pick a date and time for a wash code, checks the chosen text and asks the shared
 * view model to generate the code. A tap on the overlay field opens a date picker limited to the
 * current month and then a time picker. The result is written into the date field in DATE_PATTERN,
 * which also enables the save button. Save runs validation and shows a confirmation dialog, and
 * confirming parses the field back into epoch milliseconds and calls requestPoiBooking. The
 * outcome arrives through customerLiveData, whose status picks the next fragment.
 */
package solroren.ui

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.form.validation.BaseRule
import app.form.validation.EditTextValidation
import app.form.validation.FormValidator
import app.form.validation.NotBlankRule
import app.form.validation.Placeholder
import app.login.oauth.SolrorenViewModel
import app.solroren.BaseSolrorenFragment
import app.torbevio.GenerateWashCodeStatus
import app.util2.KeyboardUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import pl.lorletix.features.solroren.R

class DateFragment : BaseSolrorenFragment() {

    /**
     * Scoped to the activity, so the same instance and its fields are shared with other fragments
     * of that activity; lazy so requireActivity is only called once the fragment is attached.
     */
    private val viewModel: SolrorenViewModel by lazy {
        ViewModelProvider(requireActivity())[SolrorenViewModel::class.java]
    }

    /**
     * Accepts any non-null text that SimpleDateFormat with DATE_PATTERN parses without throwing,
     * and fails on null; a new formatter is built on each call.
     */
    private class DateFormatRule(msg: String) : BaseRule(msg) {
        override fun validate(value: String?, params: Placeholder?): Boolean {
            val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
            return if (value != null) {
                try {
                    dateFormat.parse(value)
                    true
                } catch (t: Exception) {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * Focus landing on the overlay hides the soft keyboard, since the value comes from the
     * pickers.
     */
    private fun onDateFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            KeyboardUtil.hideKeyboard(requireActivity())
        }
    }

    /**
     * Moves focus to the real date field, hides the keyboard and starts the date-then-time picker
     * chain.
     */
    private fun onDateFieldClick(view: View) {
        requireView().findViewById<View>(R.id.date).requestFocus()
        KeyboardUtil.hideKeyboard(requireActivity())
        showDatePicker()
    }

    /**
     * Builds a tel: URI from viewModel.errorMessage and opens it with ACTION_VIEW.
     */
    private fun onCallClick(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:${viewModel.errorMessage}"))
        startActivity(intent)
    }

    /**
     * Both calls run the same field validation; the dialog appears only when all three rules from
     * setupDateValidation pass.
     */
    private fun onSaveClick(view: View) {
        clearDateError()
        if (isDateValid()) {
            showCodeLimitDialog()
        }
    }

    /**
     * Writing in DATE_PATTERN keeps the text parseable by DateFormatRule and generateCode; the
     * save button, disabled in onViewCreated, becomes usable once a value has been picked here.
     */
    private fun showDateTime(dateTime: Calendar) {
        val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
        requireView().findViewById<TextInputEditText>(R.id.date)
            .setText(dateFormat.format(dateTime.time))
        requireView().findViewById<Button>(R.id.btnSave).isEnabled = true
    }

    /**
     * The rules run in order: not blank, not equal to the hint text, and parseable by
     * DateFormatRule; the first two share the required-field message, and errors are shown on
     * dateLayout.
     */
    private fun setupDateValidation() {
        EditTextValidation.bindValidation(
            requireView().findViewById(R.id.date),
            FormValidator()
                .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
                .addRule(object : BaseRule(getString(R.string.solroren_field_required)) {
                    override fun validate(value: String?, params: Placeholder?): Boolean {
                        return value.orEmpty() != getString(R.string.solroren_date_hint)
                    }
                })
                .addRule(DateFormatRule(getString(R.string.solroren_incorrect_date))),
            requireView().findViewById<TextInputLayout>(R.id.dateLayout)
        )
    }

    // Re-runs the field validation so its error state is refreshed
    private fun clearDateError() {
        EditTextValidation.isValid(requireView().findViewById(R.id.date))
    }

    private fun showCodeLimitDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.solroren_subscription_codes_limit_title))
            .setMessage(getString(R.string.solroren_subscription_codes_limit_body))
            .setNegativeButton(getString(R.string.cancel), ::onCodeLimitCancel)
            .setPositiveButton(getString(R.string.solroren_create_code2), ::onCreateCodeConfirmed)
            .show()
    }

    /**
     * Tapping this button closes the dialog, and nothing else happens on cancel.
     */
    private fun onCodeLimitCancel(dialog: DialogInterface, which: Int) {
    }

    /**
     * generateCode catches its own exceptions, so the analytics event is posted after it returns
     * whether or not the request was sent.
     */
    private fun onCreateCodeConfirmed(dialog: DialogInterface, which: Int) {
        generateCode()
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_GENERATE_CODE.actionId),
                action = AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }

    private fun showDatePicker() {
        val currentDate = Calendar.getInstance()
        val day = currentDate.get(Calendar.DAY_OF_MONTH)
        val month = currentDate.get(Calendar.MONTH)
        val year = currentDate.get(Calendar.YEAR)

        // Day, month and year are read before currentDate is moved below, so the dialog opens on
        // today.
        val datePicker = DatePickerDialog(requireContext(), ::onDateSet, year, month, day)
        // Only dates from today to the end of the current month can be picked
        datePicker.datePicker.minDate = currentDate.timeInMillis
        // minDate was taken from the unmodified calendar; moving it now to the month's last day,
        // keeping the current time, gives maxDate. For example, on the 14th of a 30-day month the
        // range runs from the 14th to the 30th.
        currentDate.set(
            Calendar.DATE,
            currentDate.getActualMaximum(Calendar.DATE)
        )
        datePicker.datePicker.maxDate = currentDate.timeInMillis
        datePicker.show()
    }

    /**
     * Starts from the current time so hour and minute have values until onTimeSet overwrites them.
     * The picker's month is zero-based, the same as Calendar.MONTH. The calendar is handed on, not
     * shown yet.
     */
    private fun onDateSet(view: DatePicker, ear: Int, month: Int, day: Int) {
        val choosedDate = Calendar.getInstance()
        choosedDate.set(Calendar.YEAR, ear)
        choosedDate.set(Calendar.MONTH, month)
        choosedDate.set(Calendar.DAY_OF_MONTH, day)
        showTimePicker(choosedDate)
    }

    private fun showTimePicker(date: Calendar) {
        val calendar = Calendar.getInstance()
        // Suggest the next full hour
        val hour = calendar[Calendar.HOUR_OF_DAY] + 1
        val minutes = 0

        // At 14:37 the dialog opens on 15:00 in 24-hour mode; the lambda carries the picked day
        // into onTimeSet.
        TimePickerDialog(requireContext(), { view, hourOfDay, minute ->
            onTimeSet(date, view, hourOfDay, minute)
        }, hour, minutes, true).apply {
            updateTime(hour, minutes)
        }.show()
    }

    /**
     * Mutates the calendar built in onDateSet. Seconds and milliseconds stay from the moment it
     * was created, but DATE_PATTERN drops them when the text is shown.
     */
    private fun onTimeSet(choosedDate: Calendar, view: TimePicker?, hourOfDay: Int, minute: Int) {
        choosedDate[Calendar.HOUR_OF_DAY] = hourOfDay
        choosedDate[Calendar.MINUTE] = minute
        showDateTime(choosedDate)
    }

    /**
     * Shows the progress overlay, then parses the field and sends the request. Any exception from
     * parsing or from the request hides the overlay and is shown to the user in an error dialog.
     */
    private fun generateCode() {
        controller.showProgress()
        try {
            val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
            // The !! turns a null parse result into an exception, which the catch below handles
            // like a parse error.
            val date: Date =
                dateFormat.parse(requireView().findViewById<TextInputEditText>(R.id.date).text.toString())!!
            // The parsed epoch milliseconds are stored in viewModel.userId and then passed, with
            // three other view-model fields, to requestPoiBooking; the result is delivered through
            // customerLiveData.
            viewModel.userId = date.time
            viewModel.requestPoiBooking(
                viewModel.monthsLeft,
                viewModel.lastUpdate,
                viewModel.userId,
                viewModel.invoiceId
            )
        } catch (e: Exception) {
            controller.showLoading()
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(getString(R.string.solroren_code_generate_error_message))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * Runs every rule bound in setupDateValidation against the current field text.
     */
    private fun isDateValid(): Boolean {
        return EditTextValidation.isValid(requireView().findViewById(R.id.date))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_date, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller.showTitleRes(R.string.title_date)
        setupDateValidation()

        // Each emission first calls showLoading and then routes by status. Success with a wash
        // code opens CodeFragment, and success without one stays here. FAILURE_GENERATED opens
        // CodeErrorFragment with false and the code-error text, and every other status opens it
        // with true and the generate-error text.
        viewModel.customerLiveData.observe(viewLifecycleOwner) {
            controller.showLoading()
            when (it.status) {
                GenerateWashCodeStatus.CODE_GENERATE_SUCCESS -> {
                    it.washCode?.let { washCode ->
                        controller.replaceFragment(
                            CodeFragment.newInstance(washCode)
                        )
                    }
                }
                GenerateWashCodeStatus.CODE_GENERATE_FAILURE_GENERATED -> {
                    controller.replaceFragment(
                        CodeErrorFragment.newInstance(
                            "Błąd kodu",
                            getString(R.string.solroren_code_error_message),
                            false,
                            it.status
                        )
                    )
                }
                else -> {
                    controller.replaceFragment(
                        CodeErrorFragment.newInstance(
                            "Błąd kodu",
                            getString(R.string.solroren_code_generate_error_message),
                            true,
                            it.status
                        )
                    )
                }
            }
        }

        // dateLayoutOver handles focus and clicks for the date input.
        requireView().findViewById<View>(R.id.dateLayoutOver).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onDateFocusChange(v, hasFocus) }
        requireView().findViewById<View>(R.id.dateLayoutOver).setOnClickListener(::onDateFieldClick)
        // Stays disabled until showDateTime writes a picked value.
        requireView().findViewById<Button>(R.id.btnSave).isEnabled = false
        requireView().findViewById<Button>(R.id.btnCall).setOnClickListener(::onCallClick)
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener(::onSaveClick)

        // Posted each time the view is created, including when it is recreated.
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_APPOINTMENT_DATE.actionId),
                action = AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }

    companion object {
        /**
         * Shared by showDateTime, DateFormatRule and generateCode, so text written for display
         * parses back with the same pattern.
         */
        const val DATE_PATTERN = "yyyy-MM-dd HH:mm"
    }
}
