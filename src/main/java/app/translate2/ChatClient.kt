package app.translate2

import app.util.ServerUrls
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * A chat about one web page with the chat service at [ServerUrls.chat] ("chat/completions"). The
 * page's title, address and text open the conversation as its system message. Each [send] posts the
 * conversation with the new message, streamed, and hands the answer to [listener] piece by piece as
 * it arrives, then whole; only an answered message joins the conversation, with its answer. A request
 * that fails (no server, an error status, an unreadable chunk) goes to [ChatListener.onError].
 */
class ChatClient(
    private val scope: CoroutineScope,
    pageContent: String,
    title: String,
    url: String,
    private val listener: ChatListener,
) {
    private val messages = mutableListOf(
        ChatMessage(
            "Answer questions about the web page \"$title\" ($url). Its text:\n$pageContent",
            ChatRole.SYSTEM,
        )
    )

    fun send(message: ChatMessage): Job = scope.launch {
        listener.onSend(message)
        val request = ChatRequest(MODEL, messages + message, stream = true)
        val answer = StringBuilder()
        try {
            answerPieces(request).flowOn(Dispatchers.IO).collect { piece ->
                answer.append(piece)
                listener.onDelta(piece)
            }
        } catch (e: IOException) {
            listener.onError(e)
            return@launch
        } catch (e: SerializationException) {
            listener.onError(e)
            return@launch
        }
        val reply = ChatMessage(answer.toString(), ChatRole.ASSISTANT)
        messages += message
        messages += reply
        listener.onAnswer(message, reply)
    }

    /** The contents of the streamed chunks ("data: {...}" lines) until "data: [DONE]". */
    private fun answerPieces(request: ChatRequest): Flow<String> = flow {
        val connection = URL("${ServerUrls.chat}/chat/completions").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Accept", "text/event-stream")
            connection.outputStream.use { it.write(json.encodeToString(ChatRequest.serializer(), request).toByteArray()) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                val error = connection.errorStream?.bufferedReader()?.use { it.readText() }
                throw IOException("HTTP ${connection.responseCode}: $error")
            }
            connection.inputStream.bufferedReader().use { reader ->
                for (line in reader.lineSequence()) {
                    if (!line.startsWith("data:")) continue
                    val data = line.removePrefix("data:").trim()
                    if (data == "[DONE]") break
                    val chunk = json.decodeFromString(ChatCompletionDelta.serializer(), data)
                    chunk.choices.firstOrNull()?.delta?.content?.let { emit(it) }
                }
            }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val MODEL = "gpt-4o-mini"
        private val json = Json { ignoreUnknownKeys = true }
    }
}

/** Where a ChatClient's answers go, on the client's scope. */
interface ChatListener {
    /** [message] is being sent: the user's question, shown before its answer. */
    fun onSend(message: ChatMessage) {}

    fun onDelta(text: String)

    /** [question] was answered with [answer]. */
    fun onAnswer(question: ChatMessage, answer: ChatMessage)

    fun onError(error: Exception)
}
