// The views of layout/item_picture_sell.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.item_picture_sell.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import pl.lorletix.pelnodex.mobi.android.R

val View.miniatureImage get() = findViewById<ImageView>(R.id.miniatureImage)
val View.deleteButton get() = findViewById<Button>(R.id.deleteButton)
