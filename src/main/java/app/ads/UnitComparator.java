package app.ads;

import android.text.TextUtils;

import java.util.Comparator;

public final class UnitComparator implements Comparator {
    public final AdManager manager;

    public UnitComparator(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        BaseAd a;
        BaseAd b;

        a = (BaseAd) o1;
        b = (BaseAd) o2;
        // A unit from prioritySource sorts first, and equal sources compare as 0. Two different
        // sources, neither of them prioritySource, give 1 in both argument orders.
        return TextUtils.equals(a.source, b.source) ? 0 :
                TextUtils.equals(a.source, this.manager.prioritySource) ? -1 : 1;

    }
}
