/*
 * Same workshop detail card, but WorkshopSosPoiCard supplies the summary section.
 */
package pl.lorletix.libraries.poicards.details

import app.poi.card2.PoiCardSummaryFragment
import app.poi.card2.WorkshopSosPoiCard

class WorkshopSosPoiDetailCard : WorkshopPoiDetailCard() {
    override fun createCardConfig(): PoiCardSummaryFragment {
        return WorkshopSosPoiCard.create(poiType)
    }
}
