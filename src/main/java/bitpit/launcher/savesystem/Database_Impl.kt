/*
 * Supplies the concrete Room database. Its open helper runs the SCHEMA statements when the file is
 * first created at version 1. On every open, it hands the connection to Room and starts change
 * tracking. The same TABLES list feeds both the invalidation tracker and clearAllTables, so a
 * table added to SCHEMA must also be listed there to be observed and cleared.
 */
package bitpit.launcher.savesystem

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** What Room generates for [Database]: creates the schema and tracks its tables. */
class Database_Impl : Database() {

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    // The statements run in list order, and only on first creation; an existing
                    // file skips them.
                    override fun onCreate(db: SupportSQLiteDatabase) = SCHEMA.forEach(db::execSQL)
                    // With the helper fixed at version 1, this runs only if that number is raised,
                    // and then it leaves the tables as they are.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        // mDatabase is Room's handle to the open connection, and the tracker is
                        // initialised on that same connection.
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                    }
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES)

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        // Deletes rows but keeps the tables; AUTOINCREMENT counters are not reset, so new AppUseId
        // ids continue from the old highest value.
        TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
    }

    companion object {
        val TABLES = arrayOf("App", "AppUseId", "AppUsageEntry", "ScheduleWindow", "Item", "SavedItem", "SurveyAnswer")
        val SCHEMA = listOf(
            "CREATE TABLE App (package_name TEXT NOT NULL, class_name TEXT NOT NULL, flags INTEGER NOT NULL, version_code INTEGER NOT NULL, last_updated_date INTEGER NOT NULL, user INTEGER NOT NULL, install_date INTEGER NOT NULL, PRIMARY KEY(package_name, class_name, user))",
            "CREATE TABLE AppUseId (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, package_name TEXT NOT NULL UNIQUE)",
            "CREATE TABLE AppUsageEntry (time_offset INTEGER NOT NULL, app_use_id INTEGER NOT NULL, use_id INTEGER NOT NULL, duration INTEGER NOT NULL)",
            "CREATE TABLE ScheduleWindow (type INTEGER NOT NULL, app_id INTEGER NOT NULL, flags INTEGER NOT NULL, start_time INTEGER NOT NULL, duration INTEGER NOT NULL)",
            "CREATE TABLE Item (item_key TEXT PRIMARY KEY NOT NULL, kind INTEGER NOT NULL, saved INTEGER NOT NULL)",
            "CREATE TABLE SavedItem (item_key TEXT PRIMARY KEY NOT NULL)",
            "CREATE TABLE SurveyAnswer (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, question TEXT NOT NULL, text TEXT NOT NULL, reference TEXT, response TEXT NOT NULL, serialized TEXT NOT NULL, timestamp INTEGER NOT NULL, user_id TEXT, time_spent_seconds INTEGER NOT NULL)",
        )
    }
}
