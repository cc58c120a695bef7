package com.android.customization.model.color;

/** A provider of the colour section's options (ColorOptionsLoader2 is one); nothing is called on it yet. */
public interface AdUtils {
}
