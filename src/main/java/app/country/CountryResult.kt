/*
 * Carries a resolved country and the geocoder addresses behind it.
 */
package app.country

import android.location.Address

internal class CountryResult(
    val country: CountryCode,
    val currentAddress: List<Address>,
)
