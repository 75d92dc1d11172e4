// The views of layout/item_thanks.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.item_thanks.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import pl.lorletix.libraries.uicomponents.views.AvatarView
import pl.lorletix.pelnodex.mobi.android.R

val View.avatarView get() = findViewById<AvatarView>(R.id.avatarView)
val View.poiIcon get() = findViewById<ImageView>(R.id.poiIcon)
val View.nickText get() = findViewById<TextView>(R.id.nickText)
val View.poiText get() = findViewById<TextView>(R.id.poiText)
val View.dateText get() = findViewById<TextView>(R.id.dateText)
