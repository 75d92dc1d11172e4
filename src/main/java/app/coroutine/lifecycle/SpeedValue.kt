package app.coroutine.lifecycle

/**
 * Stores the speed in meters per second and also exposes it in km/h and miles per hour.
 */
data class SpeedValue(private val ms: Double) {

  val speedInMetersPerSecond: Double = ms
  val kilometersPerHour: Double = 3.6 * ms
  /**
   * Reciprocal of 0.44704, so 4.4704 m/s reads back as about 10 mph.
   */
  val milesPerHour: Double = 2.23693629205 * ms

  override fun toString() = "SpeedValue(ms=$ms)" 
}
