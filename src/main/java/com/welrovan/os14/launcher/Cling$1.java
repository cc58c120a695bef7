package com.welrovan.os14.launcher;

import android.view.ViewGroup;

/** A Runnable shared by several owners; caseIndex picks the job and the owner's type. */
final class Cling$1 implements Runnable {
    final Object owner;
    final int caseIndex;

    Cling$1(Object owner, int caseIndex) {
        this.owner = owner;
        this.caseIndex = caseIndex;
    }

    @Override
    public void run() {
        switch (caseIndex) {
            case 5:
            default:
                // The welcome is over (Folder$12.onComplete): its view leaves the home screen.
                LauncherLoadingTermsView termsView = (LauncherLoadingTermsView) ((Folder$12) owner).owner;
                if (termsView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) termsView.getParent()).removeView(termsView);
                }
                // Then the teaching overlay shows the first steps.
                ((Launcher) termsView.getContext()).showTeachingView();
                return;
        }
    }
}
