/*
 * Holds one static map shared by every class that refers to SharedCache.
 */
package app.adapter;

import java.util.HashMap;

public interface SharedCache {

    HashMap cache = new HashMap<>();
}
