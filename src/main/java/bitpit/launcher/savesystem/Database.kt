package bitpit.launcher.savesystem

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.launcher.SavedDatabase
import app.launcher.SavedItems

/** The launcher's database on Android's SQLite; Room builds it through [Database_Impl]. */
abstract class Database : RoomDatabase(), SavedDatabase {

    /**
     * Each read builds a new SavedItems.
     */
    override val items: SavedItems get() = SavedItems(this)

    companion object {
        /** Opens the app's database file (built once per app by the container). */
        @JvmStatic
        fun create(context: Context): Database =
            Room.databaseBuilder(context, Database::class.java, "launcher.db").build()
    }
}
