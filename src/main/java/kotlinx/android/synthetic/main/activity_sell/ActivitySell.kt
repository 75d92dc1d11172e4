// The views of layout/activity_sell.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_sell

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import pl.lorletix.pelnodex.mobi.android.R

val Activity.stepsView get() = findViewById<View>(R.id.stepsView)
val Activity.infoButton get() = findViewById<FloatingActionButton>(R.id.infoButton)
val Activity.infoContainer get() = findViewById<FrameLayout>(R.id.infoContainer)
val Activity.progress get() = findViewById<ProgressBar>(R.id.progress)
val Activity.step2Dot get() = findViewById<View>(R.id.step2Dot)
val Activity.step3Dot get() = findViewById<View>(R.id.step3Dot)
val Activity.step4Dot get() = findViewById<View>(R.id.step4Dot)
val Activity.step2Line get() = findViewById<View>(R.id.step2Line)
val Activity.step3Line get() = findViewById<View>(R.id.step3Line)
val Activity.step4Line get() = findViewById<View>(R.id.step4Line)
val Activity.contentView get() = findViewById<CoordinatorLayout>(R.id.contentView)
val Activity.infoText get() = findViewById<TextView>(R.id.infoText)
val Activity.container get() = findViewById<FrameLayout>(R.id.container)
