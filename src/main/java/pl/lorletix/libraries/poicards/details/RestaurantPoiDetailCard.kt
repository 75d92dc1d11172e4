/*
 * Shows the detail card for a restaurant POI: it supplies only its picture type, POI type and
 * section list to PoiCardActivity. The sections follow the petrol-station card's rules for
 * summary, rating, information and reviews, without fuel or socket sections.
 */
package pl.lorletix.libraries.poicards.details

import app.poi.alerts.AdvertPoiType
import app.poi.model.PoiType
import app.cards.PhoneNumbers
import app.poi.card2.PoiCardInformationFragment
import app.poi.card2.PoiCardRate
import app.poi.card2.PoiCardSummaryFragment
import app.poi.card2.PoiCardActivity
import app.poi.card2.ReviewFragment
import app.poi.card2.ReviewsFragment
import app.ui.base.BaseFragment

class RestaurantPoiDetailCard : PoiCardActivity() {
    override val pictureType: AdvertPoiType?
        get() = AdvertPoiType.RESTAURANT_POI

    override val poiType: PoiType
        get() = PoiType.RESTAURANT_POI

    override val detailFragments: List<BaseFragment>
        get() = with(PhoneNumbers) {
            // Rebuilt on each read. Before the popup model loads, the list holds only the summary
            // and rating form. If one of the comments is the user's own, ReviewFragment replaces
            // the rating form.
            listOf(
                PoiCardSummaryFragment.create(poiType),
                if (viewModel.popupModel.value?.poiComments?.map { it.toComment() }?.firstOrNull { it.isMineFlag } == null) PoiCardRate.create(poiType, pictureType) else null,
                if (viewModel.popupModel.value?.let { PhoneNumbers.isPopupDisplayable(it) } == true) PoiCardInformationFragment.create(poiLocation, false) else null,
                if (viewModel.popupModel.value?.poiComments?.map { it.toComment() }?.firstOrNull { it.isMineFlag } != null) ReviewFragment.create(poiType, pictureType) else null,
                if (viewModel.popupModel.value?.poiComments?.map { it.toComment() }?.filter { !it.isMineFlag }?.isNotEmpty() == true) ReviewsFragment.create() else null,
            ).filterNotNull()
        }
}
