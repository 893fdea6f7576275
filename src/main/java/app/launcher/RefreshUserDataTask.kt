package app.launcher

import bitpit.launcher.niagarald.RefreshNiagaraldUserDataWorker
import bitpit.launcher.util.exception.VeException
import java.util.Date

/**
 * Refresh the niagarald token for the user when needed.
 *
 * Behaviour is as follows:
 * 1) If there is no niagarald user data, the worker state is updated and the task finishes.
 * 2) If the token's date is set and the current time lies within the refresh interval after it,
 *    no refresh is done.
 * 3) Otherwise a token refresh is requested. Errors are reported and the refresh is skipped.
 */
internal class RefreshUserDataTask(
    private val worker: RefreshNiagaraldUserDataWorker
) {
    suspend operator fun invoke(): Any {
        // Get niagarald user data.
        val niagaraldUserData = worker.apiManager.value.loadCachedData()
        if (niagaraldUserData != null) {
            val remoteConfig = worker.userDataRepository.value
            val userJwtToken = niagaraldUserData.token

            var refreshTime = true
            // Is it too soon to refresh the token?
            if (!TokenChecks.needsRefresh(userJwtToken)) {
                val now = System.currentTimeMillis()
                // A null date leaves refreshTime true, so the token is refreshed.
                val tokenDate: Date? = userJwtToken.claims.issuedAt
                if (tokenDate != null) {
                    val tokenTime = tokenDate.time
                    val refreshPeriod =
                        remoteConfig.getNumber("niagarald_jwt_refresh_interval") ?: DEFAULT_REFRESH_INTERVAL

                    // Refresh is skipped only while now lies in [tokenTime, tokenTime +
                    // refreshPeriod]; a token date in the future also forces a refresh. With the
                    // default period, a token dated 1,000 ms is left alone until 86,401,000 ms.
                    refreshTime = !(tokenTime <= now && now <= tokenTime + refreshPeriod)
                }
            }

            if (!refreshTime) {
                return SkippedResult()
            }

            // Request token refresh, errors are reported and ignored.
            return try {
                worker.apiManager.value.refreshToken()
                RefreshedResult()
            } catch (ex: VeException) {
                ErrorReporter.report(ex)
                SkippedResult()
            }
        }

        // Reached only when no cached user data exists; the refresh paths return earlier.
        worker.stateRepository.value.updateState(4)
        return NoUserDataResult()
    }

    companion object {
        /**
         * One day in milliseconds, used when the remote config has no interval.
         */
        private const val DEFAULT_REFRESH_INTERVAL = 86_400_000L
    }
}
