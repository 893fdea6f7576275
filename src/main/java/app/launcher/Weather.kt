package app.launcher

import android.content.Context
import android.preference.PreferenceManager
import bitpit.launcher.util.exception.ServerUnreachableException
import bitpit.launcher.weather.NoWeatherDataException
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Weather as the server reports it, [timestamp] being when it was measured. */
@Serializable
data class WeatherData(val timestamp: Long, val temperature: Double, val condition: String)

/** Told when the weather server cannot be reached. */
interface ConnectionListener {
    fun onServerUnreachable()
}

/**
 * The last weather result (a [WeatherData] or a [FailureResult]) and when it expires; the server is
 * the one the setting `bitpit.launcher.key.WEATHER_SERVER` names.
 */
class WeatherCache(context: Context, @JvmField val connectionListener: Any?) {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    var value: Any? = null
        private set
    var expiresAt = 0L

    fun store(result: Any) {
        value = result
    }

    /**
     * 30 × 60 × 1000 = 1,800,000 ms; the L suffix makes the product a Long.
     */
    fun ttlMillis() = 30 * 60 * 1000L

    suspend fun fetchWeather(): WeatherData = withContext(DispatcherProvider.io) {
        // The default server applies only while the setting is unset.
        val server = preferences.getString("bitpit.launcher.key.WEATHER_SERVER", "http://localhost:8787")
        val connection = URL("$server/weather").openConnection() as HttpURLConnection
        try {
            val code = try {
                // Reading the response code is the first network access, so an IOException here
                // means no connection.
                connection.responseCode
            } catch (e: IOException) {
                // The ServerUnreachableException cause lets callers tell an unreachable server
                // from a bad answer.
                throw NoWeatherDataException("Weather server unreachable", ServerUnreachableException(e.message, e))
            }
            // Any code other than 200, redirects included, counts as no data.
            if (code != HttpURLConnection.HTTP_OK) throw NoWeatherDataException("No weather data ($code)")
            // The default Json rejects unknown keys, so an extra field in the answer fails
            // decoding.
            Json.decodeFromString(WeatherData.serializer(), connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            // Runs on every path, including the throws above.
            connection.disconnect()
        }
    }
}
