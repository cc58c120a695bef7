package com.android.customization.model.color;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The colour section of the picker: the options loaded, sorted into primary (wallpaper colours),
 * preset and custom ones (TopSitesTask's ClockFaceCallback); with customTabs the custom ones are
 * grouped into a tab per tag. selectedOptions are the options in use, applied through
 * optionsManager.
 */
public class ColorSectionController {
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

    public ColorSectionController(Context context, ColorOptionsManager optionsManager, View sectionView) {
        this.context = context;
        this.optionsManager = optionsManager;
        this.sectionView = sectionView;
    }
}
