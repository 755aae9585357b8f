/*
 * Turns rotation-vector sensor readings into a compass heading from 0 up to 360 degrees and passes
 * it to the activity as its target bearing. Changes smaller than 5 degrees from the last accepted
 * heading are ignored, so small jitter does not move the bearing.
 */
package com.brarilia.brarilia.turnbyturnnavigation

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.abs

class CompassSensorListener(
    private val activity: TurnByTurnNavigationActivity
) : SensorEventListener {
    private var lastHeading = -1f
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            val rotationMatrix = FloatArray(9)
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotationMatrix, orientation)
            val azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
            // getOrientation gives the azimuth in -180..180 degrees; adding 360 and taking the
            // remainder maps -90 to 270 and leaves 90 as 90.
            val newHeading = (azimuth + 360) % 360

            // SMOOTHING THRESHOLD:
            // Only update the target bearing if the heading changes by 5 degrees or more.
            if (abs(newHeading - lastHeading) >= 5f) {
                lastHeading = newHeading
                activity.targetBearing = newHeading
            }
        }
    }
}
