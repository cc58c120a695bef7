/*
 * Gives the search grid's trailing item, the one after the results, a span of 2 and every result a
 * span of 1.
 */
package app.handlers;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.theme.store.ThemeSearchMainActivity;

public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ThemeSearchMainActivity activity;

    public ThemeSpanSizeLookup(ThemeSearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int i) {
        // With 10 results, position 10 gets span 2 and positions 0 to 9 get 1.
        return i == this.activity.searchResults.size() ? 2 : 1;
    }
}
