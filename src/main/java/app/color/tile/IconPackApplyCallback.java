/*
 * Finishes applying a chosen tile. On success it wraps the option in a one-element list and posts
 * a UiUpdateRunnable to the section's view pager, so the adapter update runs on the UI thread. On
 * error it only logs.
 */
package app.color.tile;

import android.util.Log;

import clockface.ClockFaceAdapter;
import customization.ResultCallback;

import java.util.ArrayList;

public final class IconPackApplyCallback implements ResultCallback {
    /**
     * Declared as Object but cast in onSuccess to IconPackSection, ClockFaceAdapter and
     * IconColorTile.
     */
    public final Object controller;
    public final Object target;
    public final Object option;
    /**
     * Old selected position, compared later with the new tile's index to decide whether the old
     * cell needs redrawing.
     */
    public final int index;

    public IconPackApplyCallback(Object controller, int index, Object option, Object target) {
        this.controller = controller;
        this.target = target;
        this.option = option;
        this.index = index;
    }

    @Override
    public void onSuccess() {
        ArrayList updatedIcons = new ArrayList<>();
        updatedIcons.add((IconColorTile) option);
        IconPackSection section = (IconPackSection) controller;
        section.viewPager.post(new UiUpdateRunnable(this, (ClockFaceAdapter) target, updatedIcons, (IconColorTile) option, index));
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("IconPackSectionCtrl", "Error applying IconPack", throwable);
    }
}
