package com.android.customization.picker.themedicon;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;
import com.welrovan.os14.launcher.hide.SwitchingClickListener;

import app.customization.SettingsUpdateRunnable;
import app.studio.ui.CheckedChangeListener;
import core.IconThemeStore;
import wallpaper.picker.SectionController;

/**
 * The themed-icon section of the picker page: its switch shows themepicker_themed_icon_enabled, and a change is
 * written to the launcher's icon_themed (SettingsUpdateRunnable's default type). Shown only while the launcher's
 * customization provider is readable.
 */
public final class ThemedIconSectionController implements SectionController, ThemedIconSectionView.SwitchListener {
    @Override
    public SectionView createView(Context context) {
        ThemedIconSectionView view = new ThemedIconSectionView(context, null);
        view.b.setChecked(IconThemeStore.getInstance(context).isWallpaperAdapterTheme());
        view.b.setOnCheckedChangeListener(new CheckedChangeListener(view, 2));
        view.setOnClickListener(new SwitchingClickListener(view, 15));
        view.a = this;
        return view;
    }

    @Override
    public void e(Context context, boolean checked) {
        new SettingsUpdateRunnable(IconThemeStore.getInstance(context), checked, 3).run();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
    }

    @Override
    public void release() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean isAvailable(Context context) {
        return IconThemeStore.getInstance(context).helper != null;
    }
}
