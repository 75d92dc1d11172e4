package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.fragments.comments.add

/**
 * The restaurant comment form and the presenter that sends the new or edited comment.
 */
interface AddCommentContract {

    interface View {
        fun getRating(): Float

        fun getCommentTitle(): String

        fun getCommentDescription(): String

        fun getRestaurantPoiId(): Long

        fun showProgress(show: Boolean)

        fun showError()

        fun close()
    }

    interface Presenter {
        fun initialize()

        fun uninitialize()

        fun onSendClicked(isNew: Boolean)
    }
}
