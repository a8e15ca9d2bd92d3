// Stand-in for the GPT chat service that app.translate2.ChatClient asks ("chat/completions"), which
// cannot be reached here. A JDK HTTP server on loopback computes each answer from the request: a
// summary of the messages (how many, their roles, their words) ending with the last message's text;
// usage counts the words of the messages and of the answer. A streamed request gets the answer as
// chunks, one word each, then "[DONE]". A request without a model or messages, or whose last message
// is blank, gets status 400 and an error object. Point the system property "app.server.chat"
// (app.util.ServerUrls) at [url].
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class ChatServer : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private var count = 0

    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/chat/completions") { exchange ->
            val request = runCatching {
                Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            }.getOrNull()
            val model = request?.get("model")?.jsonPrimitive?.content
            val messages = runCatching {
                request?.get("messages")?.jsonArray?.map {
                    it.jsonObject["role"]!!.jsonPrimitive.content to it.jsonObject["content"]!!.jsonPrimitive.content
                }
            }.getOrNull().orEmpty()
            if (model == null || messages.isEmpty() || messages.last().second.isBlank()) {
                val error = buildJsonObject {
                    putJsonObject("error") { put("message", "model and a last message with text are required") }
                }
                reply(exchange, 400, "application/json", error.toString())
                return@createContext
            }
            val promptWords = messages.sumOf { words(it.second) }
            val answer = "${messages.size} messages (${messages.joinToString { it.first }}), $promptWords words. " +
                "Last: ${messages.last().second}"
            val id = "chatcmpl-${++count}"
            val created = (System.currentTimeMillis() / 1000).toInt()
            if (request["stream"]?.jsonPrimitive?.boolean == true) {
                // The first chunk names the role only, as the service does; the last ends with "stop".
                val deltas = listOf(buildJsonObject { put("role", "assistant") }) +
                    Regex("\\S+\\s*").findAll(answer).map { buildJsonObject { put("content", it.value) } } +
                    listOf(JsonObject(emptyMap()))
                val body = deltas.withIndex().joinToString("") { (i, delta) ->
                    val choice = buildJsonObject {
                        put("index", 0)
                        put("delta", delta)
                        put("finish_reason", if (i == deltas.lastIndex) JsonPrimitive("stop") else JsonNull)
                    }
                    "data: ${chunk(id, created, model, "chat.completion.chunk", choice)}\n\n"
                } + "data: [DONE]\n\n"
                reply(exchange, 200, "text/event-stream", body)
            } else {
                val choice = buildJsonObject {
                    put("index", 0)
                    putJsonObject("message") {
                        put("role", "assistant")
                        put("content", answer)
                    }
                    put("finish_reason", "stop")
                }
                val completionWords = words(answer)
                val body = JsonObject(chunk(id, created, model, "chat.completion", choice) + ("usage" to buildJsonObject {
                    put("prompt_tokens", promptWords)
                    put("completion_tokens", completionWords)
                    put("total_tokens", promptWords + completionWords)
                }))
                reply(exchange, 200, "application/json", body.toString())
            }
        }
        server.start()
    }

    private fun words(text: String) = text.split(Regex("\\s+")).count { it.isNotEmpty() }

    private fun chunk(id: String, created: Int, model: String, kind: String, choice: JsonObject) = buildJsonObject {
        put("id", id)
        put("object", kind)
        put("created", created)
        put("model", model)
        put("choices", buildJsonArray { add(choice) })
    }

    private fun reply(exchange: HttpExchange, status: Int, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
