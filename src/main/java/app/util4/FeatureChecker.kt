/*
 * Reads the retained InitializedEvent from the EventBus and returns its isInitialized flag,
 * passing a missing event through orFalse.
 */
package app.util4

import app.events2.EventBus
import app.events2.InitializedEvent
import pl.lorletix.libraries.utils.kotlin.orFalse

object FeatureChecker {

    fun isFeatureEnabled(): Boolean {
        val initialized = EventBus.getRetainedOfType(
            InitializedEvent::class.java
        )
        return initialized?.isInitialized.orFalse()
    }
}
