/*
 * Registers itself as the accelerometer listener in onResume and unregisters in onPause; the owner
 * calls both to match its own lifecycle. Each reading with an axis value beyond the threshold
 * calls onShake, so one shake can fire it several times in a row.
 */
package emmo.smiletodo.app.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Reports a shake of the phone from the accelerometer, between onResume() and onPause().
 */
class ShakeUtils(context: Context) : SensorEventListener {

    companion object {
        /**
         * Acceleration (m/s², gravity included) on any axis above which a move counts as a shake.
         */
        private const val SHAKE_THRESHOLD = 17f
    }

    /**
     * Null if the service is unavailable; onResume and onPause then do nothing.
     */
    private val mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private var mListener: OnShakeListener? = null

    fun interface OnShakeListener {
        fun onShake()
    }

    fun setOnShakeListener(listener: OnShakeListener) {
        mListener = listener
    }

    fun onResume() {
        // A device without an accelerometer registers nothing, and onShake never fires.
        mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            mSensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun onPause() {
        mSensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val values = event.values
        // At rest, gravity gives about 9.8 on one axis, which is below 17; a jolt reading -20 on x
        // passes the check through abs and fires.
        if (Math.abs(values[0]) > SHAKE_THRESHOLD || Math.abs(values[1]) > SHAKE_THRESHOLD
            || Math.abs(values[2]) > SHAKE_THRESHOLD) {
            mListener?.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
