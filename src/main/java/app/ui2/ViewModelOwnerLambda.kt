/*
 * Supplies one of the activity's ViewModel pieces by kind: 0 the factory, 1 the store, any other
 * the creation extras, read on each call.
 */
package app.ui2

import com.ixnora.home.activity.HighlightsActivity

class ViewModelOwnerLambda(val activity: HighlightsActivity, val kind: Int) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
