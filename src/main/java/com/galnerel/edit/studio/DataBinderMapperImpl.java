package com.galnerel.edit.studio;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.ColorEditBinding;
import app.binding.FormBinding;
import app.binding.ImageTextBindingBase;
import app.binding.MainTabsBindingBase;
import app.binding.SettingsBindingBase;
import app.jalrovik.handlers.LayoutIdMap;

/**
 * The icon studio's binding mapper: the layouts that its screens bind through DataBindingUtil (the
 * editor, its colour, decoration and texture sheets, the pack list's rows). Its layout lookup is
 * LayoutIdMap.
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
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LayoutIdMap.layoutIds.get(tag);
        return id == null ? 0 : id;
    }
}
