package preview;

import android.view.View;

/** Binds a preview to its root view; callback hears whether the themed icons are on once a change is saved. */
public class PreviewBinder {
    /** Told the themed-icon state to show. */
    public interface Callback {
        void onThemedIconChanged(boolean enabled);
    }

    public final View rootView;
    public Callback callback;

    public PreviewBinder(View rootView) {
        this.rootView = rootView;
    }
}
