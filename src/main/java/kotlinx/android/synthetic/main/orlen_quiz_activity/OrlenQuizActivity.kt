// The views of layout/orlen_quiz_activity.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.orlen_quiz_activity

import android.app.Activity
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.lorletix.pelnodex.mobi.android.R

val Activity.nextButton get() = findViewById<Button>(R.id.nextButton)
val Activity.quizSteps get() = findViewById<ProgressBar>(R.id.quizSteps)
val Activity.questionText get() = findViewById<TextView>(R.id.questionText)
val Activity.closeButton get() = findViewById<Button>(R.id.closeButton)
val Activity.answersRecycler get() = findViewById<RecyclerView>(R.id.answersRecycler)
