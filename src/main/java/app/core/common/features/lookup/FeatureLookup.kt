package app.core.common.features.lookup

import app.action2.ConfigurableFeature
import app.action2.FeaturesProvider

/*
 * Feature lookups over FeaturesProvider. The required ones (get, getFeature, loadFeature) throw
 * when the feature of the type is not available; the others return null then. The suspending
 * ones first wait for the remote configuration to arrive, so their answer reflects it.
 */

inline fun <reified T : ConfigurableFeature<*>> FeaturesProvider.get(): T = getFeature(T::class.java)

inline fun <reified T : ConfigurableFeature<*>> FeaturesProvider.getAvailable(): T? = findFeatureOrNull(T::class.java)

fun <T : ConfigurableFeature<*>> getFeature(klass: Class<T>): T =
    checkNotNull(FeaturesProvider.findFeature(klass)) { "${klass.simpleName} is not available" }

fun <T : ConfigurableFeature<*>> getAvailable(klass: Class<T>): T? = FeaturesProvider.findFeatureOrNull(klass)

suspend fun <T : ConfigurableFeature<*>> awaitFeature(klass: Class<T>): T? = FeaturesProvider.getInternal(klass)

suspend fun <T : ConfigurableFeature<*>> getService(klass: Class<T>): T? = awaitFeature(klass)

suspend fun <T : ConfigurableFeature<*>> loadFeature(klass: Class<T>): T =
    checkNotNull(awaitFeature(klass)) { "${klass.simpleName} is not available" }

suspend fun <T : ConfigurableFeature<*>> get(klass: Class<T>): T = loadFeature(klass)
