/*
 * Orders offers by ascending rankingIndex, casting both arguments to InsuranceOfferRanking
 * whatever T is.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk

import pl.lorletix.libraries.network.model.kiosk.InsuranceOfferRanking

class OfferRankingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as InsuranceOfferRanking).rankingIndex, (b as InsuranceOfferRanking).rankingIndex)
    }
}
