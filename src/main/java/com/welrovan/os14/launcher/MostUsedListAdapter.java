/*
 * Adapts a list of AppInfo to plain TextView rows showing each app's title. When the adapter is
 * clickable, every row gets a Folder$2 listener with code 6 that is handed this adapter. The
 * public mCallback is how that listener reaches the owning screen.
 */
package com.welrovan.os14.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** One row per app (its name), tagged with its AppInfo; a tap on a chosen app's row (Folder$2 6) unchooses it. */
public class MostUsedListAdapter extends BaseAdapter {
    public final MostUsedListAdapter$updataControls mCallback;
    private final ArrayList<AppInfo> mApps;
    private final boolean mClickable;

    public MostUsedListAdapter(MostUsedListAdapter$updataControls callback, ArrayList<AppInfo> apps, boolean clickable) {
        mCallback = callback;
        mApps = apps;
        mClickable = clickable;
    }

    @Override
    public int getCount() {
        return mApps.size();
    }

    @Override
    public Object getItem(int position) {
        return mApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order and shift when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; anything else is replaced by a new
        // TextView.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        AppInfo info = mApps.get(position);
        row.setText(info.title);
        // The tag is set again on every bind so that a reused row never keeps the previous app's
        // AppInfo.
        row.setTag(info);
        // The listener is set on every bind, even to null, so a reused row cannot keep a click
        // handler when the list is not clickable.
        row.setOnClickListener(mClickable ? new Folder$2(this, 6) : null);
        return row;
    }
}
