/*
 * Data-binding mapper for a module with no bound layouts of its own. Because idMap is empty, its
 * lookups return 0, the tag checks never run, and both getDataBinder overloads return null.
 * collectDependencies points at the base adapters mapper, while BR ids and layout tags are
 * resolved through BrIdLookup and LayoutIdLookup.
 */
package com.midelor.util;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import icon.BrIdLookup;
import icon.LayoutIdLookup;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray idMap = new SparseIntArray(0);

    @Override
    public List collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList list = new ArrayList(1);
        list.add((DataBinderMapper) new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public String convertBrIdToString(int id) {
        return (String) BrIdLookup.idMap.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (idMap.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0 && idMap.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, or one absent from LayoutIdLookup, maps to 0 as the not-found value.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdLookup.idMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
