/*
 * Fragment that narrows the parent's item list before the parent's own filtering runs. Its title
 * comes from a string resource.
 */
package app.settings.ui;

import java.util.stream.Collectors;

import app.customization.PredicateFilter;

import java.util.List;

public class PreferenceFilterFragment extends ThemeIconFragment {

    @Override
    public final CharSequence getTitle() {
        return getString(2131953876);
    }

    @Override
    public final List filterVisibleItems(List list) {
        // Items failing PredicateFilter(2) are dropped first, and the rest go through the
        // superclass filter.
        return super.filterVisibleItems((List)list.stream().
            filter(new PredicateFilter(2)).
            collect(Collectors.toList()));
    }
}
