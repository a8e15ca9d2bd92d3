package com.ixnora.home.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.dialogs.DialogHelper
import app.ui2.AdBlockSettingsLambda
import io.github.edsuns.adfilter.AdFilter
import io.github.edsuns.adfilter.FilterViewModel

/** The ad-block settings: the filter lists, each turned on or off, or deleted once confirmed. */
class AdBlockSettingActivity : AppCompatActivity() {
    lateinit var viewState: FilterViewModel
    val dialogManagerLazy = lazy { DialogHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewState = AdFilter.create(this).viewModel
        setContent(null, composableLambdaInstance(-1807519264, true, AdBlockSettingsLambda(this, 1)) as @Composable () -> Unit)
    }
}
