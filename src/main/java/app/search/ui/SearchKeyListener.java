/*
 * Starts a search when the Enter key (code 66) goes down (action 0) in the watched view.
 */
package app.search.ui;

import android.view.KeyEvent;
import android.view.View;

import com.example.search.SearchActivity;

public final class SearchKeyListener implements View.OnKeyListener {
   public final SearchActivity activity;

   public SearchKeyListener(SearchActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      if (keyCode == 66 && event.getAction() == 0) {
         this.activity.search();
      }

      // Returns false, so the key event is not consumed and other handlers still get it.
      return false;
   }
}
