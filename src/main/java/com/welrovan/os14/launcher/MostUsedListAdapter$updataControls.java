package com.welrovan.os14.launcher;

/** The screen whose lists a MostUsedListAdapter's row clicks update (IOSSelectUsedAppsActivity). */
public interface MostUsedListAdapter$updataControls {
}
