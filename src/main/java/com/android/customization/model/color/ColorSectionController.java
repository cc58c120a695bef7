package com.android.customization.model.color;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

/**
 * The colour section of the picker: the options loaded, sorted into primary (wallpaper colours),
 * preset and custom ones (TopSitesTask's ClockFaceCallback); with customTabs the custom ones are
 * grouped into a tab per tag. selectedOptions are the options in use, applied through
 * optionsManager. Its view (sectionView, a picker SectionView the loader makes) holds the category tabs over the
 * option pages (mainPager); the options load through optionsManager's provider (ColorOptionsLoader2).
 */
public class ColorSectionController implements wallpaper.picker.SectionController {
    public final Context context;
    public final ColorOptionsManager optionsManager;
    public final View sectionView;
    public final ColorOption defaultOption = new DefaultColorOption();
    public boolean customTabs;
    public List<ColorOption> primaryOptions = new ArrayList<>();
    public List<ColorOption> presetOptions = new ArrayList<>();
    public List<ColorOption> customOptions = new ArrayList<>();
    public final ArrayList<ColorOption> selectedOptions = new ArrayList<>();
    public final ArrayList<String> tabTitles = new ArrayList<>();
    public final ArrayList<Integer> tabPositions = new ArrayList<>();
    public final HashMap<String, ArrayList<ColorOption>> optionGroups = new HashMap<>();
    /** When the selection was last handed to optionsManager (elapsed ms). */
    public long lastSubmitTime;
    /** All options, and those the option list shows (optionsAdapter; presetAdapter shows the presets). */
    public final ArrayList<ColorOption> options = new ArrayList<>();
    public final ArrayList<ColorOption> loadedItems = new ArrayList<>();
    public RecyclerView.Adapter optionsAdapter;
    public RecyclerView.Adapter presetAdapter;
    /** The section's pages: singlePage shows one page without tabs; simpleMode pairs the category tabs with secondary ones. */
    public boolean singlePage;
    public boolean simpleMode;
    public TabLayout categoryTabs;
    public TabLayout secondaryTabs;
    public ViewPager2 mainPager;
    public ViewPager2 secondaryPager;
    /** The page to open on; when empty, DefaultPageSupplier's. */
    public Optional<Integer> initialPage = Optional.empty();
    /** The page each category's grid was left on, by category position (app.pager.PageChangeListener 3 keeps it). */
    public Optional[] savedPages = new Optional[0];
    /** Tells how many options there are in how many categories (shown when several may be picked). */
    public TextView tooltipView;

    public ColorSectionController(Context context, ColorOptionsManager optionsManager, View sectionView) {
        this.context = context;
        this.optionsManager = optionsManager;
        this.sectionView = sectionView;
    }

    /** The option tapped last (ColorOptionClickHandler: tapping it again changes nothing). */
    public static Object selectedOption;
    /** One option at a time; else up to com.bumptech.glide.f.z options are picked together. */
    public boolean singleSelect;
    /** The option list the last tap came from (DispatchTask 1 refreshes it and the one before). */
    public clockface.ClockFaceAdapter clockFaceAdapter;

    /** The section's on/off switch (SettingsUpdateRunnable 1). */
    public final app.customization.SwitchState switchState = new app.customization.SwitchState();

    @Override
    public com.android.wallpaper.picker.SectionView createView(Context context) {
        com.android.wallpaper.picker.SectionView view = (com.android.wallpaper.picker.SectionView) sectionView;
        view.setOrientation(android.widget.LinearLayout.VERTICAL);
        categoryTabs = new TabLayout(context);
        view.addView(categoryTabs);
        mainPager = new ViewPager2(context);
        view.addView(mainPager, new android.widget.LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.color_tile_item_size) * 3));
        ColorOptionPagesAdapter pages = new ColorOptionPagesAdapter(this);
        optionsAdapter = pages;
        mainPager.setAdapter(pages);
        categoryTabs.addOnTabSelectedListener(pages);
        // The loaded options are sorted and shown by TopSitesTask 4 (then ThemeDispatchRunnable 7).
        ((ColorOptionsLoader2) optionsManager.provider).fetch(new app.ads.TopSitesTask(this, 4), false);
        return view;
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle state) {
    }

    @Override
    public void release() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }
}
