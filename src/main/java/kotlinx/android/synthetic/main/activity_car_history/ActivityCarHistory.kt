// The views of layout/activity_car_history.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_car_history

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.fullCarHistoryRecycler get() = findViewById<RecyclerView>(R.id.fullCarHistoryRecycler)
val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
