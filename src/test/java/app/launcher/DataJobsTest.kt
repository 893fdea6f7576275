/*
 * Robolectric tests for the launcher's data jobs, run against an in-memory Room Database whose
 * queries run on the calling thread, so every write and read in a test is synchronous. Helpers
 * write raw rows through the open helper, read single numbers back, install fake packages and
 * launcher activities through shadows, and set the user's unlock state. The tests cover detecting
 * app changes, collecting and storing usage, storing schedule windows, syncing unsaved items,
 * LiveData invalidation, the transaction context of flow queries, traced WorkManager operations
 * and running a coroutine worker.
 */
package app.launcher

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.os.Process
import android.os.UserManager
import androidx.room.Room
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Operation
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.lifecycle.MutableLiveData
import bitpit.launcher.savesystem.Database
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrace
import org.robolectric.shadows.ShadowUserManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.UUID
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class DataJobsTest {
    private val context: Context = org.robolectric.RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed and the query executor is Runnable::run, so Room work runs
     * inline on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, Database::class.java).allowMainThreadQueries()
        .setQueryExecutor(Runnable::run).build()
    /**
     * One day in milliseconds, used for install ages and window lengths.
     */
    private val day = 86_400_000L

    /**
     * Each test gets a new in-memory database, closed here after the test.
     */
    @After
    fun close() = db.close()

    private fun insert(table: String, vararg pairs: Pair<String, Any>) {
        val values = ContentValues()
        // Strings are stored as text and every other value is taken as a Number and stored as a
        // long; any other type throws ClassCastException.
        pairs.forEach { (k, v) -> if (v is String) values.put(k, v) else values.put(k, (v as Number).toLong()) }
        db.openHelper.writableDatabase.insert(table, SQLiteDatabase.CONFLICT_ABORT, values)
    }

    /**
     * Runs the SQL, reads the first column of the first row as an int, and closes the cursor
     * through use.
     */
    private fun count(sql: String): Int = db.query(sql, null).use { it.moveToFirst(); it.getInt(0) }

    /**
     * An App row for pkg.Main under user 0; the default version and update time of 1 match what
     * install() registers, so a defaulted row counts as unchanged.
     */
    private fun appRow(pkg: String, flags: Int, installDate: Long, version: Long = 1, updated: Long = 1) = insert(
        "App", "package_name" to pkg, "class_name" to "$pkg.Main", "flags" to flags, "version_code" to version,
        "last_updated_date" to updated, "user" to 0, "install_date" to installDate,
    )

    /**
     * Registers the package with version 1 and last update time 1 in the PackageManager shadow.
     */
    private fun install(pkg: String) {
        val app = ApplicationInfo().apply { packageName = pkg }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg; longVersionCode = 1; lastUpdateTime = 1; applicationInfo = app
        })
        val activity = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = app }
        // LauncherActivityInfo has no public constructor, so it is built by reflection from the
        // internal info class with the activity, null incremental states and the current user.
        val internal = Class.forName("android.content.pm.LauncherActivityInfoInternal")
        val info = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java, ClassParameter.from(Context::class.java, context),
            ClassParameter(internal, ReflectionHelpers.callConstructor(internal, ClassParameter.from(ActivityInfo::class.java, activity),
                ClassParameter(Class.forName("android.content.pm.IncrementalStatesInfo"), null),
                ClassParameter.from(android.os.UserHandle::class.java, Process.myUserHandle()))))
        // Makes the activity visible to LauncherApps for the current user, which is what the
        // change check compares rows against.
        shadowOf(context.getSystemService(LauncherApps::class.java)).addActivity(Process.myUserHandle(), info)
    }

    private fun userState(state: ShadowUserManager.UserState) =
        shadowOf(context.getSystemService(UserManager::class.java)).setUserState(Process.myUserHandle(), state)

    /**
     * The key every set is compared with: component pkg.Main under user 0.
     */
    private fun key(pkg: String) = AppKey(ComponentName(pkg, "$pkg.Main"), 0)

    @Test
    fun checkAppsChangedSortsRowsAgainstInstalledActivities() = runBlocking {
        val now = System.currentTimeMillis()
        // a.same has a matching row and stays out of every set; a.new has no row and a.old's row
        // has version 0 instead of 1, so both land in upsert.
        install("a.same"); install("a.new"); install("a.old")
        appRow("a.same", 0, now)
        appRow("a.old", 0, now, version = 0)
        // Of the rows with no installed package, 0x100 alone puts a row in hide, 0x200 alone in
        // remove, and 768 (both bits) keeps the row out of all sets; flags 0 and 2 go to disable.
        appRow("gone.hide", 0x100, now - 4 * day)
        appRow("gone.remove", 0x200, now - 15 * day)
        appRow("gone.plain", 0, now)
        appRow("gone.disabled", 2, now)
        appRow("gone.both", 768, now - 20 * day)
        // With the profile unlocked the check reports itself complete.
        userState(ShadowUserManager.UserState.STATE_RUNNING_UNLOCKED)
        val set = CheckAppsChangedTask(AppRepository(context, db))(this)
        assertEquals(setOf(key("a.new"), key("a.old")), set.upsert)
        // A row with both 768 bits is not read; one with either bit is hidden or removed.
        assertEquals(setOf(key("gone.hide")), set.hide)
        assertEquals(setOf(key("gone.remove")), set.remove)
        assertEquals(setOf(key("gone.plain"), key("gone.disabled")), set.disable)
        assertTrue(set.complete)
    }

    @Test
    fun disabledAppsAreLeftOutWhileAProfileIsLocked() = runBlocking {
        // While the profile is locked the row with flag 2 is left out of disable and the result is
        // not complete.
        userState(ShadowUserManager.UserState.STATE_RUNNING_LOCKED)
        appRow("gone.disabled", 2, 0)
        appRow("gone.plain", 0, 0)
        val set = CheckAppsChangedTask(AppRepository(context, db))(this)
        assertEquals(setOf(key("gone.plain")), set.disable)
        assertFalse(set.complete)
    }

    @Test
    fun packageExistsOnlyForStoredRowsWithoutThe768Bits() = runBlocking {
        // Flag 0x2 still counts as existing, 0x100 does not, and a package with no row does not.
        appRow("a.kept", 0x2, 0)
        appRow("a.hidden", 0x100, 0)
        val repository = AppRepository(context, db)
        assertTrue(repository.packageExists("a.kept"))
        assertFalse(repository.packageExists("a.hidden"))
        assertFalse(repository.packageExists("a.none"))
    }

    @Test
    fun appUsageCollectorInsertsMissingIdsOncePerPackage() = runBlocking {
        // Package "a" already has an id, so only "b" gets one, inserted once although it has two
        // uses: 2 id rows in total.
        insert("AppUseId", "package_name" to "a")
        val uses = listOf(AppUse(1, "a", RawUsage(0, 5)), AppUse(2, "b", RawUsage(10, 30)), AppUse(3, "b", RawUsage(40, 41)))
        // Every entry gets the time offset 60; use 2 spans 10 to 30, giving the stored duration of
        // 20.
        AppUsageCollector(UsageRepository(context, db), uses, 60)()
        assertEquals(2, count("SELECT COUNT(*) FROM AppUseId"))
        assertEquals(3, count("SELECT COUNT(*) FROM AppUsageEntry WHERE time_offset = 60"))
        assertEquals(2, count("SELECT COUNT(*) FROM AppUsageEntry JOIN AppUseId ON app_use_id = id WHERE package_name = 'b'"))
        assertEquals(20, count("SELECT duration FROM AppUsageEntry WHERE use_id = 2"))
    }

    @Test
    fun usageRepositoryCallStoresTheUsesAndroidRecorded() = runBlocking {
        val stats = shadowOf(context.getSystemService(android.app.usage.UsageStatsManager::class.java))
        // The events sit 10 seconds back, so both fetches cover them.
        val start = System.currentTimeMillis() - 10_000
        stats.addEvent("a.app", start, android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED)
        stats.addEvent("a.app", start + 4_000, android.app.usage.UsageEvents.Event.ACTIVITY_PAUSED)
        stats.addEvent("b.app", start + 5_000, android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED)
        // The first fetch stores only a's closed 4000 ms use; b has resumed but not yet paused.
        UsageRepositoryCall(UsageRepository(context, db))()
        assertEquals(4_000, count("SELECT duration FROM AppUsageEntry"))
        // b's use spans the fetch: the next fetch starts at its resume and stores it whole
        stats.addEvent("b.app", start + 8_000, android.app.usage.UsageEvents.Event.ACTIVITY_PAUSED)
        // The second fetch stores b from its 5000 resume to its 8000 pause, 3000 ms, so the sum
        // becomes 7000.
        UsageRepositoryCall(UsageRepository(context, db))()
        assertEquals(7_000, count("SELECT SUM(duration) FROM AppUsageEntry"))
    }

    @Test
    fun timeWindowIsStoredOnlyForOneMillisecondToOneDay() = runBlocking {
        val schedule = Schedule(1_000, ScheduleDao(db), AppInfo(context))
        // Relative to the schedule's 1000, the times give durations 0, 1, one day, one day plus 1
        // and -1; only 1 and one day are stored, so 2 rows summing to day + 1.
        for (time in listOf(1_000L, 1_001L, 1_000 + day, 1_001 + day, 999L)) TimeWindowJob(time, schedule).run()
        assertEquals(2, count("SELECT COUNT(*) FROM ScheduleWindow WHERE type = 7 AND app_id = ${context.applicationInfo.uid} AND start_time = 1000"))
        assertEquals(day + 1, db.query("SELECT SUM(duration) FROM ScheduleWindow", null).use { it.moveToFirst(); it.getLong(0) })
    }

    @Test
    fun unsavedItemsSyncSendsOnlyUnsavedUnlistedItemsInOneCall() = runBlocking {
        insert("Item", "item_key" to "saved", "kind" to 3, "saved" to 1)
        insert("Item", "item_key" to "listed", "kind" to 3, "saved" to 0)
        insert("Item", "item_key" to "new", "kind" to 3, "saved" to 0)
        insert("Item", "item_key" to "other", "kind" to 4, "saved" to 0)
        insert("SavedItem", "item_key" to "listed")
        val calls = mutableListOf<List<SaveRequest>>()
        UnsavedItemsSync(ItemStore(db, 3, "me")).sync(object : SyncTarget {
            override suspend fun save(requests: List<SaveRequest>) { calls.add(requests) }
        })
        // Only "new" is sent: "saved" is saved, "listed" has a SavedItem row and "other" has kind
        // 4, not the store's 3; all of it goes in one call.
        assertEquals(listOf(listOf(SaveRequest("me", ExportItem("new", false), 6, 1))), calls)
    }

    @Test
    fun liveDataTaskRegistersOnceAndPostsTheRecomputedValue() {
        var computed = 0
        // The compute block counts its runs and returns the App row count, tracking the App table.
        val liveData = TrackingLiveData(db, { computed++; count("SELECT COUNT(*) FROM App") }, arrayOf("App"))
        // Without an observer the task computes nothing.
        LiveDataTask(liveData, 1).run()
        assertEquals(0, computed)
        // Adding an observer triggers the first compute, posting 0 once the main looper idles.
        liveData.observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, liveData.value)
        // A write in a transaction invalidates the App table, so the value is recomputed to 1 and
        // the compute count reaches 2.
        db.runInTransaction { appRow("a", 0, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, liveData.value)
        assertEquals(2, computed)
        // A second task run with 0 does not compute again, and the observer stays registered.
        LiveDataTask(liveData, 0).run()
        assertEquals(2, computed)
        assertTrue(liveData.registeredObserver.get())
    }

    @Test
    fun flowQueryRunsTheBlockInTheTransactionContext() {
        var result: Result<Any?>? = null
        // A bare continuation records the result handed back after the flow query finishes.
        val session = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(r: Result<Any?>) { result = r }
        }
        runBlocking {
            flowQuery(db as bitpit.launcher.savesystem.Database_Impl, session) {
                // Inside the block, the interceptor must be the dispatcher held by the
                // ProviderWrapper element, and the block returns the current transaction id.
                assertSame(coroutineContext[kotlin.coroutines.ContinuationInterceptor], coroutineContext[ProviderWrapper]!!.dispatcher)
                db.suspendingTransactionId.get()
            }
        }
        // The id read inside the block is an Int, and after the query the transaction id is
        // cleared to null.
        assertTrue(result!!.getOrThrow() is Int)
        assertNull(db.suspendingTransactionId.get())
    }

    /**
     * The tracer from a default WorkManager configuration.
     */
    private val tracer = androidx.work.Configuration.Builder().build().tracer

    @Test
    fun tracedOperationPostsSuccessAndFailureInsideATrace() {
        // Trace recording is enabled so the shadow keeps section names.
        ShadowTrace.setEnabled(true)
        val liveData = MutableLiveData<Operation.State>()
        val done = SettableFuture.create<Any>()
        // A body that returns posts SUCCESS to the LiveData and completes the future with it.
        TracedOperationRunnable(tracer, "prune", { }, liveData, done).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Operation.SUCCESS, liveData.value)
        assertSame(Operation.SUCCESS, done.get())
        assertTrue(ShadowTrace.getPreviousSections().contains("prune"))
        val failed = SettableFuture.create<Any>()
        // A body that throws posts FAILURE with that throwable and fails the future, so get throws
        // ExecutionException; the 200-character name is recorded cut to 127 characters.
        TracedOperationRunnable(tracer, "x".repeat(200), { throw IllegalStateException("no") }, liveData, failed).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no", (liveData.value as Operation.State.FAILURE).throwable.message)
        assertTrue(runCatching { failed.get() }.exceptionOrNull() is ExecutionException)
        assertTrue(ShadowTrace.getPreviousSections().contains("x".repeat(127)))
    }

    @Test
    fun coroutineWorkerRunnerReturnsTheWorkersResult() = runBlocking {
        val output = Data.Builder().putInt("n", 3).build()
        // Parameters with inline executors, a factory that makes no worker, and progress and
        // foreground updaters returning futures that are never set.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Runnable::run, EmptyCoroutineContext,
            androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(Runnable::run),
            object : androidx.work.WorkerFactory() { override fun createWorker(c: Context, n: String, p: WorkerParameters) = null },
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val worker = object : CoroutineWorker(context, params) {
            override suspend fun doWork(): ListenableWorker.Result = ListenableWorker.Result.success(output)
        }
        // The runner must return exactly the Result the worker's doWork gives.
        assertEquals(ListenableWorker.Result.success(output), CoroutineWorkerRunner(worker).run())
    }
}
