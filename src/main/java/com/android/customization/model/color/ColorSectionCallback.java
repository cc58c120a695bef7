package com.android.customization.model.color;

/** A callback of the colour section, bound to its controller (SettingsUpdateRunnable 1 sets that controller's switch). */
public final class ColorSectionCallback {
    public final ColorSectionController controller;

    public ColorSectionCallback(ColorSectionController controller) {
        this.controller = controller;
    }
}
