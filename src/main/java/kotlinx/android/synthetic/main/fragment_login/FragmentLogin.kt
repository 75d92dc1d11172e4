// The views of layout/fragment_login.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_login

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.loginInputNick get() = ViewFinder.find<EditText>(this, R.id.loginInputNick)
val Fragment.passwordInputLayout get() = ViewFinder.find<TextInputLayout>(this, R.id.passwordInputLayout)
val Fragment.passwordInput get() = ViewFinder.find<EditText>(this, R.id.passwordInput)
val Fragment.loginButton get() = ViewFinder.find<Button>(this, R.id.loginButton)
val Fragment.loginInputLayout get() = ViewFinder.find<TextInputLayout>(this, R.id.loginInputLayout)
val Fragment.loginRemindPassword get() = ViewFinder.find<View>(this, R.id.loginRemindPassword)
val Fragment.toolbar get() = ViewFinder.find<Toolbar>(this, R.id.toolbar)
