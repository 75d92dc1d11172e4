/*
 * Sorts items, cast to InsuranceDetail, by ascending riskVariant2.sortQueue, which sets the order
 * in which policy details are listed.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.policy

import pl.lorletix.libraries.network.model.kiosk.InsuranceDetail

class SortQueueComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as InsuranceDetail).riskVariant2.sortQueue, (b as InsuranceDetail).riskVariant2.sortQueue)
}
