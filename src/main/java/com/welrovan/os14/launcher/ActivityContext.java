package com.welrovan.os14.launcher;

import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

/** A screen that shows launcher views (the launcher, the first-start theme picker): the parts they ask their host for; each may be null. */
public interface ActivityContext {
    DeviceProfile getDeviceProfile();

    DragController getDragController();

    DragLayer getDragLayer();

    Workspace getWorkspace();

    SlidingMenu getSlidingMenu();
}
