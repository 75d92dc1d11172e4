package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One quiz of the fuel-brand coupon action: the question set id sent back with each answer, and
 * its questions in the order they are asked.
 */
@Parcelize
data class EvlanorQuizModel(val id: Int, val questions: List<Question>) : Parcelable
