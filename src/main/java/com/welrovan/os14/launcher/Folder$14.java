package com.welrovan.os14.launcher;

import com.example.search.view.RippleView;

/**
 * owner is a Folder for onAlarm, an AppsCustomizeTabHost for onComplete(), and a Launcher for the
 * ripple completion.
 */
final class Folder$14 implements callback.CompleteCallback, OnAlarmListener, ripple.Task {
    final Object owner;

    public Folder$14(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onAlarm() {
        ((Folder) owner).completeDragExit();
    }

    @Override
    public void onComplete() {
        // Voice search starts only when the host context is a Launcher.
        if (AppsCustomizeTabHost.getHostContext((AppsCustomizeTabHost) owner) instanceof Launcher) {
            ((Launcher) AppsCustomizeTabHost.getHostContext((AppsCustomizeTabHost) owner)).startVoice();
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        ((Launcher) owner).onSearchRequested();
    }
}
