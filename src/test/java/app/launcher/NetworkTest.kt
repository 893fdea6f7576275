/*
 * Tests network helpers: email verification sent by an authenticated HTTP client to a local
 * LauncherServer, a proof-of-work token, remote config fetching through ConfigClient and
 * ConfigStore, a fetch job queued on an executor, and a latch-based task callback. Verification
 * failures surface as VeException codes, which the code helper turns into a plain value with -1
 * for success.
 */
package app.launcher

import bitpit.launcher.niagarald.AuthenticatedClient
import bitpit.launcher.niagarald.TokenProvider
import bitpit.launcher.util.exception.VeException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest
import java.util.Date
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * Runs each task on the calling thread, so listeners and fetches finish before the next
     * assertion.
     */
    private val direct = Executor { it.run() }

    private fun verify(token: String, fetches: IntArray) = runBlocking {
        // The token provider counts its calls in fetches[0], so the test can check the token is
        // fetched once per request.
        verifyEmail(AuthenticatedClient(OkHttpClient(), TokenProvider { fetches[0]++; token }), "a@b.org", listOf("news"), true)
    }

    private fun code(block: () -> Unit) = try { block(); -1 } catch (e: VeException) { e.code }

    @Test
    fun verifyEmailSendsRequestWithBearerTokenFetchedOnce() {
        // use closes the server when the block ends, which the unreachable case after it relies
        // on.
        LauncherServer().start().use { server ->
            val fetches = IntArray(1)
            verify("jwt1", fetches)
            val sent = server.received.single()
            assertEquals("/verify-email", sent.path)
            assertEquals("Bearer jwt1", sent.authorization)
            // The body is JSON with the email, the tags and the resend flag, in that order.
            assertEquals("""{"email":"a@b.org","tags":["news"],"resend":true}""", sent.body)
            assertEquals(1, fetches[0])
            // The server refuses a request without a token: a connection error, code 3.
            assertEquals(3, code { verify("", fetches) })
        }
        // Nothing listens any more: unreachable, code 0.
        assertEquals(0, code { verify("jwt1", IntArray(1)) })
    }

    @Test
    fun tokenHashStartsWithNineteenZeroBits() {
        // The token's start time must fall between the moment before generation and now.
        val before = System.currentTimeMillis()
        @Suppress("UNCHECKED_CAST")
        val token = runBlocking(block = TokenGenerator("seed", null) as suspend CoroutineScope.() -> Any) as ProofOfWorkToken
        assertTrue(token.startMillis in before..System.currentTimeMillis())
        // The SHA-512 of seed, start time and nonce must begin with 19 zero bits: two zero bytes
        // give 16, and a third byte below 0x20 adds its top 3.
        val hash = MessageDigest.getInstance("SHA-512").digest("seed${token.startMillis}${token.nonce}".toByteArray())
        assertEquals(0, hash[0].toInt() or hash[1].toInt())
        assertTrue((hash[2].toInt() and 0xff) < 0x20)
    }

    /**
     * Builds a fetcher over the installation-id and auth-token tasks, feeds it the task that
     * completes when both have, and returns the resulting task.
     */
    private fun fetch(client: ConfigClient, id: Task<String>, token: Task<AuthTokenResult>, headers: HashMap<String, String> = HashMap()) =
        RemoteConfigFetcher(client, id, token, Date(), headers).then(Tasks.whenAllComplete(id, token)) as Task<*>

    @Test
    fun remoteConfigFetchRules() {
        val store = ConfigStore(direct)
        var callbacks = 0
        val client = ConfigClient(store, Executor { callbacks++; it.run() })
        val ok = Tasks.forResult(AuthTokenResult("t"))
        // When the installation id fails, the result fails with a message naming the installation
        // ID.
        val failed = fetch(client, Tasks.forException(Exception("id")), Tasks.forException(Exception("auth")))
        assertTrue(failed.exception!!.message!!.contains("installation ID"))
        // A template version header of 0 gives status 1 and leaves the store empty.
        val unchanged = fetch(client, Tasks.forResult("fid"), ok, hashMapOf("X-Template-Version" to "0")).result as FetchResponse
        assertEquals(1, unchanged.status)
        assertNull(store.read())
        // After the client publishes a value, a fetch returns status 0, stores the value and runs
        // the client's callback executor exactly once.
        client.publish(mapOf("only_show_sub_plan" to "true"))
        val fetched = fetch(client, Tasks.forResult("fid"), ok).result as FetchResponse
        assertEquals(0, fetched.status)
        assertEquals("true", store.read().values["only_show_sub_plan"])
        assertEquals(1, callbacks)
        // An empty auth token makes the fetch fail with the remote config client exception.
        val refused = fetch(client, Tasks.forResult("fid"), Tasks.forResult(AuthTokenResult("")))
        assertTrue(refused.exception is FirebaseRemoteConfigClientException)
    }

    @Test
    fun startFetchRunsFetchJobOnExecutor() {
        val jobs = ArrayList<Runnable>()
        val request = FetchRequest()
        val client = ConfigClient(ConfigStore(direct), direct)
        // startFetch only queues a FetchJob; the request's task stays incomplete until the job
        // runs, then completes with status 0.
        RemoteConfigFetcher(Executor { jobs.add(it) }, Installations("fid"), "t", FetchWork(client), ConfigSettings(HashMap())).startFetch(request)
        assertTrue(jobs.single() is FetchJob)
        assertTrue(!request.result.task.isComplete)
        jobs[0].run()
        assertEquals(0, request.result.task.result.status)
    }

    @Test
    fun blockingCallbackReleasesLatchOnceOnEachOutcome() {
        // Each callback holds a latch that its outcome counts down; the extra onFailure on the
        // first one still leaves its count at 0.
        val callbacks = List(3) { BlockingCallback(it) }
        Tasks.forException<Any>(Exception()).addOnFailureListener(direct, callbacks[0])
        Tasks.forResult(1).addOnSuccessListener(direct, callbacks[1])
        Tasks.forCanceled<Any>().addOnCanceledListener(direct, callbacks[2])
        callbacks[0].onFailure(Exception())
        callbacks.forEach { assertEquals(0L, it.latch.count) }
    }
}
