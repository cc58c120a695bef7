/*
 * Dialog button listener whose behavior is picked by an integer passed in with the target object.
 * The target's runtime type must match the action, or the cast in onClick throws
 * ClassCastException. Action 0 starts a service from a settings fragment. Action 1 saves the
 * custom theme options as JSON and finishes the theme activity. Any other value opens the overlay
 * permission screen for this package.
 */
package app.settings.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.util.DeviceUtils;

import com.android.customization.picker.theme.CustomThemeActivity;
import com.welrovan.controlcenter.ControlCenterPanel;

import controls.PanelDialogHolder;

import j$.util.Collection$_EL;

import options.OptionProvider;

import org.json.JSONArray;

import themes.OptionFilter;
import themes.OptionSerializer;
import themes.ThemeEditor;
import themes.ThemeState;

import widget.DialogHolder;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int action;
    public final Object target;

    public DialogClickHandler(Object obj, int i) {
        action = i;
        target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = action;
        Object target = this.target;
        switch (kind) {
            case 0:
                SettingsFragment fragment = (SettingsFragment) target;
                // Without a stored intent nothing happens, and the pending flag is left as it was.
                if (fragment.serviceIntent != null) {
                    fragment.requireContext().startService(fragment.serviceIntent);
                    fragment.setPending(false);
                }
                return;
            case 1:
                CustomThemeActivity activity = (CustomThemeActivity) ((DialogHolder) target).owner;
                ThemeState state = activity.e;
                OptionProvider provider = activity.d.a;
                ThemeEditor editor = state.editor;
                // Throws NullPointerException at this point if the editor is null.
                editor.getClass();
                final JSONArray configJson = new JSONArray();
                // Only options passing OptionFilter(0) are serialized, and forEachOrdered keeps
                // the array in the editor's option order.
                Collection$_EL.stream(editor.options)
                    .filter(new OptionFilter(0))
                    .forEachOrdered(new OptionSerializer(editor, provider, configJson));
                String salt = configJson.toString();
                ((SharedPreferences) editor.preferenceStore.prefs)
                    .edit()
                    .putString("themepicker_custom_theme", salt)
                    .apply();
                // Result code 10 tells the caller the custom theme was saved.
                activity.setResult(10);
                activity.finish();
                return;
            default:
                PanelDialogHolder holder = (PanelDialogHolder) target;
                holder.getClass();
                ControlCenterPanel panel = (ControlCenterPanel) holder.panel;
                // The package: URI makes the settings screen open on this app's entry.
                Intent intent = new Intent(
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + panel.context.getPackageName()));
                DeviceUtils.startIntentOrToast(panel.context, intent);
                // The panel is closed before the dialog is dismissed, once the intent has been
                // started or a toast shown.
                panel.close();
                dialogInterface.dismiss();
                return;
        }
    }
}
