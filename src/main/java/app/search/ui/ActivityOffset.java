/*
 * Pairs a SearchActivity with a float offset in an immutable holder; both fields are set once in
 * the constructor.
 */
package app.search.ui;

import com.example.search.SearchActivity;

public final class ActivityOffset {
   public final SearchActivity activity;
   public final float offset;

   public ActivityOffset(SearchActivity activity, float offset) {
      this.activity = activity;
      this.offset = offset;
   }
}
