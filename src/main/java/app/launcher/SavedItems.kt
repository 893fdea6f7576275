package app.launcher

import androidx.room.RoomDatabase
import bitpit.launcher.savesystem.Database

/** An exportable item; items are the same when their keys are. */
class Item(val key: String, private val saved: Boolean) {
    fun isSaved() = saved
    override fun equals(other: Any?) = other is Item && other.key == key
    override fun hashCode() = key.hashCode()
}

/** A database holding the list of items already sent. */
interface SavedDatabase {
    val items: SavedItems
}

class SavedItems(private val database: Database) {
    fun list(): List<Item> = database.query("SELECT item_key FROM SavedItem", null).use {
        List(it.count) { _ -> it.moveToNext(); Item(it.getString(0), true) }
    }
}

/** The export's items of the kind [cfg]. */
class ItemsQuery(db: Database, cfg: Int) {
    val items: List<Item> = db.query("SELECT item_key, saved FROM Item WHERE kind = ?", arrayOf<Any>(cfg)).use {
        List(it.count) { _ -> it.moveToNext(); Item(it.getString(0), it.getInt(1) != 0) }
    }
}

/** Where UnsavedItemsSync reads from: the database, the export's item kind and the items' owner. */
class ItemStore(val database: RoomDatabase, val config: Int, val owner: String) {
    val db: RoomDatabase get() = database
}

data class SaveRequest(val owner: String, val item: Item, val type: Int, val version: Int)

interface SyncTarget {
    suspend fun save(requests: List<SaveRequest>)
}
