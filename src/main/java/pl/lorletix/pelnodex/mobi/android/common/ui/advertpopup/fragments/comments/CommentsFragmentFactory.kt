package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.comments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.poi.card2.ReviewAdapter
import app.ui.base.BaseFragment
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.ActivityResultReceiver
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.PopupModelReceiver
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.comments.add.AddCommentActivity
import pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.restaurant.activity.BasicRequestPopupModel
import pl.lorletix.pelnodex.mobi.android.resources.R
import app.charging.model.ServiceStation as PopupModel

/**
 * The pop-up's comments tab.
 */
object CommentsFragmentFactory {

    fun create(popupModel: PopupModel): BaseFragment = CommentsFragment().apply {
        arguments = Bundle().apply { putSerializable(CommentsFragment.POPUP_MODEL, popupModel) }
    }
}

/**
 * Lists the POI's comments and opens the comment form: for a new comment, or for the user's own
 * one to edit or delete. When the form changed something the pop-up loads its model again.
 */
class CommentsFragment : BaseFragment(), PopupModelReceiver, ActivityResultReceiver {

    companion object {
        const val POPUP_MODEL = "CommentsFragment.POPUP_MODEL"
    }

    private lateinit var popupModel: PopupModel

    override fun getScreenTitle(): String = "CommentsFragment.TAG"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        popupModel = requireArguments().getSerializable(POPUP_MODEL) as PopupModel
        return inflater.inflate(R.layout.fragment_popup_comments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.addCommentButton).setOnClickListener { openCommentForm() }
        showComments()
    }

    override fun setPopupModel(popupModel: PopupModel) {
        this.popupModel = popupModel
        if (view != null) {
            showComments()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AddCommentActivity.COMMENT_REQUEST_CODE &&
                (resultCode == Activity.RESULT_OK || resultCode == AddCommentActivity.COMMENT_DELETE_RESULT_CODE)) {
            (activity as? BasicRequestPopupModel)?.refresh()
        }
    }

    private fun showComments() {
        val recycler = requireView().findViewById<RecyclerView>(R.id.commentsRecycler)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = ReviewAdapter(recycler, popupModel.poiComments?.map { it.toComment() } ?: emptyList())
    }

    private fun openCommentForm() {
        val ownComment = popupModel.poiComments?.map { it.toComment() }?.firstOrNull { it.isMineFlag }
        val intent = Intent(requireContext(), AddCommentActivity::class.java).apply {
            putExtra(AddCommentActivity.POI_ID, popupModel.stationId)
            putExtra(AddCommentActivity.COMMENT_IS_NEW, ownComment == null)
            ownComment?.let { putExtra(AddCommentActivity.COMMENT_TO_EDIT, it) }
        }
        requireActivity().startActivityForResult(intent, AddCommentActivity.COMMENT_REQUEST_CODE)
    }
}
