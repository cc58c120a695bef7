/*
 * Builds in code a vertical panel of a title, a list of the given apps and a set-as-default check
 * box. AppAdapter draws the rows, the check box state is copied into isSetDefault, and getListView
 * hands out the list; no row click listener is set here.
 */
package com.welrovan.os14.launcher.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.R;
import java.util.List;

/**
 * Shown over the home screen when a shortcut can open several apps: the list of those apps, and a check box
 * that makes the chosen one the shortcut's app from then on.
 */
public class ChooseAppsLayout extends LinearLayout {
    /**
     * Written only by the check box listener; false until the box is first checked.
     */
    public boolean isSetDefault;
    private final ListView mList;

    public ChooseAppsLayout(Context context, List<AppInfo> apps) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xF0FFFFFF);
        // 16dp in pixels; at density 2.0 this is 32.
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        // A clickable panel consumes taps on its own background instead of letting them reach
        // views below it.
        setClickable(true);
        TextView title = new TextView(context);
        title.setText(R.string.choose_app_title);
        title.setTextSize(18);
        addView(title);
        mList = new ListView(context);
        mList.setAdapter(new AppAdapter(context, apps));
        // Height 0 with weight 1 gives the list all the height the title and check box leave.
        addView(mList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        CheckBox setDefault = new CheckBox(context);
        setDefault.setText(R.string.choose_app_set_default);
        setDefault.setOnCheckedChangeListener((button, checked) -> isSetDefault = checked);
        addView(setDefault);
    }

    public ListView getListView() {
        return mList;
    }

    /** One row per app: its icon and its name. */
    static class AppAdapter extends ArrayAdapter<AppInfo> {
        AppAdapter(Context context, List<AppInfo> apps) {
            super(context, 0, apps);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            AppInfo app = getItem(position);
            // 40dp icon size; at density 3.0 that is 120 px, with 30 px text padding and a 180 px
            // minimum row height.
            int size = Math.round(40 * getContext().getResources().getDisplayMetrics().density);
            // With a constant state the icon is copied, so the bounds set below stay on the copy
            // and mutate keeps later changes off the shared state; without one the AppInfo's own
            // drawable is resized; a null icon gives a text-only row.
            Drawable icon = app.iconDrawable == null ? null : app.iconDrawable.getConstantState() != null
                    ? app.iconDrawable.getConstantState().newDrawable().mutate() : app.iconDrawable;
            if (icon != null) {
                icon.setBounds(0, 0, size, size);
            }
            row.setCompoundDrawables(icon, null, null, null);
            row.setCompoundDrawablePadding(size / 4);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(size * 3 / 2);
            row.setText(app.title);
            return row;
        }
    }
}
