// The views of layout/activity_faq.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_faq

import android.app.Activity
import android.widget.AutoCompleteTextView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.phoneSpinner get() = findViewById<AutoCompleteTextView>(R.id.phoneSpinner)
