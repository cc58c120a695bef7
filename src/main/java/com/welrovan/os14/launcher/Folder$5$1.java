/*
 * Handles preference changes for three screens through one OnPreferenceChangeListener, where
 * caseIndex picks the body and decides what owner is cast to. Case 0 saves a folder background
 * color and, outside the S10 and iOS folder styles, derives a readable label color from it. Case 1
 * turns a drawer background choice into a preview color or opens a custom color picker. Case 2
 * saves the app drawer sort mode and refreshes the color-sort button and the content inset. Cases
 * 0 to 2 always return true, so the new value is kept; only the default case can return false and
 * veto it.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;

import com.android.colorpicker.ColorPickerPreference;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;

import java.util.Objects;

final class Folder$5$1 implements Preference.OnPreferenceChangeListener {
    // Selects which of the merged listener bodies runs.
    public final int caseIndex;
    /**
     * The cast depends on the case: a Folder$5 whose own owner is the Folder for case 0, an
     * ABCDrawerPrefActivity for case 1, an AppsCustomizeTabHost$3 for case 2, and an Activity for
     * the default. Any other pairing throws ClassCastException.
     */
    final Object owner;

    public Folder$5$1(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (this.caseIndex) {
            case 0: {
                Folder folder = (Folder) ((Folder$5) this.owner).owner;
                int folderBackgroundColor = SettingData.getFolderBackgroundColor(folder.getContext());
                // Nothing is written when the chosen color equals the stored one, so confirming an
                // unchanged color leaves the label color as it was.
                if (folderBackgroundColor != ((Integer) newValue).intValue()) {
                    SettingData.setFolderBackgroundColor(folder.getContext(), (Integer) newValue);
                    SettingData.setFolderPreviewBackgroundColor(folder.getContext(), (Integer) newValue);
                    if (!(Folder.IS_S10_FOLDER || Folder.IS_IOS_FOLDER)) {
                        // Alpha is forced to 255 because ColorUtils.calculateContrast rejects a
                        // translucent background, so a half-transparent pick is judged by its
                        // opaque RGB.
                        int color = ColorUtils.setAlphaComponent(((Integer) newValue).intValue(), 255);
                        float whiteContrast = (float) ColorUtils.calculateContrast(-1, color);
                        float blackContrast = (float) ColorUtils.calculateContrast(-16777216, color);
                        // The label becomes white (-1) when white contrasts more with the
                        // background, otherwise black (-16777216); a tie goes to black because the
                        // test is strict.
                        SettingData.setFolderIconLabelColor(folder.getContext(), !(whiteContrast > blackContrast) ? -16777216 : -1);
                        Objects.toString(newValue);
                    }
                }
                return true;
            }
            case 1: {
                CharSequence value = (CharSequence) newValue;
                ABCDrawerPrefActivity activity = (ABCDrawerPrefActivity) this.owner;
                // Stays -1 when the custom color picker is shown.
                int color = -1;
                // TextUtils.equals compares text contents, so any CharSequence with the same
                // characters matches; Default and Dark give the same preview color.
                if (TextUtils.equals("Default", value)) {
                    color = 1610612736;
                } else if (TextUtils.equals("Light", value)) {
                    ABCDrawerPrefActivity.getBgColorPref(activity).c(-16777216);
                    color = -855310;
                } else if (TextUtils.equals("Dark", value)) {
                    ABCDrawerPrefActivity.getBgColorPref(activity).c(-16777216);
                    color = 1610612736;
                } else if (TextUtils.equals("Transparent", value)) {
                    color = 16777215;
                } else if (TextUtils.equals("Blur wallpaper", value)) {
                    color = -16777216;
                } else {
                    // Any other value, null included, builds a color picker on the fly under the
                    // key pref_drawer_bg_color, seeds it with the stored custom drawer color and
                    // routes its changes to ABCDrawerPrefActivity$7 with index 1.
                    final ColorPickerPreference colorPickerPreference = new ColorPickerPreference(activity);
                    colorPickerPreference.setKey("pref_drawer_bg_color");
                    colorPickerPreference.f = true;
                    colorPickerPreference.e = true;
                    colorPickerPreference.c(SettingData.getDrawerCustomBgColor(activity));
                    colorPickerPreference.e();
                    colorPickerPreference.setOnPreferenceChangeListener(new ABCDrawerPrefActivity$7(this, 1));
                }
                // The preview may not exist yet, so the color is applied only when
                // getDrawerPreview returns a view.
                if (ABCDrawerPrefActivity.getDrawerPreview(activity) != null) {
                    ABCDrawerPrefActivity.getDrawerPreview(activity).setmPreviewColor(color);
                }
                return true;
            }
            case 2: {
                // newValue must be a numeric string, or this throws NumberFormatException.
                int sortMode = Integer.parseInt((String) newValue);
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                // The custom-sort broadcast fires only when mode 3 is picked while 3 is already
                // stored, that is, on reselecting it. The stored value is read before setAppsSort
                // below, so saving first would make every pick of 3 match. setPackage limits
                // delivery to that one package.
                if (SettingData.getAppsSort(((AppsCustomizeTabHost$3) this.owner).this$0.getContext()) == sortMode && sortMode == 3) {
                    Intent intent = new Intent(((AppsCustomizeTabHost$3) this.owner).this$0.getContext().getPackageName() + ".customSort");
                    intent.setPackage("com.welrovan.os14.launcher");
                    ((AppsCustomizeTabHost$3) this.owner).this$0.getContext().sendBroadcast(intent);
                }
                SettingData.setAppsSort(((AppsCustomizeTabHost$3) this.owner).this$0.getContext(), sortMode);
                // Color sort turns on only for mode 5 with a launcher model that is neither plugin
                // id and a drawer orientation of N Style; for example, mode 5 under the s10
                // plugin, or mode 4 anywhere, turns it off.
                if (sortMode != 5 || SettingData.getLauncherModel(((AppsCustomizeTabHost$3) this.owner).this$0.getContext()).equals("com.welrovan.os14.launcher.s10.plugin") || SettingData.getLauncherModel(((AppsCustomizeTabHost$3) this.owner).this$0.getContext()).equals("com.welrovan.os14.launcher.os.plugin") || !"N Style".equals(SettingData.getDrawerOrientation(AppsCustomizeTabHost.getLauncher(((AppsCustomizeTabHost$3) this.owner).this$0)))) {
                    AppsCustomizeTabHost.setColorSortMode(((AppsCustomizeTabHost$3) this.owner).this$0, false);
                } else {
                    AppsCustomizeTabHost.setColorSortMode(((AppsCustomizeTabHost$3) this.owner).this$0, true);
                }
                // When a color-sort view exists, its filter is cleared first so the mode 5 icon
                // shows untinted, while the other icon is tinted again by updateViewThemeColor.
                if (((AppsCustomizeTabHost$3) this.owner).this$0.mColorSortView != null) {
                    ((AppsCustomizeTabHost$3) this.owner).this$0.mColorSortView.clearColorFilter();
                    if (sortMode == 5) {
                        ((AppsCustomizeTabHost$3) this.owner).this$0.mColorSortView.setImageResource(2131231844);
                    } else {
                        ((AppsCustomizeTabHost$3) this.owner).this$0.mColorSortView.setImageResource(2131231845);
                        UIUtil.updateViewThemeColor(AppsCustomizeTabHost.getLauncher(((AppsCustomizeTabHost$3) this.owner).this$0), ((AppsCustomizeTabHost$3) this.owner).this$0.mColorSortView);
                    }
                }
                // This needs both the nav bar and the content view, and the nav bar's layout
                // params must be FrameLayout.LayoutParams. The inset is the nav bar height plus 50
                // dp only for mode 5 in N Style, otherwise plus 0, so leaving mode 5 drops the
                // extra space.
                if (!(((AppsCustomizeTabHost$3) this.owner).this$0.mNavBar == null || AppsCustomizeTabHost.getAppsContentView(((AppsCustomizeTabHost$3) this.owner).this$0) == null)) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((AppsCustomizeTabHost$3) this.owner).this$0.mNavBar.getLayoutParams();
                    DisplayMetrics displayMetrics = ((AppsCustomizeTabHost$3) this.owner).this$0.getContext().getResources().getDisplayMetrics();
                    AppsCustomizeTabHost.getAppsContentView(((AppsCustomizeTabHost$3) this.owner).this$0).setInsert(layoutParams.height + DynamicGrid.pxFromDp((sortMode != 5 || !SettingData.getDrawerOrientation(((AppsCustomizeTabHost$3) this.owner).this$0.getContext()).equals("N Style")) ? 0.0f : 50.0f, displayMetrics));
                }
                return true;
            }
            default: {
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                // An unlocked feature accepts the change. Otherwise the change is accepted only
                // when e_2.b0 on the owner returns false, and returning false makes the preference
                // drop the new value.
                if (UIUtil.isFeatureUnlock((Context) this.owner)) {
                    return true;
                }
                return com.bumptech.glide.e_2.b0((Activity) this.owner) ^ true;
            }
        }
    }
}
