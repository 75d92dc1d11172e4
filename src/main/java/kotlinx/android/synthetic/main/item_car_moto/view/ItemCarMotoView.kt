// The views of layout/item_car_moto.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.item_car_moto.view

import android.view.View
import android.widget.RadioButton
import pl.lorletix.pelnodex.mobi.android.R

val View.carRadioButton get() = findViewById<RadioButton>(R.id.carRadioButton)
