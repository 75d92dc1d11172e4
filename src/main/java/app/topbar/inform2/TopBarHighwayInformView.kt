/*
 * Shows a highway traffic inform in a card with the highway logo, an entry or exit message chosen
 * by the inform state, and a progress bar. bindViews must run before any other override, because
 * every view field is lateinit and is assigned only there. setInformStatus sets the progress bar
 * maximum to the inform's duration, and later updateInformStatus calls compute progress against
 * that maximum.
 */
package app.topbar.inform2

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import app.poi.model.types.HighwayJamPoi
import app.topbar.inform.TopBarInformView
import pl.lorletix.pelnodex.mobi.android.core.R
import kotlin.math.abs

class TopBarHighwayInformView(context: Context) : TopBarInformView<HighwayJamPoi>(context) {

    private lateinit var informTitle: TextView
    private lateinit var informSubtitle: TextView
    private lateinit var informImage: ImageView
    private lateinit var informProgress: ProgressBar
    private lateinit var container: CardView

    override fun onNightMode() {
        container.setCardBackgroundColor(informBackgroundColor)
        informSubtitle.setTextColor(whiteColor)
    }

    override fun bindViews() {
        super.bindViews()
        informTitle = inflatedView.findViewById(R.id.topbar_inform_title)
        informSubtitle = inflatedView.findViewById(R.id.topbar_inform_subtitle)
        informImage = inflatedView.findViewById(R.id.topbar_inform_poi_image)
        informProgress = inflatedView.findViewById(R.id.topbar_inform_progress)
        container = inflatedView.findViewById(R.id.topbar_inform_container)
    }

    override fun getMultiWindowLayoutId() = R.layout.topbar_highway_inform_multiwindow_layout

    override fun getLayoutId() = R.layout.topbar_highway_inform_layout

    override fun updateInformStatus(informStatus: HighwayJamPoi) {
        super.updateInformStatus(informStatus)
        // Progress grows as closeInformState moves away from max: with max 10 and closeInformState
        // 7 the bar shows 1 + 3 = 4, and with closeInformState 10 it shows 1.
        informProgress.progress = 1 + abs(informProgress.max - informStatus.closeInformState)
    }

    override fun onDayMode() {
        container.setCardBackgroundColor(whiteColor)
        informSubtitle.setTextColor(black87Color)
    }

    override fun setInformStatus(value: HighwayJamPoi) {
        super.setInformStatus(value)
        val highway = value.highway
        informImage.setImageResource(highway.logoReseource)
        // Only states 1 and 2 set the texts, so any other state leaves the title and subtitle from
        // the previous inform in place.
        when (value.state) {
            1 -> {
                informTitle.text = HtmlCompat.fromHtml(highway.getMessageIn(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                informSubtitle.text = HtmlCompat.fromHtml(highway.getName(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            2 -> {
                informTitle.text = HtmlCompat.fromHtml(highway.getMessageOut(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                informSubtitle.text = HtmlCompat.fromHtml(highway.getName(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
        // Max is assigned before progress so that the starting value of 1 is measured against the
        // new duration.
        informProgress.max = value.duration
        informProgress.progress = 1
    }

    fun reset() {
    }
}
