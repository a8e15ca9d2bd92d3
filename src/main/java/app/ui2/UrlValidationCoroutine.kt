/*
 * Stores the web view's getUrl value, or an empty string, on the search view model, then validates
 * fetchUrl's address: an invalid address shows a toast, a valid one shows URL actions.
 */
package app.ui2

import com.ixnora.home.R
import com.ixnora.home.activity.BrowserActivity
import app.search2.ToastHelper.showToast

class UrlValidationCoroutine(private val activity: com.ixnora.home.activity.BrowserActivity) {

  suspend fun run() {
    val viewModel = activity.searchViewModel
    val urlString = activity.webView.getUrl()
    viewModel.currentUrl = urlString ?: ""
    val finalIsValid = activity.searchViewModel.isValidUrl(activity.webView.fetchUrl())
    if (!finalIsValid) {
      showToast(activity, R.string.invalid_url_alert)
    } else {
      activity.showUrlActions()
    }
  }
}
