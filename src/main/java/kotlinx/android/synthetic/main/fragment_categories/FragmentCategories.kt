// The views of layout/fragment_categories.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_categories

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView

val Activity.gatewayCategoriesView get() = findViewById<APGatewayCategoriesView>(R.id.gatewayCategoriesView)
val Fragment.gatewayCategoriesView get() = ViewFinder.find<APGatewayCategoriesView>(this, R.id.gatewayCategoriesView)
