// The views of layout/activity_check_value_of_car.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_check_value_of_car

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
val Activity.tryAgainButton get() = findViewById<CardView>(R.id.tryAgainButton)
val Activity.exhibitButton get() = findViewById<Button>(R.id.exhibitButton)
val Activity.identifyTextContainer get() = findViewById<LinearLayout>(R.id.identifyTextContainer)
