/*
 * Shows a progress-only inform whose bar starts at 1 when the inform is set and then advances with
 * each status update, using the same formula as the other top bar informs. It uses one layout for
 * both normal and multi-window mode and does not restyle for day or night.
 */
package app.topbar.inform2

import android.content.Context
import android.widget.ProgressBar
import app.poi.model.types.PoiInformStatus
import app.topbar.inform.TopBarInformView
import pl.lorletix.pelnodex.mobi.android.core.R
import kotlin.math.abs

class TopBarSandblasterInformView(context: Context) : TopBarInformView<PoiInformStatus>(context) {

    private lateinit var informProgress: ProgressBar

    override fun bindViews() {
        super.bindViews()
        informProgress = inflatedView.findViewById(R.id.topbar_inform_progress)
    }

    override fun getMultiWindowLayoutId() = R.layout.topbar_sandblaster_inform_layout

    override fun getLayoutId() = R.layout.topbar_sandblaster_inform_layout

    override fun updateInformStatus(informStatus: PoiInformStatus) {
        super.updateInformStatus(informStatus)
        // Depends on max having been set in setInformStatus: with max 8 and closeInformState 5 the
        // bar reads 1 + 3 = 4.
        informProgress.progress = 1 + abs(informProgress.max - informStatus.closeInformState)
    }

    override fun setInformStatus(value: PoiInformStatus) {
        super.setInformStatus(value)
        informProgress.max = value.duration
        informProgress.progress = 1
    }

    override fun onNightMode() {
        // do nothing
    }

    override fun onDayMode() {
        // do nothing
    }

    fun reset() {
    }
}
