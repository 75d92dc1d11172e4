// The views of layout/fragment_poi_card_services.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_poi_card_services

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.addServices get() = ViewFinder.find<View>(this, R.id.addServices)
val Fragment.servicesDescription get() = ViewFinder.find<TextView>(this, R.id.servicesDescription)
