/*
 * Shows an advert POI as a banner that slides in from the top and counts down its display time.
 * showInform loads the image that suits the orientation, sets up the progress bar and treats a
 * swipe as a click report. The first updateDistance call then starts a once-a-second loop that
 * fills the bar from closeInformState until it reaches the inform's duration. onShow and onHide
 * run the slide animations.
 */
package app.map.views.alerts.ads

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.advert.AdvertScreen
import app.image2.ImageLoader
import app.poi.model.types.AdvertPoi
import pl.lorletix.libraries.utils.kotlin.isPortrait
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CustomSwipeView
import pl.lorletix.pelnodex.mobi.android.core.R
import kotlin.math.abs

internal class AdsPoiAlertView(activity: Activity) : AdvertBannerView(activity) {

    /**
     * Both animations load lazily from the application context on first show or hide and are then
     * reused for later shows.
     */
    val animIn: Animation by lazy {
        AnimationUtils.loadAnimation(App.getContext(), R.anim.abc_slide_in_top)
    }
    val animOut: Animation by lazy {
        AnimationUtils.loadAnimation(App.getContext(), R.anim.abc_slide_out_top)
    }

    var statisticsScreenType = AdvertScreen.MAP_SCREEN

    private fun updateImage(status: AdvertPoi) {
        // Portrait uses smallBannerUrl, landscape uses detailsUrl.
        val poiUrl = if (context.isPortrait()) status.smallBannerUrl else status.detailsUrl
        Log.i("poiBanner", "updateImage: $poiUrl")
        ImageLoader.with(App.getContext()).load(poiUrl).listener(GlideImageListener())
            .into(findViewById<ImageView>(R.id.ads_alert_banner))
    }

    override fun showInform(informStatus: AdvertPoi) {
        hideArrow()
        informId = informStatus.id
        updateImage(informStatus)
        super.showInform(informStatus)
        contentView.visibility = View.VISIBLE

        val progressBar = findViewById<ProgressBar>(R.id.ads_alert_progress)
        // The bar runs from 1 up to the inform's duration, and updateDistance advances it.
        progressBar.max = informStatus.duration
        progressBar.progress = 1

        // A swipe on the container is reported to the presenter as a click on this inform.
        if (container is CustomSwipeView) {
            (container as CustomSwipeView).callback = object : CustomSwipeView.SwipeCallback {
                override fun onSwiped() {
                    presenter.onInformClicked(informStatus)
                }
            }
        }
    }

    override fun findViews() {
        // Inflating into this view first means the layout's views already exist for
        // super.findViews and for the contentView lookup.
        LayoutInflater.from(activity).inflate(R.layout.new_poi_alert_ads_map_view, this)
        super.findViews()
        contentView = findViewById(R.id.ads_alert_arrow_layout)
    }

    private fun hideArrow() {
    }

    override fun onShow() {
        startAnimation(animIn)
    }

    override fun onHide() {
        startAnimation(animOut)
    }

    override fun removeFromContainer() {
        clearState()
        super.removeFromContainer()
    }

    override fun updateDistance(informStatus: AdvertPoi) {
        super.updateDistance(informStatus)

        val progressBar = findViewById<ProgressBar>(R.id.ads_alert_progress)

        // Only the first update starts the ticker; later calls only refresh distance through
        // super.
        if (firstUpdate) {
            firstUpdate = false
            CoroutineScope(Dispatchers.Main).launch {
                // closeInformState is read again on every tick. With duration 10 and 4 seconds elapsed,
                // progress is 7. ProgressBar clamps values above max, so the loop ends once the
                // computed value reaches max.
                while (progressBar.progress < progressBar.max) {
                    progressBar.progress = abs(progressBar.max - informStatus.closeInformState) + 1
                    // The loop runs on the main dispatcher, so each one-second delay suspends
                    // without blocking the UI thread.
                    delay(1000)
                }
            }
        }
    }

    private fun clearState() {}

    fun onReset() {
    }

    private var firstUpdate: Boolean = true

    /**
     * Returning true from onLoadFailed tells Glide the failure is handled, so the target's own
     * failure handling is skipped; returning false from onResourceReady lets the target display
     * the image.
     */
    class GlideImageListener : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            return true
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            return false
        }
    }
}
