package app.lambdas

import androidx.activity.result.ActivityResultLauncher
import com.ixnora.home.database.ChatGptQuery
import java.io.InputStream
import java.io.OutputStream
import java.util.Date
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/** The HTML export of the GPT queries, and its reading back. */
object HtmlExporter {
    /** Asks where to save the export, offering [fileName]; the launcher's callback writes the file. */
    fun export(launcher: ActivityResultLauncher<String>, fileName: String) {
        launcher.launch(fileName)
    }

    /** Writes [queries] to [out] as one HTML page with a section for each query. */
    fun write(queries: List<ChatGptQuery>, out: OutputStream) {
        val document = Document.createShell("")
        document.outputSettings().prettyPrint(false)
        document.title("GPT queries")
        document.head().appendElement("style").appendText("blockquote, pre { white-space: pre-wrap; }")
        for (query in queries) {
            val section = document.body().appendElement("section").addClass("query")
                .attr("data-date", query.date.toString()).attr("data-model", query.model)
            section.appendElement("h3").text("${query.model}, ${Date(query.date)}")
            section.appendElement("a").attr("href", query.url).text(query.url)
            section.appendElement("blockquote").text(query.selectedText)
            // A parser drops a newline right after <pre>: one more keeps the answer's own
            section.appendElement("pre").text("\n" + query.result)
        }
        out.write(document.outerHtml().toByteArray())
    }

    /** The queries of a page that [write] wrote. */
    fun read(input: InputStream): List<ChatGptQuery> =
        Jsoup.parse(input, "UTF-8", "").select("section.query").map { section ->
            ChatGptQuery(
                section.attr("data-date").toLong(),
                section.selectFirst("a")!!.attr("href"),
                section.attr("data-model"),
                section.selectFirst("blockquote")!!.wholeText(),
                section.selectFirst("pre")!!.wholeText(),
            )
        }
}
