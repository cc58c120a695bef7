package com.welrovan.os14.launcher;

/**
 * What an item is picked up from: the pages (Workspace) or an open Folder. After the system's uninstaller came back,
 * LauncherModel12 1 tells the source whether the app went.
 */
public interface DragSource {
}
