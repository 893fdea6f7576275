package app.launcher

import kotlin.coroutines.ContinuationInterceptor
import bitpit.launcher.savesystem.Database_Impl
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume

// Runs the block in a context made of the current provider, its wrapper and a
// thread-local id for the wrapper, then resumes the session with the result.
suspend fun CoroutineScope.flowQuery(
    database: Database_Impl,
    session: Session,
    context: DispatcherContext
) {
    // The cast throws if the context's provider is not a DatabaseProvider.
    val provider = coroutineContext[ContinuationInterceptor.Key] as DatabaseProvider
    val providerWrapper = ProviderWrapper(provider)
    val transactionId = database.suspendingTransactionId
    // The key is built from the identity hash of this wrapper instance, so each call gets its own
    // id even when the holder value repeats.
    val key = TransactionKey(System.identityHashCode(providerWrapper), transactionId)
    val transactionContext = combine(provider as DatabaseAccess, providerWrapper)
        .plus(key)
    session.resume(transactionContext.runWith(context))
}
