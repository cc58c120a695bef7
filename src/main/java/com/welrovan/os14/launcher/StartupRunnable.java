package com.welrovan.os14.launcher;

import com.umeng.commonsdk.UMConfigure;

/**
 * Mode 0 opens launcher settings from a LauncherAllAppsClickListener target. Any other mode initialises UMConfigure
 * and needs a LauncherApplication target.
 */
public final class StartupRunnable implements Runnable {
	public final int mode;
	public final Object target;
	
	public StartupRunnable(Object locationTarget, int locationMode) {
		this.mode = locationMode;
		this.target = locationTarget;
	}
	
    @Override
    public final void run() {
        switch (mode) {
        case 0:
           LauncherSetting.startLauncherSetting(((LauncherAllAppsClickListener)(target)).getOwner());
           break;

        default: 
           boolean disableAllApps = LauncherApplication.DISABLE_ALL_APPS;
           UMConfigure.init((LauncherApplication)((target)), 1, null);
           break;
     }
        
    }
}
