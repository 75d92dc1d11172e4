// The views of layout/fragment_second_ad.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_second_ad

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.header get() = ViewFinder.find<TextView>(this, R.id.header)
val Fragment.subtitle get() = ViewFinder.find<TextView>(this, R.id.subtitle)
val Fragment.workshopTitle get() = ViewFinder.find<TextView>(this, R.id.workshopTitle)
val Fragment.backButton get() = ViewFinder.find<Button>(this, R.id.backButton)
val Fragment.addNewCarBtn get() = ViewFinder.find<View>(this, R.id.addNewCarBtn)
val Fragment.userCarsRV get() = ViewFinder.find<RecyclerView>(this, R.id.userCarsRV)
