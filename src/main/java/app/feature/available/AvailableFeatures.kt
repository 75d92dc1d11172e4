/*
 * Suspending lookup of any feature by class; unlike the always-available variant, it returns
 * getInternal's result without a non-null assertion.
 */
package app.feature.available

import app.action2.AbstractFeature
import app.action2.FeaturesProvider
import app.action.model.Availability

suspend fun <T : AbstractFeature<out Availability>> get(klass: Class<T>) =
    FeaturesProvider.getInternal(klass)

suspend inline fun <reified T : AbstractFeature<out Availability>> FeaturesProvider.getAnyAvailable() =
    get(T::class.java)
