package com.ixnora.home.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import app.ui.ScreenContent
import app.ui2.ActionDialog
import app.ui2.ActionListCallback
import app.ui2.ContentSlots
import app.ui2.GptActionsBody
import app.ui2.GptActionsContent2
import gpt.ActionItem
import gpt.GptActionsViewModel

/**
 * The GPT actions editor: the selection menu's GPT actions, each opened in an edit dialog by a
 * click, a new one ("New Action") from the top bar, and saved on the dialog's save.
 */
class GptActionsActivity : ComponentActivity() {
    val viewModel: GptActionsViewModel by lazy { ViewModelProvider(this)[GptActionsViewModel::class.java] }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // GptActionsContent's screen (GptActionsContent3 variant 1's scaffold with GptActionsLambda's
        // top bar and the dialog, in the theme) as plain Compose around ContentSlots.homeSlot,
        // ScreenContent 2 and GptActionsContent2 mode 1.
        setContent { actionsScreen() }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun actionsScreen() {
        val actions = remember { mutableStateOf<Any?>(viewModel.getActionList()) }
        val expanded = remember { mutableStateOf<Any?>(false) }
        val selectedIndex = remember { mutableIntStateOf(-1) }
        MaterialTheme {
            Scaffold(topBar = {
                TopAppBar(
                    title = { ContentSlots.homeSlot.invoke(currentComposer, 0) },
                    navigationIcon = { ScreenContent(2, this@GptActionsActivity).invoke(currentComposer, 0) },
                    // GptActionsContent2 mode 1: save and close, new action
                    actions = { GptActionsContent2(actions, expanded, selectedIndex, this@GptActionsActivity).invoke(this, currentComposer, 0) },
                )
            }) { padding -> GptActionsBody(actions, expanded, selectedIndex, this, viewModel.getDefaultMode()).invoke(padding, currentComposer, 0) }
            if (expanded.value == true) {
                val index = selectedIndex.intValue
                val item = if (index >= 0) (actions.value as List<ActionItem>)[index] else ActionItem("New Action", "", "", gpt.ActionKind.Default, viewModel.getDefaultSelection())
                ActionDialog(index, item, viewModel.getCategoryMap(), ActionListCallback(actions, this, selectedIndex, expanded, 1)) { expanded.value = false }
            }
        }
    }


    companion object {
        const val code = 0
    }
}
