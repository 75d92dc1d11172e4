/*
 * Empty object that serves as the receiver for the crashlytics extension property.
 */
package app.crashlytics.core

object CrashlyticsSingleton
