// The views of layout/fragment_shop.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_shop

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.nestedScrollView get() = ViewFinder.find<View>(this, R.id.nestedScrollView)
val Fragment.buttonShop get() = ViewFinder.find<Button>(this, R.id.buttonShop)
