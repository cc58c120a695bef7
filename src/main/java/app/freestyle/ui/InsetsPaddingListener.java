/*
 * Window-insets listener. It pads the view it is attached to with the side navigation insets and a
 * top inset equal to the larger of the status bar and cutout. It gives the target view bottom
 * padding equal to the navigation bar inset. The insets are returned unconsumed, so children still
 * receive them.
 */
package app.freestyle.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final View targetView;

    public InsetsPaddingListener(View view) {
        this.targetView = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets insets2 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.displayCutout());
        Insets insets3 = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
        // Bottom padding here stays 0 because the target view takes the navigation bar height
        // instead.
        view.setPadding(insets3.left, Math.max(insets.top, insets2.top), insets3.right, 0);
        View view2 = this.targetView;
        view2.setPadding(view2.getPaddingLeft(), 0, view2.getPaddingRight(), insets3.bottom);
        return windowInsetsCompat;
    }
}
