package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Answer(val text: String, val isCorrect: Boolean) : Parcelable
