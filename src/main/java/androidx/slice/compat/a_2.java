package androidx.slice.compat;

import android.view.LayoutInflater;
import java.util.HashMap;
import android.view.View;
import android.view.ViewGroup;

/** The app's view helpers. */
public final class a_2 {
    private a_2() {
    }

    /** a, b, c and d joined: n(dir, "/b", "1", ".png") gives "dir/b1.png". */
    public static String n(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** A map holding the one entry key to value (an analytics event's parameters). */
    public static HashMap<String, String> q(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** (a + b) * c + d: e.g. the cells of a grid of a + b rows of c after d header cells. */
    public static int A(int a, int b, int c, int d) {
        return (a + b) * c + d;
    }

    /** Inflates a layout with the inflater of the parent's context. */
    public static View j(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
