/*
 * Exercises ChatClient against a local ChatServer whose answer reports the message count, the
 * roles in order, a word count and the last message. A listener gathers streamed deltas and
 * records answer and error events. Before each test the app.server.chat property points at the
 * server, and afterwards it is cleared. Each send returns a Job that the test joins before
 * checking events. The conversation grows by a question and its answer only when a send succeeds.
 */
package app.translate2

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import server.ChatServer

class ChatClientTest {
    private val server = ChatServer()
    private val events = mutableListOf<String>()
    private val deltas = StringBuilder()
    private val listener = object : ChatListener {
        override fun onDelta(text: String) {
            deltas.append(text)
        }

        override fun onAnswer(question: ChatMessage, answer: ChatMessage) {
            events += "answer: ${answer.content}"
        }

        override fun onError(error: Exception) {
            events += "error: ${error.message}"
        }
    }

    @Before
    fun pointAtServer() {
        System.setProperty("app.server.chat", server.url)
    }

    @After
    fun stop() {
        System.clearProperty("app.server.chat")
        server.close()
    }

    @Test
    fun sendStreamsTheComputedAnswerAndKeepsTheConversation() = runBlocking {
        val client = ChatClient(this, "Cats sleep.", "Cats", "https://cats.test", listener)
        client.send(ChatMessage("Why so much?", ChatRole.USER)).join()
        // The first request holds two messages: the system message built from the constructor's
        // text, and the user question.
        val first = "2 messages (system, user), 15 words. Last: Why so much?"
        assertEquals(listOf("answer: $first"), events)
        // The streamed pieces make up the answer
        assertEquals(first, deltas.toString())
        client.send(ChatMessage("Really?", ChatRole.USER)).join()
        // The second request carries the first question and its answer ahead of the new one,
        // making four messages.
        assertTrue(events.last(), events.last().startsWith("answer: 4 messages (system, user, assistant, user)"))
    }

    @Test
    fun failedSendsGoToOnErrorAndLeaveTheConversation() = runBlocking {
        val client = ChatClient(this, "Text", "T", "u", listener)
        // The service rejects a blank message (400)
        client.send(ChatMessage(" ", ChatRole.USER)).join()
        // The error message holds the HTTP status followed by the response body.
        assertTrue(events.last(), events.last().startsWith("error: HTTP 400: {\"error\""))
        client.send(ChatMessage("Hi", ChatRole.USER)).join()
        // 2 messages, not 4: the rejected blank question was not kept in the conversation.
        assertTrue(events.last(), events.last().startsWith("answer: 2 messages"))
        // No server
        server.close()
        client.send(ChatMessage("Hi", ChatRole.USER)).join()
        // With the server closed the connection fails, and onError reports it.
        assertTrue(events.last(), events.last().startsWith("error: "))
        // Three events in all: two errors around one answer, and no answer was added for either
        // failure.
        assertEquals(3, events.size)
    }
}
