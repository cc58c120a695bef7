/*
 * Pads the view by the navigation bar insets on the left, right and bottom with zero top,
 * replacing its padding, and returns the insets unchanged so they keep being dispatched.
 */
package app.handlers;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPadder implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        v.setPadding(navigationInsets.left, 0, navigationInsets.right, navigationInsets.bottom);
        return insets;
    }
}
