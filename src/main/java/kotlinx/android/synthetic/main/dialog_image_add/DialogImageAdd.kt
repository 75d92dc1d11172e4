// The views of layout/dialog_image_add.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.dialog_image_add

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.photoButton get() = ViewFinder.find<Button>(this, R.id.photoButton)
val Fragment.galleryButton get() = ViewFinder.find<Button>(this, R.id.galleryButton)
val Fragment.pleaseWaitText get() = ViewFinder.find<TextView>(this, R.id.pleaseWaitText)
val Fragment.buttonsContainer get() = ViewFinder.find<FrameLayout>(this, R.id.buttonsContainer)
val Fragment.titleTextView get() = ViewFinder.find<View>(this, R.id.titleTextView)
