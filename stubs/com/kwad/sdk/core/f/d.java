package com.kwad.sdk.core.f;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Stand-in for the ad SDK's shake detector (outside code): from the accelerometer, it tells its listener once of a shake
 * at least as strong as the threshold, and again only after {@link #Hb()} re-arms it.
 */
public class d implements SensorEventListener {
    private float threshold;
    private b listener;
    private boolean fired;

    public d(float threshold) {
        this.threshold = threshold;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    public void g(float threshold) {
        this.threshold = threshold;
    }

    /** Starts listening to the accelerometer; without one, tells the listener that shaking is off. */
    public void bz(Context context) {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        if (accelerometer == null) {
            if (listener != null) {
                listener.bw();
            }
            return;
        }
        sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    public void Hb() {
        fired = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double strength = Math.sqrt(x * x + y * y + z * z);
        if (!fired && strength >= threshold && listener != null) {
            fired = true;
            listener.a(strength);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
