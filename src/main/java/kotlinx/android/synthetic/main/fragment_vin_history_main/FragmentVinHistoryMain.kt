// The views of layout/fragment_vin_history_main.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_vin_history_main

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.carAddedRecycler get() = ViewFinder.find<RecyclerView>(this, R.id.carAddedRecycler)
val Fragment.vinHistorySwipeRefresh get() = ViewFinder.find<SwipeRefreshLayout>(this, R.id.vinHistorySwipeRefresh)
val Fragment.vinHistoryScrollView get() = ViewFinder.find<NestedScrollView>(this, R.id.vinHistoryScrollView)
val Fragment.cardCarNotAdded get() = ViewFinder.find<View>(this, R.id.cardCarNotAdded)
val Fragment.addCarButton get() = ViewFinder.find<Button>(this, R.id.addCarButton)
val Fragment.vinHistoryVinCheckContainer get() = ViewFinder.find<FrameLayout>(this, R.id.vinHistoryVinCheckContainer)
val Fragment.vinHistoryVinCheckButton get() = ViewFinder.find<Button>(this, R.id.vinHistoryVinCheckButton)
