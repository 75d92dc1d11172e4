// The views of layout/fragment_car_main.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_car_main

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R
import pl.lorletix.pelnodex.mobi.android.dashboard.car2.views.CarOcAcCardView
import pl.lorletix.pelnodex.mobi.android.dashboard.car2.views.CarRankingView

val Fragment.carName get() = ViewFinder.find<TextView>(this, R.id.carName)
val Fragment.vinCheckContainer get() = ViewFinder.find<View>(this, R.id.vinCheckContainer)
val Fragment.carLayout get() = ViewFinder.find<RelativeLayout>(this, R.id.carLayout)
val Fragment.vinCheckButton get() = ViewFinder.find<CardView>(this, R.id.vinCheckButton)
val Fragment.cardOcAc get() = ViewFinder.find<CarOcAcCardView>(this, R.id.cardOcAc)
val Fragment.powerRanking get() = ViewFinder.find<CarRankingView>(this, R.id.powerRanking)
val Fragment.capacityRanking get() = ViewFinder.find<CarRankingView>(this, R.id.capacityRanking)
val Fragment.yearRanking get() = ViewFinder.find<CarRankingView>(this, R.id.yearRanking)
val Fragment.powerRankingNoAdded get() = ViewFinder.find<CarRankingView>(this, R.id.powerRankingNoAdded)
val Fragment.capacityRankingNoAdded get() = ViewFinder.find<CarRankingView>(this, R.id.capacityRankingNoAdded)
val Fragment.yearRankingNoAdded get() = ViewFinder.find<CarRankingView>(this, R.id.yearRankingNoAdded)
val Fragment.swipeRefresh get() = ViewFinder.find<SwipeRefreshLayout>(this, R.id.swipeRefresh)
val Fragment.scrollView get() = ViewFinder.find<NestedScrollView>(this, R.id.scrollView)
val Fragment.cardCarNotAdded get() = ViewFinder.find<View>(this, R.id.cardCarNotAdded)
val Fragment.cardCarAdded get() = ViewFinder.find<View>(this, R.id.cardCarAdded)
val Fragment.extraServicesContainer get() = ViewFinder.find<View>(this, R.id.extraServicesContainer)
val Fragment.jalmevioContainer get() = ViewFinder.find<View>(this, R.id.jalmevioContainer)
val Fragment.cardWorkshop get() = ViewFinder.find<CardView>(this, R.id.cardWorkshop)
val Fragment.cardSolroren get() = ViewFinder.find<CardView>(this, R.id.cardSolroren)
val Fragment.addCarButton get() = ViewFinder.find<MaterialButton>(this, R.id.addCarButton)
val Fragment.historyErrorProgress get() = ViewFinder.find<View>(this, R.id.historyErrorProgress)
val Fragment.jalmevioButtonLeft get() = ViewFinder.find<CardView>(this, R.id.jalmevioButtonLeft)
val Fragment.jalmevioButtonRight get() = ViewFinder.find<MaterialCardView>(this, R.id.jalmevioButtonRight)
val Fragment.expensesRecordSubtitle get() = ViewFinder.find<TextView>(this, R.id.expensesRecordSubtitle)
val Fragment.expensesRecord get() = ViewFinder.find<CardView>(this, R.id.expensesRecord)
