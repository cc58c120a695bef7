/*
 * Runs one of two animation actions, chosen by type, on an owner held as KeyEvent.Callback. Type 0
 * casts the owner to LauncherSetting and starts the draw animation of the security-and-privacy
 * preference. Any other type casts the owner to DragView and runs its drag animation.
 */
package com.welrovan.os14.launcher;

import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.KeyEvent;

import com.welrovan.os14.launcher.setting.sub.AnimePreference;

public final class SettingsAnimeRunnable implements Runnable {
    public final int type;
    public final KeyEvent.Callback owner;

    public SettingsAnimeRunnable(KeyEvent.Callback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    public final void run() {
        switch (this.type) {
            case 0:
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                LauncherSetting launcherSetting = (LauncherSetting) this.owner;
                // The list-view child index depends on the build flavor: 8 for Creative or S10, 7
                // for S20 or XDroid, and 9 otherwise.
                if (Utilities.IS_CREATIVE_LAUNCHER || Utilities.IS_S10_LAUNCHER) {
                    launcherSetting.getListView().getChildAt(8);
                } else if (Utilities.IS_S20_LAUNCHER || Utilities.IS_XDROID_LAUNCHER) {
                    launcherSetting.getListView().getChildAt(7);
                } else {
                    launcherSetting.getListView().getChildAt(9);
                }
                Preference preference = launcherSetting.pref_common_security_and_privacy;
                // The animation is added only when the preference is an AnimePreference; otherwise
                // nothing happens.
                if (preference instanceof AnimePreference) {
                    ((AnimePreference) preference).addAnimeOnDraw();
                    return;
                }
                return;
            default:
                DragView.runDragAnimation((DragView) this.owner);
                return;
        }
    }
}
