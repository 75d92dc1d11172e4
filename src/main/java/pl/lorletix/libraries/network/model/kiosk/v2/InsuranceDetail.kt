/*
 * Parcelable list of detail tuples bound to one risk variant, with its parcel code generated by
 * @Parcelize.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcelable
import app.kiosk.mapper.RiskType
import kotlinx.parcelize.Parcelize

@Parcelize
data class InsuranceDetail(
        val values: List<InsuranceDetailTuple>,
        val riskVariant: RiskType
) : Parcelable
