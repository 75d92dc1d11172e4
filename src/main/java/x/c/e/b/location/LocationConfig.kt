package x.c.e.b.location

import app.action.model.Availability

/**
 * Location configuration
 * @param isAvailable determines whether a feature is available at all
 * whilst availability on a specific device still needs to be checked separately
 */
class LocationConfig(override val isAvailable: Boolean) : Availability
