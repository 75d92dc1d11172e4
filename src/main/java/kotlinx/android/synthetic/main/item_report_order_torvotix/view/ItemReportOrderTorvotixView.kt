// The views of layout/item_report_order_torvotix.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.item_report_order_torvotix.view

import android.view.View
import com.google.android.material.button.MaterialButton
import pl.lorletix.pelnodex.mobi.android.R

val View.orderTorvotixButton get() = findViewById<MaterialButton>(R.id.orderTorvotixButton)
