package com.ixnora.home.database

/**
 * A row of the chat_gpt_query table: a GPT answer ([result]) that [model] gave about [selectedText]
 * on the page at [url], at [date] (milliseconds since the epoch).
 */
data class ChatGptQuery(
    val date: Long,
    val url: String,
    val model: String,
    val selectedText: String,
    val result: String,
    val id: Long = 0,
)
