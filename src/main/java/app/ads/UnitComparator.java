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
        // A unit from prioritySource sorts first; any other two compare as 0, so the sort keeps
        // their order.
        return TextUtils.equals(a.source, b.source) ? 0 :
                TextUtils.equals(a.source, this.manager.prioritySource) ? -1 :
                TextUtils.equals(b.source, this.manager.prioritySource) ? 1 : 0;

    }
}
