package com.example.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.search.ui.SearchKeyListener;
import app.search.ui.SearchViews;

/**
 * The search screen: a query typed into the search bar is searched with the engine chosen in
 * "engine_style" (EngineStyleListener), whose icon shows beside the bar.
 */
public class SearchActivity extends Activity {
    public SharedPreferences prefs;
    public ImageView engineIcon;
    public EditText searchInput;
    public SearchViews searchViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        searchViews = new SearchViews(findViewById(android.R.id.content));
        searchInput = searchViews.searchInput;
        engineIcon = findViewById(R.id.search_menu_button);
        prefs = getSharedPreferences("engine_style", 0);
        engineIcon.setImageResource(engineIconRes(prefs.getString("engine_style", "google")));
        searchInput.setOnKeyListener(new SearchKeyListener(this));
        searchViews.searchButton.setOnClickListener(v -> search());
    }

    /** Opens the results for the typed query with the chosen engine; an empty query does nothing. */
    public void search() {
        String query = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            return;
        }
        prefs = getSharedPreferences("engine_style", 0);
        String url = searchUrl(prefs.getString("engine_style", "google"), query);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        collapseSearch(this);
    }

    /** Folds the search bar away: the soft keyboard is hidden. */
    public static void collapseSearch(SearchActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && activity.searchInput != null) {
            imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
        }
    }

    /** The results address of an engine saved by EngineStyleListener; unknown names use Google. */
    public static String searchUrl(String engine, String query) {
        String q = Uri.encode(query);
        switch (engine) {
            case "bing":
                return "https://www.bing.com/search?q=" + q;
            case "yahoo":
                return "https://search.yahoo.com/search?p=" + q;
            case "yadex":
                return "https://yandex.com/search/?text=" + q;
            case "duckduckgo":
                return "https://duckduckgo.com/?q=" + q;
            case "baidu":
                return "https://www.baidu.com/s?wd=" + q;
            default:
                return "https://www.google.com/search?q=" + q;
        }
    }

    /** The icon of an engine, the same ones EngineStyleListener sets. */
    static int engineIconRes(String engine) {
        switch (engine) {
            case "bing":
                return 2131233835;
            case "yahoo":
                return 2131233838;
            case "yadex":
                return 2131233839;
            case "duckduckgo":
                return 2131233836;
            case "baidu":
                return 2131233834;
            default:
                return 2131233837;
        }
    }
}
