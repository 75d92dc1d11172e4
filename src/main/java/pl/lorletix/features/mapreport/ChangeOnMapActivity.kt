/*
 * Screen for reporting a change on the map: the user picks a report type from a radio group, types
 * or dictates a description, and sends both with the location from the launch intent to the
 * presenter. The presenter is started in onStart and stopped in onStop. It reports back through
 * the view callbacks, which toggle a two-layer progress overlay, show errors in a snackbar, or
 * close the screen with RESULT_OK on success. Dictation runs through the system speech recognizer,
 * and its first result fills the description.
 */
package pl.lorletix.features.mapreport

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.config.build.UserAccountStore
import app.ui.widgets.BaseActivity
import app.ui.widgets.ScreenUtils
import app.config4.MapReportContract
import app.config4.MapReportPresenter
import app.mapreport.databinding.MapReportBinding
import com.google.android.material.snackbar.Snackbar
import pl.lorletix.libraries.events.model.ISimpleLocation

class ChangeOnMapActivity : BaseActivity(), MapReportContract.View2 {
    private val tokenProvider = lazy { UserAccountStore.getEmail() }
    private val token by tokenProvider
    private val coordsExtraKey = "ex_coords"
    /**
     * Created on first access, normally the initialize call in onStart.
     */
    private val presenterProvider = lazy { MapReportPresenter(this) }
    private val presenter by presenterProvider
    private lateinit var binding: MapReportBinding
    /**
     * Stays null when the launch intent has no coordinates extra, and is then passed to the
     * presenter as null.
     */
    private var location: ISimpleLocation? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MapReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.report_map_change_title)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        initViews()
    }

    private fun initViews() {
        intent.extras?.run {
            if (containsKey(coordsExtraKey)) {
                location = getParcelable(coordsExtraKey)
            }
        }
        findViewById<Button>(R.id.sendMapChangesBtn).setOnClickListener {
            submitReport()
        }
        binding.reportDescriptionContainer.setEndIconOnClickListener {
            startVoiceRecognition()
        }
    }

    /**
     * Wrapped in runOnUiThread so the presenter may call it from any thread; the overlay is hidden
     * before the message is shown.
     */
    override fun showError(messageId: Int) {
        runOnUiThread {
            hideProgress()
            Snackbar.make(
                findViewById<CoordinatorLayout>(R.id.mainContainer),
                messageId,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }


    override fun hideProgress() {
        setViewsVisibility(View.GONE)
    }

    override fun showProgress() {
        setViewsVisibility(View.VISIBLE)
    }

    /**
     * Both progress layers always share one visibility.
     */
    private fun setViewsVisibility(visibility: Int) {
        binding.changeMapProgressBack.visibility = visibility
        binding.changeMapProgressFront.visibility = visibility
    }

    /**
     * The result is set before finish so the calling screen receives RESULT_OK.
     */
    override fun showSuccess() {
        runOnUiThread {
            setResult(RESULT_OK)
            finish()
            ScreenUtils.applySlideInLeft(this)
        }
    }

    private fun startVoiceRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        startActivityForResult(intent, 6000)
    }

    /**
     * The first recognition result replaces the description text; the request and result codes are
     * not checked, and a missing intent or extra leaves the field unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val matches = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)
        matches?.let { binding.reportDescription.setText(it) }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ScreenUtils.applySlideInLeft(this)
    }

    /**
     * The checked radio button's tag, as a string, is the report type sent along with the
     * description text.
     */
    private fun submitReport() {
        val radioButton = findViewById<RadioGroup>(R.id.mapReportTypesGroup)
        val selectedOptionId = radioButton.checkedRadioButtonId
        val selectedTag = findViewById<RadioButton>(selectedOptionId).tag.toString()
        presenter.submitReport(selectedTag, binding.reportDescription.text.toString(), location)
    }

    override fun provideAnalyticsId(): Int {
        return 86
    }

    override fun onStart() {
        super.onStart()
        presenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        presenter.uninitialize()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
