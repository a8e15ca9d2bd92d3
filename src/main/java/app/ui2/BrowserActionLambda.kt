/*
 * A single callable whose behavior is chosen by the integer type. Called with no arguments, some
 * types build and return an object (a host owner, controller, helper or dispatcher), and the rest
 * perform an action on the activity and return Unit. Called with a ContextMenuItem, it acts on the
 * stored link triple. Type 0 chains a second instance of type 18 as its page-finished action, so
 * finished page loads come back through this same class.
 */
package app.ui2

import androidx.lifecycle.lifecycleScope
import com.ixnora.home.R
import com.ixnora.home.activity.BrowserActivity
import com.ixnora.home.view.viewControllers.ToolbarComposeView
import app.web.BrowserHostOwner
import browser.KoinActivityComponent
import browser.KoinActivityScope
import browser.BrowserActionDispatcher
import app.callbacks.BoundActionLambda
import app.dialogs.DialogHelper
import app.dictionary.DictionaryController
import app.search2.ToastHelper.showToast
import factory.InstanceFactory
import app.lambdas.ActivityHelper
import app.lambdas.ComponentProvider
import app.lambdas.KeyboardUtils
import app.navigation.Navigator
import app.scripts.ScriptManager
import app.scripts.ScriptResultCallback
import app.toolbar.ToolbarController
import kotlinx.coroutines.launch
import app.clipboard.Clipboard
import app.dialog.ContextMenuDialog
import app.dialog.ContextMenuItem

class BrowserActionLambda(
    private val activity: BrowserActivity,
    private val type: Int
    ) : () -> Any, (ContextMenuItem) -> Any {
    // The link menu's action (ActionCallback kind 3): the link's title, address and image address
    private var link = Triple("", "", "")

    /**
     * Used for link menus. With the primary constructor alone, title, address and image all stay
     * empty strings.
     */
    constructor(activity: BrowserActivity, title: String, url: String, image: String, type: Int) : this(activity, type) {
        link = Triple(title, url, image)
    }

    /** A link menu's item: open the link here, in a new tab or in the background, copy it, open its image, copy the page's selected text. */
    override fun invoke(item: ContextMenuItem): Any {
        val (title, url, image) = link
        // Cleared before the action runs, so the menu counts as closed whichever item was chosen.
        activity.contextMenuShown = false
        // Any action not matched here, including an unknown one, falls through to copying the
        // selected text.
        when (item.action) {
            ContextMenuDialog.LINK_OPEN -> activity.openUrl(url)
            ContextMenuDialog.LINK_NEW_TAB -> activity.openUrl(title, url, true, false)
            ContextMenuDialog.LINK_BACKGROUND -> activity.openUrl(title, url, true, true)
            ContextMenuDialog.LINK_COPY -> Clipboard.copy(activity, url)
            ContextMenuDialog.LINK_IMAGE -> activity.openUrl(image)
            else -> Clipboard.copy(activity, activity.selectionMenu().getText())
        }
        return Unit
    }

    override fun invoke(): Any {
        // Branches that act rather than build return this Unit, which satisfies the Any return
        // type.
        val result = Unit
        return when (type) {
          0 -> {
            // Type 0 sets a type 18 lambda as the page-finished action. When that lambda runs, it
            // launches PageFinishedCoroutine.
            BrowserHostOwner(activity, activity).apply {
              setOnPageFinishedAction(BrowserActionLambda(
                activity, 18))
              }
            }
          1 -> {
            KoinActivityComponent(activity)
          }
          2 -> {
            ActivityHelper(activity)
          }
          3 -> {
            BrowserWebController(activity, activity.webView, activity.preferences)
          }
          4 -> {
              ScriptManager(activity)
            }
          5 -> {
            KoinActivityScope(activity)
            }
          6 -> {
            ComponentProvider.provide(activity)
            }
          7 -> {
            ToolbarController(
              activity.binding.toolbar as ToolbarComposeView,
              activity.toolbarViewModel.toolbarState,
              activity.browserViewModel,
              ActivityCallbackLambda(activity ,3),
              ActivityCallbackLambda(activity,4),
              SimpleActionLambda(0),
              SimpleActionLambda(1))
            }
          8 -> {
            DialogHelper(activity)
            }
          9 -> {
            BrowserHostOwner(activity, activity).apply {
              // Unlike type 0, the page-finished action here is bound to this new owner itself.
              setOnPageFinishedAction(BoundActionLambda(activity, 9, this))
            }
          }
          10 -> {
            // Types 10 and 11 both show the same dialog with default arguments.
            activity.showGptDialog()
            result
             }
          11 -> {
            activity.showGptDialog()
            result
            }
          12 -> {
            Navigator.open(activity)
            result
            }
          13 -> {
            // This only ever clears the flag; it never sets it.
            if (activity.webView.isSelectionActive) activity.webView.isSelectionActive = false
            Unit
            }
          14 -> {
            activity.openUrl(activity.homePageUrl)
            activity.refreshToolbar()
            result
            }
          15 -> {
            activity.refreshToolbar()
            result
            }
          16 -> {
            // The overview is dismissed before the dialog opens, and the tabs are refreshed
            // afterwards.
            activity.overviewDialogController.dismiss()
            activity.showGptDialog(activity.getString(R.string.create_gpt_dialog), "", showRetry = true)
            activity.updateTabs()
            result
          }
          17 -> {
            activity.showBrowserMenu()
            result
          }
          18 -> {
              // launch returns at once, so Unit is returned before the coroutine runs.
              activity.lifecycleScope.launch { PageFinishedCoroutine(activity).run() }
            result
          }
          19 -> {
            // Matches are cleared only when the find view exists, but the open flag, keyboard and
            // toolbar are reset in every case.
            if(activity.findInPageView!=null){
            activity.webView.clearMatches()
            }
            activity.isFindInPageOpen = false
            KeyboardUtils.hideKeyboard(activity)
            activity.refreshToolbar()
          result
          }

          20 -> {
            // The page state is reset before the reload is issued.
            activity.webView.resetPageState()
              activity.webView.reload()
            result
            }

          21 -> {
            InstanceFactory.create(activity)
        }

          22 -> {
            // Types 22 and 23 behave the same.
            activity.closeActivePanel()
            result
          }

          23 -> {
            activity.closeActivePanel()
            result
        }

          24 -> {
            // Dispatches the stored custom action when it is enabled; otherwise the default action
            // runs.
            if (activity.preferences.customActionEnabled) activity.actionDispatcher
                .dispatch(activity.preferences.customAction) else activity.showDefaultAction()
            result
            }

          25 -> {
            BrowserActionDispatcher(activity)
            }
          26 -> {
            DictionaryController(activity.utilService)
            }
          27 -> {
            // This script empties the page's current selection, and its result goes to
            // ScriptResultCallback(2).
            activity.currentWebView().evaluateJavascript("javascript:(function() {\n" +
                "         var sel = window.getSelection();\n" +
                "         sel.removeAllRanges();\n" +
                "     }\n" + ")()"
                , ScriptResultCallback(2))
              result
            }

          28 -> {
            // Clearing runs only when some data types are selected, but the keyboard is hidden and
            // the toast is shown either way.
            if(activity.preferences.clearDataSelection.isNotEmpty()) activity.dataCleaner.clear(true)
            KeyboardUtils.hideKeyboard(activity)
            showToast(activity, R.string.clear_cache_success)
            result

          }
          else -> {
            // Every type not listed above, for example 29 or a negative number, only hides the
            // keyboard.
            KeyboardUtils.hideKeyboard(activity)
            result
        }
      }
    }
}
