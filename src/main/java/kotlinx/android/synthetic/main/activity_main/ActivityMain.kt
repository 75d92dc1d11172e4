// The views of layout/activity_main.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.pelnodex.mobi.android.R
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CustomSwipeView

val Activity.mapTopBarContainer get() = findViewById<CustomSwipeView>(R.id.mapTopBarContainer)
val Activity.recyclerButtons get() = findViewById<RecyclerView>(R.id.recyclerButtons)
val Activity.reportTrafficInfoContainer get() = findViewById<CustomSwipeView>(R.id.reportTrafficInfoContainer)
val Activity.topCancelReportNotifyContainer get() = findViewById<FrameLayout>(R.id.topCancelReportNotifyContainer)
val Activity.topSosReportContainer get() = findViewById<FrameLayout>(R.id.topSosReportContainer)
val Activity.userQuantityImageView get() = findViewById<ImageView>(R.id.userQuantityImageView)
val Activity.userQuantityUnit get() = findViewById<TextView>(R.id.userQuantityUnit)
val Activity.checkGpsEnabledButton get() = findViewById<Button>(R.id.checkGpsEnabledButton)
val Activity.gpsPermissionLayout get() = findViewById<FrameLayout>(R.id.gpsPermissionLayout)
val Activity.content_container get() = findViewById<FrameLayout>(R.id.content_container)
val Activity.dimContainer get() = findViewById<LinearLayout>(R.id.dimContainer)
