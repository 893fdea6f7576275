package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * State of a pager built on a RecyclerView: its page count and the listener told of page changes.
 */
public final class PagerState {
    public final RecyclerView recyclerView;
    public Object pageListener;
    public int pageCount;

    public PagerState(RecyclerView recyclerView, Object pageListener) {
        this.recyclerView = recyclerView;
        this.pageListener = pageListener;
    }

    /** Brings the page count up to date with the pager's adapter (0 without one). */
    public static void sync(PagerState state) {
        RecyclerView.Adapter adapter = state.recyclerView.getAdapter();
        // Read at call time only; call again after the adapter or its data changes, e.g. 5 items
        // give 5 pages.
        state.pageCount = adapter == null ? 0 : adapter.getItemCount();
    }
}
