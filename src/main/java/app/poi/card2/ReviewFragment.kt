/*
 * Shows the current user's own review of a point of interest and opens a dialog to add or edit it.
 * create stores the POI type and advert type as serializable arguments, and the lazy delegates
 * read them back under the same keys. onViewCreated observes the popup model in the shared
 * activity-scoped view model, finds the first comment flagged as the user's own, sets the button
 * label to match and shows that comment in a one-item list. The click handler passes that comment,
 * or null, to ReviewDialog.
 */
package app.poi.card2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.charging.model.Comment
import app.poi.alerts.AdvertPoiType
import app.poi.model.PoiType
import app.ui.base.BaseFragment
import androidx.lifecycle.ViewModelProviders
import kotlinx.android.synthetic.main.fragment_poi_card_review.*
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.libraries.utils.kotlin.setVisible

class ReviewFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the other card fragments that ask for PoiPopupViewModel the same
     * way get this same instance; activity!! throws if this is first read while detached.
     */
    val viewModel: PoiPopupViewModel by lazy { ViewModelProviders.of(activity!!).get(PoiPopupViewModel::class.java) }
    private val poiType: PoiType? by lazyArgument("PoiCardReview.POI_TYPE_ENUM")
    private val advertPoiType: AdvertPoiType? by lazyArgument("PoiCardReview.ADVERT_POI_TYPE")

    override fun getScreenTitle() = "PoiCardReview.TAG"

    companion object {
        fun create(poiTypeEnum: PoiType, advertPoiType: AdvertPoiType?): ReviewFragment {
            val fragment = ReviewFragment()

            fragment.arguments = Bundle().apply {
                putSerializable("PoiCardReview.POI_TYPE_ENUM", poiTypeEnum)
                putSerializable("PoiCardReview.ADVERT_POI_TYPE", advertPoiType)
            }

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_poi_card_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Declared outside the observer so the click listener, registered once, always sees the
        // comment found in the latest update.
        var comment: Comment? = null

        viewModel.popupModel.observe(viewLifecycleOwner) { poiPopupModel ->
            poiPopupModel?.let { item ->

                item.poiComments?.map { it.toComment() }?.let { comments ->

                    comment = comments.firstOrNull {it.isMineFlag}

                    addReview.setText(
                        when {
                            comment == null -> R.string.add_review_text
                            else -> R.string.edit_review_text
                        }
                    )

                    // The list is hidden when the user has no review of their own.
                    reviewsRecycler.setVisible(comment != null)

                    comment?.let { item ->
                        reviewsRecycler.apply {
                            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            adapter = ReviewAdapter(this, listOf(item))
                        }
                    }
                }
            }
        }

        addReview.setOnClickListener { onAddReviewClick(comment) }
    }

    private fun onAddReviewClick(comment: Comment?) {
        viewModel.popupModel.value?.let {
            // Does nothing until the model has a value; a null title is passed as an empty string.
            ReviewDialog.newInstance(it.title ?: "", it.stationId, poiType, advertPoiType, comment).show(
                childFragmentManager, ReviewDialog.TAG)
        }
    }
}
