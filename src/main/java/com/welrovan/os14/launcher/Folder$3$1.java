/*
 * Stores a folder background colour chosen in the picker dialog for both the folder and its
 * preview. On folder styles other than S10 and iOS it also sets a label colour that contrasts with
 * the chosen colour. Returning true lets the preference accept the value.
 */
package com.welrovan.os14.launcher;

import android.preference.Preference;

import androidx.core.graphics.ColorUtils;

import com.welrovan.os14.launcher.setting.data.SettingData;

final class Folder$3$1 implements Preference.OnPreferenceChangeListener {
    /**
     * The enclosing click handler, whose target must be the Folder.
     */
    final Folder$3 this$1;
    public Folder$3$1(Folder$3 this$1) {
        super();
        this.this$1 = this$1;
        return;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // An unchanged colour is accepted without writing any settings.
        if (SettingData.getFolderBackgroundColor(((Folder) this.this$1.target).getContext()) == ((Integer) newValue).intValue()) {
            return true;
        }
        SettingData.setFolderBackgroundColor(((Folder) this.this$1.target).getContext(), (Integer) newValue);
        SettingData.setFolderPreviewBackgroundColor(((Folder) this.this$1.target).getContext(), (Integer) newValue);
        if (!(Folder.IS_S10_FOLDER || Folder.IS_IOS_FOLDER)) {
            // Contrast is measured against the colour made fully opaque. The label becomes white
            // (-1) or black (-16777216), whichever contrasts more, so a dark navy background gives
            // white labels.
            int opaqueColor = ColorUtils.setAlphaComponent(((Integer) newValue).intValue(), 255);
            float whiteContrast = (float) ColorUtils.calculateContrast(-1, opaqueColor);
            float blackContrast = (float) ColorUtils.calculateContrast(-16777216, opaqueColor);
            SettingData.setFolderIconLabelColor(((Folder) this.this$1.target).getContext(), whiteContrast > blackContrast ? -1 : -16777216);
        }
        return true;
    }
}
