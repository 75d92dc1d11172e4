/*
 * Tracks device heading as an azimuth in degrees from 0 up to 360. start registers the rotation
 * vector sensor if present, otherwise the magnetometer and accelerometer when both exist, all at
 * UI delay; stop unregisters what start registered. Each rotation vector event converts straight
 * to an azimuth. Accelerometer and magnetometer events are low-pass filtered into their arrays,
 * and once each sensor has delivered a sample, every further event of either type recomputes the
 * azimuth from both.
 */
package app.map.views

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.WindowManager

internal class SensorOrientationTracker(activity: Activity) : SensorEventListener {

    private val sensorManager: SensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val windowManager: WindowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private var rotationVectorSensor: Sensor? = null
    private var magnetometer: Sensor? = null
    private var accelerometer: Sensor? = null

    /**
     * Both flags must be true before the fused path runs, so it waits until each sensor has
     * contributed at least one filtered sample.
     */
    private var hasGeomagneticReading = false
    private var hasAccelerometerReading = false

    /**
     * These hold the registerListener results, which are false when registration fails, so stop
     * only unregisters listeners that were actually registered.
     */
    private var rotationVectorRegistered = false
    private var magnetometerRegistered = false
    private var accelerometerRegistered = false

    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)

    /**
     * Slots 0 to 2 of this array and of gravityValues hold the filtered magnetic field and
     * accelerometer vectors.
     */
    private val geomagneticRotationMatrix = FloatArray(9)
    private val gravityValues = FloatArray(9)

    private var azimuth: Float = 0f

    /**
     * Share of the old filtered value kept on each sample: starting from 0 with a reading of 9.8,
     * the first update gives 0.98.
     */
    private val smoothingFactor = 0.9f

    fun start() {
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null) {
            // The fused fallback registers only when both sensors exist; if neither path is
            // available, nothing is registered.
            if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null && sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
                magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                magnetometerRegistered = sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI)
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                accelerometerRegistered = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
            }
        } else {
            rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            rotationVectorRegistered = sensorManager.registerListener(this, rotationVectorSensor, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun stop() {
        if (rotationVectorRegistered) {
            sensorManager.unregisterListener(this, rotationVectorSensor)
        }
        if (magnetometerRegistered && accelerometerRegistered) {
            sensorManager.unregisterListener(this, magnetometer)
            sensorManager.unregisterListener(this, accelerometer)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {

        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
            SensorManager.getOrientation(rotationMatrix, orientationAngles)
            // getOrientation gives the azimuth in radians from -π to π; adding 360 and taking the
            // remainder maps -90 to 270 and leaves 90 as 90.
            azimuth = ((Math.toDegrees(orientationAngles[0].toDouble()) + 360.0) % 360.0).toFloat()
        }

        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            gravityValues[0] = gravityValues[0] * smoothingFactor + (1f - smoothingFactor) * event.values[0]
            gravityValues[1] = gravityValues[1] * smoothingFactor + (1f - smoothingFactor) * event.values[1]
            gravityValues[2] = gravityValues[2] * smoothingFactor + (1f - smoothingFactor) * event.values[2]
            hasAccelerometerReading = true
        }

        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagneticRotationMatrix[0] = geomagneticRotationMatrix[0] * smoothingFactor + (1f - smoothingFactor) * event.values[0]
            geomagneticRotationMatrix[1] = geomagneticRotationMatrix[1] * smoothingFactor + (1f - smoothingFactor) * event.values[1]
            geomagneticRotationMatrix[2] = geomagneticRotationMatrix[2] * smoothingFactor + (1f - smoothingFactor) * event.values[2]
            hasGeomagneticReading = true
        }

        // This runs after every accelerometer or magnetometer event once both have arrived, and it
        // uses the latest filtered values.
        if (hasGeomagneticReading && hasAccelerometerReading) {
            // Calculate the rotation matrix based on acceleration and magnetic field
            SensorManager.getRotationMatrix(rotationMatrix, null, gravityValues, geomagneticRotationMatrix)
            SensorManager.getOrientation(rotationMatrix, orientationAngles)

            azimuth = ((Math.toDegrees(orientationAngles[0].toDouble()) + 360.0) % 360.0).toFloat()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
