// The views of layout/activity_travel_summary_map.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_travel_summary_map

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.driveStyleStatsMainContainer get() = findViewById<FrameLayout>(R.id.driveStyleStatsMainContainer)
val Activity.progress get() = findViewById<ProgressBar>(R.id.progress)
val Activity.topHistoryContainer get() = findViewById<FrameLayout>(R.id.topHistoryContainer)
val Activity.travelHistoryDriveStyleScoreCircle get() = findViewById<ImageView>(R.id.travelHistoryDriveStyleScoreCircle)
val Activity.travelHistoryDriveStyleScore get() = findViewById<TextView>(R.id.travelHistoryDriveStyleScore)
val Activity.th_travelDestinationName get() = findViewById<TextView>(R.id.th_travelDestinationName)
val Activity.th_travelTimeDate get() = findViewById<TextView>(R.id.th_travelTimeDate)
val Activity.th_travelDistance get() = findViewById<TextView>(R.id.th_travelDistance)
val Activity.th_travelTime get() = findViewById<TextView>(R.id.th_travelTime)
val Activity.th_thanksAmount get() = findViewById<TextView>(R.id.th_thanksAmount)
val Activity.th_activityAmount get() = findViewById<TextView>(R.id.th_activityAmount)
val Activity.th_notifyAmount get() = findViewById<TextView>(R.id.th_notifyAmount)
val Activity.th_notifyText get() = findViewById<TextView>(R.id.th_notifyText)
val Activity.th_maxSpeedAmount get() = findViewById<TextView>(R.id.th_maxSpeedAmount)
val Activity.th_thanksStatisticsLayout get() = findViewById<FrameLayout>(R.id.th_thanksStatisticsLayout)
val Activity.driveStyleTravelHistoryImage get() = findViewById<ImageView>(R.id.driveStyleTravelHistoryImage)
val Activity.driveStyleMapContainer get() = findViewById<FrameLayout>(R.id.driveStyleMapContainer)
val Activity.buttonsContainer get() = findViewById<FrameLayout>(R.id.buttonsContainer)
val Activity.th_coffeeContainer get() = findViewById<FrameLayout>(R.id.th_coffeeContainer)
val Activity.th_mainContainer get() = findViewById<FrameLayout>(R.id.th_mainContainer)
val Activity.btn_continueTravel get() = findViewById<View>(R.id.btn_continueTravel)
val Activity.travelHistoryBackButton get() = findViewById<Button>(R.id.travelHistoryBackButton)
val Activity.btn_endTravel get() = findViewById<View>(R.id.btn_endTravel)
val Activity.driveStyleMainContainer get() = findViewById<FrameLayout>(R.id.driveStyleMainContainer)
