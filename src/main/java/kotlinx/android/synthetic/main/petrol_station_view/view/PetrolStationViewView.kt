// The views of layout/petrol_station_view.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.petrol_station_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import pl.lorletix.pelnodex.mobi.android.R

val View.imagePetrolLogo get() = findViewById<ImageView>(R.id.imagePetrolLogo)
val View.textPrice get() = findViewById<TextView>(R.id.textPrice)
val View.goodFuelIcon get() = findViewById<ImageView>(R.id.goodFuelIcon)
