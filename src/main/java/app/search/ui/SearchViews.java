/*
 * Looks up the search screen's child views once from a root view and keeps them in final fields,
 * so callers share one set of references. Each field comes from findViewById on root, so an id
 * missing from that layout leaves the field null instead of failing here. SearchTask reaches these
 * views through the activity's searchViews.
 */
package app.search.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.R;
import com.example.search.view.ObservableNestedScrollView;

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
   /** The hot words and top sites, shown once a request starts; the empty view stands in until then. */
   public final LinearLayout resultLayout;
   public final View emptyLayout;
   public final LinearLayout hotWordContainer;
   public final LinearLayout topSitesLayout;
   public final RecyclerView topSitesList;

   /**
    * root must be the inflated search layout; with any other root, the fields whose ids it lacks
    * end up null.
    */
   public SearchViews(View root) {
      this.root = root;
      RelativeLayout searchBar = root.findViewById(2131363916);
      // SearchTask makes this scroll view visible when top sites are handed to their adapter.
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
      this.resultLayout = root.findViewById(R.id.search_result_layout);
      this.emptyLayout = root.findViewById(R.id.search_empty_layout);
      this.hotWordContainer = root.findViewById(R.id.search_hot_word_container);
      this.topSitesLayout = root.findViewById(R.id.search_top_sites_layout);
      this.topSitesList = root.findViewById(R.id.search_top_sites_list);
   }
}
