/*
 * Pairs an offer with its position in a ranking, as a Parcelable value that can be put into
 * Android Bundles.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InsuranceOfferRanking(
    val offer: InsuranceOffer,
    val rankingPosition: Int
) :  Parcelable
