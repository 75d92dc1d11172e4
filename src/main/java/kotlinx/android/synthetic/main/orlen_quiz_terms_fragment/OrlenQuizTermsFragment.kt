// The views of layout/orlen_quiz_terms_fragment.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.orlen_quiz_terms_fragment

import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.termsCheckbox get() = ViewFinder.find<CheckBox>(this, R.id.termsCheckbox)
val Fragment.startButton get() = ViewFinder.find<Button>(this, R.id.startButton)
