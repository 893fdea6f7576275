package bitpit.launcher.weather

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Stand-in for the launcher's weather server (not rebuilt): a plain HTTP server on loopback that
 * answers GET /weather with [weatherJson], or 404 (no data) while it is null.
 */
class WeatherServerStandIn : AutoCloseable {
    @Volatile var weatherJson: String? = null
    @Volatile var requests = 0
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The address to put in the launcher's weather-server setting. */
    val url get() = "http://localhost:${server.address.port}"

    init {
        server.createContext("/weather") { exchange ->
            requests++
            val body = weatherJson?.toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
