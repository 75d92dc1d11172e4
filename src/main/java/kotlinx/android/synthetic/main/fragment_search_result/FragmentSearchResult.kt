// The views of layout/fragment_search_result.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_search_result

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.searchResultRecycler get() = ViewFinder.find<RecyclerView>(this, R.id.searchResultRecycler)
val Fragment.errorContainer get() = ViewFinder.find<MaterialCardView>(this, R.id.errorContainer)
val Fragment.errorImage get() = ViewFinder.find<ImageView>(this, R.id.errorImage)
val Fragment.errorText get() = ViewFinder.find<TextView>(this, R.id.errorText)
