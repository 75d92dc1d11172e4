// The views of layout/car_ranking_view.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.car_ranking_view.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import pl.lorletix.pelnodex.mobi.android.R

val View.progressBar get() = findViewById<ProgressBar>(R.id.progressBar)
val View.subtitle get() = findViewById<TextView>(R.id.subtitle)
val View.valueText get() = findViewById<TextView>(R.id.valueText)
