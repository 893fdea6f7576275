/*
 * Collects queried items that are neither marked saved nor already in the saved database, and
 * sends one save request per such item.
 */
package app.launcher

import bitpit.launcher.savesystem.Database

class UnsavedItemsSync(private val store: ItemStore) {
    suspend fun sync(destination: SyncTarget) {
        val existingItems = with(store.database as SavedDatabase) { items.list() }
        val exportItems = ItemsQuery(db = store.db as Database, cfg = store.config).items
        // Membership uses equals against the whole list, so each item scans existingItems.
        val unsaved = exportItems.filterNot { it.isSaved() || it in existingItems }
        val saveRequests = unsaved.map { item ->
            SaveRequest(store.owner, item, 6, 1)
        }
        destination.save(saveRequests)
    }
}
