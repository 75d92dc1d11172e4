// The views of layout/navi_progress_view.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.navi_progress_view.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import pl.lorletix.pelnodex.mobi.android.R

val View.trafficContainer get() = findViewById<LinearLayout>(R.id.trafficContainer)
val View.progressBackground get() = findViewById<ImageView>(R.id.progressBackground)
val View.progressBar get() = findViewById<View>(R.id.progressBar)
val View.progressIcon get() = findViewById<ImageView>(R.id.progressIcon)
