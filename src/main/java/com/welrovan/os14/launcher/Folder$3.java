/*
 * Handles clicks for several launcher screens, dispatching on the case index to act on its target.
 * Case 0 builds a colour picker preference in code for the folder background, shows its dialog and
 * attaches Folder$3$1 to store the chosen colour. Case 1 returns an app selection from the chooser
 * activity in a form set by its mode and then finishes that activity. Other cases open an app
 * chooser for a dock gesture, toggle a loading ripple animation, close the settings screen, or act
 * on the set-default-launcher dialog.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.welrovan.os14.launcher.gesture.AppChooserActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;

final class Folder$3 implements View.OnClickListener {
    // Selects which of the shared click behaviours this instance runs
    public final int caseIndex;
    final Object target;
    public Folder$3(Object target, int caseIndex) {
        this.caseIndex =caseIndex;
        this.target = target;
        return;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                // Skipped when e_2.b0 returns true for the launcher activity.
                if (!com.bumptech.glide.e_2.b0((Activity) ((Folder) this.target).mLauncher)) {
                	//folder 颜色选择
                    ColorPickerPreference colorPickerPreference = new ColorPickerPreference(((Folder) this.target).getContext());
                    colorPickerPreference.setKey("pref_folder_background_color");
                    colorPickerPreference.hexValueEnabled = true;
                    colorPickerPreference.alphaSliderEnabled = true;
                    colorPickerPreference.presetsEnabled = true;
                    int folderBackgroundColor = SettingData.getFolderBackgroundColor(((Folder) this.target).getContext());
                    // The picker keeps the stored colour's RGB but starts at alpha 51 of 255,
                    // about 20 percent, whatever alpha was saved.
                    colorPickerPreference.setColor(Color.argb(51, Color.red(folderBackgroundColor), Color.green(folderBackgroundColor), Color.blue(folderBackgroundColor)));
                    colorPickerPreference.showColorPickerDialog();
                    // Folder$3$1 reaches the folder through this handler's target.
                    colorPickerPreference.setOnPreferenceChangeListener(new Folder$3$1(this));
                    return;
                }
                return;
            case 1:
                ABCChoseAppsActivity aBCChoseAppsActivity = (ABCChoseAppsActivity) this.target;
                // Modes 33 and 69 call returnAppsJsonString, and modes 68 and 71 call
                // returnAppsStr. Modes 34 to 36 need at least two selected apps and mode 72 needs
                // at least one. Every mode that gets past its checks finishes the activity.
                switch (ABCChoseAppsActivity.getMode(aBCChoseAppsActivity)) {
                    case 33:
                    case 69:
                        aBCChoseAppsActivity.returnAppsJsonString();
                        break;
                    case 34:
                    case 35:
                    case 36:
                        // Too few apps shows a toast and returns without finishing, so the user
                        // stays on the chooser.
                        if (aBCChoseAppsActivity.mSelectApps == null || aBCChoseAppsActivity.mSelectApps.size() < 2) {
                            Toast.makeText(aBCChoseAppsActivity, (int) R.string.icon_pack_pick_at_least_two_apps_toast, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (aBCChoseAppsActivity.mSelectApps == null) {
                            aBCChoseAppsActivity.setResult(0);
                        } else {
                            Intent intent2 = new Intent();
                            intent2.putParcelableArrayListExtra("intent_key_apps", aBCChoseAppsActivity.mSelectApps);
                            // A result code of -1 equals Activity.RESULT_OK, and the selection
                            // travels as a parcelable list under intent_key_apps.
                            aBCChoseAppsActivity.setResult(-1, intent2);
                        }
                        break;
                    case 68:
                    case 71:
                        aBCChoseAppsActivity.returnAppsStr();
                        break;
                    case 72:
                        // With no apps selected the click is ignored and the activity stays open,
                        // with no toast.
                        if (aBCChoseAppsActivity.mSelectApps == null || aBCChoseAppsActivity.mSelectApps.size() < 1) {
                            return;
                        }
                        if (aBCChoseAppsActivity.mSelectApps == null) {
                            aBCChoseAppsActivity.setResult(0);
                            break;
                        }
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("intent_key_apps", aBCChoseAppsActivity.mSelectApps);
                        aBCChoseAppsActivity.setResult(-1, intent);
                        break;
                    default:
                        break;
                }
                aBCChoseAppsActivity.finish();
                return;
            case 2:
                AppChooserActivity.showAppChooserAcivity(DockGesturesInfo.getActivity((DockGesturesInfo) this.target), null, 4);
                return;
            case 3:
                LauncherLoadingRippleBackground launcherLoadingRippleBackground = (LauncherLoadingRippleBackground) this.target;
                // Each click flips the wave animation, keeping the stored flag in step with what
                // is shown.
                if (LauncherLoadingRippleBackground.isWaveAnimating(launcherLoadingRippleBackground)) {
                    launcherLoadingRippleBackground.clearWaveAnimation();
                    LauncherLoadingRippleBackground.setWaveAnimating(launcherLoadingRippleBackground, false);
                    return;
                }
                launcherLoadingRippleBackground.showWaveAnimation();
                LauncherLoadingRippleBackground.setWaveAnimating(launcherLoadingRippleBackground, true);
                return;
            case 4:
                ((LauncherSetting) this.target).finish();
                return;
            default:
                SetDefaultLauncherDialog setDefaultLauncherDialog = (SetDefaultLauncherDialog) this.target;
                // Without a listener the click does nothing. A listener that is not a PackageItemInfoFilter (the first commit's Launcher$15)
                // throws ClassCastException.
                if (SetDefaultLauncherDialog.getListener(setDefaultLauncherDialog) != null) {
                    PackageItemInfoFilter callback = (PackageItemInfoFilter) SetDefaultLauncherDialog.getListener(setDefaultLauncherDialog);
                    ((SetDefaultLauncherDialog) callback.getApps()).dismiss();
                    // After dismissing the dialog returned by getApps, the callback's
                    // getComponentNames result, cast to Launcher, is passed to
                    // makeDefaultLauncherPre.
                    LauncherSetting.makeDefaultLauncherPre((Launcher) callback.getComponentNames());
                    return;
                }
                return;
        }
    }
}
