/*
 * One function object serves as several initializers and callbacks for KoinActivityComponent, with
 * kind picking the branch. Kind 0 builds the DialogHelper that backs lazyFeature.
 */
package browser

import app.dialogs.DialogHelper
import app.lambdas.ActivityActions
import com.ixnora.home.activity.BrowserActivity

/**
 * Function running one of several actions of [owner], selected by [kind].
 */
internal class BrowserLambda(
    private val owner: KoinActivityComponent,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val component = owner
        return when (kind) {
            0 -> DialogHelper(component.activity)
            1 -> { (component.browserActivity as BrowserActivity).refreshBrowser(); Unit }
            // Kind 2 reads lazyFeature, which runs kind 0 on first use. Its OK action is a new
            // kind-3 instance, which falls to the else branch and opens ActivityActions.
            2 -> { (component.lazyFeature.value as DialogHelper).showDialog(
                messageRes = 2131886876,
                okAction = BrowserLambda(component, 3)::invoke); Unit }
            else -> { ActivityActions.open(component.activity); Unit }
        }
    }
}
