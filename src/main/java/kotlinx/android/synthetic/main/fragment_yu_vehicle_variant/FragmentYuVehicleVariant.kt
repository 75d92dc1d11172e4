// The views of layout/fragment_yu_vehicle_variant.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_yu_vehicle_variant

import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.nextButton get() = ViewFinder.find<TextView>(this, R.id.nextButton)
