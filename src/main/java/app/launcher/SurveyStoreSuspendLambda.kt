package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs [SurveyFetchLambda] with the captured survey settings on a separate dispatcher.
 */
class SurveyStoreSuspendLambda(
    val repository: SurveyRepository,
    val sendToServer: Boolean,
    val showDecline: Boolean,
    val retryOnFailure: Boolean,
    val maxRetries: Int,
    val holder: ContextHolder,
    val store: SurveyStore,
    val timeoutMillis: Long,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(
            DispatcherProvider.io,
            SurveyFetchLambda(
                repository,
                sendToServer,
                showDecline,
                retryOnFailure,
                maxRetries,
                holder,
                store,
                timeoutMillis,
            ),
        )
    }
}
