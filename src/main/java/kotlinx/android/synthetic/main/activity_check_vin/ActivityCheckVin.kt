// The views of layout/activity_check_vin.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_check_vin

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import pl.lorletix.pelnodex.mobi.android.R

val Activity.backButton get() = findViewById<ImageButton>(R.id.backButton)
val Activity.nextButton get() = findViewById<Button>(R.id.nextButton)
val Activity.vinNumberEditText get() = findViewById<TextInputEditText>(R.id.vinNumberEditText)
val Activity.errorText get() = findViewById<TextView>(R.id.errorText)
