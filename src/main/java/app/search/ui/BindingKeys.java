/*
 * Holds a static one-entry table that maps key 0 to the string "_all".
 */
package app.search.ui;

import android.util.SparseArray;

public abstract class BindingKeys {
   public static final SparseArray<String> keys = new SparseArray<String>(1);

   static {
      keys.put(0, "_all");
   }
}
