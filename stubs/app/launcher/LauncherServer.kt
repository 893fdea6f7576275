package app.launcher

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the launcher's own server (account, rewards, checkout prices and URLs), which is not
 * rebuilt: a plain HTTP server on loopback, started by whoever uses it; start() points the
 * [SERVER_URL_SETTING] setting at it. It answers only from what it is sent: a PUT stores its body
 * as the answer for that path; GET and POST answer what was stored there (GET without it: 404);
 * POST /checkout answers a checkout URL made from the plan and method sent; any other POST echoes
 * its body. A POST without a bearer token is refused with 401. Every request is kept in [received].
 */
class LauncherServer : AutoCloseable {
    class Received(val method: String, val path: String, val authorization: String?, val body: String)

    val received = CopyOnWriteArrayList<Received>()
    private val stored = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url get() = "http://localhost:${server.address.port}/"

    fun start(): LauncherServer {
        server.createContext("/") { handle(it) }
        server.start()
        System.setProperty(SERVER_URL_SETTING, url)
        return this
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath
        val auth = exchange.requestHeaders.getFirst("Authorization")
        val body = exchange.requestBody.readBytes().decodeToString()
        received.add(Received(method, path, auth, body))
        val answer: String? = when {
            method == "PUT" -> { stored[path] = body; "" }
            method == "GET" -> stored[path]
            auth == null || !auth.startsWith("Bearer ") || auth.length == 7 -> null.also { reply(exchange, 401, "") }
            stored.containsKey(path) -> stored[path]
            path == "/checkout" -> Json.parseToJsonElement(body).jsonObject.let {
                "{\"url\":\"${url}checkout/${it["plan"]!!.jsonPrimitive.content}/${it["method"]!!.jsonPrimitive.content}\"}"
            }
            else -> body
        }
        if (answer != null) reply(exchange, 200, answer) else if (exchange.responseCode == -1) reply(exchange, 404, "")
    }

    private fun reply(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.encodeToByteArray()
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }
}
