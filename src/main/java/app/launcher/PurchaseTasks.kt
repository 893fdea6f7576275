package app.launcher

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import purchase.CheckoutPlan
import purchase.LauncherTask
import purchase.PaymentMethod
import java.io.IOException

/** Starts the external checkout of [plan] without waiting for it. */
fun LauncherTask.openExternalPurchaseAsync(plan: CheckoutPlan, method: PaymentMethod) = scope.launch { runPurchase(plan, method) }

/**
 * Runs an I/O [block] off the main thread; after an IOException it is tried again twice, 500 ms
 * and then 1 s later, and the last attempt's failure is thrown.
 */
suspend fun <T> retryIO(block: suspend () -> T): T {
    var wait = 500L
    // Two guarded attempts, then one unguarded, so three tries in all, with waits of 500 ms and
    // then 1000 ms.
    repeat(2) {
        try {
            return withContext(DispatcherProvider.io) { block() }
        } catch (e: IOException) {
            // Only an IOException leads here. Any other exception, cancellation included,
            // propagates at once.
            delay(wait)
            wait *= 2
        }
    }
    return withContext(DispatcherProvider.io) { block() }
}
