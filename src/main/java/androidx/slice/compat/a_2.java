package androidx.slice.compat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The app's view helpers. */
public final class a_2 {
    private a_2() {
    }

    /** Inflates a layout with the inflater of the parent's context. */
    public static View j(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
