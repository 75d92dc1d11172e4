// The views of layout/fragment_login_remind.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_login_remind

import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.nickRemindInput get() = ViewFinder.find<EditText>(this, R.id.nickRemindInput)
val Fragment.remindButton get() = ViewFinder.find<Button>(this, R.id.remindButton)
val Fragment.toolbar get() = ViewFinder.find<Toolbar>(this, R.id.toolbar)
