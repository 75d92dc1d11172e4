// The views of layout/dialog_shortcuts.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.dialog_shortcuts.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import pl.lorletix.pelnodex.mobi.android.R

val View.homeButton get() = findViewById<LinearLayout>(R.id.homeButton)
val View.videoButton get() = findViewById<RelativeLayout>(R.id.videoButton)
val View.couponsButton get() = findViewById<RelativeLayout>(R.id.couponsButton)
val View.hudButton get() = findViewById<LinearLayout>(R.id.hudButton)
val View.settingsButton get() = findViewById<LinearLayout>(R.id.settingsButton)
val View.roadAssistanceButton get() = findViewById<LinearLayout>(R.id.roadAssistanceButton)
val View.videoDot get() = findViewById<ImageView>(R.id.videoDot)
