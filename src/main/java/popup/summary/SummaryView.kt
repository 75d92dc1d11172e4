package popup.summary

import app.main.libraries.network.model.popup.PopupModel
import app.poi.model.PromotionType
import d.b.u_2

/**
 * Display contract that SummaryFragment implements. Each method updates one part of the summary.
 */
interface SummaryView {

    fun showRating(rating: Float)

    fun showRatingCount(count: Int)

    fun showRecommendation(recommendation: PromotionType?)

    fun showDescription(description: String?)

    fun showOpenClose(model: PopupModel)

    fun setLogo(@u_2 imageRes: Int)
}
