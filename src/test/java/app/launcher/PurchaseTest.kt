/*
 * Robolectric tests for the pro-purchase flow. A LauncherTask is wired from collaborators that
 * share one SharedPreferences file, one OkHttpClient, one StoreClient and one account repository.
 * Each test drives it against a LauncherServer, which is either kept running or started and closed
 * at once so its address no longer answers. Suspend calls run on the task's scope through run,
 * which moves the main looper's clock to each scheduled delay, so backoff totals are read in
 * virtual time. State resolution is checked by switching inputs off one at a time, and toasts,
 * started activities, analytics events and stored preferences are read back afterwards.
 */
package app.launcher

import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.firebase.analytics.FirebaseAnalytics
import android.os.Looper
import bitpit.launcher.R
import bitpit.launcher.backend.purchase.stripe.model.ProLicenseType
import bitpit.launcher.niagarald.AccountRepositoryImpl
import bitpit.launcher.purchase.ui.PurchaseProActivity
import bitpit.launcher.util.exception.VeException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import purchase.*
import java.time.Duration
import java.util.concurrent.Executor
import kotlin.reflect.KClass

/**
 * The installer name given to setInstallSourceInfo. Tests switch between this value, null and
 * another store to steer checkExternalStore and offer loading.
 */
private const val PLAY = "com.android.vending"

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    init { // installed from Play: the activity's own offers load from the store, at once
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setInstallSourceInfo("bitpit.launcher", null, PLAY)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the install
     * source is already set when setup() starts the activity.
     */
    private val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
    private val prefs = activity.getSharedPreferences("test", 0)
    private val http = OkHttpClient()
    private val store = StoreClient()
    private val accounts = AccountRepositoryImpl(prefs, http)
    private val flow = PurchaseFlowSourceImpl()
    private val config = PurchaseConfig()
    private val sync = SyncStateImpl(prefs)
    private val checker = ChecksHost(store, DefaultPurchaseRepository())
    /**
     * The executor runs each task inline, so a remote.write is visible to the next resolveState
     * call.
     */
    private val remote = ConfigStore(Executor { it.run() })
    /**
     * While this is null, status() falls through to the real manager; tests assign it to force a
     * licence status.
     */
    private var licence: LicenseStatus? = null
    /**
     * The task receives the same store, flow, config, sync and checker objects held in the fields
     * above, so the tests change its inputs and read its results through those fields.
     */
    private val task = LauncherTask(activity, object : LicenseManagerImpl(activity) {
        override fun status() = licence ?: super.status()
    }, BillingImpl(store, prefs, http, accounts), flow, ConfigProviderImpl(config), checker,
        RemoteFlags(RemoteValues(remote)), Tracker(), ErrorReporterImpl(activity), ClickFeedbackImpl(),
        StoreConnectionImpl(store), accounts, CheckoutServiceImpl(http, accounts), OfferRepository(), sync,
        TrialState(), PackageChecker { false }, prefs, PurchaseUiState(), RewardServiceImpl(http))

    /**
     * commit() writes synchronously, so the next request already sees the user id "u1" and the
     * token; an empty token is used later to get a refusal.
     */
    private fun signIn(token: String) = prefs.edit().putString(AccountRepositoryImpl.ID, "u1")
        .putString(AccountRepositoryImpl.TOKEN, token).commit()

    private val looper = shadowOf(Looper.getMainLooper())

    /** Runs [block] on the main thread, moving the clock on to each delay; returns the time it took. */
    private fun run(block: suspend () -> Unit): Long {
        // The elapsed time is read from SystemClock, which the looper shadow advances below, so
        // the returned value reflects the scheduled delays.
        val start = SystemClock.uptimeMillis()
        val job = task.scope.launch { block() }
        while (!job.isCompleted) {
            // idle() runs every task that is already due; a zero next time means nothing is
            // scheduled, and the loop then sleeps 2 ms so work on other threads can post back.
            looper.idle()
            val next = looper.nextScheduledTaskTime.toMillis()
            // The clock jumps exactly to the next scheduled task. A 500 ms delay therefore costs
            // 500 ms on the clock, which is what the 7500 ms totals asserted below depend on.
            if (!job.isCompleted && next > 0) looper.idleFor(Duration.ofMillis(next - SystemClock.uptimeMillis())) else Thread.sleep(2)
        }
        return SystemClock.uptimeMillis() - start
    }

    private fun put(server: LauncherServer, path: String, json: String) =
        http.newCall(Request.Builder().url(server.url + path).put(json.toRequestBody()).build()).execute().close()

    /**
     * Only the class of the resolved state is compared, because several states carry data.
     */
    private fun expect(state: KClass<*>) = assertEquals(state, runBlocking { task.resolveState() }::class)

    /**
     * An offer set that holds only a yearly item priced "9".
     */
    private fun offers() = LicenseOffers(null, OfferSet(OfferItem("9", null, ProLicenseType.YEARLY, null), null), null)

    @Test
    fun activityStartsItsController() {
        val controller = activity.controller!!
        assertTrue(controller.activity === activity)
        // its purchase sync ran at start (no account: at once) and kept its end time
        assertTrue((controller.syncState as SyncStateImpl).lastSyncTime() > 0)
        // With an account id stored, a second activity's sync goes to the account server; starting
        // and closing a server leaves that sync still running when it is checked.
        controller.prefs.edit().putString(AccountRepositoryImpl.ID, "u1").commit()
        LauncherServer().start().close()
        val waiting = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get().controller!!
        assertTrue((waiting.syncState as SyncStateImpl).syncing) // on the account server
    }

    @Test
    fun restoreTellsProStatusTheOwnedPurchases() {
        val controller = activity.controller!!
        (controller.storeConnection as StoreConnectionImpl).client.owned["pro_yearly"] = 1L
        run { controller.checkPurchase() }
        assertEquals("HasPro", controller.prefs.getString("bitpit.launcher.key.PRO_USER_PROPERTY", null))
    }

    @Test
    fun resolveStatePrecedence() {
        // Every input starts switched on; each following step switches off the state that won, so
        // the next lower one appears. The order is flow state, purchasing, syncing, busy, account
        // required, last error, upgrade, then pending retry or trial.
        config.accountRequired = true; config.upgradeRequired = true; config.trialOffered = true
        task.purchasing = true; task.busy = true; task.pendingRetry = true; sync.syncing = true
        task.lastError = VeException(3)
        flow.state = RestoringFlow; expect(PurchaseState.Restoring::class)
        flow.state = FailedFlow(null); expect(PurchaseState.FlowFailed::class)
        flow.state = CompletedFlow; expect(PurchaseState.FlowCompleted::class)
        flow.state = null; expect(PurchaseState.Purchasing::class)
        task.purchasing = false; expect(PurchaseState.Syncing::class)
        sync.syncing = false; expect(PurchaseState.Restoring::class)
        task.busy = false; expect(PurchaseState.SignInRequired::class)
        config.accountRequired = false; expect(PurchaseState.Error::class)
        task.lastError = null; expect(PurchaseState.Upgrade::class)
        config.upgradeRequired = false; expect(PurchaseState.Pending::class)
        // With no pending retry and no trial, the result is Unavailable.
        task.pendingRetry = false; config.trialOffered = false; expect(PurchaseState.Unavailable::class)
        config.trialOffered = true; expect(PurchaseState.Loading::class) // installed from Play
        task.rewardPlan = offers(); licence = LicenseStatus(true, false)
        // Offers needs both a reward plan and a licence status.
        expect(PurchaseState.Offers::class)
        assertTrue(store.isReady()) // the first pass connects the store; the next offers the trial
        expect(PurchaseState.Trial::class)
        licence = LicenseStatus(false, false); task.showAlternativeOffers = true; expect(PurchaseState.AlternativeOffers::class)
        task.showAlternativeOffers = false
        // When both flags are set, the subscription-only layout wins over the alternative layout.
        remote.write(Data(mapOf("only_show_sub_plan" to "true", "use_alternative_purchase_layout" to "true"), null))
        expect(PurchaseState.SubscriptionOnly::class)
        remote.write(Data(mapOf("use_alternative_purchase_layout" to "true"), null)); expect(PurchaseState.AlternativeLayout::class)
        // refresh cancels the previous resolution, so only the newest assigns state.
        var first: kotlinx.coroutines.Job? = null
        // Both refreshes are made off the main thread; the first job is captured between them,
        // before the second call cancels it.
        kotlin.concurrent.thread { task.refresh(); first = task.currentJob; task.refresh() }.join()
        // Running the posted resolution is what lets the surviving job assign the state.
        looper.idle()
        assertTrue(first!!.isCancelled && task.state is PurchaseState.AlternativeLayout)
    }

    @Test
    fun purchaseRefusedUnreachableOrFailing() {
        val option = PurchaseOption("pro_yearly")
        // With showRefresh off, a purchase only shows the unknown-error toast and never restores.
        task.showRefresh = false
        run { task.purchase(activity.window.decorView, option, "t") }
        // The toast text is compared with the app's own string resource.
        assertEquals(activity.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast())
        assertNull(checker.restored)
        task.showRefresh = true
        // The server is started and closed at once, so its address does not answer.
        LauncherServer().start().close()
        run { task.purchase(activity.window.decorView, option, "t") }
        assertTrue(checker.restored != null && !task.purchasing) // unreachable: restored, no error shown
        LauncherServer().start().use {
            checker.restored = null
            run { task.purchase(activity.window.decorView, option, "t") } // no token: refused
            assertEquals(activity.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast())
            assertNull(checker.restored)
            signIn("jwt")
            store.owned["pro_lifetime"] = 1L
            run { task.purchase(activity.window.decorView, option, "t") } // canceled, but a purchase is owned
            // An owned lifetime purchase after a cancellation means no restore is started.
            assertNull(checker.restored)
            store.owned.clear()
            run { task.purchase(activity.window.decorView, option, "t") } // canceled, none owned
            assertTrue(checker.restored != null)
            checker.restored = null; store.owned["pro_yearly"] = 1L
            run { task.purchase(activity.window.decorView, option, "t") } // already owned
            assertTrue(checker.restored != null)
        }
    }

    @Test
    fun runPurchaseOpensCheckoutAndClearsPurchasing() {
        LauncherServer().start().use { server ->
            signIn("jwt")
            // The assertion requires the checkout to take at least 1000 ms on the shifted clock.
            assertTrue(run { task.runPurchase(CheckoutPlan("yearly"), PaymentMethod.CARD) } >= 1000)
            val opened = shadowOf(activity.application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            // The opened URL is the server URL followed by "checkout/", the plan and then the
            // payment method.
            assertEquals(server.url + "checkout/yearly/CARD", opened.dataString)
            assertFalse(task.purchasing)
        }
        // refreshIfEnabled(false) leaves everything alone, while true restores and clears both
        // busy and purchasing.
        task.busy = true
        run { task.refreshIfEnabled(false) }
        assertNull(checker.restored)
        run { task.refreshIfEnabled(true) }
        assertTrue(checker.restored != null && !task.busy && !task.purchasing)
    }

    @Test
    fun checkExternalStoreOrder() {
        // runBlocking lets the suspend check be called directly from the test thread.
        fun check() = runBlocking { task.checkExternalStore() }
        prefs.edit().putBoolean("bitpit.launcher.key.PREFER_EXTERNAL_PURCHASE", true).commit()
        assertFalse(check()) // Play billing wins over the preference
        // With no installer recorded, Play no longer wins, and the stored preference decides.
        shadowOf(activity.packageManager).setInstallSourceInfo(activity.packageName, null, null)
        assertTrue(check())
        prefs.edit().clear().commit()
        shadowOf(activity.packageManager).setInstallSourceInfo(activity.packageName, null, "org.other.store")
        assertTrue(check()) // installed by another store
        shadowOf(activity.packageManager).setInstallSourceInfo(activity.packageName, null, null)
        assertTrue(check()) // no Play services; the store stand-in is connected on the way
        assertTrue(store.isReady())
        // Once the store is connected, the check returns false again.
        assertFalse(check())
    }

    @Test
    fun rewardAcceptedOnceAfterOneSecondWithSubscription() {
        LauncherServer().start().use { server ->
            signIn("jwt")
            // The server is told to grant 3 when a reward is accepted.
            put(server, "rewards/accept", """{"amount":3}""")
            fun asked() = server.received.count { it.method == "POST" && it.path == "/rewards/accept" }
            looper.idleFor(Duration.ofMillis(1500))
            assertEquals(0, asked()) // no subscription timestamp: no reward flow
            // pro_yearly is now owned, and a task built after this point goes on to the reward
            // flow.
            store.owned["pro_yearly"] = 5L
            // This second task shares every collaborator with the first one, including the prefs
            // and the account repository.
            val rewarded = LauncherTask(activity, task.licenseManager, task.billing, flow, task.configProvider, checker,
                task.remoteFlags, task.tracker, task.errorReporter, task.clickFeedback, task.storeConnection, accounts,
                task.checkoutService, task.offerRepository, sync, task.trialState, task.packageChecker, prefs,
                task.animState, task.rewardService)
            // 900 ms after construction there is still no request, which fits the one-second wait
            // in the test name.
            looper.idleFor(Duration.ofMillis(900))
            assertEquals(0, asked())
            val end = System.currentTimeMillis() + 5000
            // The request travels over the network, so the loop also waits in real time, capped at
            // five seconds.
            while (!rewarded.finished && System.currentTimeMillis() < end) { looper.idleFor(Duration.ofMillis(10)); Thread.sleep(2) }
            // The amount 3 is stored under the key for user u1, and exactly one accept request was
            // sent.
            assertEquals(3L, prefs.getLong("bitpit.launcher.key.REWARD_u1", 0L))
            assertEquals(1, asked())
        }
    }

    @Test
    fun licenseOffersFromPricesWithBackoffOrFromStore() {
        shadowOf(activity.packageManager).setInstallSourceInfo(activity.packageName, null, null)
        prefs.edit().putBoolean("bitpit.launcher.key.PREFER_EXTERNAL_PURCHASE", true).commit()
        LauncherServer().start().close()
        // With no Play installer and external purchase preferred, prices come from the server; the
        // closed server makes every attempt fail.
        val waited = run { task.loadLicenseOffers(arrayListOf()) }
        assertEquals(7500L, waited) // 500 + 1000 + 2000 + 4000 ms, then one last try
        assertNull(task.rewardPlan)
        LauncherServer().start().use { server ->
            server.received.clear()
            // Yearly has a price, a trialOffer and an alternate price; lifetime has a price only.
            put(server, "prices", """{"YEARLY":{"price":"10","trialOffer":7,"alternatePrice":"12"},"LIFETIME":{"price":"30"}}""")
            run { task.loadLicenseOffers(arrayListOf()) }
            val plan = task.rewardPlan!!
            // The trialOffer in the JSON still leaves plan.trial null.
            assertNull(plan.trial)
            assertEquals("12", plan.yearly!!.alternate!!.price)
            assertEquals("30", plan.lifetime!!.offer.price)
            assertNull(plan.lifetime!!.alternate)
            expect(PurchaseState.Offers::class) // without the Play store app
        }
        prefs.edit().clear().commit()
        shadowOf(activity.packageManager).setInstallSourceInfo(activity.packageName, null, PLAY)
        // Installed from Play, offers come from the store for the requested types only, and an
        // empty store gives no plan.
        run { task.loadLicenseOffers(arrayListOf(ProLicenseType.LIFETIME)) }
        assertNull(task.rewardPlan) // the store sells nothing
        store.products["pro_lifetime"] = StoreClient.Product("25", null)
        run { task.loadLicenseOffers(arrayListOf(ProLicenseType.LIFETIME)) }
        assertEquals("25", task.rewardPlan!!.lifetime!!.offer.price)
        // Yearly was not requested, so the plan has no yearly offer.
        assertNull(task.rewardPlan!!.yearly)
    }

    @Test
    fun accountRetriesWithBackoffUntilNotRecoverable() {
        signIn("jwt")
        LauncherServer().start().close()
        // A server that does not answer gives the same 7500 ms backoff and ends with error code 0.
        assertEquals(7500L, run { task.retryDelayCoroutine() })
        assertEquals(0, task.lastError!!.code)
        assertTrue(checker.restored != null) // recoverable errors restore before the next attempt
        LauncherServer().start().use {
            // An empty token is refused with code 3 and no wait, and the account then requires
            // sign-in again.
            signIn("")
            assertEquals(0L, run { task.retryDelayCoroutine() })
            assertEquals(3, task.lastError!!.code)
            assertTrue(accounts.requiresSignIn())
        }
    }

    @Test
    fun headlineItemsMatchByTitle() {
        val item = PurchaseHeadlineItem("Pro", 1, 2)
        // Items count as the same when the titles match, whatever the two numbers are.
        assertTrue(item.isSameItem(PurchaseHeadlineItem("Pro", 3, 4)))
        assertFalse(item.isSameItem(PurchaseHeadlineItem("Free", 1, 2)))
        assertEquals(R.layout.purchase_tile_headline, item.layoutResId)
    }

    @Test
    fun ratePromptStartsWrapperOrCompletesAndRecords() {
        val events = FirebaseAnalytics.getInstance(activity).events
        val logged = events.size
        // A Handler on the main looper means the prompt manager's posted work runs when the looper
        // idles.
        val state = LauncherState(lazyOf(RatePromptManager(Handler(Looper.getMainLooper()))), prefs, activity)
        val review = PendingIntent.getActivity(activity, 0, Intent("review"), PendingIntent.FLAG_IMMUTABLE)
        // With a review intent present, the Play Core dialog wrapper is started with the
        // confirmation intent, window flags and result receiver extras.
        RatePromptAction(state, { RatePromptInfoImpl(review, false) }, null).invoke(activity, null)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayCoreDialogWrapperActivity::class.java.name, started.component!!.className)
        assertEquals(review, started.getParcelableExtra<PendingIntent>("confirmation_intent"))
        assertTrue(started.hasExtra("window_flags") && started.hasExtra("result_receiver"))
        prefs.edit().clear().commit()
        // With no intent and the flag set, no activity starts, but the shown date is saved.
        RatePromptAction(state, { RatePromptInfoImpl(null, true) }, null).invoke(activity, null)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(prefs.getLong("bitpit.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", 0L) > 0L)
        // Each call logs one rate_prompt_requested event, whichever path it takes.
        assertEquals(listOf("rate_prompt_requested", "rate_prompt_requested"), events.drop(logged))
    }

    @Test
    fun proStatusStoredAndReportedOncePerChange() {
        val key = "bitpit.launcher.key.PRO_USER_PROPERTY"
        val repository = DefaultPurchaseRepository()
        val reported = FirebaseAnalytics.getInstance(activity).userProperties
        // Constructing the sync is enough: later publishes on the repository update the stored
        // key.
        ProStatusSync(repository, DefaultProManager(store, AnalyticsTracker(activity)), prefs)
        prefs.edit().putString(key, "HasPro").commit()
        // With nothing owned in the store, an empty publish clears the stored status.
        repository.publish(emptyList<Any>())
        assertNull(prefs.getString(key, null)) // no pro: cleared
        store.owned["pro_yearly"] = 1L
        val active = ProcessEntry("p", "pro", 0L, "t", "d", 1 or 2 or 1024)
        val lapsed = ProcessEntry("p", "pro", 0L, "t", "d", 1 or 2 or 1024 or 8)
        // With pro_yearly owned, no entries give NeverHadPro, only the bit-8 entry gives
        // CanceledPro, and adding an active entry gives HasPro.
        for ((entries, state) in listOf(emptyList<ProcessEntry>() to "NeverHadPro", listOf(lapsed) to "CanceledPro",
                listOf(lapsed, active) to "HasPro")) {
            repository.publish(entries)
            assertEquals(state, prefs.getString(key, null))
            // remove() clears each reported value, so the next check sees only new reports.
            assertEquals(state, reported.remove("ProState"))
        }
        repository.publish(listOf(active))
        assertNull(reported["ProState"]) // unchanged: not reported again
    }
}
