/*
 * Lets the user pick a policy end date within the next year and passes it to the reminder
 * presenter to be saved. Tapping the date field opens a date picker, and the chosen day is stored
 * as epoch milliseconds in selectedDateMillis and shown as text. Tapping save passes that value
 * and a title string to the presenter, or shows a prompt if no date was picked. The presenter
 * reports back through onSuccess and onError and also receives forwarded permission results. It is
 * initialized in onStart and released in onStop, where queued messages are also dropped.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.reminder

import android.app.DatePickerDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.ui.widgets.BaseActivity
import de.keyboardsurfer.android.widget.crouton.Crouton
import de.keyboardsurfer.android.widget.crouton.Style
import pl.lorletix.pelnodex.mobi.android.core.R
import reminder.calendar.ReminderContract
import reminder.calendar.ReminderPresenterImpl
import java.text.SimpleDateFormat
import java.util.Calendar

class PolicyEndDateReminderActivity : BaseActivity(), ReminderContract.ReminderView {
    /**
     * Zero means no date has been chosen yet, and onSaveClicked relies on this value to refuse
     * saving.
     */
    private var selectedDateMillis: Long = 0
    private val presenter : ReminderContract.ReminderPresenter = ReminderPresenterImpl(this)
    /**
     * Bound to the main looper so showMessage can be called from any thread, and onStop clears its
     * queue.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policy_end_date_reminder)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        lockOrientation = true

        val dateText = findViewById<EditText>(R.id.policyDateText)
        val closeButton = findViewById<ImageView>(R.id.policyCloseButton)
        val saveButton = findViewById<Button>(R.id.saveButton)
        val aboveDateText = findViewById<TextView>(R.id.policyAboveDateText)

        dateText.setOnClickListener{
            showDatePicker(dateText, aboveDateText, it)
        }

        closeButton.setOnClickListener {
            onCloseClicked(it)
        }

        saveButton.setOnClickListener{
            onSaveClicked(it)
        }
    }

    private fun showDatePicker(dateText: EditText, aboveDateText: TextView, v: View){
        val c = Calendar.getInstance()
        var yr = c.get(Calendar.YEAR)
        var mh = c.get(Calendar.MONTH)
        var dy = c.get(Calendar.DAY_OF_MONTH)
        // The same Calendar c is captured here and reused by onDateSet after the one-year shift
        // below has been applied to it.
        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            dy = dayOfMonth
            mh = monthOfYear + 1
            yr = year
            onDateSet(c, dateText, aboveDateText, view, year, monthOfYear, dayOfMonth)
        }, yr, mh, dy)
        // Only dates from today up to one year ahead can be picked
        datePickerDialog.datePicker.minDate = c.timeInMillis
        c.add(Calendar.YEAR,1)
        datePickerDialog.datePicker.maxDate = c.timeInMillis
        datePickerDialog.show()
    }

    private fun onDateSet(c: Calendar, dateText: EditText, aboveDateText: TextView, view: DatePicker, year: kotlin.Int, monthOfYear: kotlin.Int, dayOfMonth: kotlin.Int){
        // set replaces only the year, month and day, so the stored millis keep the time of day at
        // which the picker was opened, and the one-year shift made for maxDate is overwritten.
        c.set(year, monthOfYear, dayOfMonth)

        selectedDateMillis = c.timeInMillis

        // monthOfYear is zero-based but MM prints it one-based, so day 5 of month index 2 is shown
        // as 05/03 followed by the four-digit year.
        dateText.setText(SimpleDateFormat("dd/MM/yyyy").format(c.time).toString())
        aboveDateText.visibility = View.VISIBLE
    }

    private fun onCloseClicked(v: View){
        finish()
    }

    private fun onSaveClicked(v: View){
        if(selectedDateMillis != 0L){
            // The result does not come back here but arrives later through onSuccess or onError.
            presenter.setReminder(selectedDateMillis, getString(R.string.calendar_policy_title))
        }else{
            showMessage(getString(R.string.policyReminderFillMessage))
        }
    }

    private fun showToast(msg: String) {
        Crouton.makeText(this, msg, Style.ALERT).show()
    }

    fun showMessage(message: String){
        handler.post(Runnable {
            showToast(message)
        })
    }

    override fun onSuccess() {
        finish()
    }

    override fun onError() {
        showMessage(this.getString(R.string.policyReminderErrorMessage))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        presenter.initialize(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.uninitialize()
        // Drops messages that showMessage has queued but not yet shown, so no alert appears after
        // the activity stops.
        handler.removeCallbacksAndMessages(null)
    }

    override fun provideAnalyticsId() : Int = 113
}
