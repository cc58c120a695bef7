/*
 * Captures the activity, the preference and the settings screen when the dialog is built. On click
 * it hands all three and the dialog to DesktopPrefActivity.applyIconScale, which does the storing.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;

import com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity;

/** The OK of DesktopPrefActivity's icon scale dialog: stores the scale the bar shows (applyIconScale). */
public final class IconScaleDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final Preference preference;
    private final DesktopPrefActivity prefActivity;

    public IconScaleDialogListener(Activity activity, Preference preference, DesktopPrefActivity prefActivity) {
        this.activity = activity;
        this.preference = preference;
        this.prefActivity = prefActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button wired to this listener applies the scale.
        DesktopPrefActivity.applyIconScale(prefActivity, preference, activity, dialog);
    }
}
