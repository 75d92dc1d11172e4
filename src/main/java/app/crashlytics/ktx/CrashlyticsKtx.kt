/*
 * Adds a crashlytics accessor to CrashlyticsSingleton and a builder-style block that sets custom
 * keys on a FirebaseCrashlytics instance.
 */
package app.crashlytics.ktx

import app.crashlytics.core.CrashlyticsSingleton
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * getInstance is called on every read; the result is not cached here.
 */
val CrashlyticsSingleton.crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()

const val LIBRARY_NAME = "fire-cls-ktx"

/**
 * Keys are set as each builder call inside init runs, and the builder is discarded afterwards.
 */
fun FirebaseCrashlytics.configureCrashlytics(init: CustomKeysBuilder.() -> Unit) {
    CustomKeysBuilder(this).apply(init)
}
