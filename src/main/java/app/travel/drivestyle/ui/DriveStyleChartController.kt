/*
 * Turns track models into a horizontally scrollable bar chart of driving-style scores, with one
 * bar per track labelled by its start date. showTracks drives the flow: it filters and reverses
 * the tracks, fills dateLabels, sizes the chart from the label count, then sets data, axes,
 * renderer and marker before animating and scrolling. dateLabels is the state shared by these
 * steps, so it must be filled before updateChartWidth runs. An empty filtered list clears the
 * chart and shows a no-data text.
 */
package app.travel.drivestyle.ui

import android.app.Activity
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import com.github.mikephil.charting.data.BarEntry
import app.road.dao.TrackModel
import pl.lorletix.features.prirenor.R
import pl.lorletix.features.prirenor.drivestyle.CustomBarChart
import pl.lorletix.libraries.utils.kotlin.resolveColor
import java.text.SimpleDateFormat
import java.util.Date

class DriveStyleChartController(val activity: Activity,
                                val barChart: CustomBarChart,
                                val scrollChart: HorizontalScrollView) {

    /**
     * Cleared and refilled on each showTracks call; label i belongs to the bar at x = i.
     */
    private val dateLabels = arrayListOf<String>()

    // Keeps tracks with a driving style of at least 10, no more than 199 of them
    private fun filterTracks(roadModels: List<TrackModel>): List<TrackModel> {
        val list = mutableListOf<TrackModel>()
        roadModels.forEach { model ->
            if (model.drivingStyle >= 10f) {
                list.add(model)
            }
        }
        // take runs after filtering, so it keeps the first 199 qualifying tracks in input order; a
        // style of exactly 10 passes.
        return list.take(199)
    }


    /**
     * Scrolls to the right end, where the first input track's bar lands after the reversal in
     * showTracks.
     */
    private fun scrollToEnd() {
        scrollChart.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
    }

    private fun updateChartWidth() {
        // Base width is the screen width minus a 40dp margin, and the height is fixed at 150dp;
        // 1080 px at density 3 gives 960 by 450.
        val width = activity.resources.displayMetrics.widthPixels - (40 * activity.resources.displayMetrics.density).toInt()
        val height = (150 * activity.resources.displayMetrics.density).toInt()
        val params = RelativeLayout.LayoutParams(width, height)

        // Fewer than 13 labels keep the base width; beyond that each extra label adds one
        // thirteenth, so 26 labels give percent 1.0 and turn 960 into 1920, while exactly 13 gives
        // percent 0.
        if (dateLabels.size < 13) {
            barChart.layoutParams = params
        } else {
            val percent = (dateLabels.size - 13).toFloat() / 13
            val newWidth = width + (width * percent).toInt()
            val widthWithMonths = RelativeLayout.LayoutParams(newWidth, height)
            barChart.layoutParams = widthWithMonths
        }
    }

    fun showTracks(trackModels: List<TrackModel>) {

        val entries = arrayListOf<BarEntry>()
        val filteredModels = filterTracks(trackModels).toMutableList()

        dateLabels.clear()

        if (filteredModels.isNotEmpty()) {
            filteredModels.reverse()

            for (i in 0..filteredModels.size - 1) {
                // x is the list position, not a date, so bars are evenly spaced whatever the gaps
                // between trips.
                entries.add(BarEntry(i.toFloat(), filteredModels[i].drivingStyle))
                dateLabels.add(SimpleDateFormat("dd.MM.yyyy").format(Date(filteredModels[i].startDate)))
            }

            updateChartWidth()

            val dataSet = CostsBarDataSet(entries, "BarDataSet")

            dataSet.setColors(listOf(
                    R.color.lipstick.resolveColor(),
                    R.color.orange_drive_style.resolveColor(),
                    R.color.jungle_green.resolveColor()))
            dataSet.setDrawValues(false)
            val data = com.github.mikephil.charting.data.BarData(dataSet)
            data.setBarWidth(0.4f)
            barChart.setData(data)

            val desc = com.github.mikephil.charting.components.Description()
            desc.setText("")

            barChart.description = desc
            barChart.setDrawGridBackground(false)
            barChart.setDrawBorders(false)
            barChart.axisLeft.setEnabled(false)
            barChart.axisRight.setEnabled(false)
            barChart.setPinchZoom(false)

            barChart.setDoubleTapToZoomEnabled(false)

            barChart.setDrawValueAboveBar(false)

            barChart.xAxis.setDrawGridLines(false)
            barChart.xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM)
            barChart.xAxis.setDrawAxisLine(false)
            barChart.xAxis.setDrawLabels(true)

            barChart.axisLeft.setDrawAxisLine(false)
            barChart.axisLeft.setAxisMinimum(0.0f)
            barChart.axisRight.setAxisMinimum(0.0f)
            barChart.axisRight.setDrawAxisLine(false)

            barChart.legend.setEnabled(false)


            val renderer = RoundedBarChartRenderer(barChart, barChart.animator, barChart.viewPortHandler)
            renderer.setRadius(10f)
            barChart.renderer = renderer
            // The marker gets dateLabels and the same three colours as the data set, as raw ints
            // from ContextCompat.
            val customMarker = CostsMarkerView(activity, R.layout.custom_barchart_marker, dateLabels,
                    intArrayOf(
                            androidx.core.content.ContextCompat.getColor(activity, R.color.lipstick),
                            androidx.core.content.ContextCompat.getColor(activity, R.color.orange_drive_style),
                            androidx.core.content.ContextCompat.getColor(activity, R.color.jungle_green)))
            barChart.marker = customMarker

            barChart.invalidate()
            barChart.animateY(2000)
            // Posted with a short delay instead of called directly, so it runs after showTracks
            // returns and the new width from updateChartWidth has a chance to apply.
            barChart.postDelayed({ scrollToEnd() }, 5)
        } else {
            barChart.clear()
            barChart.setNoDataText(activity.getString(R.string.no_travel_data_title))
            barChart.invalidate()
        }
    }
}
