/*
 * On long press, shows a Material dialog whose title and message come from string resources. The
 * positive button uses LauncherDialogClickListener type 1, the check-dialog continue handler. The
 * negative button uses SearchDialogClickListener type 1, which logs the search-cancel event and
 * dismisses.
 */
package com.welrovan.os14.launcher;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.setting.data.SettingData;

public final class LongClickDialogListener implements View.OnLongClickListener {
    public final Launcher launcher;

    public LongClickDialogListener(Launcher launcher) {
        this.launcher = launcher;
    }

    public final boolean onLongClick(View view) {
        BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        Launcher launcher = this.launcher;
        launcher.getClass();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(launcher, 2132017564);
        builder.setTitle(2131953501);
        TextView contentView = new TextView(launcher);
        contentView.setText(launcher.getResources().getString(2131953499));
        contentView.setTextSize(15.0F);
        // setPadding takes pixels: 20 on the left, 10 on top, 10 on the right and 20 on the
        // bottom.
        contentView.setPadding(20, 10, 10, 20);
        if (!SettingData.getNightModeEnable(launcher)) {
            // Black is set only outside night mode; night mode keeps the theme's text color.
            contentView.setTextColor(Color.BLACK);
        }
        builder.setView(contentView);
        builder.setPositiveButton(2131953500, new LauncherDialogClickListener(launcher, 1));
        builder.setNegativeButton(2131951841, new SearchDialogClickListener(launcher, 1)).show();
        // Returning false reports the long press as not consumed, even though the dialog has
        // already been shown.
        return false;
    }
}
