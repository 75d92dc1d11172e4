/*
 * Carries one notification type in a data class compared by value.
 */
package app.poi

data class PoiNotifyEvent(val type: PoiNotifyType)
