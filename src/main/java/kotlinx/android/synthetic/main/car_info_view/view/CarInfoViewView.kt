// The views of layout/car_info_view.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.car_info_view.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import pl.lorletix.pelnodex.mobi.android.R

val View.titleTextViewDefault get() = findViewById<TextView>(R.id.titleTextViewDefault)
val View.titleTextViewWithWarning get() = findViewById<TextView>(R.id.titleTextViewWithWarning)
val View.buttonTextView get() = findViewById<TextView>(R.id.buttonTextView)
val View.image get() = findViewById<ImageView>(R.id.image)
val View.buttonCard get() = findViewById<CardView>(R.id.buttonCard)
val View.timeEnd get() = findViewById<TextView>(R.id.timeEnd)
val View.timeLeft get() = findViewById<TextView>(R.id.timeLeft)
val View.layoutTitleLayoutWithWarning get() = findViewById<LinearLayout>(R.id.layoutTitleLayoutWithWarning)
