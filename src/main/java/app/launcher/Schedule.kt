package app.launcher

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import bitpit.launcher.savesystem.Database
import kotlinx.coroutines.withContext

/** A running schedule: when it started and where its windows are stored. */
class Schedule(val startMillis: Long, val scheduleDao: ScheduleDao, val appInfo: Any?)

/** A span of time spent, stored for the app [appId]. */
data class ScheduleWindow(val type: Int, val appId: Long, val flags: Int, val startTime: Long, val duration: Long)

class ScheduleDao(private val database: Database) {
    /**
     * Runs on the I/O dispatcher, so callers may call it from the main thread.
     */
    suspend fun insertScheduleWindow(window: ScheduleWindow) = withContext(DispatcherProvider.io) {
        val values = ContentValues().apply {
            // The keys must match the ScheduleWindow table's column names.
            put("type", window.type)
            put("app_id", window.appId)
            put("flags", window.flags)
            put("start_time", window.startTime)
            put("duration", window.duration)
        }
        // CONFLICT_ABORT rolls back only this statement on a constraint clash; rows written
        // earlier stay.
        database.openHelper.writableDatabase.insert("ScheduleWindow", SQLiteDatabase.CONFLICT_ABORT, values)
    }
}
