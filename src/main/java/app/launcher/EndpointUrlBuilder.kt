package app.launcher

import bitpit.launcher.util.exception.ServerConnectionException
import bitpit.launcher.util.exception.ServerUnreachableException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The setting holding the launcher server's base URL; it points at this machine. */
const val SERVER_URL_SETTING = "bitpit.launcher.server"

/** Builds a URL on the launcher server from path segments. */
class EndpointUrlBuilder {
    var base: HttpUrl? = null
    private val segments = ArrayList<String>()

    fun path(vararg parts: String) {
        segments.addAll(parts)
    }

    fun build(): HttpUrl = base!!.newBuilder().apply { segments.forEach { addPathSegments(it) } }.build()
}

/** Points the builder at the launcher server named by [SERVER_URL_SETTING]. */
fun configureBase(builder: EndpointUrlBuilder) {
    // The system property wins over the default. toHttpUrl throws IllegalArgumentException on a
    // malformed value.
    builder.base = System.getProperty(SERVER_URL_SETTING, "http://localhost:8080/").toHttpUrl()
}

/** A JSON POST of [body] to [url]; [configure] adds headers. */
fun <T> prepareRequest(client: OkHttpClient, url: HttpUrl, body: T, serializer: SerializationStrategy<T>,
                       configure: Request.Builder.() -> Unit): Request =
    Request.Builder().url(url)
        .post(Json.encodeToString(serializer, body).toRequestBody("application/json".toMediaType()))
        .apply(configure).build()

fun Request.Builder.bearerAuth(token: String) {
    header("Authorization", "Bearer $token")
}

/**
 * Runs the request off the main thread and hands a successful response to [onResponse]. A server
 * that cannot be reached throws ServerUnreachableException; any other failure, or an error status,
 * ServerConnectionException.
 */
suspend fun <R> executeRequest(client: OkHttpClient, request: Request, onResponse: Response.() -> R): R =
    withContext(DispatcherProvider.io) {
        try {
            // use closes the response even when onResponse throws.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw ServerConnectionException("HTTP ${response.code}")
                response.onResponse()
            }
        } catch (e: ServerConnectionException) {
            throw e
        } catch (e: IOException) {
            // These four mean the server was never reached. Any other IOException counts as a
            // connection failure.
            val unreachable = e is ConnectException || e is UnknownHostException ||
                e is NoRouteToHostException || e is SocketTimeoutException
            throw if (unreachable) ServerUnreachableException(e.message, e) else ServerConnectionException(e.message, e)
        }
    }
