// The views of layout/fragment_yu_error.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_yu_error

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.btnAction1 get() = ViewFinder.find<Button>(this, R.id.btnAction1)
val Fragment.btnAction2 get() = ViewFinder.find<Button>(this, R.id.btnAction2)
val Fragment.image get() = ViewFinder.find<ImageView>(this, R.id.image)
val Fragment.title get() = ViewFinder.find<TextView>(this, R.id.title)
