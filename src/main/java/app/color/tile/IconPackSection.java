/*
 * Controls a picker section that shows colour icon packs as tabbed pages. The constructor turns on
 * icon packs in the shared ColorSectionManager and submits a start-up task to its executor.
 * createView must run next, because it builds the pager and tabs and then submits the
 * ClockFaceTask whose results come back to onOptionsLoaded. That callback regroups the items into
 * the categories list and the iconsByCategory map, which the IconPackAdapter reads on every bind
 * together with the manager and the selected tile.
 */
package app.color.tile;

import app.ads.CallbackRouter;
import app.ads.TaskRunnable;
import app.clockface.ClockFaceTask;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.picker.iconpack.IconPackSectionView;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.welrovan.os14.launcher.R;

import customization.ClockFaceCallback;
import options.ClockFaceItem;
import wallpaper.picker.RecommendSection;
import wallpaper.picker.SectionController;
import wallpaper.picker.DocumentViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class IconPackSection extends ColorSection implements SectionController, ClockFaceCallback {
    /**
     * Holds category titles in first-seen order, where index i is pager page i. onOptionsLoaded
     * rebuilds it in place and never replaces it.
     */
    public final ArrayList categories = new ArrayList();
    public final Activity activity;
    public final ColorSectionManager colorSectionManager;
    public final IconPackAdapter adapter;
    public final LifecycleOwner lifecycleOwner;
    public IconPackSectionView sectionView;
    public SeparatedTabLayout tabLayout;
    public ViewPager2 viewPager;
    public final DocumentViewHolder provider;
    public final RecommendSection presenter;
    /**
     * Maps each title to its list of items, and its keys always match the categories list.
     */
    public final HashMap iconsByCategory = new HashMap();

    public IconPackSection(FragmentActivity activity, LifecycleOwner lifecycleOwner,
            DocumentViewHolder wallpaperProvider, RecommendSection presenter) {
        this.presenter = presenter;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.provider = wallpaperProvider;
        this.colorSectionManager = ColorSectionManager.getInstance(activity);
        colorSectionManager.iconPackEnabled = true;
        TaskRunnable taskRunnable = new TaskRunnable(colorSectionManager, 6);
        ColorSectionManager.executor.submit(taskRunnable);
        // The adapter is created last and reads this section's lists on each bind, so it shows
        // zero pages until options arrive.
        adapter = new IconPackAdapter(this);
    }

    @Override
    public final SectionView createView(Context context) {
        IconPackSectionView iconPackSectionView = (IconPackSectionView) LayoutInflater.from(context).inflate(R.layout.tile_icon_pack_section, null);
        this.sectionView = iconPackSectionView;
        this.viewPager = (ViewPager2) iconPackSectionView.findViewById(R.id.view_pager);
        this.tabLayout = (SeparatedTabLayout) sectionView.findViewById(R.id.color_tabs);
        this.viewPager.setAdapter(this.adapter);
        // Swiping between categories is off, so the pager moves only when set in code, such as
        // through the tabs linked below.
        this.viewPager.setUserInputEnabled(false);
        this.tabLayout.setViewPager(this.viewPager);
        CallbackRouter callbackRouter = new CallbackRouter(this, 10);
        this.colorSectionManager.getClass();
        // The task is submitted only after the pager exists, because onOptionsLoaded posts to
        // viewPager. The router sends the results back to this section.
        ClockFaceTask clockFaceTask = new ClockFaceTask(18, this.colorSectionManager, callbackRouter);
        ColorSectionManager.executor.submit(clockFaceTask);
        return sectionView;
    }

    /**
     * The colour icon packs are in (through the section's CallbackRouter 10): grouped by title, one
     * page per title in first-seen order, and the pager is redrawn.
     */
    @Override
    public final void onOptionsLoaded(List options) {
        categories.clear();
        iconsByCategory.clear();
        // Entries that are not ClockFaceItems are dropped. Options titled A, B, A give categories
        // [A, B], with A's list holding both A items in their original order.
        for (Object option : options) {
            if (!(option instanceof ClockFaceItem)) {
                continue;
            }
            String title = ((ClockFaceItem) option).getTitle();
            ArrayList items = (ArrayList) iconsByCategory.get(title);
            if (items == null) {
                items = new ArrayList();
                iconsByCategory.put(title, items);
                categories.add(title);
            }
            items.add(option);
        }
        // The redraw runs on the main thread through the pager's post, whichever thread delivered
        // the options. An empty list still redraws, down to zero pages.
        viewPager.post(adapter::notifyDataSetChanged);
    }

    @Override
    public final void onError(Throwable th) {
        // This only logs, so the pages built from the last successful load stay as they are.
        Log.e("IconPackSectionCtrl", "Error loading IconPacks", th);
    }

    @Override
    public final boolean isAvailable(Context context) {
        this.colorSectionManager.getClass();
        // The section is offered in every context.
        return true;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            // Nothing is saved when no view was ever created, and nothing in this class reads the
            // key back.
            bundle.putInt("ICON_PACK_TAB_POSITION", viewPager2.getCurrentItem());
        }
    }
}
