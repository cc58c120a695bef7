/*
 * Applies a boolean switch state when run, and the type code chooses the target. Codes 0 to 2
 * unwrap a RoleHolder and set the switch LiveData of an IconDecoratorController, of a
 * ColorSectionController reached through a ColorSectionCallback, or of a SectionController. Any
 * other code writes the value to the icon_themed provider entry of an IconThemeStore. It then
 * copies the value to shared preferences.
 */
package app.customization;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.customization.model.color.ColorSectionCallback;
import com.android.customization.model.color.ColorSectionController;

import app.changeicon.RoleHolder;
import core.IconThemeStore;
import helper.PackageResourceHelper;
import section.SectionController;

public final class SettingsUpdateRunnable implements Runnable {
    public final Object target;
    public final boolean enabled;
    public final int type;

    public SettingsUpdateRunnable(Object target, boolean enabled, int type) {
        this.type = type;
        this.target = target;
        this.enabled = enabled;

    }

    @Override
    public final void run() {

        switch (this.type) {
            case 0:
                IconDecoratorController controller = (IconDecoratorController) ((RoleHolder) this.target).getTarget();
                controller.switchState.getLiveData().setValue(this.enabled);

                return;

            case 1:
                ColorSectionCallback colorCallback = (ColorSectionCallback) ((RoleHolder) this.target).getTarget();
                ColorSectionController colorController = (ColorSectionController) colorCallback.controller;
                colorController.switchState.getLiveData().setValue(this.enabled);

                return;

            case 2:
                SectionController sectionController = (SectionController) ((RoleHolder) this.target).getTarget();
                sectionController.switchState.getLiveData().setValue(this.enabled);

                return;
            default:
                IconThemeStore icon = (IconThemeStore) this.target;

                ContentValues contentValues = new ContentValues();
                // The flag is sent to the provider as a Boolean under boolean_value.
                contentValues.put("boolean_value", Boolean.valueOf(this.enabled));
                Uri uri = icon.helper.buildProviderUri("icon_themed");
                final ContentResolver contentResolver = icon.contentResolver;
                // Preferences change only when the provider reports exactly one updated row, so a
                // failed update leaves the stored preference as it was.
                if (contentResolver.update(uri, contentValues, null, null) == 1) {



                    // apply makes the new value visible in memory at once and writes it to disk in
                    // the background.
                    icon.preferences.edit().putBoolean("themepicker_themed_icon_enabled", this.enabled).apply();

                }
                return;
        }

    }
}
