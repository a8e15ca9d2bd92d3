/*
 * Checks the JSON shape of the chat data classes. ChatRequest is encoded, and ChatCompletion and
 * ChatCompletionDelta are decoded, all through one Json instance that skips unknown keys. The
 * usage tests pin down how ChatUsage's serializer handles field order, repeated keys and missing
 * fields.
 */
package app.translate2

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChatDtoTest {
    /**
     * ignoreUnknownKeys lets decoding succeed when a sample response carries a key that a data
     * class does not declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun requestAndResponsesUseTheApiShape() {
        val message = ChatMessage("Hi", ChatRole.USER)
        // Defaults (stream off, reasoning) are left out; roles go by their lower-case names
        assertEquals(
            """{"model":"m","messages":[{"content":"Hi","role":"user"}]}""",
            json.encodeToString(ChatRequest.serializer(), ChatRequest("m", listOf(message))),
        )
        assertEquals(
            """{"model":"m","messages":[{"content":"Hi","role":"user"}],"stream":true}""",
            json.encodeToString(ChatRequest.serializer(), ChatRequest("m", listOf(message), stream = true)),
        )
        // The raw string breaks inside the choices array; the line break and indent count as plain
        // JSON whitespace.
        val completion = json.decodeFromString(
            ChatCompletion.serializer(),
            """{"id":"c1","object":"chat.completion","created":5,"model":"m","choices":[{"index":0,
              "message":{"role":"assistant","content":"Hello"},"finish_reason":"stop"}]}""",
        )
        assertEquals(ChatMessage("Hello", ChatRole.ASSISTANT), completion.choices.single().message)
        // No usage object: all counts zero
        assertEquals(ChatUsage(), completion.usage)
        // A streamed chunk whose delta holds only the role decodes with content null.
        val chunk = json.decodeFromString(
            ChatCompletionDelta.serializer(),
            """{"id":"c1","created":5,"model":"m","choices":[{"delta":{"role":"assistant"}}]}""",
        )
        assertNull(chunk.choices.single().delta.content)
    }

    @Test
    fun usageFollowsItsSerializerRules() {
        // Encoding writes all three counts under their snake_case names, in this order.
        assertEquals(
            """{"prompt_tokens":1,"completion_tokens":2,"total_tokens":3}""",
            json.encodeToString(ChatUsage.serializer(), ChatUsage(1, 2, 3)),
        )
        // Any order; a repeated field keeps its last value
        assertEquals(
            ChatUsage(7, 2, 9),
            json.decodeFromString(
                ChatUsage.serializer(),
                """{"total_tokens":9,"prompt_tokens":1,"completion_tokens":2,"prompt_tokens":7}""",
            ),
        )
        // Every missing field is named
        val missing = runCatching { json.decodeFromString(ChatUsage.serializer(), """{"prompt_tokens":1}""") }
        // Both absent names are reported in one exception, not just the first.
        assertEquals(
            listOf("completion_tokens", "total_tokens"),
            (missing.exceptionOrNull() as MissingFieldException).missingFields,
        )
    }
}
