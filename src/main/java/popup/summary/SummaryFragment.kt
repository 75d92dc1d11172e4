/*
 * Fills a station summary card with rating, rating count, recommendation logo, description and
 * today's opening status. The fragment implements the SummaryView display methods itself.
 * refreshViews feeds them from operatingPopupModel, which onCreate takes from the arguments bundle
 * written by newInstance. onCellModel swaps in a new model and redraws. Every display method
 * dereferences view with !!, so calls are only valid between onViewCreated and the destruction of
 * the view.
 */
package popup.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.util4.setVisibleOrGone
import app.cards.OpeningHours
import app.listener.CellModelListener
import app.charging.model.ServiceStation as PopupModel
import app.poi.model.PromotionType
import app.ui.base.BaseFragment
import androidx.annotation.DrawableRes
import pl.lorletix.libraries.utils.kotlin.formatFloat
import pl.lorletix.libraries.utils.kotlin.roundToNearestHalf
import pl.lorletix.pelnodex.mobi.android.core.R

class SummaryFragment: BaseFragment(), SummaryView, CellModelListener {

    /**
     * The model currently displayed, kept apart from the argument model so onCellModel can replace
     * it.
     */
    private lateinit var operatingPopupModel: PopupModel
    /**
     * The arguments must hold a model under KEY_POPUP_MODEL; if it is missing, the cast to the
     * non-null type throws.
     */
    private val popupModelProvider: PopupModel by lazy { arguments?.getSerializable(KEY_POPUP_MODEL) as PopupModel }

    override fun showRating(rating: Float) {
        view!!.findViewById<TextView>(R.id.rateRestaurantTextView).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.ratingTextView).visibility = View.GONE
        view!!.findViewById<RatingBar>(R.id.ratingView).visibility = View.GONE
        // A zero rating shows the prompt to rate instead of the numeric text and the rating bar.
        when {
            rating == 0f -> {
                view!!.findViewById<TextView>(R.id.rateRestaurantTextView).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.ratingTextView).visibility = View.GONE
                view!!.findViewById<RatingBar>(R.id.ratingView).visibility = View.GONE
            }
            else -> {
                view!!.findViewById<RatingBar>(R.id.ratingView).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.ratingTextView).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.rateRestaurantTextView).visibility = View.GONE
                // refreshViews has already rounded the rating, so the text shows the rounded
                // value, formatted with one decimal place.
                view!!.findViewById<TextView>(R.id.ratingTextView).text = rating.formatFloat(1)
                view!!.findViewById<RatingBar>(R.id.ratingView).rating = rating.roundToNearestHalf()
            }
        }
    }

    override fun showRatingCount(count: Int) {
        // The count is formatted through a string resource; refreshViews passes 0 when the comment
        // list is null.
        view!!.findViewById<TextView>(R.id.userRatingCountTextView).text = getString(R.string.user_rating_count, count)
    }

    override fun showRecommendation(recommendation: PromotionType?) {
        when (recommendation) {
            // Only this promotion type shows the logo; null and every other type hide it.
            PromotionType.PELNODEX_RECOMMENDATION -> view!!.findViewById<ImageView>(R.id.logoImageView).visibility = View.VISIBLE
            else -> view!!.findViewById<ImageView>(R.id.logoImageView).visibility = View.GONE
        }
    }

    override fun showDescription(description: String?) {
        when {
            // Both null and an empty string hide the description.
            description == null || description.isEmpty() -> view!!.findViewById<TextView>(R.id.descriptionTextView).visibility = View.GONE
            else -> view!!.findViewById<TextView>(R.id.descriptionTextView).apply { visibility = View.VISIBLE; text = description }
        }
    }

    override fun showOpenClose(model: PopupModel) {
        when {
            OpeningHours.hasOpeningHours(model) -> {
                view!!.findViewById<View>(R.id.openCloseContainer).setVisibleOrGone(true)
                // The pair may be null, in which case both text views are set to null.
                val what = OpeningHours.buildTodayStatus(model, context)
                view!!.findViewById<TextView>(R.id.openCloseText).text = what?.first
                view!!.findViewById<TextView>(R.id.openCloseDescriptionText).text = what?.second
            }
            else -> {
                view!!.findViewById<View>(R.id.openCloseContainer).setVisibleOrGone(false)
            }
        }
    }

    override fun setLogo(@DrawableRes imageRes: Int) {
        // Sets the image only; whether it is visible is decided by showRecommendation.
        view!!.findViewById<ImageView>(R.id.logoImageView).setImageResource(imageRes)
    }

    override fun getScreenTitle(): String {
        return "SummaryFragment.TAG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy provider is read here, so a missing argument fails as soon as the fragment is
        // created.
        operatingPopupModel = popupModelProvider
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshViews()
    }

    /**
     * Needs both the model and the view to be ready; onViewCreated is the first call that meets
     * both conditions.
     */
    fun refreshViews() {
        showRatingCount(operatingPopupModel.poiComments?.size ?: 0)
        showRating(operatingPopupModel.rating.roundToNearestHalf())
        showDescription(operatingPopupModel.description)
        showRecommendation(operatingPopupModel.recommendationType)
        showOpenClose(operatingPopupModel)
    }

    /**
     * Replaces the shown model and redraws at once, which also requires the view to exist.
     */
    override fun onCellModel(model: PopupModel) {
        operatingPopupModel = model
        refreshViews()
    }

    companion object {
        @JvmStatic
        fun newInstance(popupModel: PopupModel): SummaryFragment {
            return SummaryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_POPUP_MODEL, popupModel)
                }
            }
        }

        const val KEY_POPUP_MODEL = "popupModel"
    }
}
