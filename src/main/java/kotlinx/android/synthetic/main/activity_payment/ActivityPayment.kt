// The views of layout/activity_payment.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_payment

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.backButton get() = findViewById<ImageView>(R.id.backButton)
val Activity.progressView get() = findViewById<FrameLayout>(R.id.progressView)
