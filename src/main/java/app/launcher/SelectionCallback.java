package app.launcher;

import java.util.List;

/**
 * Notified with the tracker, four item lists and two flags when items change.
 */
public interface SelectionCallback extends ChangeListener {

  /**
   * Called with the tracker, the added and removed items, the selected and unselected keys, and
   * two flags.
   */
  void onSelectionChanged(
      ItemTracker tracker,
      List itemsAdded,
      List itemsRemoved,
      List selectedKeys,
      List unselectedKeys,
      boolean fromUser,
      boolean isRangeSelection);
}
