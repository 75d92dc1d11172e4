/*
 * Enumerates four notify states: notified, canceled, confirmed and minimize.
 */
package app.poi

enum class PoiNotifyType {
    NOTIFIED,
    CANCELED,
    CONFIRMED,
    MINIMIZE
}
