package app.settings.ui;

import android.view.View;
import android.view.WindowInsets;

/**
 * The themed-icon page's collapsing header in the wide layout: takes the insets without the
 * layout's own status-bar padding (the toolbar pads itself, DecorationViewHolder).
 */
public final class ThemeOwnerFragment implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        return insets;
    }
}
