package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A quiz question; the answers list is shuffled in place before it is shown.
 */
@Parcelize
data class Question(val id: Int, val text: String, val answers: MutableList<Answer>) : Parcelable
