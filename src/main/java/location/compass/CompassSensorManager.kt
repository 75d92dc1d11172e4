/*
 * Fuses accelerometer, magnetometer and gyroscope readings into a tilt-compensated compass heading
 * in degrees, delivered to registered CompassListeners. Gyroscope rates are integrated into two
 * tilt angles in angles, and each accelerometer event pulls those angles toward its own pitch and
 * roll through a complementary filter. Magnetometer events use the current angles to project the
 * smoothed field onto the horizontal plane and derive the heading, emitting it at most every 250
 * ms. All event handling runs inside synchronized(this). Listeners should be added before start(),
 * since availability is announced there.
 */
package location.compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class CompassSensorManager(val context: Context) : SensorEventListener {
    private val sensorManager: SensorManager
    private val accelerometer: Sensor?
    private val magnetometer: Sensor?
    private val gyroscope: Sensor?
    private val windowSize = 10
    /**
     * 250 ms in nanoseconds, the unit of SensorEvent timestamps.
     */
    private val minIntervalNanos = 250_000_000L
    /**
     * Sampling period in microseconds (100 ms) for the accelerometer and gyroscope; the
     * magnetometer is registered at 25_000 µs instead.
     */
    private val sampleRateUs = 100_000
    /**
     * -1 is not an accuracy status, so the first magnetometer event always reports its accuracy.
     */
    private var lastAccuracy = -1
    private val accelWindow = mutableListOf<FloatArray>()
    private val listeners = mutableListOf<CompassListener>()
    /**
     * Radians from the latest accelerometer reading: index 0 uses atan2(y, z) and index 1 uses
     * atan2(-x, horizontal magnitude).
     */
    private val pitchRoll = FloatArray(2)
    /**
     * Starts at zero, so early headings come from a field that is still ramping up toward the real
     * reading.
     */
    private val magSmoothed = FloatArray(3)
    /**
     * Indices 0 and 1 hold filtered tilt angles in radians, written by both gyroscope and
     * accelerometer events.
     */
    private val angles = DoubleArray(3)
    /**
     * Null means the next gyroscope event only records its timestamp; start() resets it so time
     * spent stopped is never integrated.
     */
    private var lastGyroTimestamp: Long? = null
    /**
     * Weight kept from the previous smoothed value; a higher value reacts more slowly.
     */
    private val accelSmoothing = 0.97f
    private val magSmoothing = 0.9f
    private var lastSensorTime: Long = 0
    private var lastOrientationTime: Long = 0
    var isRunning = false

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        angles[0] = 0.0
        angles[1] = 0.0
        angles[2] = 0.0
    }

    fun addListener(listener: CompassListener){
        listeners.add(listener)
    }

    fun removeListener(listener: CompassListener){
        listeners.remove(listener)
    }

    /**
     * If any of the three sensors is missing, it reports unavailability and returns without
     * registering anything.
     */
    fun start() {
        if (accelerometer == null || magnetometer == null || gyroscope == null) {
            listeners.forEach {
                it.onAvailabilityChanged(false)
                stop()
            }
            return
        }
        isRunning = true
        synchronized(this) { lastGyroTimestamp = null }
        listeners.forEach { it.onAvailabilityChanged(true) }
        sensorManager.registerListener(this, accelerometer, sampleRateUs)
        sensorManager.registerListener(this, magnetometer, 25_000)
        sensorManager.registerListener(this, gyroscope, sampleRateUs)
    }

    fun stop(){
        isRunning = false
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        synchronized(this) {
            if (event.sensor.type == Sensor.TYPE_GYROSCOPE) {
                if (lastGyroTimestamp == null) {
                    lastGyroTimestamp = event.timestamp
                } else {
                    val gyro = event.values.clone()
                    // Nanoseconds to seconds.
                    val dt = (event.timestamp - lastGyroTimestamp!!) / 1_000_000_000.0

                    // Only the x and y rates are integrated; rotation about z is left to the
                    // magnetometer.
                    val deltaRotationVector = doubleArrayOf(gyro[0] * dt, gyro[1] * dt)

                    // integrate gyro rates and wrap the angles into [-PI, PI]
                    angles[0] += deltaRotationVector[0]
                    // Wraps back into range, e.g. 3.2 becomes 3.2 - 2π ≈ -3.08.
                    if (angles[0] > Math.PI) {
                        angles[0] = angles[0] - Math.PI - Math.PI
                    }
                    if (angles[0] < -Math.PI) {
                        angles[0] = angles[0] + Math.PI + Math.PI
                    }

                    angles[1] += deltaRotationVector[1]
                    if (angles[1] > Math.PI) {
                        angles[1] = angles[1] - Math.PI - Math.PI
                    }
                    if (angles[1] < -Math.PI) {
                        angles[1] = angles[1] + Math.PI + Math.PI
                    }

                    lastGyroTimestamp = event.timestamp
                }
            }

            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val rawValues = event.values.clone()
                accelWindow.add(rawValues)

                val smoothedValues = mutableListOf<FloatArray>()
                // Recomputes an exponential smoothing over the whole window from its oldest sample
                // on every event, then drops the oldest, so the window holds 9 samples between
                // events.
                if (accelWindow.size >= windowSize) {
                    smoothedValues.add(floatArrayOf(accelWindow[0][0], accelWindow[0][1], accelWindow[0][2]))

                    for (i in 1 until accelWindow.size) {
                        val newValues = floatArrayOf(
                            accelSmoothing * smoothedValues[i - 1][0] + (1 - accelSmoothing) * accelWindow[i][0],
                            accelSmoothing * smoothedValues[i - 1][1] + (1 - accelSmoothing) * accelWindow[i][1],
                            accelSmoothing * smoothedValues[i - 1][2] + (1 - accelSmoothing) * accelWindow[i][2]
                        )
                        smoothedValues.add(newValues)
                    }

                    accelWindow.removeAt(0)
                }

                // until the window is full the raw reading is used
                val finalValues = smoothedValues.lastOrNull() ?: rawValues
                // A flat device reading (0, 0, 9.81) yields 0 for both angles.
                pitchRoll[0] = atan2(finalValues[1].toDouble(), finalValues[2].toDouble()).toFloat()
                pitchRoll[1] = atan2((-finalValues[0]).toDouble(), sqrt((finalValues[1].toDouble().pow(2).toFloat() + finalValues[2].toDouble().pow(2).toFloat()).toDouble()).toFloat().toDouble()).toFloat()

                val complementaryFilterWeight = 0.98
                // Complementary filter: 98% gyro-integrated angle, 2% accelerometer angle.
                angles[0] = (angles[0] * complementaryFilterWeight + pitchRoll[0] * 0.02)

                angles[1] = angles[1] * complementaryFilterWeight +
                        ((when {
                            angles[1] > Math.PI / 2 -> (Math.PI / 2 - pitchRoll[1] + Math.PI / 2).toFloat()
                            angles[1] < -Math.PI / 2 -> (Math.PI / 2 - pitchRoll[1] - Math.PI / 2).toFloat()
                            else -> pitchRoll[1]
                        }) * 0.02)
            }

            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                // Accuracy is taken from magnetometer events, since onAccuracyChanged does
                // nothing.
                if (lastAccuracy != event.accuracy) {
                    lastAccuracy = event.accuracy
                    listeners.forEach { it.onAccuracyUpdated(lastAccuracy) }
                }

                val rawValues = event.values.clone()
                val angleX = angles[0]
                val angleY = angles[1]
                lastSensorTime = event.timestamp

                // Exponential smoothing with a weight of 0.9 on the previous value.
                magSmoothed[0] = magSmoothing * magSmoothed[0] + (1 - magSmoothing) * rawValues[0]
                magSmoothed[1] = magSmoothing * magSmoothed[1] + (1 - magSmoothing) * rawValues[1]
                magSmoothed[2] = magSmoothing * magSmoothed[2] + (1 - magSmoothing) * rawValues[2]

                // tilt-compensated magnetic heading
                val xH = magSmoothed[0] * cos(angleY) + magSmoothed[1] * sin(angleX) * sin(angleY) + magSmoothed[2] * cos(angleX) * sin(angleY)
                val yH = magSmoothed[1] * cos(angleX) - magSmoothed[2] * sin(angleX)
                // Degrees in [-180, 180].
                var currentOrientation = -atan2(yH, xH)
                currentOrientation = currentOrientation / Math.PI * 180


                // Example: with yH 0 and xH positive, the angle 0 becomes 360 and then 270; values
                // range from 90 to 450 before wrapping.
                currentOrientation = 360 - currentOrientation
                currentOrientation -= 90


                if (currentOrientation < 0) {
                    currentOrientation += 360
                }
                if (currentOrientation > 360) {
                    currentOrientation -= 360
                }

                // Throttles delivery to one heading per 250 ms; readings in between still update
                // magSmoothed.
                if (event.timestamp - lastOrientationTime > minIntervalNanos) {
                    listeners.forEach { it.onHeadingChanged(currentOrientation.toFloat()) }
                    lastOrientationTime = event.timestamp
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }


    interface CompassListener{
        fun onHeadingChanged(heading : Float)
        fun onAccuracyUpdated(accuracy: Int)
        fun onAvailabilityChanged(available: Boolean)
    }
}
