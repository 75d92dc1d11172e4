// The views of layout/bottom_sheet_dynamic_poi.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.bottom_sheet_dynamic_poi.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import pl.lorletix.libraries.uicomponents.views.AvatarView
import pl.lorletix.libraries.uicomponents.views.SpeedLimitView
import pl.lorletix.pelnodex.mobi.android.R
import pl.lorletix.pelnodex.mobi.android.common.ui.views.UserRatingView

val View.titleTextView get() = findViewById<TextView>(R.id.titleTextView)
val View.closeNotifyButton get() = findViewById<MaterialCardView>(R.id.closeNotifyButton)
val View.cancelNotifyButton get() = findViewById<Button>(R.id.cancelNotifyButton)
val View.acceptNotifyButton get() = findViewById<Button>(R.id.acceptNotifyButton)
val View.notifyContainer get() = findViewById<RelativeLayout>(R.id.notifyContainer)
val View.notifyImageView get() = findViewById<ImageView>(R.id.notifyImageView)
val View.userAvatar get() = findViewById<AvatarView>(R.id.userAvatar)
val View.userName get() = findViewById<TextView>(R.id.userName)
val View.userRaiting get() = findViewById<UserRatingView>(R.id.userRaiting)
val View.poiNotificationTime get() = findViewById<TextView>(R.id.poiNotificationTime)
val View.speedLimit get() = findViewById<SpeedLimitView>(R.id.speedLimit)
val View.progressContainer get() = findViewById<RelativeLayout>(R.id.progressContainer)
val View.summaryContainer get() = findViewById<RelativeLayout>(R.id.summaryContainer)
