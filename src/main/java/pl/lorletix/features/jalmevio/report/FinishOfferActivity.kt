/*
 * Shows a survey screen that ends an offer. The user picks one of four radio options, which
 * buildUpdateRequest turns into an OfferSurvey for EndOfferViewModel. The outcome comes back
 * through the view model's result LiveData, observed in onCreate. Success closes the screen with
 * RESULT_OK, and failure hides the progress overlay and shows a snackbar.
 */
package pl.lorletix.features.jalmevio.report

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.log2.CrashReporter
import app.report.ui.EndOfferViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import offer.model.OfferEndReason
import offer.model.OfferSurvey
import offer.model.Result2
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class FinishOfferActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_CODE = 43876
        /**
         * Intent key for the offer id; a missing extra makes offerId 0.
         */
        const val EXTRA_OFFER_ID = "offer_id"
    }

    private val maxLengthLazy = lazy { resources.getInteger(R.integer.restaurant_report_max_length) }
    private val maxLength: Int by maxLengthLazy
    /**
     * The view model is scoped to this activity, so it and a pending request survive configuration
     * changes.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this).get(EndOfferViewModel::class.java) }
    private val viewModel: EndOfferViewModel by viewModelLazy

    /**
     * Read lazily on first use, when the launching intent is already attached.
     */
    private val offerIdLazy = lazy { intent.getLongExtra(EXTRA_OFFER_ID, 0L) }
    private val offerId: Long by offerIdLazy

    private fun hasSelectedOption(): Boolean {
        val radioGroup = findViewById<RadioGroup>(R.id.reportRadioGroup)
        val checkedId = radioGroup.checkedRadioButtonId
        // RadioGroup reports -1 when nothing is checked, and generated view ids are positive, so
        // any positive id means a selection.
        return checkedId > 0
    }

    /**
     * Only the failure branch hides progress; on success the activity finishes, so the overlay
     * stays up until it closes.
     */
    private fun onOfferUpdated(r: Result2<String>) {
        when (r.isSuccess) {
            true -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            false -> {
                showProgress(false)
                val msg = getString(R.string.exception_update_offer)
                showError(msg, r.failure)
            }
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onSendClicked(view: View) {
        // Without a selection, no request is sent and progress is never shown.
        when(hasSelectedOption()){
            true -> {
                showProgress(true)
                val surveyAnswer = buildUpdateRequest()
                // The answer arrives later through the observer registered in onCreate, not as a
                // return value.
                viewModel.endOfferWithSurvey(surveyAnswer, offerId)
            }
            else -> {
                showError("Zaznacz jedn\u0105\u00a0z opcji", null)
            }
        }

    }

    private fun buildUpdateRequest(): OfferSurvey {
        val offerSurvey = OfferSurvey()
        offerSurvey.offerId = offerId
        val radioGroup = findViewById<RadioGroup>(R.id.reportRadioGroup)
        // A checked id outside these four leaves surveyAnswer at whatever default OfferSurvey
        // sets.
        when (radioGroup.checkedRadioButtonId) {
            R.id.offerFinishOptionSoldJalmevioRadio ->{
                offerSurvey.surveyAnswer = OfferEndReason.SOLD
            }
            R.id.offerFinishOptionSoldOtherRadio ->{
                offerSurvey.surveyAnswer = OfferEndReason.SOLD_OTHER
            }
            R.id.offerFinishOptionCanceledRadio ->{
                offerSurvey.surveyAnswer = OfferEndReason.CANCEL
            }
            R.id.offerFinishOptionOtherRadio ->{
                offerSurvey.surveyAnswer = OfferEndReason.OTHER
            }
        }
        return offerSurvey
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finish_offer)
        // Tied to this activity's lifecycle, so results are delivered only while it is active and
        // the observer is removed on destroy.
        viewModel.result.observe(this, { r -> onOfferUpdated(r) })
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { view -> onBackClicked(view) }
        val reportButton = findViewById<MaterialButton>(R.id.sendButton)
        reportButton.setOnClickListener { view -> onSendClicked(view) }
        setAdjustResizeMode()
    }

    // Keeps the soft keyboard hidden when the screen opens.
    fun setAdjustResizeMode() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    fun showProgress(show: Boolean) {
        val progressView = findViewById<RelativeLayout>(R.id.progress)
        progressView.setVisible(show)
    }

    /**
     * The throwable is sent to CrashReporter only when one is given; validation messages pass null
     * and are just shown.
     */
    fun showError(msg: String, error: Throwable? = null) {
        if (error != null) {
            CrashReporter.logException(error)
        }
        val container = findViewById<LinearLayout>(R.id.container)
        Snackbar.make(container, msg, Snackbar.LENGTH_LONG).show()
    }
}
