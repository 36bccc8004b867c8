/*
 * Adapts Android's SensorEventListener so subclasses implement only handleSensorEvent: sensor
 * changes are forwarded to it, and accuracy changes hit a final no-op.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorEventDispatcher implements SensorEventListener {

    public abstract void handleSensorEvent(SensorEvent event);

    @Override
    public final void onSensorChanged(SensorEvent event) {
        handleSensorEvent(event);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
