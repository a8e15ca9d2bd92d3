/*
 * Shows a chat bound to a BrowserWebView: a header with the title and a close button that runs
 * onClose, a scrolling list of webView.chatMessages, and a field with a send button. chatMessages
 * is a snapshot state list, so messages the web view's chat listener adds appear without further
 * calls. Sending goes through webView.sendChat, which does nothing until startChat has made a
 * client.
 */
package app.web

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.translate2.ChatRole
import app.ui2.ChatSlots
import app.ui2.ComposableSingletons3

/**
 * The chat about [webView]'s page (a panel over the page): its title, the messages, a field and a
 * send button that sends the typed text (ScreenContent kinds 6 and 8 give the close and send
 * buttons); the close button runs [onClose].
 */
@Composable
fun ChatPanel(webView: BrowserWebView, title: String, onClose: () -> Unit) {
    // remember keeps the typed text across recompositions, but not once the panel leaves the
    // composition.
    val typed = remember { mutableStateOf("") }
    Surface(elevation = 8.dp) {
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.h6)
                IconButton(onClick = onClose) { ChatSlots.iconContent.invoke(currentComposer, 0) }
            }
            // Caps the list at 320dp, so a long chat scrolls inside the panel.
            LazyColumn(Modifier.heightIn(max = 320.dp)) {
                items(webView.chatMessages) { message ->
                    val prefix = if (message.role == ChatRole.USER) "> " else ""
                    Text(prefix + message.content, Modifier.padding(vertical = 4.dp))
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextField(typed.value, { typed.value = it }, Modifier.weight(1f), placeholder = { ChatSlots.subtitleSlot.invoke(currentComposer, 0) })
                // Blank text is not sent, but the field is cleared either way.
                IconButton(onClick = {
                    if (typed.value.isNotBlank()) webView.sendChat(typed.value)
                    typed.value = ""
                }) { ComposableSingletons3.iconContent.invoke(currentComposer, 0) }
            }
        }
    }
}
