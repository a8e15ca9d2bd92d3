package com.ixnora.home.activity

import android.os.Bundle
import android.view.KeyEvent
import app.dictionary.GptQueryViewModel
import app.handlers.ResetKeyRunnable
import app.ui.KeyCodeState
import app.ui2.CallbackDispatcher
import app.ui2.GptQueryActions
import app.ui2.GptQueryLambda
import app.ui2.GptQueryResultHandler
import app.ui2.ViewModelAccessor
import app.ui.compose2.g_2
import b.o_2
import app.util.l_2
import e.c_2
import S1.A_2

class GptQueryListActivity : o_2() {
    val queryViewModel: GptQueryViewModel by l_2(
        GptQueryViewModel::class,
        ViewModelAccessor(this, 1),
        ViewModelAccessor(this, 0),
        ViewModelAccessor(this, 2)
    )
    val lazyRouteHolder = lazy(GptQueryActions(this, 0))

    lateinit var resultLauncher: c_2
    /**
     * 999 is not a volume key code, so the state starts out as no volume key pressed.
     */
    val keyCodeState = KeyCodeState(999)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val gptResultHandler = GptQueryResultHandler(this, 0)
        resultLauncher = registerForActivityResult(A_2(3), CallbackDispatcher(15,gptResultHandler) )
        c.a_2.a(this,
            g_2(-1664653681, GptQueryLambda(this, 3),true))
    }

    /**
     * Only the down action of the volume keys is taken here. Any other key, or any other action,
     * goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                keyCodeState.value = keyCode
                // Stores the pressed code, then posts ResetKeyRunnable on the decor view to run 50
                // ms later.
                window.decorView.postDelayed(ResetKeyRunnable(KeyEvent.KEYCODE_VOLUME_DOWN, this), 50L)
                // Returning true consumes the key, so the system volume does not change.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object { const val defaultCode = 0 }
}
