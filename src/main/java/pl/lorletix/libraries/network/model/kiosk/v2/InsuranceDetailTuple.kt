/*
 * One Parcelable detail entry whose complexValue may be null; @Parcelize generates the writing and
 * reading of every field.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InsuranceDetailTuple(
        val key: Int,
        val value: String,
        val label: String,
        val complexValue: ValueTuple?,
        val priority: Int,
        val code: Int
) : Parcelable
