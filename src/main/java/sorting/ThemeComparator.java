package sorting;

import java.util.Comparator;

import model.ThemeInfo;

/**
 * The order of the downloaded themes on "my themes", by the time their file was written
 * (lastModified): type 1 the oldest first (MineThemeTabView reverses its list afterwards, so the
 * newest shows first), any other type the newest first (MineThemeView).
 */
public final class ThemeComparator implements Comparator<ThemeInfo> {
    public final int type;

    public ThemeComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(ThemeInfo a, ThemeInfo b) {
        if (type == 1) {
            return Long.compare(a.lastModified, b.lastModified);
        }
        return Long.compare(b.lastModified, a.lastModified);
    }
}
