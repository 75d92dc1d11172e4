// The views of layout/fragment_poi_card_summary.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_poi_card_summary

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.descriptionTextView get() = ViewFinder.find<View>(this, R.id.descriptionTextView)
val Fragment.badgePromoted get() = ViewFinder.find<View>(this, R.id.badgePromoted)
val Fragment.badgePromotion5Percent get() = ViewFinder.find<View>(this, R.id.badgePromotion5Percent)
val Fragment.badgePromotion10Percent get() = ViewFinder.find<View>(this, R.id.badgePromotion10Percent)
val Fragment.badgeDoorToDoor get() = ViewFinder.find<View>(this, R.id.badgeDoorToDoor)
val Fragment.layoutUokik get() = ViewFinder.find<View>(this, R.id.layoutUokik)
val Fragment.uokikDateControl get() = ViewFinder.find<TextView>(this, R.id.uokikDateControl)
val Fragment.moreInfoButton get() = ViewFinder.find<Button>(this, R.id.moreInfoButton)
val Fragment.buttonsRecycler get() = ViewFinder.find<RecyclerView>(this, R.id.buttonsRecycler)
val Fragment.openCloseText get() = ViewFinder.find<TextView>(this, R.id.openCloseText)
val Fragment.openCloseDescriptionText get() = ViewFinder.find<TextView>(this, R.id.openCloseDescriptionText)
val Fragment.openCloseContainer get() = ViewFinder.find<FrameLayout>(this, R.id.openCloseContainer)
