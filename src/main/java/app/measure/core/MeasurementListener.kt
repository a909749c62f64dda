package app.measure.core

/**
 * What a heart-rate measurement reports: a finger on the lens or not (each frame), the beats counted,
 * the rate in beats a minute, and camera errors.
 */
interface MeasurementListener {
    fun onFingerDetected(flag: Boolean)

    fun onBeatCount(beatCount: Double)

    fun onHeartRate(heartRate: Int)

    fun onError(errorCode: Int)
}
