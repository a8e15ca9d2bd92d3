package com.ixnora.home.view.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.AbstractComposeView
import app.search2.FindBarComponents.LocalFindText
import app.ui.ScreenContent

/** The find-in-page bar (FindBarComponents.FindBarContent); its screen sets what each part does. */
class SearchBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractComposeView(context, attrs, defStyleAttr) {
    val focusRequester = FocusRequester()

    /** The field's text: what is typed, or the text searched from the selection menu. */
    val text = mutableStateOf("")

    var onTextChanged: (String) -> Unit = {}
    var onCloseClick: () -> Unit = {}
    var onUpClick: () -> Unit = {}
    var onDownClick: () -> Unit = {}

    @Composable
    override fun Content() {
        CompositionLocalProvider(LocalFindText provides text) { ScreenContent(12, this).invoke(currentComposer, 0) }
    }
}
