// The views of layout/fragment_message.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_message

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.title get() = ViewFinder.find<TextView>(this, R.id.title)
val Fragment.body get() = ViewFinder.find<TextView>(this, R.id.body)
val Fragment.btnClose get() = ViewFinder.find<Button>(this, R.id.btnClose)
