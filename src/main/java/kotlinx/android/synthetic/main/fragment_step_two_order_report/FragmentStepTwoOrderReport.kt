// The views of layout/fragment_step_two_order_report.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_step_two_order_report

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.termscheckBoxContainer get() = ViewFinder.find<FrameLayout>(this, R.id.termscheckBoxContainer)
val Fragment.termscheckBoxContainer2 get() = ViewFinder.find<View>(this, R.id.termscheckBoxContainer2)
val Fragment.partnerClausuleText get() = ViewFinder.find<TextView>(this, R.id.partnerClausuleText)
val Fragment.termsText2 get() = ViewFinder.find<TextView>(this, R.id.termsText2)
val Fragment.clausuleTextLorletix get() = ViewFinder.find<TextView>(this, R.id.clausuleTextLorletix)
val Fragment.postCodeEditText get() = ViewFinder.find<EditText>(this, R.id.postCodeEditText)
val Fragment.phoneEditText get() = ViewFinder.find<EditText>(this, R.id.phoneEditText)
val Fragment.nameEditText get() = ViewFinder.find<EditText>(this, R.id.nameEditText)
val Fragment.companyNameEditText get() = ViewFinder.find<EditText>(this, R.id.companyNameEditText)
val Fragment.emailEditText get() = ViewFinder.find<EditText>(this, R.id.emailEditText)
val Fragment.streetEditText get() = ViewFinder.find<EditText>(this, R.id.streetEditText)
val Fragment.cityEditText get() = ViewFinder.find<EditText>(this, R.id.cityEditText)
val Fragment.nipEditText get() = ViewFinder.find<EditText>(this, R.id.nipEditText)
val Fragment.buyButton get() = ViewFinder.find<Button>(this, R.id.buyButton)
val Fragment.radioGroup get() = ViewFinder.find<RadioGroup>(this, R.id.radioGroup)
val Fragment.termsCheckBox get() = ViewFinder.find<CheckBox>(this, R.id.termsCheckBox)
val Fragment.termsCheckBox2 get() = ViewFinder.find<CheckBox>(this, R.id.termsCheckBox2)
val Fragment.radioPerson get() = ViewFinder.find<RadioButton>(this, R.id.radioPerson)
val Fragment.companyNnameInputLayout get() = ViewFinder.find<TextInputLayout>(this, R.id.companyNnameInputLayout)
val Fragment.nameInputLayout get() = ViewFinder.find<TextInputLayout>(this, R.id.nameInputLayout)
val Fragment.nipInputLayout get() = ViewFinder.find<TextInputLayout>(this, R.id.nipInputLayout)
