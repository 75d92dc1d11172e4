/*
 * Availability wrapper that returns the boolean flag it was constructed with.
 */
package app.ads

import app.action.model.Availability

class AdsFeatureAvailability(
        private val available: Boolean
): Availability {

    override val isAvailable: Boolean get() {
        return available
    }

}
