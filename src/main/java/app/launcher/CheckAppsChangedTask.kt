/*
 * Compares the stored App rows with the activities the launcher lists now and sorts each app key
 * into sets to upsert, remove, disable or hide, returned as an AppChangeSet. Launcher activities
 * first fill toUpsert and a lookup map. Each DB row then either matches an activity and leaves
 * toUpsert when needsUpdate finds nothing to store, or, if missing, is sorted by its flags and
 * install date. A lazily started async check gates missing rows flagged 2; if it returns false,
 * those rows are skipped and complete becomes false.
 */
package app.launcher

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlin.time.Duration.Companion.days

internal class CheckAppsChangedTask(
    private val repository: AppRepository,
) {
    @Suppress("UnsafeCallOnNullableType")
    suspend operator fun invoke(scope: CoroutineScope): AppChangeSet {
        val packageManager = repository.context.packageManager
        // Only evaluated once a disabled app is missing from the launcher list.
        val disabledCheck = scope.async(start = CoroutineStart.LAZY) { repository.canCheckDisabledApps() }
        val since = repository.preferences.getLong("bitpit.launcher.key.LAST_UPDATED_DB_TIME", 0L)

        // Load from DB
        val readQuery = RoomSQLiteQuery.acquire(
            """
        SELECT package_name, class_name, flags, version_code, last_updated_date, user, install_date
        FROM App
        WHERE flags & 768 != 768
        """,
            0,
        )

        val database = repository.appDao.database
        database.assertNotSuspendingTransaction()
        // The query reads the database directly and blocks, so the assertion before it rejects a
        // call made from inside a suspending transaction.
        val cursor = database.query(readQuery, null)
        val data = try {
            // The array is sized from cursor.count and each moveToNext fills the next slot, which
            // the non-null assertion in the loop below relies on.
            val rows = arrayOfNulls<AppRow>(cursor.count)
            var rowIndex = 0
            while (cursor.moveToNext()) {
                rows[rowIndex] = AppRow().also {
                    it.packageName = cursor.getString(0)
                    it.className = cursor.getString(1)
                    it.flags = cursor.getInt(2)
                    it.versionCode = cursor.getLong(3)
                    it.lastUpdatedDate = cursor.getLong(4)
                    it.user = cursor.getLong(5)
                    it.installDate = cursor.getLong(6)
                }
                rowIndex++
            }
            rows
        } finally {
            cursor.close()
            // In finally, so the cursor is closed and the query released even if reading a column
            // throws.
            readQuery.release()
        }

        // Load apps from the launcher
        val activityInfos = repository.activitySource.getActivities()
        val infosByKey = HashMap<AppKey, LauncherActivityInfo>(activityInfos.size)
        val userManager = repository.userManager
        val userMapper = userManager.getUserMap()
        val toUpsert = HashSet<AppKey>()
        val remove = HashSet<AppKey>()
        val disable = HashSet<AppKey>()
        val hide = HashSet<AppKey>()
        var complete = true

        // Initialize params
        val currentTime = System.currentTimeMillis()
        val hideTime = currentTime - HIDE_AFTER
        val removeTime = currentTime - REMOVE_AFTER

        // Setup
        activityInfos.forEach {
            // Keys use the user serial number, the same kind of value as the DB's user column, so
            // the lookup for each DB row can match.
            val appKey = AppKey(it.componentName, userManager.getSerialNumber(it.user))
            toUpsert.add(appKey)
            infosByKey[appKey] = it
        }

        for (index in data.indices) {
            val dbItem = data[index]!!
            val key = AppKey(ComponentName(dbItem.packageName, dbItem.className), dbItem.user)
            val info = infosByKey[key]
            // The app isn't currently available. Check if we should remove it or not.
            if (info == null) {
                // Disabled apps are only classified when the lazy check allows it.
                if ((dbItem.flags and 2) == 2) {
                    // The first await starts the lazy check; later disabled rows reuse its result.
                    if (!disabledCheck.await()) {
                        complete = false
                        continue
                    }
                }

                // A missing app is hidden after 3 days or removed after 14 days from install, per
                // its flag; an app with neither flag is disabled at once. Rows with both flags are
                // never read, as the query excludes flags & 768 == 768.
                if ((dbItem.flags and 0x100) == 0x100) {
                    // Example: an app installed 4 days ago has installDate below hideTime (now
                    // minus 3 days), so it is hidden; one installed 2 days ago is not.
                    if (hideTime > dbItem.installDate) {
                        hide.add(key)
                    }
                } else if ((dbItem.flags and 0x200) == 0x200) {
                    if (removeTime > dbItem.installDate) {
                        remove.add(key)
                    }
                } else {
                    disable.add(key)
                }
            } else {
                // If no package info is found, the key stays in toUpsert.
                val packageInfo = AppUtils.getPackageInfo(packageManager, dbItem.packageName)
                packageInfo?.also { pi ->
                    // item has no changes to store
                    if (!AppRepository.needsUpdate(info, dbItem, pi, info.user, userMapper, since, false)) {
                        toUpsert.remove(key)
                    }
                }
            }
        }

        // Cancelling stops a check that never started from running later.
        disabledCheck.cancel(null)
        AppLogger.instance.debug("CheckAppsChangedTask: upsert=$toUpsert disable=$disable hide=$hide remove=$remove")

        return AppChangeSet(toUpsert, remove, disable, hide, complete)
    }

    companion object {
        /**
         * 3 days is 259,200,000 ms and 14 days is 1,209,600,000 ms, compared against the
         * millisecond install dates.
         */
        private val HIDE_AFTER = 3.days.inWholeMilliseconds
        private val REMOVE_AFTER = 14.days.inWholeMilliseconds
    }
}
