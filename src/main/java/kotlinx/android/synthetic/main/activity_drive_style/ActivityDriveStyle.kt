// The views of layout/activity_drive_style.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_drive_style

import android.app.Activity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.features.prirenor.drivestyle.CustomBarChart
import pl.lorletix.features.prirenor.drivestyle.DriveStyleCircleView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.drivestylesRecyceler get() = findViewById<RecyclerView>(R.id.drivestylesRecyceler)
val Activity.driveStyleCircle get() = findViewById<DriveStyleCircleView>(R.id.driveStyleCircle)
val Activity.backButton get() = findViewById<View>(R.id.backButton)
val Activity.scrollView get() = findViewById<View>(R.id.scrollView)
val Activity.emptyView get() = findViewById<View>(R.id.emptyView)
val Activity.distanceHistoryAmount get() = findViewById<TextView>(R.id.distanceHistoryAmount)
val Activity.bar_chart get() = findViewById<CustomBarChart>(R.id.bar_chart)
val Activity.scroll_chart get() = findViewById<HorizontalScrollView>(R.id.scroll_chart)
val Activity.driveStyleHistoryAmount get() = findViewById<TextView>(R.id.driveStyleHistoryAmount)
val Activity.progressContainer get() = findViewById<RelativeLayout>(R.id.progressContainer)
