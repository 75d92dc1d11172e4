/*
 * Sorts items, cast to InsurancePolicy, by ascending activeTo, so the earliest-expiring policy
 * comes first.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.policy

import pl.lorletix.libraries.network.model.kiosk.InsurancePolicy

class ExpiryComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as InsurancePolicy).activeTo, (b as InsurancePolicy).activeTo)
}
