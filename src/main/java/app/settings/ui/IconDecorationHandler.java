package app.settings.ui;

import android.view.View;
import android.view.WindowInsets;

/** 0: the themed-icon page's content keeps clear of the navigation bar (bottom padding of its inset). */
public final class IconDecorationHandler implements View.OnApplyWindowInsetsListener {
    private final int kind;

    public IconDecorationHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        if (kind == 0) {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getSystemWindowInsetBottom());
        }
        return insets;
    }
}
