/*
 * Builds data-binding objects for seven layouts. A static table turns a layout id into a case
 * number from 1 to 7, and getDataBinder checks the root view's tag before mapping its views into
 * that layout's binding class. getLayoutId and convertBrIdToString answer reverse lookups through
 * external tables, and collectDependencies supplies two further mappers.
 */
package com.welrovan.toolboxlib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.toolboxlib.views.ToolboxWrapView;

import java.util.ArrayList;
import java.util.List;

import lookups.BrIdToString;

import lookups.LayoutIdLookup;

import bindings.ToolboxItemViewBinding;
import bindings.ToolboxLibActivityLayoutBinding;
import bindings.ToolboxThemeItemBinding;
import bindings.ToolboxThemeLayoutBinding;
import bindings.ToolboxWallpaperItemBinding;
import bindings.ToolboxWallpaperLayoutBinding;
import bindings.ToolboxWeatherIos14WidgetLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are the layout ids passed to getDataBinder, and values are the case numbers of its
     * switch. A missing key reads as 0, which getDataBinder treats as a layout it does not handle.
     */
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 7 matches the seven entries put below, so the array never needs to grow; the
        // table is filled once, when the class initializes.
        SparseIntArray lookup = new SparseIntArray(7);
        layoutIds = lookup;
        lookup.put(0x7F0D035B, 1);
        lookup.put(0x7F0D035C, 2);
        lookup.put(0x7F0D035D, 3);
        lookup.put(0x7F0D035E, 4);
        lookup.put(0x7F0D035F, 5);
        lookup.put(0x7F0D0360, 6);
        lookup.put(0x7F0D0361, 7);
    }

    @Override
    public final List collectDependencies() {
        // A fresh list of two further mappers is built on every call; nothing is cached.
        ArrayList dependencies = new ArrayList(2);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.midelor.util.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // The cast assumes the lookup table stores String values; any other value type throws
        // ClassCastException here.
        return (String)BrIdToString.idNames.get(id);
    }

    /**
     * Example: a layoutId absent from layoutIds gives internalId 0, skips the whole block and
     * returns null without reading the tag; a known id whose view has no tag throws
     * RuntimeException before any case runs.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int internalId = DataBinderMapperImpl.layoutIds.get(layoutId);
        if (internalId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case runs the same steps in order: check the exact root tag, map views into an
            // array sized by that case's count, build the binding from array slots, then reset the
            // flags, clear tags, attach the binding to the root and invalidate.
            switch (internalId) {
                case 1: {
                    // The tag must equal this string exactly; a tag for another layout, or one
                    // with a different suffix, goes to the IllegalArgumentException below rather
                    // than to another case.
                    if ("layout/toolbox_item_view_0".equals(tag)) {
                        // The count 4 sizes the returned array, so the constructor may read only
                        // slots 0 to 3; here it reads all four, with slot 0 cast to LinearLayout.
                        Object[] boundViews = ToolboxItemViewBinding.mapBindings(component, view, 4, null, ToolboxItemViewBinding.sViewsWithIds);
                        ToolboxItemViewBinding binding = new ToolboxItemViewBinding(component, view, ((LinearLayout)boundViews[0]), ((ImageView)boundViews[2]), ((TextView)boundViews[3]), ((ToolboxWrapView)boundViews[1]));
                        // -1L sets every bit, marking all bindings dirty so the first evaluation
                        // computes every expression rather than only the changed ones.
                        binding.mDirtyFlags = -1L;
                        // The tag that mapping relied on is cleared once the view is held in a
                        // field.
                        binding.linearLayout.setTag(null);
                        // Attaches the binding to the root view so it can be retrieved from that
                        // view later.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached for any tag that does not match, including a tag that is not a
                    // String; every case ends the same way.
                    throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.o(tag, "The tag for toolbox_item_view is invalid. Received: "));
                }
                case 2: {
                    if ("layout/toolbox_lib_activity_layout_0".equals(tag)) {
                        Object[] boundViews = ToolboxLibActivityLayoutBinding.mapBindings(component, view, 5, null, ToolboxLibActivityLayoutBinding.sViewsWithIds);
                        // Slot 0 is cast to NestedScrollView, and the two RecyclerViews come from
                        // slots 3 and 4; a view of another type in any slot throws
                        // ClassCastException.
                        ToolboxLibActivityLayoutBinding binding = new ToolboxLibActivityLayoutBinding(component, view, ((RecyclerView)boundViews[3]), ((RecyclerView)boundViews[4]), ((NestedScrollView)boundViews[0]), ((LinearLayout)boundViews[1]));
                        binding.mDirtyFlags = -1L;
                        binding.recyclerView.setTag(null);
                        binding.secondRecyclerView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.o(tag, "The tag for toolbox_lib_activity_layout is invalid. Received: "));
                }
                case 3: {
                    if ("layout/toolbox_theme_item_0".equals(tag)) {
                        Object[] boundViews = ToolboxThemeItemBinding.mapBindings(component, view, 5, null, ToolboxThemeItemBinding.sViewsWithIds);
                        ToolboxThemeItemBinding binding = new ToolboxThemeItemBinding(component, view, ((ImageView)boundViews[1]), ((TextView)boundViews[2]), ((TextView)boundViews[4]));
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout)boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.o(tag, "The tag for toolbox_theme_item is invalid. Received: "));
                }
                case 4: {
                    if ("layout/toolbox_theme_layout_0".equals(tag)) {
                        Object[] boundViews = ToolboxThemeLayoutBinding.mapBindings(component, view, 3, null, ToolboxThemeLayoutBinding.sViewsWithIds);
                        ToolboxThemeLayoutBinding binding = new ToolboxThemeLayoutBinding(component, view, ((RecyclerView)boundViews[2]));
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout)boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.o(tag, "The tag for toolbox_theme_layout is invalid. Received: "));
                }
                case 5: {
                    if ("layout/toolbox_wallpaper_item_0".equals(tag)) {
                        Object[] boundViews = ToolboxWallpaperItemBinding.mapBindings(component, view, 3, null, ToolboxWallpaperItemBinding.sViewsWithIds);
                        ToolboxWallpaperItemBinding binding = new ToolboxWallpaperItemBinding(component, view, ((ImageView)boundViews[1]), ((TextView)boundViews[2]));
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout)boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.o(tag, "The tag for toolbox_wallpaper_item is invalid. Received: "));
                }
                case 6: {
                    if ("layout/toolbox_wallpaper_layout_0".equals(tag)) {
                        Object[] boundViews = ToolboxWallpaperLayoutBinding.mapBindings(component, view, 3, null, ToolboxWallpaperLayoutBinding.sViewsWithIds);
                        ToolboxWallpaperLayoutBinding binding = new ToolboxWallpaperLayoutBinding(component, view, ((RecyclerView)boundViews[2]));
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout)boundViews[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.o(tag, "The tag for toolbox_wallpaper_layout is invalid. Received: "));
                }
                case 7: {
                    if ("layout/toolbox_weather_ios14_widget_layout_0".equals(tag)) {
                        Object[] boundViews = ToolboxWeatherIos14WidgetLayoutBinding.mapBindings(component, view, 35, null, ToolboxWeatherIos14WidgetLayoutBinding.sViewsWithIds);
                        // Thirty-five slots are mapped, and the highest index read is 34, the last
                        // valid slot; slot 0 is passed as a ConstraintLayout argument.
                        ToolboxWeatherIos14WidgetLayoutBinding binding = new ToolboxWeatherIos14WidgetLayoutBinding(component, view, ((ImageView)boundViews[12]), ((TextView)boundViews[13]), ((TextView)boundViews[11]), ((ImageView)boundViews[16]), ((TextView)boundViews[17]), ((TextView)boundViews[15]), ((ImageView)boundViews[20]), ((TextView)boundViews[21]), ((TextView)boundViews[19]), ((ImageView)boundViews[24]), ((TextView)boundViews[25]), ((TextView)boundViews[23]), ((ImageView)boundViews[28]), ((TextView)boundViews[29]), ((TextView)boundViews[27]), ((ImageView)boundViews[32]), ((TextView)boundViews[33]), ((TextView)boundViews[31]), ((TextView)boundViews[4]), ((TextView)boundViews[8]), ((ConstraintLayout)boundViews[0]), ((ConstraintLayout)boundViews[9]), ((ImageView)boundViews[6]), ((LinearLayout)boundViews[5]), ((TextView)boundViews[2]), ((TextView)boundViews[7]), ((ImageView)boundViews[34]));
                        binding.mDirtyFlags = -1L;
                        binding.constraintLayout1.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.o(tag, "The tag for toolbox_weather_ios14_widget_layout is invalid. Received: "));
                }
            }
        }
        // An unknown layout id, or a table value with no matching case, ends here with null.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and empty checks come first, so views[0] is never read from an empty array.
        // Only a known layout whose first view has no tag throws; every other input, tagged or
        // not, returns null.
        if (views != null && views.length != 0 && DataBinderMapperImpl.layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 before the lookup, the same value returned for a tag with no entry.
        if (tag == null) {
            return 0;
        }
        // The cast assumes Integer values; a missing entry gives null, which is turned into 0
        // rather than unboxed, so it cannot throw NullPointerException.
        Integer layoutId = (Integer)LayoutIdLookup.layoutIds.get(tag);
        return layoutId == null ? 0 : ((int)layoutId);
    }
}
