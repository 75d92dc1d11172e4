// The views of layout/activity_add_comment.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_add_comment

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import pl.lorletix.pelnodex.mobi.android.R

val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
val Activity.userRatingView get() = findViewById<RatingBar>(R.id.userRatingView)
val Activity.commentDescriptionEditText get() = findViewById<EditText>(R.id.commentDescriptionEditText)
val Activity.sendButton get() = findViewById<Button>(R.id.sendButton)
val Activity.userRatingText get() = findViewById<TextView>(R.id.userRatingText)
val Activity.commentLengthText get() = findViewById<TextView>(R.id.commentLengthText)
