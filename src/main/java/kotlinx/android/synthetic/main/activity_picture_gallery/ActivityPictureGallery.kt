// The views of layout/activity_picture_gallery.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_picture_gallery

import android.app.Activity
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import pl.lorletix.pelnodex.mobi.android.R

val Activity.contentContainer get() = findViewById<FrameLayout>(R.id.contentContainer)
val Activity.appBarLayout get() = findViewById<AppBarLayout>(R.id.appBarLayout)
val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
val Activity.recyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)
