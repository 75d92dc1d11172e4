// The views of layout/fragment_make_appointment.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_make_appointment

import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.phoneInputText get() = ViewFinder.find<EditText>(this, R.id.phoneInputText)
val Fragment.countryCodeInputText get() = ViewFinder.find<EditText>(this, R.id.countryCodeInputText)
val Fragment.brandSpinner get() = ViewFinder.find<AutoCompleteTextView>(this, R.id.brandSpinner)
val Fragment.modelSpinner get() = ViewFinder.find<AutoCompleteTextView>(this, R.id.modelSpinner)
val Fragment.yearSpinner get() = ViewFinder.find<AutoCompleteTextView>(this, R.id.yearSpinner)
val Fragment.descriptionLengthText get() = ViewFinder.find<TextView>(this, R.id.descriptionLengthText)
val Fragment.descriptionInputText get() = ViewFinder.find<EditText>(this, R.id.descriptionInputText)
val Fragment.nextButton get() = ViewFinder.find<Button>(this, R.id.nextButton)
val Fragment.nameInputText get() = ViewFinder.find<EditText>(this, R.id.nameInputText)
