/*
 * Lets a user report an error about a point of interest. The POI id, type, subtype and location
 * arrive as intent extras, and the radio labels are adapted to the kind of POI. The activity is
 * the ReportView of a PoiReportPresenter, which pulls poiId, location, name and description
 * through properties when sending is tapped. The presenter is initialized in onStart and
 * uninitialized in onStop, so it is active only while the screen is visible. On success the
 * presenter calls onReportSuccess, which closes the screen, and on failure showError shows a short
 * error message.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.restaurant.activity.report

import android.os.Bundle
import android.view.View
import app.roadservice.model.PoiCategory
import app.poi.model.PoiType
import app.ui.widgets.BaseActivity
import app.messages.MessageDisplay
import norlavan.presenter.PoiReportContract
import norlavan.presenter.PoiReportPresenter
import kotlinx.android.synthetic.main.activity_report_error_restaurant.*
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.libraries.utils.kotlin.setOnTextChanged
import pl.lorletix.pelnodex.mobi.android.core.R

class PoiReportErrorActivity : BaseActivity(), PoiReportContract.ReportView {

    private val poiIdDelegate = lazy {
        // Bundle.getLong returns 0 for an absent key. The elvis also yields 0 when the intent or
        // its extras are null.
        intent?.extras?.getLong(POI_ID_KEY) ?: 0L
    }
    override val poiId: Long by poiIdDelegate

    private val poiTypeDelegate = lazy {
        // An absent type or subtype reads as 0, which then matches none of the label branches in
        // onCreate except the final fallback.
        intent?.extras?.getInt(POI_TYPE_KEY) ?: 0
    }
    private val poiType by poiTypeDelegate

    private val poiSubtypeDelegate = lazy {
        intent?.extras?.getInt(POI_SUBTYPE_KEY) ?: 0
    }
    private val poiSubtype by poiSubtypeDelegate

    private val locationDelegate = lazyIntentExtra<ISimpleLocation>(POI_LOCATION_KEY)
    private val poiLocation by locationDelegate

    private val presenterDelegate = lazy {
        // The presenter is built on first use, in onStart or on a send click. Both come after
        // onCreate, when the intent extras can be read. It receives this activity as its view.
        PoiReportPresenter(this, poiType, poiSubtype)
    }
    private val presenter: PoiReportContract.ReportLifecycle by presenterDelegate


    private val maxLengthDelegate = lazy {
        // The value is read lazily, so resources are accessed only after the activity has a
        // context.
        resources.getInteger(R.integer.restaurant_report_max_length)
    }
    private val maxLength by maxLengthDelegate

    private fun handleNavigationClick(view: View) = onBackPressed()

    private fun handleSendClick(view: View) {
        presenter.submit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_report_error_restaurant)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener(::handleNavigationClick)

        sendButton.setOnClickListener(::handleSendClick)

        // The counter is seeded once here because the listener below only fires on edits.
        reportLengthText.text = getString(R.string.text_counter, errorDescription.length(), maxLength)

        errorDescription.setOnTextChanged { sequence, _ ->
            reportLengthText.text = getString(R.string.text_counter, sequence?.length ?: 0, maxLength)
        }

        // If the type matches neither branch, the layout's default radio labels stay in place.
        if(poiType == PoiType.SERVICE_STATION_POI.value){
            errorNotExistingRadio.text = getString(R.string.service_station_not_exist)
            errorInDataRadio.text = getString(R.string.service_station_data_error)
        }
        if(poiType == PoiType.ADVERT_POI.value)
        {
            if(poiSubtype == PoiCategory.CHARGING_STATION.value())
            {
                errorNotExistingRadio.text = getString(R.string.charging_station_not_exist)
                errorInDataRadio.text = getString(R.string.charging_station_data_error)
            }
            else if (poiSubtype == PoiCategory.POPUP.value()){
                errorNotExistingRadio.text = getString(R.string.poi_not_exist)
                errorInDataRadio.text = getString(R.string.poi_data_error)
            }
            else {
                // Any other advert subtype falls back to the gas station labels, including 0 from
                // a missing extra.
                errorNotExistingRadio.text = getString(R.string.gas_station_not_exist)
                errorInDataRadio.text = getString(R.string.gas_station_data_error)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Each initialize in onStart is paired with an uninitialize in onStop.
        presenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        presenter.uninitialize()
    }

    override fun provideAnalyticsId(): Int = 112

    override fun showError() {
        showMessage(R.string.error_try_again, MessageDisplay.MessageType.ERROR, MessageDisplay.MessageLength.SHORT)
    }

    override val description: String
        get() = errorDescription.text.toString()
                .replace(Regex("\\s+"), " ")

    override val location: ISimpleLocation get() = poiLocation

    /**
     * The report name is the label of the checked radio. This is the text possibly replaced in
     * onCreate, so it depends on the POI type. With no selection the checked id is -1, and the
     * name is an empty string.
     */
    override val name: String get() {
        var errorType = ""
        when (errorRadioGroup.checkedRadioButtonId) {
            errorNotExistingRadio.id -> {
                errorType = errorNotExistingRadio.text.toString()
            }
            errorInDataRadio.id -> {
                errorType = errorInDataRadio.text.toString()
            }
            errorViolationRulesRadio.id -> {
                errorType = errorViolationRulesRadio.text.toString()
            }
        }
        return errorType
    }

    override fun showProgress(show: Boolean) {
        super.showProgress(show)

    }

    override fun onReportSuccess() {
        // Closing the screen on success also triggers onStop, which uninitializes the presenter.
        finish()
    }

    companion object {
        /**
         * These keys are where callers must put the extras that the lazy fields above read.
         */
        const val POI_ID_KEY = "RestaurantReportErrorActvity.POI_ID"
        const val POI_TYPE_KEY = "RestaurantReportErrorActvity.POI_TYPE"
        const val POI_SUBTYPE_KEY = "RestaurantReportErrorActvity.POI_SUBTYPE"
        const val POI_LOCATION_KEY = "RestaurantReportErrorActvity.POI_LOCATION"
    }

}
