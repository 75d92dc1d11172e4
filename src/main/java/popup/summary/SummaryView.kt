/*
 * Display operations for a station summary card, implemented by SummaryFragment.
 */
package popup.summary

import app.charging.model.ServiceStation as PopupModel
import app.poi.model.PromotionType
import androidx.annotation.DrawableRes

interface SummaryView {

    fun showRating(rating: Float)

    fun showRatingCount(count: Int)

    fun showRecommendation(recommendation: PromotionType?)

    fun showDescription(description: String?)

    fun showOpenClose(model: PopupModel)

    /**
     * Expects a drawable resource id, as the annotation marks.
     */
    fun setLogo(@DrawableRes imageRes: Int)
}
