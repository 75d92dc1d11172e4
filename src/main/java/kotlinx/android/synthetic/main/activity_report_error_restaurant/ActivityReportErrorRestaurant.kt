// The views of layout/activity_report_error_restaurant.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_report_error_restaurant

import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import pl.lorletix.pelnodex.mobi.android.R

val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
val Activity.sendButton get() = findViewById<MaterialButton>(R.id.sendButton)
val Activity.reportLengthText get() = findViewById<TextView>(R.id.reportLengthText)
val Activity.errorDescription get() = findViewById<TextInputEditText>(R.id.errorDescription)
val Activity.errorNotExistingRadio get() = findViewById<RadioButton>(R.id.errorNotExistingRadio)
val Activity.errorInDataRadio get() = findViewById<RadioButton>(R.id.errorInDataRadio)
val Activity.errorRadioGroup get() = findViewById<RadioGroup>(R.id.errorRadioGroup)
val Activity.errorViolationRulesRadio get() = findViewById<RadioButton>(R.id.errorViolationRulesRadio)
