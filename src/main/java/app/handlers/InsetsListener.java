/*
 * Window-insets listener for WallpaperSetActivity that pushes the toolbar below the status bar or
 * display cutout and lifts the optional bottom bar above the navigation bar plus a fixed gap.
 */
package app.handlers;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final WallpaperSetActivity activity;
    public final Toolbar toolbar;

    public InsetsListener(WallpaperSetActivity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();

        Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        Insets navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

        // A 20 dp gap converted with the system display density; at density 3.0 this is 60 px, so
        // a 48 px navigation bar gives a 108 px bottom margin.
        int pxDef = (int) (20 * Resources.getSystem().getDisplayMetrics().density);
        // Uses the larger of the two so the toolbar clears whichever intrudes further, such as a
        // notch taller than the status bar.
        mlp.topMargin = Math.max(bars.top, cutout.top);
        // The bottom bar is optional; without it only the toolbar margin changes.
        if (activity.bottomBar != null) {
            ((ViewGroup.MarginLayoutParams) activity.bottomBar.getLayoutParams()).bottomMargin = pxDef + navBar.bottom;
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
