package com.welrovan.os14.launcher;

/** The activity that hosts the launcher's views (the Launcher itself, or a screen that previews them). */
public interface ActivityContext {

    // Members that QuickSettingActivity overrides; each may answer null.
    DeviceProfile getDeviceProfile();

    DragController getDragController();

    DragLayer getDragLayer();

    Workspace getWorkspace();

    com.welrovan.os14.slidingmenu.lib.SlidingMenu getSlidingMenu();
}
