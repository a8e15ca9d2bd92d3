package com.ixnora.home.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialogs.DialogHelper
import app.ui2.ActionBarTitles
import app.ui2.AdBlockSettingsLambda
import app.ui2.GptActionsContent2
import com.ixnora.home.R
import io.github.edsuns.adfilter.AdFilter
import io.github.edsuns.adfilter.FilterViewModel

/**
 * The ad-block settings: a list added from the address typed under the top bar, and the filter lists,
 * each turned on or off, or deleted once confirmed.
 */
class AdBlockSettingActivity : AppCompatActivity() {
    lateinit var viewState: FilterViewModel
    val dialogManagerLazy = lazy { DialogHelper(this) }

    /** The address of the list to add (CapturedAction kind 8 reads it). */
    val query = mutableStateOf<Any?>("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewState = AdFilter.create(this).viewModel
        val lists = composableLambdaInstance(-1807519264, true, AdBlockSettingsLambda(this, 1)) as @Composable () -> Unit
        setContent {
            Column {
                // GptActionsContent2 mode 0: add the list, read the lists again, close
                TopAppBar(
                    title = { ActionBarTitles.title.invoke(currentComposer, 0) },
                    actions = { GptActionsContent2({ viewState.refresh() }, { finish() }, query, viewState, 0).invoke(this, currentComposer, 0) },
                )
                TextField(query.value as String, { query.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.adblock_list_address)) }, singleLine = true)
                lists()
            }
        }
    }
}
