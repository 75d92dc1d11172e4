/*
 * Reports available when AppEnvironment says beta, or else when isFeatureDisabled returns true;
 * the call is skipped when beta.
 */
package app.action.model

import app.device.AppEnvironment

class CompositeAvailability : Availability {
    override val isAvailable: Boolean
        get() = AppEnvironment.isBeta || AppEnvironment.isFeatureDisabled()
}
