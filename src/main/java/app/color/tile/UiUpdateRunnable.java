/*
 * Runnable with two behaviours, chosen by the constructor used. Mode 0 finishes an icon pack
 * apply: it replaces the clock face adapter's selected items and redraws the adapter. It then
 * raises the section's selection-changed flag and refreshes the old category cell when its index
 * differs from the new one. Mode 1 applies one text color to three optional text views and to the
 * controller's extra label.
 */
package app.color.tile;

import android.widget.TextView;

import clockface.ClockFaceAdapter;
import colors.TextColorController;

import java.util.ArrayList;

public final class UiUpdateRunnable implements Runnable {
    public final int mode;
    public final Object target;

    /** Fields reused by both branches depending on [mode].
     *  Mode 0: view=ClockFaceAdapter, secondView=ArrayList, thirdView=IconColorTile
     *  Mode 1: view=TextView, secondView=TextView, thirdView=TextView */
    public final Object view;
    public final Object secondView;
    public final Object thirdView;
    /**
     * In mode 0 this holds the old position, not a color.
     */
    public final int color;

    // Mode 0: IconPackApplyCallback.onSuccess
    public UiUpdateRunnable(IconPackApplyCallback target, ClockFaceAdapter adapter, ArrayList list, IconColorTile newTile, int position) {
        this.mode = 0;
        this.target = target;
        this.view = adapter;
        this.secondView = list;
        this.thirdView = newTile;
        this.color = position;
    }

    // Mode 1: text color update
    public UiUpdateRunnable(TextColorController target, TextView view, int color, TextView secondView, TextView thirdView) {
        this.mode = 1;
        this.target = target;
        this.view = view;
        this.color = color;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                IconPackApplyCallback callback = (IconPackApplyCallback) target;
                callback.getClass();
                ClockFaceAdapter adapter = (ClockFaceAdapter) view;
                // The list from IconPackApplyCallback holds only the new tile, so it becomes the
                // only selected item.
                adapter.selectedItems = (ArrayList) secondView;
                adapter.innerAdapter.notifyDataSetChanged();
                IconPackSection section = (IconPackSection) callback.controller;
                section.provider.getSelectionChanged().setValue(Boolean.TRUE);
                IconColorTile newTile = (IconColorTile) thirdView;
                if (newTile != null) {
                    // Same rule as SelectionListener: the title's index in categories, or 0 for a
                    // DefaultColorTile.
                    int newIndex = section.categories.indexOf(newTile.getTitle());
                    if (newTile instanceof DefaultColorTile) {
                        newIndex = 0;
                    }
                    // For example, an old position of 2 and a new index of 5 redraws cell 2, while
                    // equal indices skip the call.
                    if (color != newIndex) {
                        section.adapter.notifyItemChanged(color);
                    }
                }
                break;
            }
            default: {
                TextColorController eleven = (TextColorController) target;
                eleven.getClass();
                TextView tv2 = (TextView) view;
                int color = this.color;
                // Each view is null-checked, so callers may pass null for any of the labels.
                if (tv2 != null) tv2.setTextColor(color);
                TextView tv3 = (TextView) secondView;
                if (tv3 != null) tv3.setTextColor(color);
                TextView tv4 = (TextView) thirdView;
                if (tv4 != null) tv4.setTextColor(color);
                TextView tv = eleven.extraLabel;
                if (tv != null) tv.setTextColor(color);
                break;
            }
        }
    }
}
