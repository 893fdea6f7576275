/*
 * Checks the daily user-data refresh. The first test confirms the app has enqueued one unique
 * periodic work with a 24-hour interval, tagged with the worker class. The other tests call
 * RefreshUserDataTask directly through a worker built by reflection. Before each call they seed
 * shared preferences with a user id and a three-part token whose middle part carries the issue and
 * expiry times. When a LauncherServer is running, `answer` first sends it a PUT carrying the token
 * "next", which a successful refresh is expected to store.
 */
package app.launcher

import androidx.work.Data as WorkData
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SerialExecutorImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import bitpit.launcher.niagarald.AccountRepositoryImpl
import bitpit.launcher.niagarald.RefreshNiagaraldUserDataWorker
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class RefreshUserDataTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("bitpit.launcher_preferences", 0)
    /**
     * Seconds, not milliseconds, because the token's iat and exp claims are compared in seconds.
     */
    private val now = System.currentTimeMillis() / 1000
    /**
     * Runs each task on the calling thread, so work handed to the worker's executors finishes
     * before the call returns.
     */
    private val direct = Executor { it.run() }
    private val tasks = object : TaskExecutor {
        override fun getMainThreadExecutor() = direct
        override fun getSerialTaskExecutor() = SerialExecutorImpl(direct)
    }
    // WorkManager builds WorkerParameters itself; here each argument is given by its type.
    private val worker = WorkerParameters::class.java.constructors.maxBy { it.parameterCount }.let { c ->
        RefreshNiagaraldUserDataWorker(context, c.newInstance(*c.parameterTypes.map {
            // Any constructor parameter type not listed here receives null.
            when (it) {
                UUID::class.java -> UUID.randomUUID()
                WorkData::class.java -> WorkData.EMPTY
                Collection::class.java -> emptyList<String>()
                Int::class.java -> 0
                Executor::class.java -> direct
                TaskExecutor::class.java -> tasks
                else -> null
            }
        }.toTypedArray()) as WorkerParameters)
    }

    /**
     * The middle segment is URL-safe Base64 without padding. commit() writes synchronously, so the
     * next refresh already reads the new id and token. By default the token expires an hour after
     * the test starts.
     */
    private fun signIn(issued: Long, expires: Long = now + 3600) = prefs.edit().putString(AccountRepositoryImpl.ID, "u1")
        .putString(AccountRepositoryImpl.TOKEN, "e30." + Base64.getUrlEncoder().withoutPadding()
            .encodeToString("""{"iat":$issued,"exp":$expires}""".toByteArray()) + ".sig").commit()

    private fun answer(server: LauncherServer) = OkHttpClient().newCall(Request.Builder().url(server.url + "refresh-token")
        .put("""{"token":"next"}""".toRequestBody()).build()).execute().close()

    /**
     * Blocks until the suspending task returns its result, so each assertion sees a finished
     * refresh.
     */
    private fun refresh() = runBlocking { RefreshUserDataTask(worker)() }

    @Test
    fun theAppEnqueuesTheWorkerDaily() {
        // single() fails if the name has no work info or more than one; 86,400,000 ms is exactly
        // 24 hours.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("refresh_user_data").get().single()
        assertEquals(86_400_000L, work.periodicityInfo!!.repeatIntervalMillis)
        assertTrue(RefreshNiagaraldUserDataWorker::class.java.name in work.tags)
    }

    @Test
    fun noUserDataOrSkippedOrRefreshed() {
        // With no stored id or token, the task reports no user data and stores state 4.
        assertTrue(refresh() is NoUserDataResult)
        assertEquals(4, prefs.getInt(AccountRepositoryImpl.STATE, 0))
        signIn(now - 60)
        assertTrue(refresh() is SkippedResult) // refreshed a minute ago: within the day
        LauncherServer().start().use { server ->
            answer(server)
            // 86,401 s is one second past a day, so the refresh is due and reaches the server.
            signIn(now - 86_401)
            assertTrue(refresh() is RefreshedResult)
            assertEquals("next", prefs.getString(AccountRepositoryImpl.TOKEN, null))
        }
        signIn(now - 86_401)
        assertTrue(refresh() is SkippedResult) // server unreachable: the VeException is reported
    }

    @Test
    fun refreshIntervalAndTokenDates() {
        LauncherServer().start().use { server ->
            answer(server)
            // A token issued 60 s ago is older than the 30 s remote interval, so a refresh is due
            // well within the day.
            RemoteConfig.store.write(Data(mapOf("niagarald_jwt_refresh_interval" to "30000"), null))
            signIn(now - 60)
            assertTrue(refresh() is RefreshedResult) // the remote interval is 30 s
            // With the remote value removed the daily interval applies again, so the next two
            // refreshes are due only because of the token's dates.
            RemoteConfig.store.write(Data(emptyMap(), null))
            signIn(now - 60, now - 1)
            assertTrue(refresh() is RefreshedResult) // expired
            signIn(now + 600)
            assertTrue(refresh() is RefreshedResult) // dated in the future
            // The PUT sent by `answer` is not counted, so three POSTs means each of the three
            // refreshes reached the server once.
            assertEquals(3, server.received.count { it.method == "POST" })
        }
    }
}
