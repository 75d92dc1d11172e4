/*
 * Event wrapping one of two nested status values, ACTIVE or INACTIVE.
 */
package app.location.status

class LocationStatusEvent(val status: LocationStatus) {
    enum class LocationStatus {
        ACTIVE,
        INACTIVE
    }
}
