/*
 * Shows a road signboard inform in a card with a title and message, an icon picked from the
 * inform's image id, an optional logo, an optional repair badge with a travel time, and a progress
 * bar. bindViews assigns all lateinit view fields and wires a tap handler that passes the current
 * inform and a screen to InformActions.closeInform. setInformStatus fills in the content and
 * resets progress, and updateInformStatus then advances it. The day and night hooks swap the card
 * colour, the text colours and the logo drawable.
 */
package app.topbar.inform2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.analytics.screen2.AnalyticsScreen
import app.poi.model.types.FbRemontInform
import app.topbar.inform.TopBarInformView
import x.c.e.v.g.analytics.InformActions
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity
import pl.lorletix.pelnodex.mobi.android.core.R
import kotlin.math.abs

class TopBarSignboardInformView(context: Context) : TopBarInformView<FbRemontInform>(context) {
    private lateinit var fbLogo: ImageView
    private lateinit var image: ImageView
    private lateinit var imageLogo: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvText: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var container: CardView
    private lateinit var travelTimeContainer: View
    private lateinit var travelTime: TextView
    private lateinit var travelTimeText: TextView

    /**
     * Ids 1 and 2 share the warning icon, and any id outside 1 to 9, including 0 or negative
     * values, also falls back to it.
     */
    private fun signboardIcon(value: Int): Int {
        return when (value) {
            1 -> R.drawable.signboard_warning
            2 -> R.drawable.signboard_warning
            3 -> R.drawable.signboard_traffic_jam
            4 -> R.drawable.signboard_winter_maintenance
            5 -> R.drawable.signboard_cofee
            6 -> R.drawable.signboard_bad_weather_condition
            7 -> R.drawable.signboard_wild_beast
            8 -> R.drawable.signboard_road_works
            9 -> R.drawable.signboard_motorway
            else -> R.drawable.signboard_warning
        }
    }

    /**
     * Treats duration as seconds and drops leftover seconds through integer division: 3725 gives
     * 62 minutes, which is 1 hour and 2 minutes, and 45 gives 0 minutes with no hour part.
     */
    private fun formatTravelTime(duration: Int): String {
        val minutes = duration / 60
        val hours = minutes / 60
        val minutesLeft = minutes - hours * 60

        var minText: String = minutesLeft.toString() +
                " " +
                App.getContext().getString(R.string.traffic_marker_min)

        // The minute part is dropped only for whole hours, so 7200 seconds yields the hour text
        // alone. Under an hour the minute text is always kept, even when it reads zero.
        if (minutesLeft == 0 && hours > 0) {
            minText = ""
        }

        var hourText: String = App.getContext().getString(R.string.hours_shortcut_with_dot)
        return if (hours > 0)
            "$hours $hourText $minText"
        else
            minText
    }

    override fun onNightMode() {
        container.setCardBackgroundColor(informBackgroundColor)
        tvText.setTextColor(whiteColor)
        travelTimeText.setTextColor(whiteColor)
        fbLogo.setImageResource(R.drawable.fbserwis_logo_night)
    }

    override fun bindViews() {
        super.bindViews()
        tvTitle = inflatedView.findViewById(R.id.topbar_signboard_inform_title)
        tvText = inflatedView.findViewById(R.id.topbar_signboard_inform_text)
        progressBar = inflatedView.findViewById(R.id.topbar_inform_progress)
        container = inflatedView.findViewById(R.id.topbar_inform_container)
        fbLogo = inflatedView.findViewById(R.id.fb_logo)
        image = inflatedView.findViewById(R.id.topbar_signboard_inform_poi_image)
        imageLogo = inflatedView.findViewById(R.id.imageLogo)
        travelTimeContainer = inflatedView.findViewById(R.id.travelTimeContainer)
        travelTime = inflatedView.findViewById(R.id.travelTime)
        travelTimeText = inflatedView.findViewById(R.id.travelTimeText)
        // Intercept clicks on the inform and close it.
        inflatedView.isClickable = true
        inflatedView.findViewById<View>(R.id.dummy_clickable_view).setOnClickListener {
            val screen: AnalyticsScreen = if (context is NewMapActivity) {
                AnalyticsScreen.MAP_ACTIVITY
            } else {
                AnalyticsScreen.REPORT_ACTIVITY
            }
            // informStatus is read at tap time, so the inform closed is the one set most recently.
            InformActions.closeInform(informStatus, screen)
        }
    }

    override fun getMultiWindowLayoutId() = R.layout.topbar_fb_signboard_info_multiwindow_layout

    override fun getLayoutId() = R.layout.topbar_fb_signboard_info_layout

    override fun onDayMode() {
        container.setCardBackgroundColor(whiteColor)
        tvText.setTextColor(black87Color)
        travelTimeText.setTextColor(black87Color)
        fbLogo.setImageResource(R.drawable.fbserwis_logo_day)
    }

    override fun updateInformStatus(informStatus: FbRemontInform) {
        super.updateInformStatus(informStatus)
        progressBar.progress = 1 + abs(progressBar.max - informStatus.closeInformState)
    }

    override fun setInformStatus(value: FbRemontInform) {
        super.setInformStatus(value)
        tvTitle.text = value.title
        tvText.text = value.message
        image.setImageResource(signboardIcon(value.imageId.toInt()))
        // Visibility is set on every call in both directions, so a view reused for another inform
        // hides any elements the previous inform showed.
        fbLogo.visibility = if (value.fbRole) View.VISIBLE else View.GONE
        imageLogo.visibility = if (value.remont) View.VISIBLE else View.GONE
        // The travel time row follows the repair flag, not whether a travel time is present.
        travelTimeContainer.visibility = if (value.remont) View.VISIBLE else View.GONE
        // A null travel time does not clear the text, so a row shown for a repair inform keeps
        // whatever text it held before.
        value.travelTime?.let {
            travelTime.text = formatTravelTime(it)
        }
        progressBar.max = value.duration
        progressBar.progress = 1
    }

    fun reset() {
    }
}
