package app.launcher

import bitpit.launcher.niagarald.AccountRepositoryImpl
import bitpit.launcher.util.exception.VeException
import kotlinx.coroutines.delay
import purchase.LauncherTask

/**
 * Loads from the account source, retrying with exponential backoff.
 * - Delays start at 500ms and double after each failed attempt
 * - Each VeException is stored and followed by a refresh; recoverable ones run recovery before the next attempt
 * - Stops at the first error that is not recoverable
 * - After four failed attempts one last attempt is made, whose VeException is ignored
 */
suspend fun LauncherTask.retryDelayCoroutine() {
    var currentDelay = 500L
    val maxAttempts = 4
    val maxDelay = Long.MAX_VALUE

    // Only VeException is caught; any other exception escapes at once without a refresh or retry.
    repeat(maxAttempts) {
        try {
            (accountRepository as AccountRepositoryImpl).launch()
            // A successful launch skips the final extra attempt.
            return
        } catch (e: VeException) {
            // A later failure overwrites lastError, so only the latest one is kept.
            lastError = e
            refresh()
            if (e.isRecoverable) {
                checkPurchase()

                delay(currentDelay)
                // Doubling gives 500, 1000, 2000 and 4000 ms across the four attempts; with
                // maxDelay at Long.MAX_VALUE the cap never lowers a value.
                currentDelay = (currentDelay * 2.0).toLong().coerceAtMost(maxDelay)
            } else {
                return
            }
        }
    }

    try {
        (accountRepository as AccountRepositoryImpl).launch()
    } catch (e: VeException) {
        // The last attempt's error is dropped.
    }
}
