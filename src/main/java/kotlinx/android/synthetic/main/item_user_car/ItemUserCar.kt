// The views of layout/item_user_car.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.item_user_car

import android.view.View
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val LayoutContainer.animatedArrow get() = ViewFinder.find<View>(this, R.id.animatedArrow)
val LayoutContainer.carModelBrand get() = ViewFinder.find<TextView>(this, R.id.carModelBrand)
val LayoutContainer.registrationNumber get() = ViewFinder.find<TextView>(this, R.id.registrationNumber)
