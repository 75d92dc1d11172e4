// The views of layout/fragment_poi_card_reviews.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_poi_card_reviews

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.trendContainer get() = ViewFinder.find<FrameLayout>(this, R.id.trendContainer)
val Fragment.trendRecycler get() = ViewFinder.find<RecyclerView>(this, R.id.trendRecycler)
val Fragment.reviewsCount get() = ViewFinder.find<TextView>(this, R.id.reviewsCount)
val Fragment.reviewsRecycler get() = ViewFinder.find<RecyclerView>(this, R.id.reviewsRecycler)
