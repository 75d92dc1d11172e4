// The views of layout/activity_moto_archived.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_moto_archived

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.progress get() = findViewById<ProgressBar>(R.id.progress)
val Activity.includedError get() = findViewById<View>(R.id.includedError)
val Activity.sellRecycler get() = findViewById<RecyclerView>(R.id.sellRecycler)
val Activity.emptyStateContainer get() = findViewById<FrameLayout>(R.id.emptyStateContainer)
val Activity.offersContainer get() = findViewById<FrameLayout>(R.id.offersContainer)
val Activity.errorButton get() = findViewById<TextView>(R.id.errorButton)
val Activity.errorTitle get() = findViewById<TextView>(R.id.errorTitle)
val Activity.errorSubtitle get() = findViewById<TextView>(R.id.errorSubtitle)
val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
