// The views of layout/fragment_petrol_fuel_prices.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_petrol_fuel_prices

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.gasPricesRecycler get() = ViewFinder.find<RecyclerView>(this, R.id.gasPricesRecycler)
val Fragment.lastUpdateText get() = ViewFinder.find<TextView>(this, R.id.lastUpdateText)
val Fragment.gasstationImage get() = ViewFinder.find<ImageView>(this, R.id.gasstationImage)
val Fragment.prizesTitleText get() = ViewFinder.find<TextView>(this, R.id.prizesTitleText)
val Fragment.badgeFlotex get() = ViewFinder.find<View>(this, R.id.badgeFlotex)
