// The views of layout/fragment_navi_top_bar.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_navi_top_bar

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.wayPointsRecycler get() = ViewFinder.find<RecyclerView>(this, R.id.wayPointsRecycler)
val Fragment.noFerryCheckbox get() = ViewFinder.find<MaterialCheckBox>(this, R.id.noFerryCheckbox)
val Fragment.noFeeCheckbox get() = ViewFinder.find<MaterialCheckBox>(this, R.id.noFeeCheckbox)
val Fragment.waypointContainer get() = ViewFinder.find<FrameLayout>(this, R.id.waypointContainer)
