// The views of layout/activity_restaurant.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_restaurant

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pl.lorletix.pelnodex.mobi.android.R

val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
val Activity.fragmentsContainer get() = findViewById<LinearLayout>(R.id.fragmentsContainer)
val Activity.swipeRefreshView get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshView)
val Activity.naviToButton get() = findViewById<TextView>(R.id.naviToButton)
val Activity.buttonContainer get() = findViewById<FrameLayout>(R.id.buttonContainer)
