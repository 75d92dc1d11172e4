// The views of layout/activity_autopay_highway.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_autopay_highway

import android.app.Activity
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.backNaviButton get() = findViewById<Button>(R.id.backNaviButton)
val Activity.container get() = findViewById<FragmentContainerView>(R.id.container)
val Activity.titleTextView get() = findViewById<TextView>(R.id.titleTextView)
val Activity.progress get() = findViewById<ProgressBar>(R.id.progress)
val Activity.skipButton get() = findViewById<Button>(R.id.skipButton)
