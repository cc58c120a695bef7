/*
 * Lazily created singleton that shares one gravity sensor subscription among callbacks. The sensor
 * listener is registered when the first callback is added and unregistered when the last one is
 * removed. Each reading is copied into one reusable three-element array that is passed to every
 * listener.
 */
package gravity.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.Toast;

import java.util.ArrayList;

public final class GravitySensor implements SensorEventListener {
    public static GravitySensor instance;
	public float[] gravity;
	public boolean registered;
	public SensorManager sensorManager;
	public Sensor gravitySensor;
	public ArrayList listeners;

    public static GravitySensor getInstance(final Context context) {
        // Only the first call's context is used; later calls return the same instance whatever
        // context they pass.
        if (instance == null) {
            GravitySensor sensor = new GravitySensor();
            sensor.listeners = new ArrayList();
            sensor.registered = false;
            sensor.gravity = new float[3];
            sensor.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensor.gravitySensor = sensor.sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            // Without a gravity sensor a toast is shown once, the instance is still created, and
            // addListener never registers it.
            if (sensor.gravitySensor == null) {
                try {
                    Toast.makeText(context, "Sorry! This device does not support gravity Sensor.", Toast.LENGTH_LONG).show();                }
                catch(Exception ei) {
                    
                }
            }
            instance = sensor;
        }
        return instance;
    }
    
    
    public final void addListener(final GravityCallback listener) {
        // Null and duplicate listeners are ignored.
        if(listener != null && !listeners.contains(listener)){
            listeners.add(listener);
        }
        int num = listeners.size();
        // The registered flag makes this register at most once, at the UI delay rate.
        if(!registered && num!=0){
            if (gravitySensor != null) {
                sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_UI);
                registered = true;
            }
        }
    }
    
    
    
    public final void removeListener(final GravityCallback listener) {
        listeners.remove(listener);
        int num = listeners.size();
        // Unregisters only once the list becomes empty.
        if (registered && num == 0 && gravitySensor != null) {
            sensorManager.unregisterListener(this);
            registered = false;
        }
    }


    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            gravity[0] = event.values[0];
            gravity[1] = event.values[1];
            gravity[2] = event.values[2];
            // Iterating over a copy lets a listener add or remove listeners during the callback.
            // Every listener gets the same array, which the next reading overwrites.
            for (GravityCallback listener : new ArrayList<GravityCallback>((ArrayList<GravityCallback>)listeners)) {
                listener.onGravityChanged(gravity);
            }
        }
    }
}
