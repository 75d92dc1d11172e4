package app.poi.card2

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import app.charging.model.Comment
import app.events2.LastLocationStore
import app.poi.alerts.AdvertPoiType
import app.poi.comment.AddPoiCommentRequest
import app.poi.comment.EditPoiCommentRequest
import app.poi.model.PoiType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.poicards.R

/**
 * Lets the user rate and describe a POI. With the user's own comment given it edits that comment,
 * otherwise it adds a new one; the request goes out through the card activity, which reloads the
 * station when the server accepts it.
 */
class ReviewDialog : DialogFragment() {

    companion object {
        const val TAG = "ReviewDialog.TAG"
        private const val TITLE = "ReviewDialog.TITLE"
        private const val ID = "ReviewDialog.ID"
        private const val COMMENT = "ReviewDialog.COMMENT"
        private const val POI_TYPE = "ReviewDialog.POI_TYPE"
        private const val ADVERT_POI_TYPE = "ReviewDialog.ADVERT_POI_TYPE"
        private const val RATE = "ReviewDialog.RATE"

        /**
         * rate is the star picked on the card; 0 keeps the rating of the comment being edited.
         */
        fun newInstance(title: String, poiId: Long, poiType: PoiType?, advertPoiType: AdvertPoiType?, comment: Comment?, rate: Int = 0) =
            ReviewDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putLong(ID, poiId)
                    putSerializable(POI_TYPE, poiType)
                    putSerializable(ADVERT_POI_TYPE, advertPoiType)
                    putSerializable(COMMENT, comment)
                    putInt(RATE, rate)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val comment = args.getSerializable(COMMENT) as Comment?
        val view = layoutInflater.inflate(R.layout.dialog_poi_review, null)
        val ratingBar = view.findViewById<RatingBar>(R.id.reviewRating)
        val description = view.findViewById<EditText>(R.id.reviewDescription)
        val rate = args.getInt(RATE)
        ratingBar.rating = if (rate > 0) rate.toFloat() else comment?.ratingValue ?: 0f
        if (savedInstanceState == null) {
            description.setText(comment?.description)
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString(TITLE))
            .setView(view)
            .setPositiveButton(R.string.save) { _, _ -> send(comment != null, ratingBar.rating.toInt(), description.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    private fun send(edit: Boolean, rating: Int, text: String) {
        val args = requireArguments()
        val poiId = args.getLong(ID)
        val poiType = args.getSerializable(POI_TYPE) as PoiType? ?: return
        val coordinates = LastLocationStore.bestLocation?.let { Coordinates(it.latitude, it.longitude) }
        val request = if (edit) {
            EditPoiCommentRequest(poiId, rating, text, poiType, coordinates)
        } else {
            AddPoiCommentRequest(poiId, rating, text, poiType, AddPoiCommentRequest.RatingSource.DEFAULT, coordinates)
        }
        (activity as? PoiDetailCardActivity)?.requestDispatcher?.send(request)
    }
}
