/*
 * Maps an integer type to an object taken from the activity. It returns the default ViewModel
 * provider factory, the ViewModelStore, or the default creation extras, or, for types 0 to 3, the
 * result of i8.a_2.s(activity).a with a class.
 */
package app.ui2

import com.ixnora.home.activity.BrowserActivity
import app.util.UtilService
import app.util.UtilHelper
import app.search.SuggestionsRepository
import app.preferences.AppPreferences

class ViewModelAccessor2(
    private val activity: BrowserActivity,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        // Factory for 4, 7, 10, 13, 14, 19, 24 and 27; store for 5, 8, 11, 15, 17, 20, 22, 25 and
        // 28.
        return when (type) {
            10, 24 -> {
                activity.defaultViewModelProviderFactory
            }

            3 -> {
                // The four class cases differ only in the class passed; both null arguments are
                // the same each time.
                i8.a_2.s(activity).a(null, UtilHelper::class, null)
            }

            2 -> {
                i8.a_2.s(activity).a(null, UtilService::class, null)
            }

            19 -> {
                activity.defaultViewModelProviderFactory
            }

            0 -> {
                i8.a_2.s(activity).a(null, AppPreferences::class, null)
            }

            1 -> {
                i8.a_2.s(activity).a(null, SuggestionsRepository::class, null)
            }

            5 -> {
                activity.viewModelStore
            }

            4 -> {
                activity.defaultViewModelProviderFactory
            }

            27 -> {
                activity.defaultViewModelProviderFactory
            }

            13 -> {
                activity.defaultViewModelProviderFactory
            }

            22 -> {
                activity.viewModelStore
            }

            20, 11, 25 -> {
                activity.viewModelStore
            }

            14 -> {
                activity.defaultViewModelProviderFactory
            }

            17 -> {
                activity.viewModelStore
            }

            15 -> {
                activity.viewModelStore
            }

            7 -> {
                activity.defaultViewModelProviderFactory
            }

            28, 8 -> {
                activity.viewModelStore
            }

            else -> {
                // Any type not listed, for example 6, 9 or 12, returns the creation extras.
                activity.defaultViewModelCreationExtras
            }
        }
    }

}
