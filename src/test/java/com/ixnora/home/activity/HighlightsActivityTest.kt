/*
 * Drives a highlight end to end under Robolectric. A BrowserActivity opens a page, fakes a text
 * selection and picks the first colour in the "highlight" dialog. A new HighlightsActivity must
 * then list the page and the highlighted text, and drop both once the article is deleted from its
 * own page. The test hands nothing from the first activity to the second, so the second screen can
 * only see the highlight through storage both view models read. Each step waits with a polled
 * awaitUntil because storing and loading finish after the call that starts them.
 */
package com.ixnora.home.activity

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixnora.home.activity.ComposeScreen.awaitUntil
import com.ixnora.home.activity.ComposeScreen.click
import com.ixnora.home.activity.ComposeScreen.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HighlightsActivityTest {
    @Test
    fun aHighlightMadeInTheBrowserIsListedAndItsArticleDeleted() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        browser.openUrl("https://cats.test/sleep")
        // Text selected in the page: the selection menu's long-pressed "Select all" opens the colours
        browser.showSelectionMenu("Cats sleep all day")
        // The long-click handler is nullable, so !! fails the test if "Select all" has none;
        // single also fails on zero or several such entries.
        browser.selectionMenu().menuItemsList.value.single { it.title == "Select all" }.onLongClick!!()
        awaitUntil { browser.supportFragmentManager.findFragmentByTag("highlight") != null }
        // The colour swatches are taken as the first child of the dialog's content view, so
        // clicking child 0 picks the first colour.
        val colours = (browser.supportFragmentManager.findFragmentByTag("highlight") as DialogFragment).dialog!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        colours.getChildAt(0).performClick()
        // Waiting on the browser's list makes sure the highlight exists before the second activity
        // reads it.
        awaitUntil { browser.highlightViewModel.highlights.value.isNotEmpty() }

        val highlights = Robolectric.buildActivity(HighlightsActivity::class.java).setup().get()
        // The screen opens on the articles view, so the highlight text only appears after
        // switching to "Highlights".
        awaitUntil { "https://cats.test/sleep" in texts(highlights) }
        click(highlights, "Highlights")
        awaitUntil { "Cats sleep all day" in texts(highlights) }
        // The article's own page shows its text; its bin deletes it with its highlights
        click(highlights, "Articles")
        click(highlights, "https://cats.test/sleep")
        awaitUntil { "Cats sleep all day" in texts(highlights) }
        click(highlights, "Delete article")
        // Both lists must empty, since deleting the article also removes its highlights.
        awaitUntil { highlights.highlightsViewModel.articles.value.isEmpty() }
        awaitUntil { highlights.highlightsViewModel.highlights.value.isEmpty() }
        awaitUntil { "https://cats.test/sleep" !in texts(highlights) }
    }
}
