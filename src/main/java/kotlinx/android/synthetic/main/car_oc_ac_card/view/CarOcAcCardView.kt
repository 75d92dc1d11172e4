// The views of layout/car_oc_ac_card.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.car_oc_ac_card.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import pl.lorletix.pelnodex.mobi.android.R

val View.containerCheckOcAc get() = findViewById<View>(R.id.containerCheckOcAc)
val View.containerOffers get() = findViewById<View>(R.id.containerOffers)
val View.ocContainer get() = findViewById<FrameLayout>(R.id.ocContainer)
val View.ocPriceText get() = findViewById<TextView>(R.id.ocPriceText)
val View.ocOffersCount get() = findViewById<TextView>(R.id.ocOffersCount)
val View.ocAcContainer get() = findViewById<FrameLayout>(R.id.ocAcContainer)
val View.ocAcPriceText get() = findViewById<TextView>(R.id.ocAcPriceText)
val View.ocAcOffersCount get() = findViewById<TextView>(R.id.ocAcOffersCount)
val View.ocAcSeparator get() = findViewById<View>(R.id.ocAcSeparator)
