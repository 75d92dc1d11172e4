/*
 * Shows the detail screen for a service-station point of interest. The list of sections is built
 * from the view model's loaded popup model, and loading starts in onCreate. onCreate first posts
 * an analytics event. It then pushes the last known location into the view model and asks the view
 * model to load the point. A progress bar stays visible until the observed popup model delivers a
 * non-null station, which sets the title. Subclasses change only the summary section, through
 * createCardConfig.
 */
package pl.lorletix.libraries.poicards.details

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.setVisible
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.cards.PhoneNumbers
import app.poi.card2.PoiCardActivity
import app.poi.card2.PoiCardInformationFragment
import app.poi.card2.PoiCardRate
import app.poi.card2.PoiCardSummaryFragment
import app.poi.card2.ReviewFragment
import app.poi.card2.ReviewsFragment
import app.poi.card2.ServicesFragment
import app.poi.model.PoiType
import app.poi.alerts.AdvertPoiType
import app.charging.model.FeatureFormatter
import app.analytics.builder.EventParamsBuilder
import app.events2.EventBus
import app.events2.LastLocationStore
import app.ui.base.BaseFragment

open class WorkshopPoiDetailCard : PoiCardActivity() {
    override val poiType: PoiType
            get() = PoiType.SERVICE_STATION_POI

    override val pictureType: AdvertPoiType?
            get() = null

    /**
     * Each entry is either a fragment or null when its condition fails, and filterNotNull drops
     * the nulls, so the listOf order is the display order. The rate and single-review sections
     * exclude each other, because one needs no comment with isMineFlag and the other needs one.
     * The rate check also passes while no model is loaded (null == null). Example: comments [mine,
     * other] give summary, review and reviews, plus services and information if their checks pass.
     */
    override val detailFragments: List<BaseFragment> get() {
        return listOf(  //non null values only
                createCardConfig(),
                if (viewModel.popupModel.value?.poiComments?.map { it.toComment() }?.firstOrNull { it.isMineFlag } == null) PoiCardRate.create(poiType, pictureType) else null,
                if(viewModel.popupModel.value?.let { FeatureFormatter.formatServices(it, context=this@WorkshopPoiDetailCard).isNotEmpty() } == true) ServicesFragment.create() else null,
                viewModel.popupModel.value?.takeIf { PhoneNumbers.isPopupDisplayable(it) }?.let { PoiCardInformationFragment.create(poiLocation, false) },
                viewModel.popupModel.value?.poiComments?.map { it.toComment() }?.firstOrNull { it.isMineFlag }?.let { ReviewFragment.create(poiType, pictureType) },
                viewModel.popupModel.value?.poiComments?.map { it.toComment() }?.filter { !it.isMineFlag }?.takeIf { it.isNotEmpty() }?.let { ReviewsFragment.create() }
        ).filterNotNull()
    }

    /**
     * Open hook for the summary section, overridden by the SKP and SOS subclasses.
     */
    open fun createCardConfig(): PoiCardSummaryFragment {
        return PoiCardSummaryFragment.create(poiType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The station id is read from the view model's current value, so before any load it is
        // null and is sent as the text "null".
        EventBus.postEvent(
                AnalyticsEvent(
                    EventParamsBuilder(AnalyticsAction.WORKSHOP_CARD_DETAILS_VIEW.actionId)
                            .addValue(viewModel.popupModel.value?.stationId.toString())
                        , AnalyticsAction.WORKSHOP_SEND
                ))

        // The last known location is posted before the load starts.
        popupModel.stationId.let { poiId ->
            viewModel.mapLocation.postValue(LastLocationStore.bestLocation)
            // The id comes from popupModel, not from the view model's value, and pictureType is
            // null for this card.
            viewModel.loadPoi(poiType, pictureType, poiId)
        }

        findViewById<ProgressBar>(R.id.cardProgressBar).setVisible(true)
        // Null emissions are ignored, so the progress bar stays visible until a station arrives.
        viewModel.popupModel.observe(this) { station ->
            station?.let {
                findViewById<TextView>(R.id.titleTextView).text = it.title
                findViewById<ProgressBar>(R.id.cardProgressBar).setVisible(false)
            }
        }
    }
}
