/*
 * Builds and drives the icon pack section of the picker. createView inflates the section and seeds
 * the shared options list with four bundled packs. It then starts a config fetch whose results
 * come back through ConfigCallback and notifyOptionsLoaded, restores the saved selection from
 * preferences, and wires a paged grid with one indicator dot per page. The preview adapters change
 * options, selected, lastPosition and selectedAdapter directly. updateApplyState turns the current
 * selection into the view model's loaded flag. createView must run first, because context,
 * titleView and viewPager stay null until it does.
 */
package app.color.tile;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.iconpack.IconPack2Option;
import com.android.customization.picker.iconpack.IconPackSectionView;
import com.android.wallpaper.picker.SectionView;
import com.google.gson.reflect.TypeToken;
import com.ironsource.ay;
import com.lib.request.Request;

import tiles.DispatchRunnable;
import ui.click.IconBackupTask;
import wallpaper.picker.DocumentViewHolder;
import wallpaper.picker.PickerViewModel;
import wallpaper.picker.SectionController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public final class IconPackSectionController implements SectionController {
    /**
     * Names for which updateApplyState reports false. The static block fills it with three of the
     * four bundled names, so Default furry is not among them.
     */
    public static final ArrayList DEFAULT_NAMES = new ArrayList();
    public Context context;
    public final DocumentViewHolder owner;
    public final IconBackupTask stateStore;
    public final PickerViewModel viewModel;
    public IconPackSectionView sectionView;
    public ViewPager2 viewPager;
    public TextView titleView;
    /**
     * Shared by both grid adapters and the fetch path; its order defines the page and cell
     * positions.
     */
    public final ArrayList options = new ArrayList();
    /**
     * Current pick; IconPackPreviewAdapter clears it before adding, and updateApplyState reads
     * only its first element.
     */
    public final ArrayList selected = new ArrayList();
    /**
     * Position of the last pick inside selectedAdapter's page, used to redraw that cell on the
     * next pick.
     */
    public int lastPosition;
    public IconPackGridAdapter gridAdapter;
    public IconPackPreviewAdapter selectedAdapter;

    public IconPackSectionController(IconBackupTask stateStore, PickerViewModel viewModel, DocumentViewHolder owner) {
        this.stateStore = stateStore;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    @Override
    public SectionView createView(Context context) {
        this.context = context;
        this.sectionView = (IconPackSectionView) 
                LayoutInflater.from(context).inflate(2131558812, null);
        IconPackSectionView sectionView = this.sectionView;
        this.titleView = sectionView.findViewById(2131363982);
        // On a first call selected is still empty, so this sets the loaded flag to false.
        this.updateApplyState();
        sectionView = this.sectionView;
        this.viewPager = sectionView.findViewById(2131362971);
      
        IconBackupTask stateStore = this.stateStore;
        // Marks the state store as started before its dispatch runs synchronously on this thread.
        stateStore.started = true;
        DispatchRunnable command = new DispatchRunnable(stateStore, 2);
        command.run();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String theme = prefs.getString("theme_icon_pack", "");

        // The four bundled packs come first in options, before any fetched ones.
        this.options.add(
            new IconPack2Option(
                "Default", "", "", 2131234209));
        this.options.add(
            new IconPack2Option("Cube 3d", "", "", 2131234208));
        this.options.add(
            new IconPack2Option("Cube 3d 2", "", "", 2131234206));
        this.options.add(
            new IconPack2Option("Default furry", "", "", 2131234207));

        Type type = TypeToken.get(IconPack2Option.class).getType();
        ConfigCallback callback = new ConfigCallback(this);

        Context viewContext = this.sectionView.getContext();
        // Results are delivered to ConfigCallback, which forwards them to notifyOptionsLoaded.
        Request.Companion.newRetrofitReqData(
            viewContext, 
            "https://config.example/test/250919/icon_pack_config.json", "configs",
            "",
            callback, 
            type
        );
       
        // Matching uses contains; only the option with the longest name found in the saved theme
        // is selected, so "Cube 3d 2" does not also select "Cube 3d".
        if (!TextUtils.isEmpty(theme)) {
            Iterator iterator = this.options.iterator();
            IconPack2Option best = null;

            while (iterator.hasNext()) {
                IconPack2Option option = (IconPack2Option) iterator.next();
                String name = option.name;
                // When two names have the same length the earlier option is kept, because only a
                // strictly longer name replaces best.
                if (!TextUtils.isEmpty(name) && theme.contains(name)
                        && (best == null || name.length() > best.name.length())) {
                    best = option;
                }
            }
            if (best != null) {
                this.selected.add(
                    best
                );
            }
        }
        IconPackGridAdapter adapter = new IconPackGridAdapter(this, context);
        this.gridAdapter = adapter;
        ViewPager2 viewPager = this.viewPager;
        viewPager.setAdapter(
            adapter
        );
        int itemsPerPage = 8;
        // Same ceiling division as IconPackGridAdapter: the four bundled options give 0 + 1 = 1
        // page.
        int pageCount = this.options.size() / itemsPerPage;

        if (this.options.size() % itemsPerPage > 0) {
            pageCount = pageCount + 1;
        }

        sectionView = this.sectionView;
        LinearLayout indicatorLayout = sectionView.findViewById(2131363013);

        // Dots are appended, not replaced, so running this again on the same layout adds more
        // dots.
        addIndicators(context, indicatorLayout, pageCount);
        // Highlight the indicator of the selected page
        this.viewPager.registerOnPageChangeCallback(new PageIndicatorListener(indicatorLayout));
        return this.sectionView;
    }
    
    /** Adds count page dots to indicatorLayout (also for pages of packs fetched later, com.ironsource.ay 4). */
    public static void addIndicators(Context context, LinearLayout indicatorLayout, int count) {
        // Sizes come from dimension resources and are cut down to whole pixels.
        int indicatorWidth = (int) context.getResources().getDimension(2131166920);
        int indicatorHeight = (int) context.getResources().getDimension(2131166919);
        for (int i = 0; i < count; ++i) {
            ImageView indicator = new ImageView(context);

            // Add view to layout
            indicatorLayout.addView(indicator, new ViewGroup.LayoutParams(indicatorWidth, indicatorHeight));
            indicator.setImageResource(2131233100);
            // Every dot gets the same tint; PageIndicatorListener marks the current dot through
            // selection and alpha.
            indicator.setImageTintList(
                ColorStateList.valueOf(
                    context.getResources().getColor(
                        2131099756
                    )
                )
            );
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final boolean isAvailable(Context context) {
        return true;
    }
    
    /**
     * Sets the loaded flag to true only when a selection exists and its name is not in
     * DEFAULT_NAMES. For example, picking Default furry gives true and picking Cube 3d gives
     * false.
     */
    public final void updateApplyState() {
        if (!this.selected.isEmpty()
            && !DEFAULT_NAMES.contains(
                ((IconPack2Option) this.selected.get(0)).name)
        ) {
            ((MutableLiveData) this.viewModel.loadedFlag
                .getValue())
                .setValue(true);
        } else {
            ((MutableLiveData) this.viewModel.loadedFlag
                .getValue())
                .setValue(false);
        }
    }

    public static void notifyOptionsLoaded(IconPackSectionController controller, ArrayList newOptions) {
        controller.getClass();
        // Continues only when the new list size differs from options.size() - 1. For example, with
        // just the four bundled options, a result of 3 items is skipped.
        if (newOptions.size() != controller.options.size() - 1) {
            ArrayList options = new ArrayList();
            // Posting to titleView runs the update on the UI thread, with a new empty list passed
            // alongside the results.
            controller.titleView.post(
                new ay(controller, 4, options, newOptions)
            );
        }
    }
    static {
        DEFAULT_NAMES.add("Default");
        DEFAULT_NAMES.add("Cube 3d");
        DEFAULT_NAMES.add("Cube 3d 2");
    }

}
