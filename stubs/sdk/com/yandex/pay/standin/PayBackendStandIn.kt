// Stand-in for the Yandex Pay payment backend (a billing service, not rebuilt here): a small HTTP
// server on the loopback address that answers the SDK's requests for one signed-in user with one
// card and one billing contact. A checkout of a valid order with that card gets a payment token made
// from the merchant, the order, its amount and the card; a missing or bad amount is refused. Nothing
// is paid. Point the SDK at it with System.setProperty("ypay.api.url", backend.url).
package com.yandex.pay.standin

import java.io.BufferedReader
import java.io.Closeable
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class PayBackendStandIn : Closeable {
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    /** Base URL of the stand-in, ending with "/". */
    val url: String = "http://127.0.0.1:${server.localPort}/"

    /** Every request answered so far, as "METHOD path". */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    init {
        thread(isDaemon = true, name = "pay-backend-stand-in") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { socket.use(::serve) }
            }
        }
    }

    private fun serve(socket: Socket) {
        val reader = BufferedReader(InputStreamReader(socket.getInputStream(), Charsets.UTF_8))
        val (method, target) = reader.readLine()?.split(" ")?.let { it[0] to it[1] } ?: return
        var length = 0
        while (true) {
            val header = reader.readLine() ?: break
            if (header.isEmpty()) break
            if (header.startsWith("Content-Length:", ignoreCase = true)) length = header.substringAfter(':').trim().toInt()
        }
        val body = CharArray(length).also { var read = 0; while (read < length) read += reader.read(it, read, length - read) }
        val path = target.substringBefore('?').trimStart('/')
        requests += "$method $path"
        val (code, data) = answer(method, path, String(body))
        val json = """{"code":$code,"status":"${if (code == 200) "success" else "fail"}","data":$data}"""
        val bytes = json.toByteArray(Charsets.UTF_8)
        socket.getOutputStream().apply {
            write(("HTTP/1.1 $code ${if (code == 200) "OK" else if (code == 400) "Bad Request" else "Not Found"}\r\nContent-Type: application/json\r\n" +
                "Content-Length: ${bytes.size}\r\nX-Request-Id: stand-in\r\nConnection: close\r\n\r\n").toByteArray())
            write(bytes)
            flush()
        }
    }

    private fun answer(method: String, path: String, body: String): Pair<Int, String> = when (path) {
        "web-api/mobile/v1/user_info" -> 200 to """{"name":"Test User","uid":"1","has_phone":true}"""
        "api/mobile/v1/user_cards" -> 200 to """{"cards":[{"id":"card-1","uid":"1","issuer_bank":"TESTBANK",""" +
            """"last4":"4242","card_network":"VISA","allowed_auth_methods":["CLOUD_TOKEN","PAN_ONLY"],""" +
            """"expiration_date":{"month":12,"year":2030}}]}"""
        "web-api/mobile/v3/bank_logos" -> 200 to "{}"
        "api/mobile/v1/user_settings" -> 200 to """{"user_settings":{"card_id":"card-1","billing_contact_id":"contact-1"}}"""
        "api/v1/contacts" -> 200 to """{"results":[{"id":"contact-1","owner_service":"pay","first_name":"Test",""" +
            """"last_name":"User","phone_number":"+70000000000","email":"user@example.com"}]}"""
        "api/v1/cashback" -> 200 to """{"cashback":{"amount":"0","category":"0"}}"""
        "api/v1/button-cashback" -> field(body, "merchant", "id")
            ?.let { 200 to """{"category":"0"}""" } ?: (400 to """{"message":"no merchant"}""")
        "api/mobile/v1/validate" -> refusal(body) ?: (200 to "{}")
        "api/mobile/v1/checkout" -> refusal(body) ?: (200 to """{"payment_token":"${token(body)}",""" +
            """"payment_method_info":{"card_network":"VISA","type":"CARD","card_last4":"4242"}}""")
        else -> 404 to """{"message":"stand-in has no $method $path"}"""
    }

    /** The string at this path of the request's JSON body, or null. */
    private fun field(body: String, vararg path: String): String? = runCatching {
        path.fold(Json.parseToJsonElement(body)) { node, key -> (node as JsonObject).getValue(key) }.jsonPrimitive.content
    }.getOrNull()

    /** Why the order can't be paid: its amount is missing or not a positive sum, or the card isn't the user's. */
    private fun refusal(body: String): Pair<Int, String>? = when {
        field(body, "sheet", "order", "total", "amount")?.let { AMOUNT.matches(it) && it.toDouble() > 0 } != true ->
            400 to """{"message":"bad amount"}"""
        field(body, "card_id")?.let { it != CARD } == true -> 400 to """{"message":"unknown card"}"""
        else -> null
    }

    /** The payment token: a digest of the merchant, the order, its amount and the card. */
    private fun token(body: String): String = MessageDigest.getInstance("SHA-256")
        .digest(listOf(field(body, "sheet", "merchant", "id"), field(body, "sheet", "order", "id"),
            field(body, "sheet", "order", "total", "amount"), field(body, "card_id")).joinToString("|").toByteArray())
        .joinToString("") { "%02x".format(it) }

    override fun close() = server.close()

    private companion object {
        const val CARD = "card-1"
        val AMOUNT = Regex("""\d+(\.\d{1,2})?""")
    }
}
