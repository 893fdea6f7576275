package bitpit.launcher.savesystem

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** The launcher's database on Android's SQLite. */
abstract class Database : RoomDatabase() {
    companion object {
        /** Opens the app's database file (built once per app by the container). */
        @JvmStatic
        fun create(context: Context): Database =
            Room.databaseBuilder(context, Database::class.java, "launcher.db").build()
    }
}
