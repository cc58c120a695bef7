package app.settings.ui;

import android.view.View;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;

/** The themed-icon page's toolbar in the wide layout: padded below the status bar. */
public final class DecorationViewHolder implements View.OnApplyWindowInsetsListener {
    private final Fragment fragment;

    public DecorationViewHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        v.setPadding(v.getPaddingLeft(), insets.getSystemWindowInsetTop(), v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }
}
