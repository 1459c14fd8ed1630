/*
 * Stand-in for the app's REST backend, which can't be had here. A small HTTP server on this
 * machine, written from the app's API interfaces (the api package) and models: users are kept in memory,
 * one-time codes go to an outbox instead of an SMS gateway, access tokens expire after a set
 * lifetime, and weather and weather impact are computed from place and time (WeatherModel.kt).
 * Sign-up, the sign-in lookup, the codes and sessions are open, as a new install has no token;
 * the other user routes and the weather routes answer 401 without a valid access token.
 * Run standalone with `main` (port as the first argument, or the backend.port property), or
 * in-process from tests.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BackendServer(port: Int = 0, private val accessLifetimeMs: Long = 15 * 60 * 1000L) {

    /** A one-time code as it would have been texted to [phone]. */
    data class Sms(val phone: String, val code: String, val message: String)

    /** One recorded screen visit. */
    data class Session(val username: String, val service: String, val loc: String, val state: String,
                       val country: String, val latitude: String, val longitude: String, val source: String)

    private val gson = Gson()
    private val random = SecureRandom()
    private val users = ConcurrentHashMap<String, JsonObject>()
    private val codes = ConcurrentHashMap<String, String>()
    private val accessTokens = ConcurrentHashMap<String, Pair<String, Long>>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    val outbox = CopyOnWriteArrayList<Sms>()
    val sessions = CopyOnWriteArrayList<Session>()

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/api/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 400, mapOf("message" to (e.message ?: e.toString())))
            } finally {
                exchange.close()
            }
        }
    }

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** The user as stored, or null. */
    fun user(username: String): JsonObject? = users[username]

    /** The last code sent to [phone]. */
    fun lastCode(phone: String): String? = outbox.lastOrNull { it.phone == phone }?.code

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/api/").split("/")
            .map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        val method = exchange.requestMethod
        val route = "$method ${path.first()}"
        when {
            route == "POST users" -> createUser(exchange)
            route == "GET users" && path.size == 2 -> users[path[1]]?.let { reply(exchange, 200, it) }
                ?: reply(exchange, 404, mapOf("message" to "User ${path[1]} not found"))
            route == "GET otp" && path[1] == "sendOtpInternational" -> sendOtp(exchange, path[2], path[3], path[4])
            route == "GET otp" && path[1] == "checkOtp" -> checkOtp(exchange, path[2], path[3])
            route == "GET auth" && path[1] == "refresh" -> refresh(exchange)
            route == "POST session" -> {
                sessions.add(Session(path[1], path[2], path[3], path[4], path[5], path[6], path[7], path[8]))
                println("backend: session ${path[2]} of '${path[1]}'")
                reply(exchange, 200, mapOf("status" to "recorded"))
            }
            authorized(exchange) == null -> reply(exchange, 401, mapOf("message" to "Unauthorized"))
            route == "PUT users" && path.size == 1 -> updateUser(exchange)
            route == "PUT users" && path[1] == "setLonLat" -> users[path[2]]?.let { user ->
                user.addProperty("lat", path[3].toDouble())
                user.addProperty("lon", path[4].toDouble())
                reply(exchange, 200, user)
            } ?: reply(exchange, 404, mapOf("message" to "User ${path[2]} not found"))
            route == "GET current_weather" -> reply(exchange, 200, WeatherModel(path[1].toDouble(), path[2].toDouble()).current())
            route == "GET weather_forecast_hourly" -> reply(exchange, 200, WeatherModel(path[1].toDouble(), path[2].toDouble()).hourly())
            route == "GET weather_forecast_16_days" -> reply(exchange, 200, WeatherModel(path[1].toDouble(), path[2].toDouble()).daily())
            route == "GET weather_impact" ->
                reply(exchange, 200, mapOf("impactText" to WeatherModel(path[1].toDouble(), path[2].toDouble()).impact(path[3])))
            else -> reply(exchange, 404, mapOf("message" to "No route $method ${exchange.requestURI.path}"))
        }
    }

    private fun body(exchange: HttpExchange): JsonObject =
        JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject

    private fun createUser(exchange: HttpExchange) {
        val user = body(exchange)
        val username = user.get("username")?.takeUnless { it.isJsonNull }?.asString
        when {
            username.isNullOrBlank() -> reply(exchange, 400, mapOf("message" to "A username is required"))
            users.containsKey(username) -> reply(exchange, 409, mapOf("message" to "User $username already exists"))
            else -> {
                // A user created without coordinates gets the app's default location, Lusaka.
                if (user.get("lat")?.isJsonNull != false) user.addProperty("lat", -15.387526)
                if (user.get("lon")?.isJsonNull != false) user.addProperty("lon", 28.322817)
                user.addProperty("id", users.size + 1L)
                users[username] = user
                reply(exchange, 200, username)
            }
        }
    }

    /** Finds the user by id when one is given, else by username; a new username renames it. */
    private fun updateUser(exchange: HttpExchange) {
        val changes = body(exchange)
        val username = changes.get("username").asString
        val id = changes.get("id")?.takeUnless { it.isJsonNull }?.asLong
        val stored = users.entries.firstOrNull { id != null && it.value.get("id").asLong == id }?.key ?: username
        val user = users[stored] ?: return reply(exchange, 404, mapOf("message" to "User $stored not found"))
        if (stored != username && users.containsKey(username)) return reply(exchange, 409, mapOf("message" to "User $username already exists"))
        changes.entrySet().filter { !it.value.isJsonNull }.forEach { (key, value) -> user.add(key, value) }
        if (stored != username) users[username] = users.remove(stored)!!
        reply(exchange, 200, username)
    }

    private fun sendOtp(exchange: HttpExchange, phone: String, appId: String, email: String) {
        val code = (random.nextInt(900000) + 100000).toString()
        codes[phone] = code
        val sms = Sms(phone, code, "Your $appId verification code is $code")
        outbox.add(sms)
        println("backend: SMS to $phone ($email): ${sms.message}")
        reply(exchange, 200, "Code sent to $phone")
    }

    private fun checkOtp(exchange: HttpExchange, to: String, code: String) {
        if (codes[to] != code) return reply(exchange, 404, mapOf("status" to "pending", "message" to "Wrong code"))
        codes.remove(to)
        reply(exchange, 200, issueTokens(to))
    }

    private fun refresh(exchange: HttpExchange) {
        val username = refreshTokens.remove(bearer(exchange))
            ?: return reply(exchange, 401, mapOf("message" to "Invalid refresh token"))
        reply(exchange, 200, issueTokens(username))
    }

    private fun issueTokens(username: String): Map<String, String> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = username to System.currentTimeMillis() + accessLifetimeMs
        refreshTokens[refresh] = username
        return mapOf("status" to "approved", "accessToken" to access, "refreshToken" to refresh)
    }

    private fun bearer(exchange: HttpExchange): String =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim() ?: ""

    /** The username whose unexpired access token the request carries, or null. */
    private fun authorized(exchange: HttpExchange): String? =
        accessTokens[bearer(exchange)]?.takeIf { it.second > System.currentTimeMillis() }?.first

    private fun reply(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: System.getProperty("backend.port", "8080").toInt()
    val server = BackendServer(port).start()
    println("backend: listening on ${server.baseUrl}")
}
