// The views of layout/activity_exhibit_car.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_exhibit_car

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import pl.lorletix.features.jalmevio.NonSwipeViewPager
import pl.lorletix.pelnodex.mobi.android.R

val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
val Activity.viewPager get() = findViewById<NonSwipeViewPager>(R.id.viewPager)
val Activity.nextButton get() = findViewById<TextView>(R.id.nextButton)
val Activity.backButton get() = findViewById<TextView>(R.id.backButton)
val Activity.currentStepDescription get() = findViewById<TextView>(R.id.currentStepDescription)
