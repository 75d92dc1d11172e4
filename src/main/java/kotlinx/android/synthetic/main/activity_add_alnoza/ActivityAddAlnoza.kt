// The views of layout/activity_add_alnoza.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_add_alnoza

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.pelnodex.mobi.android.R

val Activity.cardEditText get() = findViewById<TextInputEditText>(R.id.cardEditText)
val Activity.cardInputLayout get() = findViewById<TextInputLayout>(R.id.cardInputLayout)
val Activity.closeButton get() = findViewById<ImageView>(R.id.closeButton)
val Activity.addCardButton get() = findViewById<Button>(R.id.addCardButton)
