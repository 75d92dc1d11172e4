/*
 * Lookups of always-available features by class: get suspends on FeaturesProvider.getInternal,
 * findAlwaysAvailable calls findFeature without suspending, and each reified extension only
 * forwards T::class.java.
 */
package app.feature.alwaysavailable

import app.feature.AlwaysAvailableFeature
import app.action2.FeaturesProvider
import app.action.model.Availability

/**
 * The !! turns a missing feature into a NullPointerException, so callers always get a non-null T.
 */
suspend fun <T : AlwaysAvailableFeature<out Availability>> get(klass: Class<T>): T =
    FeaturesProvider.getInternal(klass)!!

suspend inline fun <reified T : AlwaysAvailableFeature<out Availability>> FeaturesProvider.getAnyAlwaysAvailable() =
    get(T::class.java)

fun <T : AlwaysAvailableFeature<out Availability>> findAlwaysAvailable(klass: Class<T>): T =
    FeaturesProvider.findFeature(klass)!!

inline fun <reified T : AlwaysAvailableFeature<out Availability>> FeaturesProvider.findAlwaysAvailableFeature() =
    findAlwaysAvailable(T::class.java)
