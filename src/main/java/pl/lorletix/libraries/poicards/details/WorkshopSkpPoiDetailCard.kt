/*
 * Same workshop detail card, with the summary section replaced by WorkshopSkpPoiSummaryFragment.
 */
package pl.lorletix.libraries.poicards.details

import app.poi.card2.PoiCardSummaryFragment
import app.poi.card2.WorkshopSkpPoiSummaryFragment

class WorkshopSkpPoiDetailCard : WorkshopPoiDetailCard() {
    override fun createCardConfig(): PoiCardSummaryFragment {
            return WorkshopSkpPoiSummaryFragment.create(poiType)
    }
}
