// The views of layout/activity_picture_fullscreen.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_picture_fullscreen

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.backButton get() = findViewById<Button>(R.id.backButton)
val Activity.shareButton get() = findViewById<Button>(R.id.shareButton)
val Activity.titleTextView get() = findViewById<TextView>(R.id.titleTextView)
val Activity.imagesRecycler get() = findViewById<RecyclerView>(R.id.imagesRecycler)
val Activity.deleteButton get() = findViewById<Button>(R.id.deleteButton)
val Activity.photoCounter get() = findViewById<TextView>(R.id.photoCounter)
val Activity.rotateButton get() = findViewById<Button>(R.id.rotateButton)
val Activity.buttonsContainer get() = findViewById<FrameLayout>(R.id.buttonsContainer)
