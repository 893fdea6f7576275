package app.launcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the page a pager shows: the first visible position of its layout.
 */
public final class DefaultPageListener implements PageListener {
    /**
     * Stays NO_POSITION (-1) until the first page change.
     */
    public int currentPage = RecyclerView.NO_POSITION;

    @Override
    public void onPageChanged(RecyclerView recyclerView) {
        // Requires a LinearLayoutManager. The first visible item stands for the page, and
        // NO_POSITION means no item is visible.
        currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
