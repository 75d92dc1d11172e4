/*
 * Lists past trips with their driving-style ratings, a style circle, an animated average score,
 * total distance and a chart. The presenter is created on first onStart, then initialized and
 * reset on every start and released on stop. It hands data to onNewItems as remote Measurement2
 * entries plus local SytaVik records. onNewItems merges both into the shared items list, newest
 * first, and derives the averages from parallel style and distance lists. Tapping a row opens
 * PrireNorMapActivity for that track without buttons.
 */
package pl.lorletix.features.prirenor.drivestyle

import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_drive_style.*
import pl.lorletix.features.prirenor.R
import pl.lorletix.features.prirenor.map.PrireNorMapActivity
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.formatFloat
import pl.lorletix.libraries.utils.kotlin.setVisible
import app.road.dao.TrackModel
import app.sytavik.model.SytaVik
import app.travel.util.RoadLogger
import app.travel.drivestyle.ui.Lifecycle
import app.travel.drivestyle.ui.DriveStylePresenterImpl
import app.travel.drivestyle.ui.DriveStyleRecyclerAdapter
import app.travel.drivestyle.ui.DriveStyleListCallback
import app.travel.drivestyle.ui.DriveStyleChartController
import app.ui.widgets.BaseActivity
import app.proto.messages2.Messages3.Measurement2

@Keep
class DriveStyleActivity : BaseActivity(), DriveStyleListCallback,
        DriveStyleRecyclerAdapter.OnTravelClickListener {

    private val presenter: Lifecycle by lazy { DriveStylePresenterImpl(this, this, Handler()) }
    /**
     * Threshold applied to Measurement2.delay and to SytaVik.distanceTraveled; entries below 1000
     * are left out of the list, the averages and the total.
     */
    private val MIN_DISTANCE_TO_SHOW = 1000
    /**
     * Backing list shared by reference with each adapter created here; onNewItems clears and
     * refills it in place.
     */
    private val items = mutableListOf<TrackModel>()

    companion object {
        const val TAG = "DriveStyleActivity"
        const val ANIMATION_DURATION = 800
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation = true
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drive_style)
        RoadLogger.log(TAG, RoadLogger.RoadType.APP, "DriveStyleActivity is created")

        drivestylesRecyceler.isNestedScrollingEnabled = false

        driveStyleCircle.setAnimationDuration(ANIMATION_DURATION)

        showProgress(true)

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        drivestylesRecyceler.layoutManager = layoutManager
        // Starts with an empty list and a visible progress view until the presenter delivers data.
        drivestylesRecyceler.adapter = DriveStyleRecyclerAdapter(this, items, this)

        backButton.setOnClickListener { finish() }
    }

    override fun onNewItems(tracks: List<Measurement2>,
                            tracksFromDatabase: ArrayList<SytaVik>) {
        val drivestyleList = arrayListOf<Float>()
        val distanceList: ArrayList<Int> = arrayListOf()
        // Each delivery replaces the previous contents, so repeated calls after reset do not
        // duplicate rows.
        items.clear()
        tracks
                .filter { point -> point.delay >= MIN_DISTANCE_TO_SHOW }
                .forEach { point ->
            val trackModel = TrackModel(point)
            items.add(trackModel)
                drivestyleList.add(point.ratio)
            distanceList.add(point.delay)
            RoadLogger.log("DriveStylePresenterImpl", RoadLogger.RoadType.TRACK_MODEL, "Add TrackModels to items")

        }

        tracksFromDatabase
                .filter { point -> point.distanceTraveled >= MIN_DISTANCE_TO_SHOW }
                .forEach { point ->
            // Local tracks already delivered with the same id are skipped
            if (tracks.none { it.label == point.uuid }) {
                val trackModel = TrackModel(point)
                items.add(trackModel)
                drivestyleList.add(trackModel.drivingStyle)
                distanceList.add(trackModel.distanceTraveled)
                RoadLogger.log("DriveStylePresenterImpl", RoadLogger.RoadType.TRACK_MODEL, "Add TrackModels to items")
            }
        }
        if (items.size > 1) {
            // StyleComparator orders by startDate descending, so the newest trip comes first in
            // both the list and the chart.
            items.sortWith(StyleComparator<TrackModel>())
        }
        // A style sum of zero counts as empty: if every kept entry has style 0, the empty view
        // shows even though items were found.
        scrollView.setVisible(items.isNotEmpty() && drivestyleList.sum() != 0f)
        emptyView.setVisible(items.isEmpty() || drivestyleList.sum() == 0f)
        showProgress(false)

        if(items.isEmpty() || drivestyleList.sum() == 0f){
            return
        }

        // Zeros are dropped before averaging, e.g. styles 80, 0 and 60 give (80 + 60) / 2 = 70,
        // truncated to Int; distances 2500 and 1800 give 4300 / 1000 = 4 by integer division.
        val driveStyle = drivestyleList.filter { it != 0f }.average().toInt()
        val totalDistance = distanceList.sum() / 1000

        distanceHistoryAmount.text = totalDistance.toString()
        driveStyleCircle.setDrivestyle_progress(driveStyle)

        setLast30DriveStyleText(driveStyle)

        // A fresh adapter is set even though items is the same list, so the view rebinds the
        // sorted contents.
        val adapter = DriveStyleRecyclerAdapter(this, items, this)
        drivestylesRecyceler.adapter = adapter

        val chartController =
                DriveStyleChartController(this,
                        bar_chart,
                        scroll_chart)
        chartController.showTracks(items)
    }

    private fun setLast30DriveStyleText(driveStyle: Int) {
        // Counts from 0 to driveStyle over ANIMATION_DURATION ms and shows each value divided by
        // ten, so 73 reads as 7.3 with one decimal and 100 reads as 10. Below 33 is lipstick,
        // below 66 orange, otherwise green, so the colour follows the count.
        val typeChangerAnim = ValueAnimator.ofInt(0, driveStyle)
        typeChangerAnim.addUpdateListener { valueAnimator ->
            val animProgress = valueAnimator.animatedValue as Int
            driveStyleHistoryAmount.text = if (animProgress == 100) {
                (animProgress / 10).toString()
            } else {
                (animProgress / 10f).formatFloat(1)
            }
            val colorRes = when {
                animProgress < 33 -> R.color.lipstick
                animProgress < 66 -> R.color.orange_drive_style
                else -> R.color.green_drive_style
            }
            driveStyleHistoryAmount.setTextColor(resolveColor(colorRes, this))
        }
        typeChangerAnim.duration = ANIMATION_DURATION.toLong()
        typeChangerAnim.start()
    }

    override fun onStart() {
        super.onStart()
        // Every start initializes and resets the presenter, and onStop undoes initialize, so the
        // calls stay balanced across stop and restart.
        presenter.initialize()
        presenter.reset()
    }

    override fun onStop() {
        super.onStop()
        presenter.uninitialize()
    }

    override fun onTravelClicked(style: TrackModel, view: View,
                                 driveStyleContainer: View, driveStyleText: View, dateText: View) {
        RoadLogger.log(TAG, RoadLogger.RoadType.APP, "On track clicked -> go to PrireNorMapActivity")

        val trackIntent = Intent(this, PrireNorMapActivity::class.java)
        // These keys must match the constants in PrireNorController, which opens the same
        // activity.
        trackIntent.putExtra("DriveStyleActivity.DRIVE_STYLE_DATA", style)
        trackIntent.putExtra("SHOW_BUTTONS", false)
        // SINGLE_TOP reuses a map activity already on top of the task instead of stacking a second
        // one.
        trackIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(trackIntent)
    }

    override fun showProgress(show: Boolean) {
        progressContainer.setVisible(show)
    }


    override fun provideAnalyticsId(): Int = -1
}
