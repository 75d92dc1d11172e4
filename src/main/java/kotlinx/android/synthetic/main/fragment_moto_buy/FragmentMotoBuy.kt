// The views of layout/fragment_moto_buy.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_moto_buy

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.activeFiltersRecycler get() = ViewFinder.find<RecyclerView>(this, R.id.activeFiltersRecycler)
val Fragment.buyRecycler get() = ViewFinder.find<RecyclerView>(this, R.id.buyRecycler)
val Fragment.saveFiltersButton get() = ViewFinder.find<TextView>(this, R.id.saveFiltersButton)
val Fragment.headerContainer get() = ViewFinder.find<FrameLayout>(this, R.id.headerContainer)
val Fragment.clearFiltersButton get() = ViewFinder.find<Button>(this, R.id.clearFiltersButton)
val Fragment.includedError get() = ViewFinder.find<View>(this, R.id.includedError)
val Fragment.noResultsContainer get() = ViewFinder.find<FrameLayout>(this, R.id.noResultsContainer)
val Fragment.errorTitle get() = ViewFinder.find<TextView>(this, R.id.errorTitle)
val Fragment.errorSubtitle get() = ViewFinder.find<TextView>(this, R.id.errorSubtitle)
val Fragment.errorButton get() = ViewFinder.find<TextView>(this, R.id.errorButton)
val Fragment.activeFiltersContainer get() = ViewFinder.find<FrameLayout>(this, R.id.activeFiltersContainer)
val Fragment.progress get() = ViewFinder.find<ProgressBar>(this, R.id.progress)
