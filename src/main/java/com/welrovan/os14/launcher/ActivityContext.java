package com.welrovan.os14.launcher;

/** The activity that hosts the launcher's views (the Launcher itself, or a screen that previews them). */
public interface ActivityContext {
}
