// The views of layout/activity_crop_avatar_layout.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_crop_avatar_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.canhub.cropper.CropImageView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.cropImageView get() = findViewById<CropImageView>(R.id.cropImageView)
val Activity.saveButton get() = findViewById<TextView>(R.id.saveButton)
val Activity.closeButton get() = findViewById<ImageView>(R.id.closeButton)
val Activity.retryButton get() = findViewById<TextView>(R.id.retryButton)
