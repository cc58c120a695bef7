/*
 * Collapses the search area and clears focus from the search input when the list scrolls down.
 */
package app.search.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
   public final SearchActivity activity;

   public SearchScrollListener(SearchActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // Only a downward scroll with under 5 px of sideways movement counts. A scroll with 5 px or
      // more sideways movement leaves the search area as it is.
      if (dy > 0 && Math.abs(dx) < 5) {
         SearchActivity activity = this.activity;
         SearchActivity.collapseSearch(activity);
         activity.searchInput.clearFocus();
      }

   }
}
