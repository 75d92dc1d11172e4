// The views of layout/fragment_offer_location.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_offer_location

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.mapboxsdk.maps.MapView
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.resultsRecycler get() = ViewFinder.find<RecyclerView>(this, R.id.resultsRecycler)
val Fragment.backButton get() = ViewFinder.find<Button>(this, R.id.backButton)
val Fragment.backButton2 get() = ViewFinder.find<Button>(this, R.id.backButton2)
val Fragment.searchView get() = ViewFinder.find<SearchView>(this, R.id.searchView)
val Fragment.infoButton get() = ViewFinder.find<Button>(this, R.id.infoButton)
val Fragment.gpsIcon get() = ViewFinder.find<ImageView>(this, R.id.gpsIcon)
val Fragment.mapView get() = ViewFinder.find<MapView>(this, R.id.mapView)
val Fragment.saveButton get() = ViewFinder.find<Button>(this, R.id.saveButton)
val Fragment.locationText get() = ViewFinder.find<TextView>(this, R.id.locationText)
