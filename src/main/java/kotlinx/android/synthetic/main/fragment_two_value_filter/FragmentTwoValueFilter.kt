// The views of layout/fragment_two_value_filter.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_two_value_filter

import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.recyclerOne get() = ViewFinder.find<RecyclerView>(this, R.id.recyclerOne)
val Fragment.recyclerTwo get() = ViewFinder.find<RecyclerView>(this, R.id.recyclerTwo)
val Fragment.fromEditText get() = ViewFinder.find<TextInputEditText>(this, R.id.fromEditText)
val Fragment.toEditText get() = ViewFinder.find<TextInputEditText>(this, R.id.toEditText)
val Fragment.saveButton get() = ViewFinder.find<Button>(this, R.id.saveButton)
val Fragment.toolbar get() = ViewFinder.find<MaterialToolbar>(this, R.id.toolbar)
