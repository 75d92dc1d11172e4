// The views of layout/activity_alko_quiz.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_alko_quiz

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import pl.lorletix.pelnodex.mobi.android.R

val Activity.backButton get() = findViewById<ImageView>(R.id.backButton)
val Activity.progress get() = findViewById<RelativeLayout>(R.id.progress)
