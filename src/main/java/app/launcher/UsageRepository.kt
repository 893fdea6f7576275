package app.launcher

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ContentValues
import android.content.Context
import android.preference.PreferenceManager
import android.database.sqlite.SQLiteDatabase
import bitpit.launcher.savesystem.Database
import kotlinx.coroutines.withContext
import java.util.TimeZone

/** App use recorded in the database: ids per package and one entry per use. */
class UsageRepository(private val context: Context, private val database: Database) {

    /**
     * Runs on the IO dispatcher, so callers may invoke it from the main thread.
     */
    suspend fun getAllAppUseIds(): List<AppUseId> = withContext(DispatcherProvider.io) {
        database.query("SELECT package_name, id FROM AppUseId", null).use {
            // Each element first advances the cursor, so the list has exactly count entries in the
            // query's row order.
            List(it.count) { _ -> it.moveToNext(); AppUseId(it.getString(0), it.getLong(1)) }
        }
    }

    /** Inserts the id row and returns the id the database generated. */
    suspend fun insertAppUseId(appUseId: AppUseId): Long = withContext(DispatcherProvider.io) {
        val values = ContentValues().apply { put("package_name", appUseId.packageName) }
        // package_name is UNIQUE, so CONFLICT_ABORT refuses a second row for a package that
        // already has an id.
        database.openHelper.writableDatabase.insert("AppUseId", SQLiteDatabase.CONFLICT_ABORT, values)
    }

    suspend fun insertAppUsageEntries(entries: List<AppUsageEntry>) = withContext(DispatcherProvider.io) {
        // All entries go in one transaction: if one insert throws, none of the batch is kept.
        database.runInTransaction {
            for (entry in entries) {
                val values = ContentValues().apply {
                    put("time_offset", entry.offset)
                    put("app_use_id", entry.appUseId)
                    put("use_id", entry.useId)
                    put("duration", entry.duration)
                }
                database.openHelper.writableDatabase.insert("AppUsageEntry", SQLiteDatabase.CONFLICT_ABORT, values)
            }
        }
    }

    /** Stores the app uses Android recorded since the last fetch: each resume paired with its pause. */
    suspend fun fetchUsage() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // 0 on the first fetch queries from the epoch, i.e. every event Android still keeps.
        val since = preferences.getLong("bitpit.launcher.key.LAST_USAGE_FETCH_TIME", 0L)
        val now = System.currentTimeMillis()
        val events = context.getSystemService(UsageStatsManager::class.java)!!.queryEvents(since, now)
        val resumed = HashMap<String, Long>()
        val uses = mutableListOf<AppUse>()
        val event = UsageEvents.Event()
        while (events.getNextEvent(event)) {
            when (event.eventType) {
                // A second resume before its pause replaces the first, so only the latest start
                // counts.
                UsageEvents.Event.ACTIVITY_RESUMED -> resumed[event.packageName] = event.timeStamp
                // A pause with no resume seen since the last fetch is dropped.
                UsageEvents.Event.ACTIVITY_PAUSED -> resumed.remove(event.packageName)?.let {
                    // The use's id and its start are the same resume time.
                    uses.add(AppUse(it, event.packageName, RawUsage(it, event.timeStamp)))
                }
            }
        }
        // Minutes from milliseconds: UTC+2 gives 7200000 / 60000 = 120. The offset at fetch time
        // applies to every use in the batch.
        AppUsageCollector(this, uses, TimeZone.getDefault().getOffset(now) / 60000)()
        // The next fetch starts at the earliest resume still waiting for its pause, so that use is kept.
        preferences.edit().putLong("bitpit.launcher.key.LAST_USAGE_FETCH_TIME", resumed.values.minOrNull() ?: now).apply()
    }
}

/** One use of an app: [id] is the time it started. */
class AppUse(val id: Long, val packageName: String, val rawData: RawUsage)

/** Start and end of a use as Android reported them; stored as the time spent. */
class RawUsage(val startMillis: Long, val endMillis: Long) {
    /**
     * Milliseconds: a resume at 1000 and a pause at 61000 give 60000.
     */
    fun convert(): Long = endMillis - startMillis
}

data class AppUseId(val packageName: String, val id: Long)

/** A stored use: [offset] is the time zone offset in minutes when it was recorded. */
data class AppUsageEntry(val offset: Int, val appUseId: Long, val useId: Long, val duration: Long)
