package app.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The month widget's day grid: the whole month shows at once, so the grid does not scroll. */
public final class DayGridLayoutManager extends GridLayoutManager {
    public DayGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
