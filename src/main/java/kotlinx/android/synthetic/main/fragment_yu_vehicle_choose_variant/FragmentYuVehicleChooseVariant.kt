// The views of layout/fragment_yu_vehicle_choose_variant.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_yu_vehicle_choose_variant

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.searchButton get() = ViewFinder.find<CardView>(this, R.id.searchButton)
val Fragment.yuVehicleVariantRv get() = ViewFinder.find<RecyclerView>(this, R.id.yuVehicleVariantRv)
val Fragment.searchText get() = ViewFinder.find<TextView>(this, R.id.searchText)
