/*
 * Carries the loaded launchers list to a listener when it is run. It also holds a launcher,
 * workspace and host.
 */
package com.welrovan.os14.launcher;

import java.util.ArrayList;

import launchers.LaunchersListener;

/** Runs on the UI thread with the launchers read from assets/launchers.json and hands them to the listener. */
public final class ShowLaunchersRunnable implements Runnable {
    public final Launcher launcher;
    public final Workspace workspace;
    public final ArrayList<LauncherBean> launchers;
    public final Launcher host;
    public final LaunchersListener listener;

    public ShowLaunchersRunnable(Launcher launcher, Workspace workspace, ArrayList<LauncherBean> launchers,
            Launcher host, LaunchersListener listener) {
        this.launcher = launcher;
        this.workspace = workspace;
        this.launchers = launchers;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void run() {
        // run reads only listener and launchers; with no listener it does nothing.
        if (listener != null) {
            listener.onLaunchersLoaded(launchers);
        }
    }
}
