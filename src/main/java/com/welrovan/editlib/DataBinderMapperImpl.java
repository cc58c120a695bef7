/*
 * Ties the data-binding runtime to this module's layouts. getDataBinder compares the layout id
 * with five layouts, one at a time, and returns the matching binding class's bind result. Any
 * other id, and every multi-view request, gets null. collectDependencies adds the androidx
 * base-adapters mapper to the chain. getLayoutId turns a view tag into a layout id through
 * LayoutIdMap.layoutIds, giving 0 when the tag is unknown or null.
 */
package com.welrovan.editlib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ColorEditBinding;
import app.binding.FormBinding;
import app.binding.ImageTextBindingBase;
import app.binding.MainTabsBindingBase;
import app.binding.SettingsBindingBase;
import app.jalrovik.handlers.LayoutIdMap;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The icon editor module's binding mapper, chained from the launcher's: its layouts' tags
 * (app.jalrovik.handlers.LayoutIdMap), and the layouts that the studio's screens bind through DataBindingUtil (the
 * editor, its colour, decoration and texture sheets, the pack list's rows).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        // The only dependency, so the chain's size is known and the list is sized to 1.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR ids are named here, so every id converts to null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.main_tabs) {
            return MainTabsBindingBase.bind(view);
        } else if (layoutId == R.layout.color_edit) {
            return ColorEditBinding.bind(view);
        } else if (layoutId == R.layout.settings) {
            return SettingsBindingBase.bind(view);
        } else if (layoutId == R.layout.form) {
            return FormBinding.bind(view);
        } else if (layoutId == R.layout.item_icon_config) {
            return ImageTextBindingBase.bind(view);
        }
        // Null tells the caller that this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Layouts with several root views are not mapped; every id gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is caught before the lookup, and the cast expects the map's values to be
        // Integer.
        Integer layoutId = tag == null ? null : (Integer) LayoutIdMap.layoutIds.get(tag);
        // Unboxing is guarded: an unknown tag gives 0 rather than a NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }
}
