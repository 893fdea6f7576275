/*
 * Grid tile that shows a headline title using the purchase_tile_headline layout. Two tiles are
 * treated as the same item when both are headline tiles with equal titles, whatever their id or
 * span size.
 */
package app.launcher;

import bitpit.launcher.R;

public final class PurchaseHeadlineItem extends TileItem {

    public final String title;

    public PurchaseHeadlineItem(String title, int id, int spanSize) {
        super(id, spanSize);
        this.title = title;
    }

    @Override
    public final boolean isSameItem(Object obj) {
        // An argument that is not a TileItem makes this cast throw ClassCastException.
        TileItem item = (TileItem) obj;
        if (item instanceof PurchaseHeadlineItem) {
            if (ValueUtils.areEqual(((PurchaseHeadlineItem) item).title, this.title)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.purchase_tile_headline;
    }
}
