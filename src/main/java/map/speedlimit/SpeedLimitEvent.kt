/*
 * Speed limit value that the providers post on the event bus.
 */
package map.speedlimit

data class SpeedLimitEvent(val speedLimit: Int)
