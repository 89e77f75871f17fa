package reader.api;

/**
 * Told when the pager turned a page by itself (auto reading): true for the next page, false for the previous.
 */
public interface AutoChangedListener {
    void onAutoChanged(boolean nextPage);
}
