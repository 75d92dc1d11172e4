/*
 * Shows the details popup for one restaurant point of interest: a stack of detail fragments,
 * pull-to-refresh, a navigate button and a report-error menu item. onCreate picks the working
 * model from saved state or from the launch extra, builds the fragments from it, wires the
 * listeners and only then starts the presenter. The presenter answers through the View methods.
 * onNewData swaps the working model and hands it to every fragment that accepts models. Activity
 * and permission results are forwarded to fragments that implement the matching interfaces.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.restaurant.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import java.util.Arrays
import kotlinx.android.synthetic.main.activity_restaurant.*
import pl.lorletix.pelnodex.mobi.android.base.R
import app.events2.EventBus
import app.drive.geocode.CalculateWaypointEvent
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.AdvertPoiType
import fragment.list.FragmentListAdapter
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity
import app.charging.model.ServiceStation as PopupModel
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.ActivityResultReceiver
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.PoiFragmentFactory
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.PopupModelReceiver
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.details.FragmentFactory
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.comments.CommentsFragmentFactory
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.pictures.PicturesFragmentFactory
import app.ui.base.BaseFragment
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.restaurant.activity.report.PoiReportErrorActivity
import app.messages.MessageDisplay
import app.poi.model.PoiType
import app.device.DistanceFormatter
import pl.lorletix.pelnodex.mobi.android.common.utils.extra

class RestaurantActivity : AbstractActivity(), RestaurantContract.View, BasicRequestPopupModel, ActivityCompat.OnRequestPermissionsResultCallback {

    companion object {
        /**
         * Intent key under which the launcher must put the model that the extra delegate reads.
         */
        const val EXTRA_POPUP_MODEL = "RestaurantActivity.EXTRA_POPUP_MODEL"
        /**
         * Bundle key for the working model in saved state, kept apart from the launch extra.
         */
        const val POPUP_MODEL = "RestaurantActivity.POPUP_MODEL"
        /**
         * The parcelable stored here must implement ILocation, or the cast in the location
         * property throws on first use.
         */
        const val LOCATION = "RestaurantActivity.LOCATION"
        const val REQUEST_CODE = 7878
        /**
         * Result code set just before finishing after a navigate tap, so the caller can tell it
         * apart from an ordinary close.
         */
        const val RESULT_NAVIGATE = 7891
    }

    /**
     * Model from the launch intent; the title, station id and navigation flag are read from here,
     * not from refreshed data.
     */
    private val popupModel by extra<PopupModel>(EXTRA_POPUP_MODEL)

    /**
     * Lazy, so the intent is read only on first use; a missing extra makes the cast fail there.
     */
    private val location by lazy {
        intent.getParcelableExtra<Parcelable>(LOCATION) as ILocation
    }
    /**
     * Built on first access, which is normally presenter.initialize() at the end of onCreate.
     */
    private val presenter: RestaurantContract.Presenter by lazy { RestaurantPresenter(this) }
    private lateinit var adapter: FragmentListAdapter
    /**
     * Set in onCreate before the fragments are built and replaced by onNewData, so saved state
     * carries the latest data.
     */
    private lateinit var operatingPopupModel: PopupModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restaurant)

        // After recreation the saved model wins, so data loaded by a refresh survives a rotation
        // instead of reverting to the launch extra.
        operatingPopupModel = if (savedInstanceState != null) savedInstanceState.getSerializable(POPUP_MODEL) as PopupModel else popupModel

        setSupportActionBar(toolbar)
        supportActionBar?.title = popupModel.title
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // listOfNotNull drops null entries, so a factory that returns null, or the information
        // fragment rejected by takeIf, is simply left out; list order is display order.
        adapter = FragmentListAdapter(this, supportFragmentManager, fragmentsContainer, listOfNotNull<BaseFragment>(
                        FragmentFactory.create(operatingPopupModel),
                        PicturesFragmentFactory.create(operatingPopupModel),
                        PoiFragmentFactory.create(operatingPopupModel, location, false, AdvertPoiType.RESTAURANT_POI).takeIf { canDisplayInformationFragment() },
                        CommentsFragmentFactory.create(operatingPopupModel)).toMutableList())
        // Pull-to-refresh reloads by the launch model's station id, the same call as refresh().
        swipeRefreshView.setOnRefreshListener {
            presenter.loadData(popupModel.stationId)
        }
        resolveNaviButton()
        naviToButton.setOnClickListener {
            val geocodeDescription = GeocodeDescription()
            geocodeDescription.coordinates = Coordinates(location.latitude, location.longitude)
            geocodeDescription.isWayPoint = true
            geocodeDescription.name = popupModel.title.orEmpty()
            geocodeDescription.placeName = popupModel.title.orEmpty()
            // The restaurant becomes a single waypoint posted on the event bus, then the screen
            // closes with RESULT_NAVIGATE.
            val navigateEvent = CalculateWaypointEvent(Arrays.asList(GeocodeAdapter(geocodeDescription)))
            EventBus.postEvent(navigateEvent, false)
            setResult(RESULT_NAVIGATE)
            finish()
        }
        // Started last because presenter callbacks such as onNewData use the adapter, which must
        // already exist.
        presenter.initialize()
    }

    // The information fragment is shown only when there is a valid phone number or a website.
    private fun canDisplayInformationFragment(): Boolean {
        // Phone "123" that formatNumber can format for "PL" gives true; phone null and homepage
        // "x" also give true; an empty phone and an empty homepage give false.
        return  !(operatingPopupModel.phone.isNullOrEmpty() || PhoneNumberUtils.formatNumber(operatingPopupModel.phone, "PL") == null) || !(operatingPopupModel.homepageUrl.isNullOrEmpty())
    }

    private fun resolveNaviButton() {
        // With no last known location, the button container keeps its layout visibility and the
        // button text is not set.
        val currentLocation = LocationProvider.getLastLocation()
        if (currentLocation != null) {
            buttonContainer.visibility = if (popupModel.isNavigationEnabled) View.VISIBLE else View.GONE
            // The distance text is the distance from the current fix, formatted by
            // DistanceFormatter.
            naviToButton.text = String.format(getString(R.string.navigate_in, DistanceFormatter.formatDistance(this, location.distanceTo(PelnodexLocation(currentLocation)).toInt())))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the base teardown, so it stops calling back into this
        // destroyed view.
        presenter.uninitialize()
    }

    /**
     * isRefreshing is only written when its value would change, so repeated calls with the same
     * flag do nothing.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            if (swipeRefreshView.isRefreshing.not()) {
                swipeRefreshView.isRefreshing = show
            }
        } else {
            if (swipeRefreshView.isRefreshing) {
                swipeRefreshView.isRefreshing = show
            }
        }
    }

    override fun onError() {
        showMessage(R.string.error_try_again, MessageDisplay.MessageType.ERROR, MessageDisplay.MessageLength.SHORT)
    }

    override fun onNewData(popupModel: PopupModel) {
        // Fragments that do not implement PopupModelReceiver keep the data they were created with.
        operatingPopupModel = popupModel
        adapter.list.forEach {
            (it as? PopupModelReceiver)?.setPopupModel(popupModel)
        }
    }

    override fun refresh() {
        presenter.loadData(popupModel.stationId)
    }

    override fun swipeRefresh(show: Boolean) {
        super.swipeRefresh(show)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.info_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // Opens the error report screen with the launch station id, the restaurant type value
            // and the location.
            R.id.action_info -> {
                val intent = Intent(this, PoiReportErrorActivity::class.java)
                intent.putExtra(PoiReportErrorActivity.POI_ID_KEY, popupModel.stationId)
                intent.putExtra(PoiReportErrorActivity.POI_TYPE_KEY, PoiType.RESTAURANT_POI.value)
                intent.putExtra(PoiReportErrorActivity.POI_LOCATION_KEY, location)
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // PopupModel is stored through putSerializable.
        outState.putSerializable(POPUP_MODEL, operatingPopupModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Fragments live inside the adapter, so their results are relayed here by interface check.
        adapter.list.forEach {
            (it as? ActivityResultReceiver)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        adapter.list.forEach {
            // Only fragments that implement the permission callback receive the results; the
            // others are skipped.
            if (it is ActivityCompat.OnRequestPermissionsResultCallback) {
                it.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }
}
