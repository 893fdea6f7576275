package app.launcher

import android.util.Log
import bitpit.launcher.niagarald.JwtToken

/** RefreshUserDataTask's outcomes. */
class RefreshedResult

class SkippedResult

class NoUserDataResult

/**
 * A token with no expiry claim never needs a refresh. An expiry equal to the current time already
 * counts as expired.
 */
object TokenChecks {
    /** An expired token is refreshed whenever it was last refreshed. */
    fun needsRefresh(token: JwtToken) = token.claims.expiresAt?.let { it.time <= System.currentTimeMillis() } ?: false
}

/** Reports failures the app recovers from to the log. */
object ErrorReporter {
    fun report(e: Throwable) {
        Log.w("ErrorReporter", e.message, e)
    }
}
