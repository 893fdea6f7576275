package app.launcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that, on horizontal scrolls, tells the pager's page listener when the position
 * reported by the layout manager changes.
 */
public final class PageScrollListener extends RecyclerView.OnScrollListener {

    public final PagerState pagerState;
    public final LinearLayoutManager layoutManager;

    /**
     * NO_POSITION until the first horizontal scroll, so that first reading is stored without
     * notifying.
     */
    public int lastPosition;

    /**
     * @param recyclerView    the RecyclerView to be monitored.
     * @param struct           the pager state whose page listener is notified.
     */
    public PageScrollListener(RecyclerView recyclerView,
                                                    PagerState struct) {
        pagerState = struct;
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        lastPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Purely vertical scrolls are ignored.
        if (dx == 0) return;

        PagerState struct = pagerState;
        // The pager state is synced before the position is read, so the listener sees current
        // state.
        PagerState.sync(struct);
        int position = layoutManager.findFirstVisibleItemPosition();
        int lastPos = lastPosition;
        if (lastPos != position) {
            // A change from NO_POSITION only records the position; every later change notifies the
            // page listener.
            if (lastPos != RecyclerView.NO_POSITION) {
                PageListener listener = (PageListener) struct.pageListener;
                if (listener != null) {
                    DefaultPageListener pageStateRef =
                            (DefaultPageListener) listener;
                    pageStateRef.onPageChanged(recyclerView);
                }
            }
            lastPosition = position;
        }
    }

}
