/*
 * Contract for a speed readout whose text, number and unit tilt callers set.
 */
package app.map.ui.speed

interface SpeedControls {

    fun setTextResource(resId: Int)

    fun setSpeed(speed: Int)

    fun setUnitTilt(tilt: Boolean)
}
