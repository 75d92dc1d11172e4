// The views of layout/activity_insurance_renewal_offer.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_insurance_renewal_offer

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.renewalsRecycler get() = findViewById<RecyclerView>(R.id.renewalsRecycler)
val Activity.documentsRecycler get() = findViewById<RecyclerView>(R.id.documentsRecycler)
val Activity.backArrow get() = findViewById<View>(R.id.backArrow)
