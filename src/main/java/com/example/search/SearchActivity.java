package com.example.search;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.search.ui.SearchKeyListener;
import app.search.ui.SearchViews;

import com.example.search.model.HotWordInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import sites.SiteAdapter;

/**
 * The search screen: a query typed into the search bar is searched with the engine chosen in
 * "engine_style" (EngineStyleListener), whose icon shows beside the bar.
 */
public class SearchActivity extends Activity {
    /** Web addresses, told apart from search words. */
    public static final Pattern URL_PATTERN = Patterns.WEB_URL;

    public SharedPreferences prefs;
    public ImageView engineIcon;
    public EditText searchInput;
    public SearchViews searchViews;
    /** The screen's views (the same holder as searchViews). */
    public SearchViews binding;
    public Context appContext;
    /** Where the hot words' state is kept (hotwords_time, count_hotwords). */
    public SharedPreferences config;
    /** The screen's Intent extras: the hot-word request's parameters (country, ...). */
    public Bundle extras;
    /** The keys of the cards shown, in order (CardManager's "list"). */
    public ArrayList<String> cardList = new ArrayList<>(Arrays.asList("hot_word", "top_sites"));
    public ArrayList<HotWordInfo> hotWords = new ArrayList<>();
    public int hotWordCount;
    public ArrayList<HotWordInfo> topSites = new ArrayList<>();
    public SiteAdapter topSitesAdapter;
    /** Fades the results in when a hot-word request starts. */
    public Animator showAnimator;
    /** Set by prepareSearch for the next screen that opens: the search bar takes the keyboard at once. */
    static boolean sShowKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        searchViews = new SearchViews(findViewById(android.R.id.content));
        binding = searchViews;
        appContext = getApplicationContext();
        config = PreferenceManager.getDefaultSharedPreferences(this);
        extras = getIntent().getExtras();
        showAnimator = ObjectAnimator.ofFloat(binding.resultLayout, View.ALPHA, 0f, 1f);
        showAnimator.addListener(new app.search.ui.FadeListener(binding.resultLayout, true));
        topSitesAdapter = new SiteAdapter();
        binding.topSitesList.setLayoutManager(new LinearLayoutManager(this));
        binding.topSitesList.setAdapter(topSitesAdapter);
        // A downward scroll of the list folds the search bar away (SearchScrollListener).
        binding.topSitesList.addOnScrollListener(new app.search.ui.SearchScrollListener(this));
        searchInput = searchViews.searchInput;
        engineIcon = findViewById(R.id.search_menu_button);
        prefs = getSharedPreferences("engine_style", 0);
        engineIcon.setImageResource(engineIconRes(prefs.getString("engine_style", "google")));
        searchInput.setOnKeyListener(new SearchKeyListener(this));
        searchViews.searchButton.setOnClickListener(v -> search());
        // The engines: the saved one checked; a choice is saved and its icon shown (EngineStyleListener).
        android.widget.RadioGroup engines = findViewById(R.id.search_engine_group);
        engines.check(ENGINE_BUTTONS[Math.max(0, Arrays.asList(ENGINES).indexOf(prefs.getString("engine_style", "google")))]);
        engines.setOnCheckedChangeListener(new app.search.ui.EngineStyleListener(this));
        // The footer opens the card manager with the cards shown (ClickRouter 10); its result comes to onActivityResult.
        searchViews.footer.setOnClickListener(new ui.click.ClickRouter(this, 10));
        if (sShowKeyboard) {
            sShowKeyboard = false;
            searchInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(searchInput, 0);
            }
        }
        // The hot words and top sites load off the UI thread (SearchTask 2).
        new Thread(new app.search.ui.SearchTask(this, 2)).start();
    }

    /** The engines EngineStyleListener saves, and their buttons. */
    static final String[] ENGINES = {"google", "bing", "yahoo", "yadex", "duckduckgo", "baidu"};
    static final int[] ENGINE_BUTTONS = {R.id.google, R.id.engine_bing, R.id.engine_yahoo, R.id.engine_yandex,
            R.id.engine_duckduckgo, R.id.engine_baidu};

    /** The card manager's result (request 1, ClickRouter 10): the cards left shown, in their new order. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getStringArrayListExtra("list") != null) {
            cardList = data.getStringArrayListExtra("list");
            showCards();
        }
    }

    /** The keys of the screen's cards (CardManager lists them all). */
    static final String[] CARDS = {"hot_word", "top_sites"};

    /** Shows the cards of cardList in its order; the others hide. */
    public void showCards() {
        View[] cards = {binding.hotWordContainer, binding.topSitesLayout};
        String[] keys = CARDS;
        for (int i = 0; i < cards.length; i++) {
            cards[i].setVisibility(cardList.contains(keys[i]) ? View.VISIBLE : View.GONE);
        }
        for (String key : cardList) {
            int i = Arrays.asList(keys).indexOf(key);
            if (i >= 0) {
                binding.resultLayout.removeView(cards[i]);
                binding.resultLayout.addView(cards[i]);
            }
        }
    }

    /**
     * Called by the launcher before it opens this screen: showKeyboard lets the search bar take the
     * keyboard at once; fromWidget marks a start from the search widget (no change here).
     */
    public static void prepareSearch(Activity launcher, boolean showKeyboard, boolean fromWidget) {
        sShowKeyboard = showKeyboard;
    }

    /** Shows the hot words already read from the cache. */
    public void refreshResults() {
        binding.hotWordContainer.setVisibility(View.VISIBLE);
        showHotWords();
    }

    /** Lists hotWords in their container, one title a line; a tap searches that word. */
    public void showHotWords() {
        binding.hotWordContainer.removeAllViews();
        for (HotWordInfo word : hotWords) {
            TextView view = new TextView(this);
            view.setText(word.title);
            view.setOnClickListener(v -> {
                searchInput.setText(word.title);
                search();
            });
            binding.hotWordContainer.addView(view);
        }
        hotWordCount = hotWords.size();
        // The count shown is kept (SearchTask 1: count_hotwords), off the UI thread.
        new Thread(new app.search.ui.SearchTask(this, 1)).start();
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
