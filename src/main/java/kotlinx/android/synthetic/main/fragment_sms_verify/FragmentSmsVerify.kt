// The views of layout/fragment_sms_verify.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_sms_verify

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.smsCodeDescriptionText get() = ViewFinder.find<TextView>(this, R.id.smsCodeDescriptionText)
val Fragment.verifyCodeTextInput get() = ViewFinder.find<EditText>(this, R.id.verifyCodeTextInput)
val Fragment.resendCodeTextButton get() = ViewFinder.find<Button>(this, R.id.resendCodeTextButton)
val Fragment.makeAppointmentButton get() = ViewFinder.find<Button>(this, R.id.makeAppointmentButton)
