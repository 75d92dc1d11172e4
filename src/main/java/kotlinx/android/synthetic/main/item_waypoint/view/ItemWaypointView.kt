// The views of layout/item_waypoint.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.item_waypoint.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import pl.lorletix.pelnodex.mobi.android.R

val View.backButton get() = findViewById<ImageView>(R.id.backButton)
val View.waypointImage get() = findViewById<ImageView>(R.id.waypointImage)
val View.wayPointText get() = findViewById<TextView>(R.id.wayPointText)
val View.waypointNumberText get() = findViewById<TextView>(R.id.waypointNumberText)
val View.addWayPointButton get() = findViewById<ImageView>(R.id.addWayPointButton)
val View.clearButton get() = findViewById<ImageView>(R.id.clearButton)
val View.waypointLayout get() = findViewById<MaterialCardView>(R.id.waypointLayout)
val View.topDots get() = findViewById<LinearLayout>(R.id.topDots)
val View.bottomDots get() = findViewById<LinearLayout>(R.id.bottomDots)
