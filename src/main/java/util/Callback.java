package util;

/** Marker type AdManager is known by to the ad SDK glue; it declares nothing to implement. */
public interface Callback {
}
