/*
 * Lists other users' reviews of a point of interest, with a horizontal strip of their ratings,
 * from the popup model in the shared activity-scoped PoiPopupViewModel. On each model update it
 * rebuilds the rating strip, counts the comments that are not the user's own and shows the first
 * ten of them. A scroll listener then appends the rest in pages of ten to the same mutable list
 * and tells the adapter which range was inserted.
 */
package app.poi.card2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import androidx.lifecycle.ViewModelProviders
import kotlinx.android.synthetic.main.fragment_poi_card_reviews.*
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class ReviewsFragment : BaseFragment() {

    val viewModel: PoiPopupViewModel by lazy { ViewModelProviders.of(requireActivity()).get(PoiPopupViewModel::class.java) }

    override fun getScreenTitle() = "PoiCardReviews.TAG"

    companion object {
        fun create(): ReviewsFragment {
            val fragment = ReviewsFragment()

            fragment.arguments = Bundle().apply {

            }

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_poi_card_reviews, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.popupModel.observe(viewLifecycleOwner) { poiPopupModel ->
            poiPopupModel?.let { item ->

                val ratingScores = item.poiComments?.mapNotNull { it.rating }?.toIntArray()
                // The trend strip shows only when at least one comment carries a non-null rating.
                trendContainer.setVisible(ratingScores != null && ratingScores.isNotEmpty())

                // The adapter is still set for an empty array, but its container stays hidden.
                ratingScores?.let {
                    trendRecycler.apply {
                        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                        adapter = RatingsAdapter(this, ratingScores)
                    }
                }

                // Comments flagged as the user's own are left out; a null comment list gives an
                // empty one.
                val comments = item.poiComments?.map { it.toComment() }?.filter {!it.isMineFlag } ?: emptyList()
                // First page of at most ten, grown in place by the scroll listener below.
                val tempComments = comments.take(10).toMutableList()

                // The count covers every non-own comment, not only the ones loaded so far.
                reviewsCount.text = "(${comments.size})"
                reviewsRecycler.setVisible(comments.isNotEmpty())

                reviewsRecycler.apply {
                    layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    adapter = ReviewAdapter(this, tempComments)
                    // Appends further comments in pages of ten once the end of the list is reached
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)

                            // Holds the total item count the layout manager reports, not just the
                            // items on screen.
                            val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount
                            // One-based position of the last visible row, so it equals the item
                            // count when the end is shown.
                            val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1

                            // Loads more only at the end of the list, only when there are more
                            // than ten comments and some are still missing.
                            if (visibleItemCount > 0 && lastVisibleItem >= visibleItemCount && comments.size > 10 && tempComments.size != comments.size) {

                                val nextCommentsIndex = when {
                                    // For 25 comments, tempComments goes 10 to 20 by the else
                                    // branch, then matches 25 - 5 = 20 here and takes the last 5;
                                    // once it reaches 25 the condition above stops further loads.
                                    tempComments.size == comments.size - (comments.size % 10) -> {
                                        tempComments.addAll(comments.subList(tempComments.size, tempComments.size + (comments.size % 10)))

                                        (tempComments.size - (comments.size % 10))
                                    }

                                    else -> {
                                        tempComments.addAll(comments.subList(tempComments.size, tempComments.size + 10))

                                        (tempComments.size - 10)
                                    }
                                }

                                // nextCommentsIndex is the old size, so only the newly appended
                                // rows are announced.
                                recyclerView.adapter?.notifyItemRangeInserted(nextCommentsIndex, tempComments.size - nextCommentsIndex)
                            }
                        }
                    })
                }
            }
        }
    }
}
