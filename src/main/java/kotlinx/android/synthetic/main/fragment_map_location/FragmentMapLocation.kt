// The views of layout/fragment_map_location.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_map_location

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.mapChangeButton get() = ViewFinder.find<View>(this, R.id.mapChangeButton)
val Fragment.centerWaypointIcon get() = ViewFinder.find<ImageView>(this, R.id.centerWaypointIcon)
val Fragment.leadButton get() = ViewFinder.find<MaterialButton>(this, R.id.leadButton)
val Fragment.shareButton get() = ViewFinder.find<View>(this, R.id.shareButton)
val Fragment.mapShortcutButton get() = ViewFinder.find<View>(this, R.id.mapShortcutButton)
val Fragment.locationText get() = ViewFinder.find<TextView>(this, R.id.locationText)
val Fragment.simulateLocationButton get() = ViewFinder.find<Button>(this, R.id.simulateLocationButton)
val Fragment.favButton get() = ViewFinder.find<ImageView>(this, R.id.favButton)
