/*
 * Feeds the draggable app grid straight from the activity's appInfos list instead of from
 * ArrayAdapter's own storage, which is given a null list. Count, item lookup, insert and remove
 * all go to that list, and each cell shows the app title and icon, coloured for night or day mode.
 */
package com.welrovan.os14.draggablegridviewpager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.os14.launcher.AppInfo;

import java.util.List;

public final class AppGridAdapter extends ArrayAdapter<AppInfo> {
    public final int layoutResId;
    public final DraggableGridViewPagerTestActivity activity;

    public AppGridAdapter(DraggableGridViewPagerTestActivity activity,Context context) {
        super(context, R.layout.draggable_grid_view_pager_item_app, (List<AppInfo>) null);
        this.activity = activity;
        layoutResId = R.layout.draggable_grid_view_pager_item_app;
    }

    @Override
    public final int getCount() {
        // A null list gives an empty grid instead of an exception.
        return activity.appInfos == null ? 0 : activity.appInfos.size();
    }

    @Override
    public final AppInfo getItem(int position) {
        return (AppInfo) activity.appInfos.get(position);
    }

    @Override
    public final View getView(int position, View cv, ViewGroup parent) {
        int currentLayoutResId = layoutResId;
        View v;
        if (cv == null) {
            v = activity.getLayoutInflater().inflate(currentLayoutResId, parent, false);
        } else {
            v = cv;
        }

        if (activity.appInfos == null) {
            return v;
        }

        AppInfo appInfo = (AppInfo) activity.appInfos.get(position);

        ImageView appImage = (ImageView) v.findViewById(R.id.app_image);
        TextView appTitle = (TextView) v.findViewById(R.id.app_title);

        appTitle.setText(appInfo.title);
        // Each bind also repaints the background of the parent's parent to match the mode, so the
        // page colour follows nightMode without separate setup.
        if(activity.nightMode) {
            appTitle.setTextColor(activity.getResources().getColor(R.color.night_mode_text_color));
            ((View) parent.getParent()).setBackgroundColor(v.getResources().getColor(R.color.drawer_bg_night));
        }else {
            appTitle.setTextColor(Color.BLACK);
            ((View) parent.getParent()).setBackgroundColor(0xfffafafa);
        }
        // A missing or recycled bitmap falls back to defaultIcon, since drawing a recycled bitmap
        // throws.
        if (appInfo.iconBitmap != null && !appInfo.iconBitmap.isRecycled()) {
            appImage.setImageBitmap(appInfo.iconBitmap);
        } else {
            appImage.setImageDrawable(activity.defaultIcon);
        }

        // The tag carries the bound AppInfo, so code handling the cell can get the app back from
        // the view.
        v.setTag(appInfo);

        return v;
    }

    @Override
    public final void insert(AppInfo object, int index) {
        // These change only the activity's list and, unlike ArrayAdapter's own methods, do not
        // notify observers.
        activity.appInfos.add(index, object);
    }

    @Override
    public final void remove(AppInfo object) {
        activity.appInfos.remove(object);
    }

}
