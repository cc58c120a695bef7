package editor;

import java.util.Comparator;

import model.ThemeInfo;

/**
 * The order of the store's "Latest" themes after the ones matching the user's tags (sort
 * "Recommended"): the newest theme (highest theme_id) first. type is the order its caller asks
 * for (3).
 */
public final class EditorFragment implements Comparator<ThemeInfo> {
    public final int type;

    public EditorFragment(int type) {
        this.type = type;
    }

    @Override
    public int compare(ThemeInfo a, ThemeInfo b) {
        return Integer.compare(b.id, a.id);
    }
}
