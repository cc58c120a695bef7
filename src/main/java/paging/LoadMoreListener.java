package paging;

/** A paged list's "loading more" row: told to take that row away once the next page has come. */
public interface LoadMoreListener {
    void clearPendingRemoval();
}
