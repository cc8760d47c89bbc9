// Stand-in for the company backend (users, buildings, themes, payments, web identity, mobile access, mini-app proxy, whitelabel config): an in-memory HTTP server on localhost:8089.
package com.brilatix.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress

object StubBackend {
    const val URL = "http://localhost:8089/"
    private const val SERVER_KEY = "com.brilatix.backend.server"

    /** The apiDomain the whitelabel config announces; null leaves its L1620DIVCO entry without one. */
    @Volatile var whitelabelApiDomain: String? = URL

    private var server: HttpServer? = null
    private val user = JSONObject().put("uuid", "5b0e7c1a-user").put("first_name", "Ada").put("last_name", "Lovelace")
        .put("email", "ada@example.com").put("company_uuid", "c7d2-company").put("building_uuid", "b-2")
        .put("terms_accepted", false)
    private var password = "secret"
    private val buildings = listOf(
        JSONObject().put("uuid", "b-1").put("name", "North Tower").put("address1", "1 Quay Street")
            .put("city", "Dublin").put("administrativeArea1", "Leinster").put("countryCode", "IE"),
        JSONObject().put("uuid", "b-2").put("name", "Park Plaza").put("address1", "350 Park Avenue")
            .put("city", "New York").put("administrativeArea1", "NY").put("countryCode", "US"),
    )
    private val themes = mapOf(
        "b-1" to JSONObject().put("primaryColor", "#0B6E4F").put("secondaryColor", "#F2F2F2"),
        "b-2" to JSONObject().put("primaryColor", "#1D3557").put("secondaryColor", "#E63946"),
    )
    private val cards = mapOf(41L to ("VISA" to "4242"), 42L to ("MASTERCARD" to "4444"))
    private val cardTokens = mutableMapOf<Long, String>()
    private val deviceTokens = mutableListOf<JSONObject>()
    private val images = mutableListOf<ByteArray>()
    private val accessRequests = mutableSetOf<String>()

    /**
     * Idempotent. A server started by this class in another class loader of the same JVM (a second
     * Robolectric sandbox) is replaced, so the caller's state is the one served; a port held by
     * another process is left as it is.
     */
    @Synchronized
    fun start() {
        val props = System.getProperties()
        if (server != null && props[SERVER_KEY] === server) return
        (props[SERVER_KEY] as? HttpServer)?.stop(0)
        val created = try {
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 8089), 0)
        } catch (e: BindException) {
            return
        }
        created.createContext("/", ::handle)
        created.start()
        server = created
        props[SERVER_KEY] = created
    }

    private fun handle(exchange: HttpExchange) {
        val (code, answer) = try {
            route(exchange)
        } catch (e: Exception) {
            400 to JSONObject().put("error", e.toString())
        }
        val bytes = answer as? ByteArray ?: answer?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", if (answer is ByteArray) "application/octet-stream" else "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Pair<Int, Any?> {
        val body = exchange.requestBody.readBytes()
        val json by lazy { JSONObject(String(body)) }
        val seg = exchange.requestURI.path.trim('/').split('/')
        fun at(method: String, pattern: String) = method == exchange.requestMethod &&
            pattern.split('/').let { p -> p.size == seg.size && p.indices.all { p[it] == "*" || p[it] == seg[it] } }
        return when {
            at("GET", "api/users/current") -> 200 to user
            at("PUT", "api/users/current") -> {
                listOf("terms_accepted", "profile_image").filter(json::has).forEach { user.put(it, json.get(it)) }
                200 to user
            }
            at("PUT", "api/users/*") -> when {
                seg[2] != user.getString("uuid") -> 404 to null
                json.getString("current_password") != password -> 403 to JSONObject().put("status", "invalid_password")
                else -> {
                    password = json.getString("new_password")
                    200 to JSONObject().put("status", "updated")
                }
            }
            at("POST", "api/device-tokens") -> {
                deviceTokens += json.put("id", deviceTokens.size + 1).put("user_uuid", user.getString("uuid"))
                201 to json
            }
            at("POST", "api/images/upload") -> {
                images += filePart(body, exchange.requestHeaders.getFirst("Content-Type"))
                201 to JSONObject().put("image_url", "${URL}api/images/${images.size - 1}")
            }
            at("GET", "api/images/*") -> images.getOrNull(seg[2].toInt())?.let { 200 to it } ?: (404 to null)
            at("GET", "api/buildings") -> 200 to JSONArray(buildings)
            at("GET", "api/buildings/default") -> 200 to buildings.first { it["uuid"] == user["building_uuid"] }
            at("GET", "api/buildings/*/theme") -> themes[seg[2]]?.let { 200 to it } ?: (404 to null)
            at("POST", "api/web-identity/*/init") -> 200 to JSONObject().put("app_uuid", seg[2])
                .put("user_uuid", json.getJSONObject("user").optString("uuid"))
                .put("building_uuid", json.getJSONObject("building").optString("uuid"))
            at("GET", "api/payments/cards") -> 200 to JSONArray(cards.map { (id, card) ->
                JSONObject().put("paymentToken", cardTokens[id]).put("cardBrand", card.first).put("cardLastFour", card.second)
            })
            at("POST", "api/payments/cards/*/tokenize") -> {
                val cardId = seg[3].toLong()
                val gatewayId = exchange.requestURI.query.substringAfter("gateway_id=").substringBefore('&').toLong()
                if (cardId !in cards) return 404 to null
                cardTokens[cardId] = "tok_${gatewayId}_${cardId}_${cards.getValue(cardId).second}"
                200 to JSONObject().put("data", JSONObject().put("token", cardTokens[cardId]))
            }
            at("POST", "api/mobile-access/*/requests") -> {
                accessRequests += seg[2]
                204 to null
            }
            at("GET", "api/mobile-access/*/card-status") -> 200 to JSONObject().put("data",
                JSONObject().put("state", if (seg[2] in accessRequests) "REQUESTED" else "NOT_REQUESTED"))
            at("POST", "proxy/request") -> 200 to JSONObject().put("received", json)
            at("GET", "api/whitelabel") -> 200 to JSONObject()
                .put("L1620DIVCO", JSONObject().put("apiDomain", whitelabelApiDomain).toString())
            else -> 404 to null
        }
    }

    /** The content of the first part of a multipart body. */
    private fun filePart(body: ByteArray, contentType: String): ByteArray {
        val text = String(body, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n") + 4
        return body.copyOfRange(start, text.indexOf("\r\n--" + contentType.substringAfter("boundary="), start))
    }
}
