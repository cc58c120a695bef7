package com.google.android.material.internal;

import androidx.core.util.Consumer;

import app.adapter.ActionDispatcher;
import app.icon.IconSectionController;
import mask.IconMaskController;

/**
 * Tells a picker section's listener, on the section view's thread, whether the theming it applied is on
 * (ActionDispatcher 12: the mask section, kind 1; 15: the icon section, kind 2).
 */
public final class f implements Runnable {
    public final ActionDispatcher dispatcher;
    public final boolean applied;
    public final int kind;

    public f(ActionDispatcher dispatcher, boolean applied, int kind) {
        this.dispatcher = dispatcher;
        this.applied = applied;
        this.kind = kind;
    }

    @Override
    public void run() {
        Consumer<Boolean> listener = kind == 1
                ? ((IconMaskController) dispatcher.getTarget()).listener
                : ((IconSectionController) dispatcher.getTarget()).listener;
        if (listener != null) {
            listener.accept(applied);
        }
    }
}
