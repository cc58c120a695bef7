package com.welrovan.os14.launcher.setting.sub;

/** Told once a settings switch's row has been bound, so the screen can set the switch up (Folder$1). */
public interface CustomSwitchPreference$OnBindViewListener {
    void ready();
}
