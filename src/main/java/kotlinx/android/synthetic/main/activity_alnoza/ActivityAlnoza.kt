// The views of layout/activity_alnoza.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_alnoza

import android.app.Activity
import android.widget.ImageView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.backButton get() = findViewById<ImageView>(R.id.backButton)
