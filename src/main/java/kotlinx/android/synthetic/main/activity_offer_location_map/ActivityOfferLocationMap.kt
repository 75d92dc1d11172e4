// The views of layout/activity_offer_location_map.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_offer_location_map

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import pl.lorletix.pelnodex.mobi.android.R

val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
