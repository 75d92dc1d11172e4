// The views of layout/activity_order_report.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_order_report

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.optionsRecycler get() = findViewById<RecyclerView>(R.id.optionsRecycler)
val Activity.progress get() = findViewById<ProgressBar>(R.id.progress)
val Activity.rebuyContainer get() = findViewById<FrameLayout>(R.id.rebuyContainer)
val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
val Activity.subtitle1text get() = findViewById<TextView>(R.id.subtitle1text)
val Activity.subtitle2Text get() = findViewById<TextView>(R.id.subtitle2Text)
val Activity.subtitle3Text get() = findViewById<TextView>(R.id.subtitle3Text)
val Activity.benefitsContainer get() = findViewById<FrameLayout>(R.id.benefitsContainer)
