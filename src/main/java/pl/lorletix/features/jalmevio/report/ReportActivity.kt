/*
 * Lets the user report a model, identified by the "extra_model" intent extra, with an email, a
 * reason and a description. The email field is prefilled from UserAccountStore, and a live counter
 * shows the description length against maxLength. Sending first validates the email, then requires
 * a checked reason, then posts a Report through ReportViewModel. The observed result either closes
 * the screen with RESULT_OK or shows a snackbar.
 */
package pl.lorletix.features.jalmevio.report

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.config.build.UserAccountStore
import app.log2.CrashReporter
import app.report.ui.ReportViewModel
import app.util2.ValidationErrors
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import offer.model.Report
import offer.model.ReportReason
import offer.model.Result2
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setOnTextChanged
import pl.lorletix.libraries.utils.kotlin.setVisible

class ReportActivity : AppCompatActivity() {
    // Finds the reason whose name matches the selected radio button label.
    private fun findReason(text: String): ReportReason = ReportReason.values().find { p -> p.toString() == text }!!
    private val maxLengthLazy = lazy { resources.getInteger(R.integer.restaurant_report_max_length) }
    private val maxLength: Int by maxLengthLazy
    /**
     * Precondition: the launcher must put a Long under "extra_model", or the cast throws on first
     * access.
     */
    private val modelIdLazy =
        lazy { intent.getSerializableExtra("extra_model") as Long }
    private val modelId: Long by modelIdLazy

    private val viewModelLazy = lazy { ViewModelProviders.of(this).get(ReportViewModel::class.java) }
    private val viewModel: ReportViewModel by viewModelLazy


    /**
     * A blank email fails at once; otherwise the result is whatever
     * ValidationErrors.validateEmailAddress returns for the field.
     */
    private fun validateInput(): Boolean {
        val noEmail = findViewById<TextInputEditText>(R.id.emailInputText).text.toString().isBlank()
        when {
            noEmail -> return false
            else -> {
                if (ValidationErrors.validateEmailAddress(findViewById<TextInputEditText>(R.id.emailInputText))) {
                    return true
                }
            }
        }
        return false
    }

    private fun onReportResult(r: Result2<String>) {
        when (r.isSuccess) {
            true -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            false -> {
                val msg = getString(R.string.exception_send_raport)
                showError(msg, r.failure)
            }
        }
        // Unlike FinishOfferActivity, progress is hidden on both outcomes, including after
        // finish() on success.
        showProgress(false)
    }

    private fun onBackClicked(view: View) {
        this.onBackPressed()
    }

    private fun onSendClicked(view: View) {
        // Order matters: the email check runs first, so a missing reason is only reported once the
        // email passes.
        if (validateInput()) {
            val radioButton = findViewById<RadioGroup>(R.id.reportRadioGroup)
            // Returns before showProgress, so the overlay never appears for a missing choice.
            if (radioButton.checkedRadioButtonId == View.NO_ID) return showError(getString(R.string.exception_choose_one_option))
            showProgress(true)
            val radio = findViewById<RadioButton>(radioButton.checkedRadioButtonId)
            // The reason is found from the checked button's visible text, not its id.
            val reason = findReason(radio.text.toString())
            val description = findViewById<TextInputEditText>(R.id.reportDescription).text.toString()
            // The email text is sent as the Report's third argument.
            val message = findViewById<TextInputEditText>(R.id.emailInputText).text.toString()
            viewModel.postReport(Report(modelId, description, message, reason))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)
        viewModel.result.observe(this, Observer { r -> onReportResult(r) })
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { view -> onBackClicked(view) }
        findViewById<TextInputEditText>(R.id.emailInputText).setText(UserAccountStore.getEmail())
        // Sets the counter for the description's starting length; for example, 0 typed characters
        // gives text_counter the values (0, maxLength).
        findViewById<TextView>(R.id.reportLengthText).text = getString(R.string.text_counter, findViewById<TextInputEditText>(R.id.reportDescription).length(), maxLength)
        findViewById<TextInputEditText>(R.id.reportDescription).setOnTextChanged { sequence, _ ->
            val currentLength = sequence?.length ?: 0
            findViewById<TextView>(R.id.reportLengthText).text = getString(R.string.text_counter, currentLength, maxLength)
        }
        val reportButton = findViewById<MaterialButton>(R.id.sendButton)
        reportButton.setOnClickListener { view -> onSendClicked(view) }
        setAdjustResizeMode()
    }

    // Keeps the soft keyboard hidden when the screen opens.
    fun setAdjustResizeMode() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    fun showProgress(show: Boolean) {
        findViewById<RelativeLayout>(R.id.progress).setVisible(show)
    }

    /**
     * Logs the throwable only when one is given, then shows the message in a long snackbar
     * anchored to the container.
     */
    fun showError(msg: String, error: Throwable? = null) {
        error?.let {
            CrashReporter.logException(it)
        }
        val container = findViewById<LinearLayout>(R.id.container)
        Snackbar.make(container, msg, Snackbar.LENGTH_LONG)
            .show()
    }
}
