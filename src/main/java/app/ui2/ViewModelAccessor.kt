/*
 * Returns one of the activity's view model pieces by kind, all typed as Any. Kind 0 gives the
 * default factory, 1 the ViewModelStore, and any other kind the default creation extras.
 */
package app.ui2

import com.ixnora.home.activity.GptQueryListActivity

class ViewModelAccessor(private val activity: GptQueryListActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                return activity.defaultViewModelProviderFactory
            }
            1 -> {
                return activity.viewModelStore
            }
            else -> {
                return activity.defaultViewModelCreationExtras
            }
        }
    }
}
