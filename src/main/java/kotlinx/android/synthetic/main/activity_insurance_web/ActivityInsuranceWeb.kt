// The views of layout/activity_insurance_web.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_insurance_web

import android.app.Activity
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import pl.lorletix.pelnodex.mobi.android.R

val Activity.webView get() = findViewById<WebView>(R.id.webView)
val Activity.backButton get() = findViewById<ImageView>(R.id.backButton)
val Activity.timerButton get() = findViewById<Button>(R.id.timerButton)
val Activity.timerContainer get() = findViewById<RelativeLayout>(R.id.timerContainer)
