/*
 * Shows one point of interest in a bottom sheet. Binding shows a progress view and requests the
 * POI's details, and a successful reply fills in the logo, title, opening hours, a
 * distance-labelled navigate button and, if allowed, a card fragment. The loaded data decides
 * peekHeight, and onSlide reads peekHeight back to choose its margins, so peekHeight must be set
 * before onSlide runs. The one downloader is shared by bindViews and refresh and is shut down in
 * onDetach. The navigate button hides the sheet, sends analytics and posts a waypoint event.
 */
package app.map.sheet.content

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.addcar.AnalyticsEvent
import app.cards.OpeningHours
import app.cards.PhoneNumbers
import app.charging.model.ServiceStation
import app.device.DensityUtils
import app.device.DistanceFormatter
import app.drive.geocode.CalculateWaypointEvent
import app.events2.EventBus
import app.events2.LastLocationStore
import app.image2.ImageLoader
import app.map.bottomsheet.BottomSheetState
import app.map.bottomsheet.ContentHost
import app.map.bottomsheet.collapse
import app.map.bottomsheet.expand
import app.map.bottomsheet.hide
import app.messages.MessageDisplay
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.messages.poi.ObtainListPoiInfoRequestMessage
import app.network.messages.poi.ObtainListPoiInfoResponseMessage
import app.poi.PoiType
import app.poi.alerts.AdvertPoiType
import app.roadservice.model.PoiCategory
import app.util2.setMargins
import app.util2.setPaddings
import app.util4.setVisibleOrGone
import app.util4.toPoiTypeWrapper
import location.geometry.toPelnodexLocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.restaurant.activity.report.PoiReportErrorActivity
import pl.lorletix.pelnodex.mobi.android.core.R
import popup.poicard.PopupPoiCardFragment

/**
 * Holds one POI's id, type, optional advert category and fixed location; the category decides the
 * request's extra parameter and whether the more button is shown.
 */
class PoiBottomSheet(

    val poiId: Long,

    val poiType: PoiType,

    val poiAdvertType: PoiCategory?,

    location: ISimpleLocation

) : AbstractSheetContent(), Downloader.Listener<ObtainListPoiInfoRequestMessage, ObtainListPoiInfoResponseMessage>, ContentHost {

    override val layoutId = R.layout.bottom_sheet_advert_poi

    /**
     * Built with the main dispatcher and this object as listener, so onSuccess, onNetworkFail and
     * onCustomError touch views directly.
     */
    private val sheet = Downloader.Builder<ObtainListPoiInfoRequestMessage, ObtainListPoiInfoResponseMessage>(this)
        .withDispatcher(kotlinx.coroutines.Dispatchers.Main)
        .build()

    private val poiLocation: ISimpleLocation = location

    override fun getLocation(): ISimpleLocation? = poiLocation

    /**
     * Reads whatever the title view currently shows; gives an empty string if the view or its text
     * is missing.
     */
    override val label: String
        get() = view.findViewById<TextView>(R.id.titleGasStationTextView)?.text?.toString() ?: ""

    private fun onNaviToClicked(v: View){
        openNavigation()
    }

    private fun onMoreClicked(v: View){
        bottomSheet.expand()
    }

    /**
     * With no model, the geocode entry carries only the POI location and the selected flag; a
     * model's title would fill both name and address. Every call here passes no model.
     */
    private fun openNavigation(model: ServiceStation? = null){
        bottomSheet.hide()
        val address = GeocodeAdapter().apply {
            this.location = poiLocation.toPelnodexLocation()
            isSelected = true
            model?.title?.let {
                name = it
                address = it
            }
        }

        AnalyticsEvent.newBuilder(8003).addInteger("poiType", poiType.typeId).addLong("poiID", poiId).send()

        // The event carries a one-element list, so the route gets this POI as its only waypoint.
        EventBus.postEvent(CalculateWaypointEvent(listOf(address)), false)
    }

    /**
     * Called through view.post from onSuccess, so the collapse runs after the new peekHeight has
     * been applied.
     */
    private fun onSheetHoursReady() {
        bottomSheet.collapse()
    }

    private fun onSheetNoHoursReady() {
        bottomSheet.collapse()
    }

    /**
     * The distance is formatted the same way in both branches; only the label string changes,
     * navigate_in when not navigating and navigate_via while navigating.
     */
    private fun showNavigateTime(distance: Int, isNavigating : Boolean = false){
        if (isNavigating.not())
            view.findViewById<Button>(R.id.naviToButton).text = view.context.getString(R.string.navigate_in, DistanceFormatter.formatDistance(view.context, distance))
        else
            view.findViewById<Button>(R.id.naviToButton).text = view.context.getString(R.string.navigate_via, DistanceFormatter.formatDistance(view.context, distance))
    }

    /**
     * Collapsing also hides the keyboard and scrolls back to the top, so the next expand starts at
     * the summary.
     */
    override fun onStateChanged(state: BottomSheetState) {
        super.onStateChanged(state)
        if (state == BottomSheetState.STATE_COLLAPSED){
            hideKeyboard()
            view.findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0, 0)
        }
        // The more button is hidden while expanded; in any other state it is shown unless the
        // category is POPUP.
        if (state == BottomSheetState.STATE_EXPANDED) {
            view.findViewById<Button>(R.id.moreButton).setVisibleOrGone(false)
        }
        else if(poiAdvertType != PoiCategory.POPUP){
            view.findViewById<Button>(R.id.moreButton).setVisibleOrGone(true)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Shuts down the downloader so no response reaches this content after it leaves the
        // screen.
        sheet.uninitialize()
    }

    /**
     * Both failure paths end here with a short toast; the progress view stays visible until
     * refresh succeeds.
     */
    override fun onCustomError(request: ObtainListPoiInfoRequestMessage, response: ProtobufMessage?) {
        Toast.makeText(view.context, R.string.autostop_network_fail, Toast.LENGTH_SHORT).show()
    }

    override fun bindViews(view: View, parent: ViewGroup, topBarNotificationView: View) {
        super.bindViews(view, parent, topBarNotificationView)
        // The no-hours height is only a starting value; onSuccess replaces it once the data
        // arrives.
        peekHeight = view.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_poi_nohours_height)
        sheetHeight = ViewGroup.LayoutParams.MATCH_PARENT

        view.findViewById<RelativeLayout>(R.id.progressContainer).setVisibleOrGone(true)
        view.findViewById<RelativeLayout>(R.id.summaryContainer).setVisibleOrGone(false)
        view.findViewById<Button>(R.id.moreButton).setVisibleOrGone(false)


        view.findViewById<Button>(R.id.naviToButton).setOnClickListener(this::onNaviToClicked)
        view.findViewById<Button>(R.id.moreButton).setOnClickListener(this::onMoreClicked)

        // Gas and charging stations both send PETROL_STATION, POPUP sends
        // EXTENTED_ADVERTISING_POI, and any other or null category sends null. refresh repeats
        // this mapping, so both must be kept in step.
        val poiTypeIntParam = when(poiAdvertType){
            PoiCategory.GAS_STATION -> AdvertPoiType.PETROL_STATION
            PoiCategory.CHARGING_STATION -> AdvertPoiType.PETROL_STATION
            PoiCategory.POPUP -> AdvertPoiType.EXTENTED_ADVERTISING_POI
            else -> null
        }
        sheet.send(ObtainListPoiInfoRequestMessage(poiId, poiType.toPoiTypeWrapper, poiTypeIntParam))

        AnalyticsEvent.newBuilder(23001).addLong("map_poi_id", poiId).addInteger("map_poi_type", poiType.typeId).send()
    }

    override fun onNetworkFail(request: ObtainListPoiInfoRequestMessage) {
        onCustomError(request,null)
    }

    /**
     * An empty poiInfos list passes null to the parser; if parsing yields null the method returns
     * and the progress view stays up.
     */
    override fun onSuccess(request: ObtainListPoiInfoRequestMessage, response: ObtainListPoiInfoResponseMessage) {
        val model = ServiceStation.PARSER.fromJson(response.poiInfos.firstOrNull()?.data) ?: return
        // Skips every view update when the hosting activity is below STARTED; this assumes the
        // view's context is a LifecycleOwner.
        if (!(view.context as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        peekHeight = view.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_poi_margin)
        view.findViewById<RelativeLayout>(R.id.progressContainer).setVisibleOrGone(false)
        view.findViewById<RelativeLayout>(R.id.summaryContainer).setVisibleOrGone(true)

        view.findViewById<ImageView>(R.id.logoImageView).setVisibleOrGone(true)
        ImageLoader.with(view.context).load(model.logoUrl).into(view.findViewById(R.id.logoImageView))
        view.findViewById<TextView>(R.id.titleGasStationTextView).setText(model.title ?: "")

        setMenuButton(R.drawable.info_icon) {
            // The report screen opens only when getState() returns 3; otherwise the tap does
            // nothing.
            if (this.bottomSheet.getState() == 3){
                val intent = Intent(view.context, PoiReportErrorActivity::class.java)
                intent.putExtra("RestaurantReportErrorActvity.POI_ID", poiId)
                intent.putExtra("RestaurantReportErrorActvity.POI_TYPE", poiType.toPoiTypeWrapper.value)
                intent.putExtra("RestaurantReportErrorActvity.POI_LOCATION", poiLocation)
                intent.putExtra("RestaurantReportErrorActvity.POI_SUBTYPE", poiAdvertType?.value() ?: 0)
                view.context.startActivity(intent)
            }
        }

        if (poiAdvertType == PoiCategory.POPUP) {
            view.findViewById<Button>(R.id.moreButton).setVisibleOrGone(false)
        }
        else{
            view.findViewById<Button>(R.id.moreButton).setVisibleOrGone(true)
        }

        // With no known location the navigate button is hidden, not shown without a distance.
        val location = LastLocationStore.bestLocation
        if (location != null) {
            showNavigateTime(location.distanceInMeters(poiLocation))
        }
        else{
            view.findViewById<Button>(R.id.naviToButton).setVisibleOrGone(false)
        }

        // With hours, POPUP takes the no-hours height and a posted collapse, while other
        // categories keep poi_margin and get no collapse. Without hours, the hours row is hidden,
        // the no-hours height is used and a collapse is posted.
        if (OpeningHours.hasOpeningHours(model)) {
            OpeningHours.buildTodayStatus(model, view.context).let { pair ->
                view.findViewById<TextView>(R.id.openCloseText).text = pair?.first
                view.findViewById<TextView>(R.id.openCloseDescriptionText).text = pair?.second
                if (poiAdvertType == PoiCategory.POPUP) {
                    peekHeight = view.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_petrol_station_no_hours_height)
                    view.post { onSheetHoursReady() }
                } else {
                    peekHeight = view.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_poi_margin)
                }
            }
        }
        else {
            peekHeight = view.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_petrol_station_no_hours_height)
            view.findViewById<LinearLayout>(R.id.openCloseContainer).setVisibleOrGone(false)
            view.post { onSheetNoHoursReady() }
        }

        // Reapplies margins and paddings for the collapsed position using the peekHeight just
        // chosen.
        onSlide(0f)

        val fragmentManager = (view.context as AppCompatActivity).supportFragmentManager

        if(PhoneNumbers.isPopupDisplayable(model)){
            view.findViewById<FrameLayout>(R.id.daysHoursContainer).setVisibleOrGone(true)
            val popupFragment = PopupPoiCardFragment.FACTORY.newInstance(model, poiLocation, false, poiType)
            // replace keeps repeated successes from stacking cards in the container, and
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            fragmentManager.beginTransaction()
                .replace(R.id.daysHoursContainer, popupFragment, popupFragment.getScreenTitle())
                .commitAllowingStateLoss()
        }
        else{
            view.findViewById<FrameLayout>(R.id.daysHoursContainer).setVisibleOrGone(false)
        }
    }

    /**
     * Sends the same request as bindViews and shows the progress view again until onSuccess hides
     * it.
     */
    override fun refresh() {
        view.findViewById<RelativeLayout>(R.id.progressContainer).setVisibleOrGone(true)
        view.findViewById<RelativeLayout>(R.id.summaryContainer).setVisibleOrGone(false)

        val poiTypeIntParam = when(poiAdvertType){
            PoiCategory.GAS_STATION -> AdvertPoiType.PETROL_STATION
            PoiCategory.CHARGING_STATION -> AdvertPoiType.PETROL_STATION
            PoiCategory.POPUP -> AdvertPoiType.EXTENTED_ADVERTISING_POI
            else -> null
        }

        sheet.send(ObtainListPoiInfoRequestMessage(poiId, poiType.toPoiTypeWrapper, poiTypeIntParam))
    }

    /**
     * Ignores the message type and length; every message becomes a short toast.
     */
    override fun showMessage(resId: Int, messageType: MessageDisplay.MessageType, messageLength: MessageDisplay.MessageLength) {
        Toast.makeText(view.context, resId, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress(show: Boolean) {
        view.findViewById<RelativeLayout>(R.id.progressContainer).setVisibleOrGone(show)
    }

    /**
     * Recomputes the distance so the label switches between navigate_in and navigate_via.
     */
    override fun onNavigatingChanged(isNavigating: Boolean) {
        super.onNavigatingChanged(isNavigating)
        val location = LastLocationStore.bestLocation
        if (location != null) {
            showNavigateTime(location.distanceInMeters(poiLocation), isNavigating)
        }
        else{
            view.findViewById<Button>(R.id.naviToButton).setVisibleOrGone(false)
        }
    }

    override fun onSlide(offset: Float) {
        super.onSlide(offset)

        // Only a peekHeight exactly equal to the poi_margin dimension picks the larger margin;
        // every other height falls to the nohours margin.
        val marginBottom = when(peekHeight == view.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_poi_margin)) {
            true -> R.dimen.bottom_sheet_petrol_station_margin
            else -> R.dimen.bottom_sheet_petrol_station_nohours_margin
        }

        val minMargin = view.context.resources.getDimension(marginBottom)
        // The buttons' top margin runs from minMargin at offset 0 to the full scroll height at
        // offset 1, for example minMargin plus half the remaining height at offset 0.5. Negative
        // offsets, seen while hiding, leave the margin as it is.
        val height = view.findViewById<NestedScrollView>(R.id.scrollView).height - minMargin

        if (offset >= 0f) {
            view.findViewById<LinearLayout>(R.id.buttonsContainer).setMargins(null, (offset*height+minMargin).toInt(), null, null)
        }

        // calculate summary props
        val secFactor = offset.coerceIn(0f, 0.2f) * 5
        val paddingBottom = DensityUtils.dpToPx(100 - (secFactor * 92))

        // The top padding stays 0 up to offset 0.85 and then grows linearly to 16dp at offset 1,
        // for example 8dp at 0.925.
        val topOffset = (offset - 0.85f).coerceAtLeast(0f)
        val paddingTop = (topOffset * (DensityUtils.dpToPx(16f) / 0.15f)).toInt()

        val container = view.findViewById<RelativeLayout>(R.id.summaryContainer)
        container.setPaddings(null, paddingTop,null, paddingBottom.toInt())
    }
}
