package app.handlers;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.theme.store.ThemeSearchMainActivity;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    public final ThemeSearchMainActivity activity;

    public HeaderSpanSizeLookup(ThemeSearchMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position)
    {
        // The position just past the last search result spans 2. Each result spans 1, e.g. with 10
        // results position 10 spans 2.
        int columns = position == activity.searchResults.size() ? 2 : 1;
        return columns;
    }
}
