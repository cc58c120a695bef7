package theme;

import android.view.View;

/** A theme's preview card; listener hears whether the preview is drawn in the dark theme (DelegatingCallback 17). */
public class ThemePreviewHolder {
    /** Hears the preview's dark-theme state. */
    public interface PreviewStateListener {
        void onPreviewStateChanged(boolean darkTheme);
    }

    public final View view;
    public PreviewStateListener listener;

    public ThemePreviewHolder(View view) {
        this.view = view;
    }
}
