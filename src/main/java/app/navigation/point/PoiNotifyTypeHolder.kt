/*
 * Holds one mutable integer notify-type value.
 */
package app.navigation.point

class PoiNotifyTypeHolder(var poiNotifyType: Int)
