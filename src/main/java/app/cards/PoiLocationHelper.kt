/*
 * Works out the follow button's icon and label for a POI and shows a recommendation dialog. A
 * tracking session, detected through the retained GuidanceEvent on the EventBus, takes precedence:
 * it removes the follow icon and switches the label to adding a stop on the trace. Outside a
 * session, the label is the formatted user-to-POI distance, or the follow text when either
 * location is missing.
 */
package app.cards

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.getTintedDrawable
import pl.lorletix.libraries.utils.kotlin.isNightMode
import pl.lorletix.pelnodex.mobi.android.common.App as App2
import app.device.DistanceFormatter
import app.events2.EventBus
import app.navigation.progress.GuidanceEvent

object PoiLocationHelper {

    /**
     * Its signature matches DialogInterface.OnClickListener so it can be passed as a method
     * reference; it ignores which button was pressed.
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun hasTrackingSession(): Boolean {
        val event = EventBus.getRetainedOfType(GuidanceEvent::class.java)
        // No retained event means no session; otherwise a non-zero type or an active flag counts
        // as one.
        return event != null && (event.type != 0 || event.isActive)
    }

    @DrawableRes
    fun followIcon(
        userLocation: ISimpleLocation? = null,
        poiLocation: ISimpleLocation? = null
    ): Int? {
        return if (!hasTrackingSession() &&
            userLocation != null && poiLocation != null
        ) {
            R.drawable.ic_follow
        } else {
            null
        }
    }

    fun iconAndTextPair(
        userLocation: ISimpleLocation? = null,
        poiLocation: ISimpleLocation? = null
    ): Pair<Int?, String> {
        // The icon and the text each check the tracking session on their own, so both follow the
        // same precedence.
        return followIcon(userLocation, poiLocation) to
                buttonText(userLocation, poiLocation)
    }

    fun buttonText(
        userLocation: ISimpleLocation? = null,
        poiLocation: ISimpleLocation? = null
    ): String {
        val buttonText: String = if (hasTrackingSession()) {
            App2.getContext().getString(R.string.add_stop_on_the_trace)
        } else {
            if (userLocation != null && poiLocation != null) {
                userLocation.distanceInMeters(poiLocation).let { dist ->
                    DistanceFormatter.formatDistance(App2.getContext(), dist)
                }
            } else {
                App2.getContext().getString(R.string.follow)
            }
        }
        return buttonText
    }

    fun showRecommendationDialog(
        context: Context
    ) {
        // The view is inflated with no parent because the dialog supplies its container through
        // setView.
        val dialogView = LayoutInflater.from(context).inflate(
            R.layout.dialog_poi_recomendation,
            null
        )

        // In night mode the image is replaced by the same drawable tinted white; in day mode the
        // layout's own image is kept.
        if (isNightMode(context)) {
            dialogView.findViewById<ImageView>(R.id.image)
                .setImageDrawable(
                    getTintedDrawable(
                        context,
                        R.color.white,
                        R.drawable.wyroznione
                    )
                )
        }

        MaterialAlertDialogBuilder(context)
            .setView(dialogView)
            .setPositiveButton(
                R.string.ok_text,
                this::dismissDialog
            )
            .show()
    }

}
