package sorting;

import java.util.Comparator;

import model.ThemeInfo;

/**
 * The store's "Popular" order of themes: the most liked first. type is the order its caller asks
 * for (1).
 */
public final class AdListener2 implements Comparator<ThemeInfo> {
    public final int type;

    public AdListener2(int type) {
        this.type = type;
    }

    @Override
    public int compare(ThemeInfo a, ThemeInfo b) {
        return Integer.compare(b.likeCount, a.likeCount);
    }
}
