/*
 * Exercises four launcher features under Robolectric: survey answers, search suggestions, weather
 * caching and scoped home tasks. The tests share an in-memory Room database and the app's default
 * shared preferences. Repositories are built with small anonymous implementations, so each test
 * can see what they store, show or refresh. VirtualTime takes the dispatcher's place where delays
 * matter: it runs work in place and records each requested delay, which turns retry and pause
 * timings into plain lists. JUnit makes new fields for each test, and the two @After methods close
 * the database and, if one was created, the weather server.
 */
package app.launcher

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.room.Room
import bitpit.launcher.R
import bitpit.launcher.core.LauncherApplication
import bitpit.launcher.niagarald.AccountRepositoryImpl
import bitpit.launcher.savesystem.Database
import bitpit.launcher.ui.HomeActivity
import bitpit.launcher.usage.survey.SurveyQuestionType
import bitpit.launcher.usage.survey.SurveyResponseType
import bitpit.launcher.weather.WeatherServerStandIn
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import kotlin.coroutines.CoroutineContext

/** Runs coroutines in place and lets delays pass at once, keeping what they asked for. */
@OptIn(InternalCoroutinesApi::class)
class VirtualTime : CoroutineDispatcher(), Delay {
    /**
     * Each requested delay in milliseconds, in the order asked for. Tests clear or sum it to check
     * timing.
     */
    val delays = mutableListOf<Long>()
    /**
     * Running the block on the calling thread keeps all work on the test thread, so assertions
     * made after a call see its effects.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        delays += timeMillis
        // Resuming at once makes delay() return right away, so waits cost no real time.
        continuation.resumeWith(Result.success(Unit))
    }
}

@RunWith(RobolectricTestRunner::class)
class FeatureJobsTest {
    /**
     * The prefs name is the default shared preferences file for the package, so the code under
     * test reads the same values the tests write.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the repositories and rows() query on the test thread without
     * Room refusing.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, Database::class.java).allowMainThreadQueries().build()
    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @After
    fun close() {
        // Each test gets its own in-memory database, closed here so that none carries into the
        // next test.
        db.close()
    }

    // Surveys

    private var shown: SurveyQuestionContent? = null
    /**
     * True once a decline has been recorded with its time.
     */
    private fun declined() = prefs.contains("bitpit.launcher.key.SURVEY_DECLINED_TIME")

    /**
     * The ScopeProvider answers with the given responses without showing anything. It records the
     * built question content in shown, so tests can inspect what would have been preselected. The
     * user id is fixed at "u1".
     */
    private fun surveys(vararg answer: SurveyResponseType) = SurveyResponseRepository(
        object : ScopeProvider {
            override suspend fun load(content: () -> SurveyQuestionContent) = answer.map(::SurveyResult).also { shown = content() }
        },
        SurveyDatabase(db),
        object : AppSettings { override fun getUserId() = "u1" },
        context, JsonFormat(), DeclineDialogController(context),
    )

    /**
     * decline and multiple pass straight to SurveyQuestion. The repository refuses the pair when
     * both are true.
     */
    private fun question(subtitle: String? = "Sub", decline: Boolean = false, multiple: Boolean = false) = { _: Context ->
        SurveyQuestion(SurveyQuestionType.PHONE_SATISFACTION, "home", "Title", subtitle, emptyList<Any>(), decline, multiple)
    }

    /**
     * Reads each stored answer as [text, response, serialized, user_id] strings. moveToNext
     * advances the cursor once per element, so rows come back in cursor order.
     */
    private fun rows() = db.query("SELECT text, response, serialized, user_id FROM SurveyAnswer", null).use {
        List(it.count) { _ -> it.moveToNext(); listOf(it.getString(0), it.getString(1), it.getString(2), it.getString(3)) }
    }

    @Test
    fun surveyAnswerIsStoredWithHeaderKeysTopicsAndUser() = runBlocking {
        // Title and subtitle are joined with a newline into the stored text. The response is
        // stored in lowercase, and the serialized column holds the results as JSON. A plain answer
        // records no decline.
        assertTrue(surveys(SurveyResponseType.SATISFIED).submitSurveyAnswer(false, question()))
        assertEquals(listOf(listOf("Title\nSub", "satisfied", "[{\"type\":\"SATISFIED\"}]", "u1")), rows())
        assertFalse(declined())
    }

    @Test
    fun noAnswerStoresNothing() = runBlocking {
        // An empty answer list makes submit return false and writes no row.
        assertFalse(surveys().submitSurveyAnswer(false, question(subtitle = null)))
        assertEquals(0, rows().size)
    }

    @Test
    fun withShowDeclineThePreviousAnswerIsPreselectedAndReplacedAndADeclineIsHandled() = runBlocking {
        // The first submit stores DISSATISFIED. The second, with showDecline true, sees that
        // answer preselected and then replaces it, so only the decline row is left and the decline
        // time is recorded.
        surveys(SurveyResponseType.DISSATISFIED).submitSurveyAnswer(false, question(subtitle = null))
        assertTrue(surveys(SurveyResponseType.DECLINE_TO_ANSWER).submitSurveyAnswer(true, question(subtitle = null, decline = true)))
        assertEquals(listOf(SurveyResponseType.DISSATISFIED), shown!!.preselected.toList())
        assertEquals(listOf("decline_to_answer"), rows().map { it[1] })
        assertTrue(declined())
    }

    @Test(expected = IllegalArgumentException::class)
    fun declineOptionWithMultipleChoiceIsRefused() {
        // Setting both the decline option and multiple choice makes submit throw
        // IllegalArgumentException.
        runBlocking { surveys(SurveyResponseType.SATISFIED).submitSurveyAnswer(false, question(decline = true, multiple = true)) }
    }

    @Test
    fun databaseErrorsAreLoggedNotThrown() = runBlocking {
        // Dropping the table makes the database work fail. submit still returns true, and exactly
        // two SQLExceptions are logged under the "Launcher" tag instead of being thrown.
        db.openHelper.writableDatabase.execSQL("DROP TABLE SurveyAnswer")
        assertTrue(surveys(SurveyResponseType.SATISFIED).submitSurveyAnswer(true, question()))
        assertEquals(2, ShadowLog.getLogsForTag("Launcher").count { it.throwable is android.database.SQLException })
    }

    @Test
    fun surveyStoreLambdaRunsTheFetchWithItsSettingsOnTheIoDispatcher() = runBlocking {
        val calls = mutableListOf<String>()
        // This SurveyStore records each call. ask notes the screen, the decline flag and whether
        // it ran on a DefaultDispatcher thread. send returns false on its first call and true on
        // its second.
        val store = object : SurveyStore {
            override suspend fun ask(screen: SurveyRepository, showDecline: Boolean, context: Context): Boolean {
                calls += "ask $screen $showDecline " + Thread.currentThread().name.startsWith("DefaultDispatcher")
                return true
            }
            override suspend fun send() = (calls.count { it == "send" } == 1).also { calls += "send" }
        }
        // The ask runs on a DefaultDispatcher worker thread, which Dispatchers.IO also uses, and
        // not on the runBlocking thread. The first send fails and the second succeeds, so sending
        // stops after two.
        SurveyStoreSuspendLambda(SurveyRepository.HOME, true, true, true, 3, ContextHolder(context), store, 1000)(this)
        assertEquals(listOf("ask HOME true true", "send", "send"), calls)
        calls.clear()
        // Here showDecline is false, and the ask still runs off the test thread. With the third
        // argument false, no send follows.
        SurveyStoreSuspendLambda(SurveyRepository.ALL, false, false, true, 3, ContextHolder(context), store, 1000)(this)
        assertEquals(listOf("ask ALL false true"), calls)
    }

    // The app's own store asks on the screen, and the answer is stored and sent to the server.
    @Test
    fun theAppsSurveyStoreAsksStoresAndSends() = LauncherServer().start().use { server ->
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // This is the app's own store from its container, so the dialog, database and upload take
        // the same paths as in the app.
        val store = LauncherApplication.container.get(SurveyStore::class.java) as SurveyStoreImpl
        // commit writes the account id and token at once, before the store runs.
        prefs.edit().putString(AccountRepositoryImpl.ID, "a1").putString(AccountRepositoryImpl.TOKEN, "t").commit()
        // Launching on GlobalScope keeps this thread free to idle the main looper, which the
        // dialog needs.
        val run = GlobalScope.launch { SurveyStoreSuspendLambda(SurveyRepository.HOME, true, false, false, 0, ContextHolder(activity), store, 5000)(this) }
        // The looper is idled until the survey dialog appears, because the store posts it later.
        while (ShadowAlertDialog.getLatestAlertDialog() == null) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getText(R.string.wi_survey_phone_satisfaction_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        val rows = ArrayList<View>()
        val satisfied = context.getString(R.string.wi_survey_phone_satisfaction_option_satisfied)
        ShadowAlertDialog.getLatestAlertDialog().window!!.decorView.findViewsWithText(rows, satisfied, View.FIND_VIEWS_WITH_TEXT)
        // An option row can hold more than its label, so the row is matched by prefix and then
        // clicked to answer.
        rows.first { (it as TextView).text.startsWith(satisfied) }.performClick()
        // Idling goes on until the launched job ends, which covers storing and sending the answer.
        while (!run.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // Exactly one request reached the answers path, carrying the lowercase response.
        assertTrue(server.received.single { it.path == "/survey/answers" }.body.contains("\"response\":\"satisfied\""))
    }

    // Search suggestions

    private var refreshed = 0

    /**
     * The SearchHost hands the repository the test's scope and counts refresh calls in refreshed.
     * The other helpers are empty objects.
     */
    private fun suggestions(scope: CoroutineScope) = SearchSuggestionsRepository(
        context, object : RandomProvider {}, SettingsStore, EndpointImpl(context),
        object : SuggestionsHolder {},
        object : SearchHost {
            override val holder = scope
            override suspend fun refresh() { refreshed++ }
        },
        DispatcherProvider,
    )

    @Test
    fun suggestionsComeFromTheCacheAfterTheTypingPause() {
        SettingsStore.isSuggestionsEnabled = true
        // Turns suggestions on and fills the cache for engine g and query ab with two
        // newline-separated entries.
        context.getSharedPreferences("search_suggestions", Context.MODE_PRIVATE).edit().putString("g:ab", "abc\nabd").commit()
        val time = VirtualTime()
        runBlocking(time) {
            val repository = suggestions(this)
            // A blank query is not suggested even with suggestions turned on.
            assertTrue(repository.shouldSuggest("ab"))
            assertFalse(repository.shouldSuggest("  "))
            // The cached query is answered from the cache after 400 ms of waiting in all, recorded
            // as 50 then 350.
            assertEquals(listOf(SearchSuggestion("abc"), SearchSuggestion("abd")), repository.fetchSuggestions("ab", "g").single())
            assertEquals(listOf(50L, 350L), time.delays)
            // No cache entry matches these cases, so each fetch gives an empty list. The first
            // case waits the full 400 ms and the next two wait 50 ms each.
            for ((query, engine, pause) in listOf(Triple("abcdefgh", "abcdefg", 400L), Triple("abcdefghi", "abcdefgh", 50L), Triple("abcdefgh", "x", 50L))) {
                time.delays.clear()
                assertEquals(emptyList<SearchSuggestion>(), repository.fetchSuggestions(query, engine).single())
                // Only the total is checked, not how the pause is split across delays.
                assertEquals(pause, time.delays.sum())
            }
        }
    }

    @Test
    fun onlyAnEngineChangeRereadsTheFlagAndRefreshes() = runBlocking(VirtualTime()) {
        val repository = suggestions(this)
        assertFalse(repository.shouldSuggest("ab"))
        prefs.edit().putBoolean("bitpit.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", true).commit()
        repository.onSharedPreferenceChanged(prefs, "other")
        assertFalse(repository.shouldSuggest("ab"))
        repository.onSharedPreferenceChanged(prefs, "bitpit.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE")
        assertTrue(repository.shouldSuggest("ab"))
        assertEquals(1, refreshed)
    }

    @Test
    fun backgroundRestrictionOnceClearedStaysCleared() = runBlocking {
        // The Robolectric shadow lets the test switch the background-data restriction between
        // calls.
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        connectivity.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
        val repository = suggestions(this)
        // Once the restriction is seen as off, the repository keeps it off even after the system
        // turns it back on.
        assertTrue(repository.refreshBackgroundRestriction())
        connectivity.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED)
        assertFalse(repository.refreshBackgroundRestriction())
        connectivity.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
        assertFalse(repository.refreshBackgroundRestriction())
    }

    // Weather

    private val serverLazy = lazy { WeatherServerStandIn() }
    /**
     * Goes through serverLazy, so stopServer can tell whether any test created a server.
     */
    private val server by serverLazy
    private var unreachable = 0
    /**
     * Counts each unreachable-server callback; the retry test expects one per attempt.
     */
    private val weather = WeatherCache(context, object : ConnectionListener { override fun onServerUnreachable() { unreachable++ } })

    @After
    fun stopServer() {
        // Reading server here would create one just to close it, so the check comes first.
        if (serverLazy.isInitialized()) server.close()
    }

    /**
     * Points the weather cache at a URL through preferences. commit makes the change visible at
     * once.
     */
    private fun pointAt(url: String) = prefs.edit().putString("bitpit.launcher.key.WEATHER_SERVER", url).commit()

    @Test
    fun weatherRefreshStoresDataAndMovesThePassedExpiry() = runBlocking(VirtualTime()) {
        pointAt(server.url)
        server.weatherJson = """{"timestamp":5,"temperature":21.5,"condition":"sun"}"""
        weather.refresh()
        assertEquals(WeatherData(5, 21.5, "sun"), weather.value)
        val expiry = weather.expiresAt
        assertTrue(expiry > System.currentTimeMillis())
        weather.refresh()
        assertEquals(expiry, weather.expiresAt)
    }

    @Test
    fun unreachableServerIsTriedFiveTimesWithDoublingDelaysThenTheFailureIsKept() {
        // Closing the server at once leaves a URL that nothing answers on.
        val closed = WeatherServerStandIn().apply { close() }
        pointAt(closed.url)
        val time = VirtualTime()
        runBlocking(time) { weather.refresh() }
        // There are five attempts with waits that double from 16 000 ms, and one unreachable
        // callback for each attempt.
        assertEquals(listOf(16_000L, 32_000L, 64_000L, 128_000L, 256_000L), time.delays)
        assertEquals(5, unreachable)
        // The failure is kept as the value, with ServerUnreachableException as the cause of its
        // exception.
        assertTrue((weather.value as FailureResult).exception.cause is bitpit.launcher.util.exception.ServerUnreachableException)
    }

    @Test
    fun noDataStopsAtOnceAndKeepsDataYoungerThanTwelveHours() {
        pointAt(server.url)
        val time = VirtualTime()
        // Timestamps are epoch milliseconds, and 3 600 000 ms is one hour, inside the twelve-hour
        // limit.
        val recent = WeatherData(System.currentTimeMillis() - 3_600_000, 1.0, "rain")
        weather.store(recent)
        runBlocking(time) { weather.refresh() }
        assertSame(recent, weather.value)
        assertEquals(1, server.requests)
        assertEquals(emptyList<Long>(), time.delays)
        // Thirteen hours is past the twelve-hour limit, so the failed refresh now replaces the
        // stored data.
        weather.store(WeatherData(System.currentTimeMillis() - 13 * 3_600_000L, 1.0, "rain"))
        runBlocking(time) { weather.refresh() }
        assertTrue(weather.value is FailureResult)
    }

    // Scoped tasks

    private val stack = TaskStack()
    /**
     * The top of stack decides which task counts as current, both for finding a parent and for
     * publishing state.
     */
    private val holder = StateHolder()
    private val registry = DefaultTaskRegistry()
    private val component = DefaultTaskComponent()
    private val events = TaskEvents()
    private val owner = CoroutineScope(Job())
    /**
     * TaskDependencies bundles the collaborators. owner's Job becomes the parent of each attached
     * task's job.
     */
    private val deps = TaskDependencies(lazyOf(stack), lazyOf(holder), context, prefs, events, registry, component, TaskFactory(), owner)

    /**
     * A RestoringTask whose refresh does nothing. The flags are the only thing the tests change.
     */
    private inner class Restoring(flags: Int) : RestoringTask(deps, SurveyRepository.ALL, IntArray(0), flags) {
        override fun refresh() {}
    }

    @Test
    fun homeActivityHoldsTheCurrentHomeTaskPublishingItsState() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The activity's holder keeps a HomeTask that is already the top of its stack and owns the
        // published state, which starts as an empty list.
        val home = activity.holder
        assertTrue(home.task is HomeTask)
        assertSame(home.task, home.stack.current)
        assertSame(home.task, home.state.owner)
        assertEquals(emptyList<Any>(), home.state.liveValue.value)
    }

    @Test
    fun stateIsPublishedOnlyByTheCurrentTaskAndRestoredOnce() {
        val home = HomeTask(deps)
        val restoring = Restoring(0)
        stack.push(restoring)
        home.value = "home"
        // Home is not on top of the stack, so its publish leaves the holder empty until home is
        // pushed.
        home.publishState()
        assertNull(holder.liveValue.value)
        stack.push(home)
        home.publishState()
        assertEquals("home", holder.liveValue.value)
        home.value = "later"
        // With restoring pushed over home, its first publish brings in home's latest value. A
        // later publish keeps the value changed from outside, so restoring happens once and
        // restored is set.
        stack.push(restoring)
        restoring.publishState()
        assertEquals("later", holder.liveValue.value)
        holder.liveValue.value = "changed"
        restoring.publishState()
        assertEquals("changed", holder.liveValue.value)
        assertTrue(holder.restored)
    }

    @Test
    fun flag0x10MakesTheCurrentTaskTheParentAndEqualityFollowsState() {
        val home = HomeTask(deps)
        stack.push(home)
        // It is created with flags 0x10 while home is on top, so home becomes its parent. With
        // flags 0 there is no parent.
        val child = Restoring(0x10)
        assertSame(home, child.parent)
        assertNull(Restoring(0).parent)
        // Equality and hash follow state, so two new HomeTasks match while a home task and a
        // restoring task do not.
        assertEquals(home, HomeTask(deps))
        assertEquals(home.hashCode(), HomeTask(deps).hashCode())
        assertFalse(home == child)
        // A child counts as cancelled on its parent only after the parent leaves the stack. A task
        // with no parent always counts as cancelled.
        assertFalse(child.isCancelledOnParent())
        stack.pop()
        assertTrue(child.isCancelledOnParent())
        assertTrue(Restoring(0).isCancelledOnParent())
        // For these tasks, both the scroll check and the range check answer false.
        assertFalse(child.onScrollFraction(null, 0.5f) || child.isRangeValid(0, 100))
    }

    @Test
    fun attachRestartAndCancelTheScope() = runBlocking {
        val home = HomeTask(deps)
        stack.push(home)
        // Attaching registers the task with the registry and the component and makes its job a
        // child of owner's Job.
        home.attachScope()
        assertTrue(home in registry.registered && home in component.listeners)
        assertSame(owner.coroutineContext[Job], home.job!!.parent)
        home.refresh()
        // Idling the main looper lets refresh's posted work run. That work emits the task on
        // events and sets animate on the stack.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(home, events.events.replayCache.single())
        assertTrue(stack.animate)
        // Cancelling cancels the job, unregisters the task from both places and empties the stack.
        home.cancelScope()
        assertTrue(home.job!!.isCancelled)
        assertFalse(home in registry.registered || home in component.listeners)
        assertEquals(emptyList<Any>(), stack.items)
    }
}
