package app.launcher

import android.content.Context
import android.content.SharedPreferences
import bitpit.launcher.niagarald.AccountRepositoryImpl
import bitpit.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.builtins.ListSerializer
import okhttp3.OkHttpClient
import purchase.postToServer

/** Where the survey of a screen is asked and its stored answers are sent. */
interface SurveyStore {
    /** Asks the survey of [screen]; true when an answer was stored. */
    suspend fun ask(screen: SurveyRepository, showDecline: Boolean, context: Context): Boolean

    /** Sends the stored answers; false when the server did not take them. */
    suspend fun send(): Boolean
}

/**
 * The app's [SurveyStore]: asks the survey LauncherLambda 6 builds through [repository], shown on
 * the screen's context as a list of its answers, each answering when picked (a dismissed dialog
 * answers none); sends the stored answers to the launcher server with the account's token.
 */
class SurveyStoreImpl(val repository: SurveyResponseRepository, prefs: SharedPreferences) : SurveyStore {
    private val http = OkHttpClient()
    private val accounts = AccountRepositoryImpl(prefs, http)

    /**
     * The dialog is launched as a child of this scope, so the scope cannot return until that child
     * ends. Cancelling it in the finally block lets ask return.
     */
    override suspend fun ask(screen: SurveyRepository, showDecline: Boolean, context: Context): Boolean = coroutineScope {
        // A dispatcher that is not a ScopeProviderImpl throws ClassCastException here, before any
        // dialog appears.
        val provider = repository.dispatcher as ScopeProviderImpl
        val shown = launch(Dispatchers.Main) {
            // Nothing is shown until the repository publishes a question; null entries are
            // skipped.
            val content = provider.pending.filterNotNull().first()
            val dialog = HelpItemList(context)
            dialog.setTitle(content.question.title)
            for (answer in content.question.answers.map { it as AnswerRecord }) {
                dialog.addButton(answer.text, answer.description, { _: Any? ->
                    provider.answer(listOf(SurveyResult(answer.type)))
                })
            }
            dialog.setDismissListener { provider.answer(emptyList()) }
            DialogBuilders.show(dialog)
        }
        try {
            repository.submitSurveyAnswer(showDecline) { LauncherLambda(6).invoke(it) as SurveyQuestion }
        } finally {
            // This runs whether submitSurveyAnswer returns or throws, so a dialog still waiting on
            // pending never keeps the scope open.
            shown.cancel()
        }
    }

    override suspend fun send(): Boolean = try {
        val rows = repository.database.getAll()
        val answers = repository.json.encodeToString(ListSerializer(SurveyAnswerRow.serializer()), rows)
        // Only ServerConnectionException turns into false; any other failure propagates to the
        // caller.
        postToServer(http, accounts.currentAccount(), "survey/answers", answers) { true }
    } catch (e: ServerConnectionException) {
        false
    }
}

/**
 * Asks the survey of [repository] through [store]; once answered and with [sendToServer], sends the
 * answers, each try bounded by [timeoutMillis], trying again up to [maxRetries] times when
 * [retryOnFailure] is set.
 */
class SurveyFetchLambda(
    val repository: SurveyRepository,
    val sendToServer: Boolean,
    val showDecline: Boolean,
    val retryOnFailure: Boolean,
    val maxRetries: Int,
    val holder: ContextHolder,
    val store: SurveyStore,
    val timeoutMillis: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is sent when no answer was stored or sending is off.
        if (!store.ask(repository, showDecline, holder.context) || !sendToServer) return
        var retries = 0
        // A timeout yields null, which counts as a failure. The first send always happens. With
        // retryOnFailure and maxRetries 2 there are at most 3 sends; a maxRetries of 0 or less
        // allows one.
        while (withTimeoutOrNull(timeoutMillis) { store.send() } != true && retryOnFailure && retries < maxRetries) {
            retries++
        }
    }
}

/** The screens a survey or a scoped task belongs to. */
enum class SurveyRepository { HOME, ALL }
