package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a pager shows another page.
 */
public interface PageListener {
    /**
     * Gets the RecyclerView itself rather than a page index.
     */
    void onPageChanged(RecyclerView recyclerView);
}
