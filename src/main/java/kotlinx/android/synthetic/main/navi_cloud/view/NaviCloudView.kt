// The views of layout/navi_cloud.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.navi_cloud.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import pl.lorletix.pelnodex.mobi.android.R

val View.bottomCloudText get() = findViewById<TextView>(R.id.bottomCloudText)
val View.bottomCloudImage get() = findViewById<ImageView>(R.id.bottomCloudImage)
