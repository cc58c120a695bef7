/*
 * Holds one SearchActivity in a final field so it can be passed around as a single value.
 */
package app.search.ui;

import com.example.search.SearchActivity;

public final class ActivityHolder {
   public final SearchActivity activity;

   public ActivityHolder(SearchActivity activity) {
      this.activity = activity;
   }
}
