/*
 * Callback that receives the object picked from a dialog list, as delivered by
 * DialogItemClickListener in mode 0.
 */
package app.store;

public interface ItemEventListener {
    void event(Object data);
}
