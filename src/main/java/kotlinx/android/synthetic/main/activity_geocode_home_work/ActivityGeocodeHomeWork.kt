// The views of layout/activity_geocode_home_work.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_geocode_home_work

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.searchView get() = findViewById<SearchView>(R.id.searchView)
val Activity.titleTextView get() = findViewById<TextView>(R.id.titleTextView)
val Activity.desciptionText get() = findViewById<TextView>(R.id.desciptionText)
val Activity.descriptionImage get() = findViewById<ImageView>(R.id.descriptionImage)
val Activity.backButton get() = findViewById<ImageView>(R.id.backButton)
val Activity.mapButton get() = findViewById<MaterialButton>(R.id.mapButton)
val Activity.setBtn get() = findViewById<Button>(R.id.setBtn)
val Activity.searchContainer get() = findViewById<RelativeLayout>(R.id.searchContainer)
val Activity.placeContainer get() = findViewById<MaterialCardView>(R.id.placeContainer)
val Activity.mapDescription get() = findViewById<TextView>(R.id.mapDescription)
val Activity.descriptionContainer get() = findViewById<LinearLayout>(R.id.descriptionContainer)
val Activity.streetText get() = findViewById<TextView>(R.id.streetText)
val Activity.cityAddPostCodeText get() = findViewById<TextView>(R.id.cityAddPostCodeText)
val Activity.separator get() = findViewById<TextView>(R.id.separator)
val Activity.locationText get() = findViewById<TextView>(R.id.locationText)
