/*
 * Adapts one owner to three callbacks, each casting it differently. The alarm finishes a drag exit
 * on a Folder. The no-argument completion starts voice input only when the tab host's context is a
 * Launcher, and the ripple completion asks a Launcher to start search.
 */
package com.welrovan.os14.launcher;

import com.welrovan.theme.store.RippleView;

import app.handlers.RippleCompleteListener;

final class Folder$14 implements callback.CompleteCallback, OnAlarmListener, RippleCompleteListener {
    final Object owner;

    public Folder$14(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onAlarm() {
        ((Folder) owner).completeDragExit();
    }

    @Override
    public void onComplete() {
        if (AppsCustomizeTabHost.getHostContext((AppsCustomizeTabHost) owner) instanceof Launcher) {
            ((Launcher) AppsCustomizeTabHost.getHostContext((AppsCustomizeTabHost) owner)).startVoice();
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        ((Launcher) owner).onSearchRequested();
    }
}
