package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

// The pieces of a database transaction's coroutine context (as Room builds it).
typealias DatabaseProvider = ContinuationInterceptor
typealias DatabaseAccess = CoroutineContext
typealias Session = Continuation<Any?>
typealias DispatcherContext = suspend CoroutineScope.() -> Any?

/** Marks a context as inside a transaction running on [dispatcher]. */
class ProviderWrapper(val dispatcher: ContinuationInterceptor) : AbstractCoroutineContextElement(ProviderWrapper) {
    // The companion is the key, so a context holds one ProviderWrapper; adding another replaces
    // it.
    companion object Key : CoroutineContext.Key<ProviderWrapper>
}

/** Holds [value] in [holder] on whichever thread the coroutine runs, restoring the old value after. */
class TransactionKey(private val value: Int, private val holder: ThreadLocal<Int>) : ThreadContextElement<Int?> {
    /**
     * Key is a data class of the holder, so two TransactionKeys on the same ThreadLocal replace
     * each other in a context.
     */
    override val key = Key(holder)

    /**
     * Returns the old value for restore: if the holder held 5 and value is 7, it sets 7 and
     * returns 5.
     */
    override fun updateThreadContext(context: CoroutineContext): Int? = holder.get().also { holder.set(value) }

    override fun restoreThreadContext(context: CoroutineContext, oldState: Int?) = holder.set(oldState)

    data class Key(val holder: ThreadLocal<Int>) : CoroutineContext.Key<TransactionKey>
}

/**
 * Elements of second replace same-key elements of first.
 */
fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second

/**
 * Runs block with this context added and returns the block's result.
 */
suspend fun CoroutineContext.runWith(block: DispatcherContext): Any? = withContext(this, block)
