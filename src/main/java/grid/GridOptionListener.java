package grid;

import app.ads.TopSitesTask;

import optionlist.OptionItemAdapter;

/** Keeps the grid option picked in the fragment's saved state and shows its preview. */
public final class GridOptionListener implements OptionItemAdapter.Listener {
    public final TopSitesTask task;

    public GridOptionListener(TopSitesTask task) {
        this.task = task;
    }

    @Override
    public void onOptionSelected(Object option) {
        GridFragment fragment = (GridFragment) task.delegate;
        fragment.selectionState.savedState.set("selected_option", option);
        GridFragment.updatePreview(fragment, fragment.selectionState.getSelectedOption());
    }
}
