/*
 * Shows a point-of-interest card for one service station inside a popup. newInstance stores the
 * station model, location, image flag and POI type in the arguments bundle, and the lazyArgument
 * properties read them back under the same keys. Each overridden user action sends an analytics
 * event with the POI type id and station id, then runs the inherited behaviour. Once the view
 * exists, the station model is handed to the inherited viewModel.
 */
package popup.poicard

import android.os.Bundle
import android.view.View
import app.addcar.AnalyticsEvent
import app.poi.card2.PoiCardInformationFragment
import app.charging.model.ServiceStation as PopupModel
import app.poi.PoiType
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.utils.kotlin.lazyArgument

class PopupPoiCardFragment : PoiCardInformationFragment() {

    companion object FACTORY {
        const val KEY_POPUP_MODEL: String = "popupModel"
        const val KEY_SHOULD_LOAD: String = "should_load"
        const val KEY_SHOP_LOCATION: String = "shop_location"
        const val KEY_POI_TYPE: String = "poiType"

        /**
         * Java gets an overload without shouldLoadImage, which then defaults to false; poiType has
         * no default, so it stays required.
         */
        @JvmOverloads
        fun newInstance(
            popupModel: PopupModel, shopLocation: ISimpleLocation,
            shouldLoadImage: Boolean = false, poiType: PoiType
        ): PopupPoiCardFragment {
            return PopupPoiCardFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable(KEY_POPUP_MODEL, popupModel)
                    it.putBoolean(KEY_SHOULD_LOAD, shouldLoadImage)
                    it.putParcelable(KEY_SHOP_LOCATION, shopLocation)
                    it.putSerializable(KEY_POI_TYPE, poiType)
                }
            }
        }
    }

    private val shouldLoad: Boolean by lazyArgument(KEY_SHOULD_LOAD)
    private val shopLocationArg: ISimpleLocation by lazyArgument(KEY_SHOP_LOCATION)
    /**
     * Nullable, so the events below may send a null station id.
     */
    private val popupModel: PopupModel? by lazyArgument(KEY_POPUP_MODEL)
    private val poiType: PoiType by lazyArgument(KEY_POI_TYPE)

    override fun getScreenTitle(): String {
        // Fixed title, so FragmentListAdapter accepts at most one instance of this fragment per
        // list.
        return "PopupPoiCardInformation.TAG"
    }

    override val shouldLoadImage: Boolean
        get() = shouldLoad

    override val shopLocation: ISimpleLocation
        get() = shopLocationArg

    override fun showShopOnMap() {
        // The event is sent before super runs, so it is recorded even if the inherited action
        // fails afterwards.
        AnalyticsEvent.newBuilder(8005)
            .addInteger("poiType", poiType.typeId)
            .addLong("poiID", popupModel?.stationId)
            .send()
        super.showShopOnMap()
    }

    override fun dialPhone() {
        AnalyticsEvent.newBuilder(8006)
            .addInteger("poiType", poiType.typeId)
            .addLong("poiID", popupModel?.stationId)
            .send()
        super.dialPhone()
    }

    override fun openHomePage() {
        AnalyticsEvent.newBuilder(8007)
            .addInteger("poiType", poiType.typeId)
            .addLong("poiID", popupModel?.stationId)
            .send()
        super.openHomePage()
    }

    override fun expandDaysHours() {
        AnalyticsEvent.newBuilder(8004)
            .addInteger("poiType", poiType.typeId)
            .addLong("poiID", popupModel?.stationId)
            .send()
        super.expandDaysHours()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the inherited setup is finished before the model is
        // shown.
        viewModel.showPopup(popupModel)
    }
}
