package app.settings.ui;

import android.view.View;

/** 1: the themed-icon page's apply button (wide layout) applies or goes to purchase. */
public final class ViewClickAction implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ViewClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            ((ThemeIconFragment) target).applyOrPurchase();
        }
    }
}
