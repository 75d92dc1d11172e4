// The views of layout/fragment_main.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_main

import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.features.solroren.ui.CarButton
import pl.lorletix.features.solroren.ui.SolrorenButton
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.contactButton get() = ViewFinder.find<SolrorenButton>(this, R.id.contactButton)
val Fragment.carButton1 get() = ViewFinder.find<CarButton>(this, R.id.carButton1)
val Fragment.carButton2 get() = ViewFinder.find<CarButton>(this, R.id.carButton2)
val Fragment.historyRecyclerView get() = ViewFinder.find<RecyclerView>(this, R.id.historyRecyclerView)
val Fragment.btnSave get() = ViewFinder.find<Button>(this, R.id.btnSave)
val Fragment.solrorenArchiv get() = ViewFinder.find<TextView>(this, R.id.solrorenArchiv)
val Fragment.solroren_no_bookings get() = ViewFinder.find<TextView>(this, R.id.solroren_no_bookings)
val Fragment.subscriptionInfoButton get() = ViewFinder.find<SolrorenButton>(this, R.id.subscriptionInfoButton)
val Fragment.alertContainer get() = ViewFinder.find<RelativeLayout>(this, R.id.alertContainer)
val Fragment.alertText get() = ViewFinder.find<TextView>(this, R.id.alertText)
val Fragment.alertAction get() = ViewFinder.find<TextView>(this, R.id.alertAction)
val Fragment.messageBottomContainer get() = ViewFinder.find<LinearLayout>(this, R.id.messageBottomContainer)
