// The views of layout/activity_vehicle_history.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_vehicle_history

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.titleTextView get() = findViewById<TextView>(R.id.titleTextView)
val Activity.backButton get() = findViewById<ImageView>(R.id.backButton)
val Activity.menuButton get() = findViewById<ImageView>(R.id.menuButton)
