// The views of layout/activity_order_report_steps.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_order_report_steps

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import pl.lorletix.pelnodex.mobi.android.R

val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
val Activity.progress get() = findViewById<ProgressBar>(R.id.progress)
val Activity.step1Image get() = findViewById<ImageView>(R.id.step1Image)
val Activity.step2Image get() = findViewById<ImageView>(R.id.step2Image)
val Activity.step3Image get() = findViewById<ImageView>(R.id.step3Image)
val Activity.separatorStep1_2 get() = findViewById<View>(R.id.separatorStep1_2)
val Activity.separatorStep2_3 get() = findViewById<View>(R.id.separatorStep2_3)
