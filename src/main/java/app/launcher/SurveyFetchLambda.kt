package app.launcher

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/** Where the survey of a screen is asked and its stored answers are sent. */
interface SurveyStore {
    /** Asks the survey of [screen]; true when an answer was stored. */
    suspend fun ask(screen: SurveyRepository, showDecline: Boolean, context: Context): Boolean

    /** Sends the stored answers; false when the server did not take them. */
    suspend fun send(): Boolean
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
        if (!store.ask(repository, showDecline, holder.context) || !sendToServer) return
        var retries = 0
        while (withTimeoutOrNull(timeoutMillis) { store.send() } != true && retryOnFailure && retries < maxRetries) {
            retries++
        }
    }
}

/** The screens a survey or a scoped task belongs to. */
enum class SurveyRepository { HOME, ALL }
