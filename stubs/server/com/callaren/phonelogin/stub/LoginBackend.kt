// Stand-in for the phone-login SDK's sign-in backend (not served): send code, check code and one-key login, answered
// with the JSON shape the SDK parses ({"message":{"code":200,"messageInfo":...}}). A sign-in stand-in only.
package com.callaren.phonelogin.stub

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

class LoginBackend {
    class Received(val path: String, val headers: Headers, val body: JsonObject)

    /** Codes sent, by the phone value the SDK sends (already encrypted by the app). */
    private val codes = ConcurrentHashMap<String, String>()
    val received = CopyOnWriteArrayList<Received>()

    /** Told of each successful sign-in: the request's tk header and the account signed in. */
    var onSignedIn: ((token: String, account: String) -> Unit)? = null

    fun register(server: HttpServer) {
        server.createContext("/login/sendCode") { ex ->
            answer(ex) { body ->
                val phone = body.str("phoneNumber")
                if (phone.isEmpty()) return@answer 400 to "phone missing"
                codes[phone] = Random.nextInt(100000, 1000000).toString()
                200 to "sent"
            }
        }
        server.createContext("/login/checkCode") { ex ->
            answer(ex) { body ->
                val phone = body.str("phoneNumber")
                if (phone.isNotEmpty() && codes[phone] == body.str("verifyCode")) {
                    codes.remove(phone)
                    onSignedIn?.invoke(ex.requestHeaders.getFirst("tk").orEmpty(), phone)
                    200 to "ok"
                } else {
                    401 to "wrong code"
                }
            }
        }
        server.createContext("/login/oneKey") { ex ->
            answer(ex) { body ->
                if (body.str("accessToken") == PhoneNumberAuthHelper.STANDIN_TOKEN) {
                    onSignedIn?.invoke(ex.requestHeaders.getFirst("tk").orEmpty(), "one_key")
                    200 to "ok"
                } else {
                    401 to "bad token"
                }
            }
        }
    }

    /** The code last sent to this phone value (for tests; the app never reads it). */
    fun codeFor(phone: String): String? = codes[phone]

    private fun JsonObject.str(name: String): String =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun answer(ex: HttpExchange, handle: (JsonObject) -> Pair<Int, String>) {
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { JsonObject() }
        received.add(Received(ex.requestURI.path, ex.requestHeaders, body))
        val (code, info) = handle(body)
        val message = JsonObject().apply {
            addProperty("code", code)
            addProperty("messageInfo", info)
        }
        val out = JsonObject().apply { add("message", message) }.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    /** This backend alone on 127.0.0.1 and a free port; baseUrl ends with "/". */
    class Alone : AutoCloseable {
        val backend = LoginBackend()
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
            backend.register(it)
            it.start()
        }
        val baseUrl = "http://127.0.0.1:${server.address.port}/"

        override fun close() = server.stop(0)
    }
}
