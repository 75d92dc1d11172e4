// The views of layout/adv_fragment_main.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.adv_fragment_main

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.advertsRecyclerView get() = ViewFinder.find<RecyclerView>(this, R.id.advertsRecyclerView)
