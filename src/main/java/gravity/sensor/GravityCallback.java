/*
 * Receives each gravity reading from GravitySensor as a shared, reused array.
 */
package gravity.sensor;

public interface GravityCallback {
    void onGravityChanged(float[] gravityValues);
}
