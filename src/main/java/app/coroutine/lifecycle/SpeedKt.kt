/*
 * Extension properties that wrap numbers as speeds and convert to meters per second, the one unit
 * SpeedValue stores; Float and Int go through Double.
 */
package app.coroutine.lifecycle

val Double.metersPerSecond: SpeedValue
  get() = SpeedValue(this)

val Float.metersPerSecond: SpeedValue
  get() = this.toDouble().metersPerSecond

val Int.metersPerSecond: SpeedValue
  get() = this.toDouble().metersPerSecond

/**
 * 36 km/h divided by 3.6 gives 10 m/s.
 */
val Double.kmPerHour: SpeedValue
  get() = (this / 3.6).metersPerSecond

val Float.kmPerHour: SpeedValue
  get() = this.toDouble().kmPerHour


val Int.kmPerHour: SpeedValue
  get() = this.toDouble().kmPerHour

/**
 * 10 mph times 0.44704 gives 4.4704 m/s.
 */
val Double.miPerHour: SpeedValue
  get() = (0.44704 * this).metersPerSecond

val Float.miPerHour: SpeedValue
  get() = this.toDouble().miPerHour

val Int.miPerHour: SpeedValue
  get() = this.toDouble().miPerHour
