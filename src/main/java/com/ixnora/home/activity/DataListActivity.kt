/*
 * Opens a Compose screen whose content follows the WhiteListType passed as the "type" extra.
 * onCreate picks the matching dialog launcher and hands it to ContentRenderer.
 */
package com.ixnora.home.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui2.BaseDialogLauncher
import app.ui2.ContentRenderer
import app.ui2.KoinComponentHolder as ListDialogLauncher
import app.ui2.KoinHolderFactory
import content.ContentDialogLauncher
import org.koin.core.component.KoinComponent

internal class DataListActivity : ComponentActivity(), KoinComponent {

    val koinHolder by lazy { KoinHolderFactory(this, getKoin()) }
    lateinit var contentStrategy: BaseDialogLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws when the extra is missing or of another type. Feed, travel and goods map
        // to list launchers 2, 0 and 1.
        contentStrategy = when (intent.getSerializableExtra("type") as WhiteListType) {
            WhiteListType.feed -> ListDialogLauncher(2)
            WhiteListType.travel -> ListDialogLauncher(0)
            WhiteListType.goods -> ListDialogLauncher(1)
            WhiteListType.erotic -> ContentDialogLauncher()
        }

        setContent { ContentRenderer(contentStrategy) }
    }
}
