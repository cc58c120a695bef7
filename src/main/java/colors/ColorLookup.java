package colors;

import android.content.res.Resources;

/** Colour resources read from another package's Resources. */
public final class ColorLookup {
    private ColorLookup() {
    }

    public static int getColor(Resources resources, int id) {
        return resources.getColor(id, null);
    }
}
