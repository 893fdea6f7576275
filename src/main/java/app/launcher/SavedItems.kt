package app.launcher

import androidx.room.RoomDatabase
import bitpit.launcher.savesystem.Database

/** An exportable item (a row of the Item table); items are the same when their keys are. */
class ExportItem(val key: String, private val saved: Boolean) {
    fun isSaved() = saved
    /**
     * Equality and hash use only key, so saved and unsaved items with one key are equal, and a set
     * keeps one of them.
     */
    override fun equals(other: Any?) = other is ExportItem && other.key == key
    override fun hashCode() = key.hashCode()
}

/** A database holding the list of items already sent. */
interface SavedDatabase {
    val items: SavedItems
}

class SavedItems(private val database: Database) {
    /**
     * Every row read from SavedItem is already saved, so the flag is always true.
     */
    fun list(): List<ExportItem> = database.query("SELECT item_key FROM SavedItem", null).use {
        // The list size comes from the cursor count. Each element advances the cursor once, so
        // rows keep query order.
        List(it.count) { _ -> it.moveToNext(); ExportItem(it.getString(0), true) }
    }
}

/** The export's items of the kind [cfg]. */
class ItemsQuery(db: Database, cfg: Int) {
    val items: List<ExportItem> = db.query("SELECT item_key, saved FROM Item WHERE kind = ?", arrayOf<Any>(cfg)).use {
        // Any non-zero saved column counts as saved.
        List(it.count) { _ -> it.moveToNext(); ExportItem(it.getString(0), it.getInt(1) != 0) }
    }
}

/** Where UnsavedItemsSync reads from: the database, the export's item kind and the items' owner. */
class ItemStore(val database: RoomDatabase, val config: Int, val owner: String) {
    val db: RoomDatabase get() = database
}

data class SaveRequest(val owner: String, val item: ExportItem, val type: Int, val version: Int)

interface SyncTarget {
    suspend fun save(requests: List<SaveRequest>)
}
