/*
 * Enumerates three notification states: notified, canceled and confirmed.
 */
package app.navigation.point

enum class PoiNotifyState {
    NOTIFIED,
    CANCELED,
    CONFIRMED
}
