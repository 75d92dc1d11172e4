package app.poi.card2

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.charging.model.ServiceStation
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.poi.alerts.AdvertPoiType
import app.poi.comment.AddPoiCommentResponse
import app.poi.comment.EditPoiCommentResponse
import app.poi.model.PoiType
import app.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.poicards.R

/**
 * Base of the POI detail cards. The intent carries the station under "PoiDetailCard.POPUP_MODEL"
 * and the user's and the POI's locations. The card shows the subclass's header above its
 * detailFragments, which are rebuilt whenever the station is reloaded from the POI server.
 */
abstract class PoiDetailCardActivity : PoiCardFav(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    companion object {
        private const val POPUP_MODEL = "PoiDetailCard.POPUP_MODEL"
        private const val USER_LOCATION = "PoiDetailCard.USER_LOCATION"
        private const val POI_LOCATION = "PoiDetailCard.POI_LOCATION"
    }

    /**
     * Scoped to this activity, so the card fragments share it.
     */
    val viewModel: PoiPopupViewModel by lazy { ViewModelProvider(this)[PoiPopupViewModel::class.java] }

    val popupModel: ServiceStation by lazy { intent.getSerializableExtra(POPUP_MODEL) as ServiceStation }

    val userLocation: ILocation? by lazy { intent.getParcelableExtra<android.os.Parcelable>(USER_LOCATION) as? ILocation }

    val poiLocation: ILocation? by lazy { intent.getParcelableExtra<android.os.Parcelable>(POI_LOCATION) as? ILocation }

    private val dispatcher = lazy {
        Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
            .withResponseClasses(ProtobufMessage::class.java)
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    /**
     * Sends the card's own requests; answers come back to onSuccess and onNetworkFail.
     */
    val requestDispatcher: Downloader<ProtobufRequest, ProtobufMessage> by dispatcher

    abstract val poiType: PoiType

    abstract val pictureType: AdvertPoiType?

    abstract val detailFragments: List<BaseFragment>

    /**
     * Layout put above the details; null leaves the card without a header.
     */
    open fun getHeaderLayoutRes(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_poi_detail_card)
        getHeaderLayoutRes()?.let { layoutInflater.inflate(it, findViewById<ViewGroup>(R.id.poiCardHeader), true) }

        viewModel.popupModel.observe(this) { showDetails() }
        // A recreated activity keeps the station its view model already holds.
        if (savedInstanceState == null) {
            viewModel.showPopup(popupModel)
            viewModel.loadPoi(poiType, pictureType, popupModel.stationId)
        }
    }

    /**
     * Replaces the fragments below the header with the list for the current station.
     */
    private fun showDetails() {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.id == R.id.poiCardDetails }.forEach { transaction.remove(it) }
        detailFragments.forEach { transaction.add(R.id.poiCardDetails, it) }
        transaction.commitAllowingStateLoss()
    }

    override fun onFavouriteResolved(isFav: Boolean) {
        findViewById<ImageView>(R.id.favButtonInHeader)?.isSelected = isFav
    }

    /**
     * Run by the header's favourite button: opens the favourite place editor for this POI.
     */
    open fun sendWorkshopAnalytics() {
        handleFavouriteClick(
            popupModel.title ?: "",
            poiLocation!!,
            popupModel.address?.street ?: "",
            popupModel.address?.city ?: ""
        )
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        // A review sent from ReviewDialog shows once the station is reloaded.
        if (response is AddPoiCommentResponse || response is EditPoiCommentResponse) {
            viewModel.loadPoi(poiType, pictureType)
        }
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        Toast.makeText(this, R.string.status_network_error, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        if (dispatcher.isInitialized()) {
            requestDispatcher.uninitialize()
        }
        super.onDestroy()
    }
}
