// The views of layout/activity_user_info_debug.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_user_info_debug

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.userInfoRecycler get() = findViewById<RecyclerView>(R.id.userInfoRecycler)
