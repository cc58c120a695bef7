package app.search.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.search.view.ObservableNestedScrollView;

/**
 * Finds the search screen views once from an inflated root; findViewById gives null for any id
 * absent from that layout.
 */
public final class SearchViews {
   public final View root;
   public final ObservableNestedScrollView scrollView;
   public final LinearLayout container;
   public final View header;
   public final View footer;
   public final EditText searchInput;
   public final ImageView clearButton;
   public final ImageView voiceButton;
   public final ImageView searchButton;
   public final View overlay;
   public final View shadow;

   /**
    * root must already be inflated, since every field is looked up from it here.
    */
   public SearchViews(View root) {
      this.root = root;
      RelativeLayout searchBar = root.findViewById(2131363916);
      this.scrollView = root.findViewById(2131362899);
      this.container = root.findViewById(2131362180);
      LinearLayout recentApps = root.findViewById(2131363936);
      ImageView menuButton = root.findViewById(2131364538);
      this.header = root.findViewById(2131363922);
      this.footer = root.findViewById(2131363957);
      this.searchInput = root.findViewById(2131364534);
      this.clearButton = root.findViewById(2131364535);
      this.voiceButton = root.findViewById(2131364536);
      this.searchButton = root.findViewById(2131364537);
      this.overlay = root.findViewById(2131362876);
      this.shadow = root.findViewById(2131363918);
   }
}
