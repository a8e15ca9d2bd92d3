package app.ui2

import android.net.Uri
import app.lambdas.HtmlExporter
import com.ixnora.home.activity.GptQueryListActivity

/** Adds the queries of the exported HTML file at [uri] to the stored ones; off the main thread. */
fun loadGptQueryResult(activity: GptQueryListActivity, uri: Uri) {
    val imported = activity.contentResolver.openInputStream(uri)?.use { HtmlExporter.read(it) } ?: return
    activity.queryViewModel.add(imported)
}
