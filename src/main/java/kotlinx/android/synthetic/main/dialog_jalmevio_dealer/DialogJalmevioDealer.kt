// The views of layout/dialog_jalmevio_dealer.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.dialog_jalmevio_dealer

import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.titleText get() = ViewFinder.find<TextView>(this, R.id.titleText)
val Fragment.progress get() = ViewFinder.find<RelativeLayout>(this, R.id.progress)
val Fragment.check_offers_button get() = ViewFinder.find<Button>(this, R.id.check_offers_button)
val Fragment.lead_button get() = ViewFinder.find<Button>(this, R.id.lead_button)
val Fragment.close_button get() = ViewFinder.find<Button>(this, R.id.close_button)
