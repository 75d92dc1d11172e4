// The views of layout/fragment_poi_card_review.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_poi_card_review

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.addReview get() = ViewFinder.find<TextView>(this, R.id.addReview)
val Fragment.reviewsRecycler get() = ViewFinder.find<RecyclerView>(this, R.id.reviewsRecycler)
