package com.example.search;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.ui.BindingKeys;
import app.search.ui.LayoutMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The search module's binding mapper, chained from the launcher's: its layouts' tags
 * (app.search.ui.LayoutMap) and binding names (BindingKeys). It builds no binding: the search
 * layout is bound by the launcher's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public String convertBrIdToString(int id) {
        return (String) BindingKeys.keys.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : (Integer) LayoutMap.layouts.get(tag);
        return layoutId == null ? 0 : layoutId;
    }
}
