// The views of layout/fragment_vehicle_history.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_vehicle_history

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R
import pl.lorletix.pelnodex.mobi.android.dashboard.car2.views.CarInfoView
import pl.lorletix.pelnodex.mobi.android.dashboard.car2.views.CarRankingView

val Fragment.vehicleHistoryRecycler get() = ViewFinder.find<RecyclerView>(this, R.id.vehicleHistoryRecycler)
val Fragment.historyUpdateTime get() = ViewFinder.find<TextView>(this, R.id.historyUpdateTime)
val Fragment.infoInsurance get() = ViewFinder.find<CarInfoView>(this, R.id.infoInsurance)
val Fragment.infoServicing get() = ViewFinder.find<CarInfoView>(this, R.id.infoServicing)
val Fragment.infoMileage get() = ViewFinder.find<CarInfoView>(this, R.id.infoMileage)
val Fragment.separator1 get() = ViewFinder.find<View>(this, R.id.separator1)
val Fragment.separator2 get() = ViewFinder.find<View>(this, R.id.separator2)
val Fragment.summary get() = ViewFinder.find<LinearLayout>(this, R.id.summary)
val Fragment.refreshButton get() = ViewFinder.find<Button>(this, R.id.refreshButton)
val Fragment.historySourceText get() = ViewFinder.find<TextView>(this, R.id.historySourceText)
val Fragment.historyLayout get() = ViewFinder.find<RelativeLayout>(this, R.id.historyLayout)
val Fragment.errorLayout get() = ViewFinder.find<LinearLayout>(this, R.id.errorLayout)
val Fragment.vinLayout get() = ViewFinder.find<MaterialCardView>(this, R.id.vinLayout)
val Fragment.carDetails get() = ViewFinder.find<TextView>(this, R.id.carDetails)
val Fragment.vinNumberText get() = ViewFinder.find<TextView>(this, R.id.vinNumberText)
val Fragment.powerRanking get() = ViewFinder.find<CarRankingView>(this, R.id.powerRanking)
val Fragment.capacityRanking get() = ViewFinder.find<CarRankingView>(this, R.id.capacityRanking)
val Fragment.yearRanking get() = ViewFinder.find<CarRankingView>(this, R.id.yearRanking)
