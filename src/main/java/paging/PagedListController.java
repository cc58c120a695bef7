package paging;

import androidx.recyclerview.widget.RecyclerView;

/** A paged list: its adapter, whose last row is the "loading more" row while loadingShown holds. */
public class PagedListController {
    public final RecyclerView.Adapter<?> adapter;
    public boolean loadingShown;

    public PagedListController(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }
}
