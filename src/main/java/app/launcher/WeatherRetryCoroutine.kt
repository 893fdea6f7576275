/*
 * Fetches weather into the cache, retrying with a growing delay while the server is unreachable,
 * and turns any NoWeatherDataException into a FailureResult; other exceptions propagate. Good
 * cached data is only replaced by a failure once it is over 12 hours old.
 */
package app.launcher

import bitpit.launcher.util.exception.ServerUnreachableException
import bitpit.launcher.weather.NoWeatherDataException
import kotlinx.coroutines.delay

suspend fun WeatherCache.refresh() {
    var delayMillis = 16000L
    val maxDelay = Long.MAX_VALUE

    var result: Any? = null
    var lastException: Exception? = null
    // Stays true only if all five loop attempts fail with an unreachable server.
    var retriesExhausted = true
    for (attempt in 0 until 5) {
        try {
            result = fetchWeather()
            retriesExhausted = false
            break
        } catch (e: Exception) {
            if (e !is NoWeatherDataException) throw e
            lastException = e
            val serverUnreachable = e.cause is ServerUnreachableException
            if (serverUnreachable) {
                // Only an already stored failure is replaced here, so good cached data is kept.
                if (value is FailureResult) store(FailureResult(e))
                (connectionListener as ConnectionListener).onServerUnreachable()
            } else {
                // Any other cause stops retrying; result stays null and the failure is built from
                // lastException below.
                retriesExhausted = false
                break
            }
        }
        delay(delayMillis)
        // Example: after the first 16000 ms wait, 32000 is passed to Backoff.nextDelay.
        delayMillis = Backoff.nextDelay((delayMillis * 2.0).toLong(), maxDelay)
    }
    if (retriesExhausted) {
        // One last attempt; its failure is kept instead of retried
        result = try {
            fetchWeather()
        } catch (e: Exception) {
            if (e !is NoWeatherDataException) throw e
            FailureResult(e)
        }
    }
    if (result == null) result = FailureResult(lastException!!)

    val now = System.currentTimeMillis()
    val hasConnectionError = result is FailureResult
    if (!hasConnectionError) {
        store(result)
        // A deadline that has not passed yet is kept, not extended.
        if (now > expiresAt) expiresAt = now + ttlMillis()
    } else {
        val existing = value as? WeatherData
        // 12 hours
        val maxExtension = 43200000L
        if (existing == null || now > existing.timestamp + maxExtension) {
            store(result)
        }
        // The deadline moves on after every failure, whether or not the failure was stored.
        expiresAt = now + ttlMillis()
    }
}
