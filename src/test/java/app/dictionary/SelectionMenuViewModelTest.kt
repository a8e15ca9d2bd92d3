package app.dictionary

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.bookmarks.ActionModeMenuView
import app.browser.HighlightDialog
import app.util.AppPreferences
import app.util.TranslationItem
import app.util.TranslationMode
import com.ixnora.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectionMenuViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val settings = GlobalContext.get().get<AppPreferences>()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val translation = TranslationViewModel()
    private lateinit var menu: SelectionMenuViewModel

    @Before
    fun setUp() {
        menu = SelectionMenuViewModel()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun titles() = menu.menuItemsList.value.map { it.title }
    private fun item(title: String) = menu.menuItemsList.value.single { it.title == title }

    @Test
    fun buildsTheMenuThenCopiesHighlightsAndTranslatesAsTapped() {
        settings.selectedText = "x"
        settings.items = listOf(TranslationItem("Explain", mode = TranslationMode.Stop), TranslationItem("Summary"))
        settings.translations = listOf(TranslationItem("Web"))
        menu.selectedTextState.value = "one\\ntwo"
        menu.visibilityState.value = true
        menu.buildMenu(activity, translation)
        assertEquals(listOf("Copy", "Second mode", "Open mode", "Explain", "Summary", "Find in page", "Bookmark this",
            "Share", "Select mode", "Add geo point", "Web", "Select all"), titles())

        // The menu view shows the list; a tap on its first item copies, with literal \n made a line break
        val view = ActionModeMenuView(activity, null, 0).apply { actionModeMenuViewModel = menu }
        activity.setContentView(FrameLayout(activity).apply { addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) })
        idle()
        assertTrue(view.height > 0)
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("one\ntwo", clipboard!!.primaryClip!!.getItemAt(0).text)
        assertTrue(menu.menuItemsFlow.value === SelectionMenuState.Hidden)
        assertFalse(menu.visibilityFlow.value)

        // Translate: a tool goes to the host, a configured item by index, its long press to the translation model
        item("Web").onClick!!()
        assertEquals("Web", (menu.menuItemsFlow.value as ToolClick).tool.title)
        item("Summary").onClick!!()
        assertEquals(1, (menu.menuItemsFlow.value as MenuItemClick).index)
        item("Summary").onLongClick!!()
        assertEquals(1, translation.itemIndex.value)

        // Highlight: a long press on "Select all" hides the menu and opens the colour dialog
        menu.visibilityState.value = true
        item("Select all").onLongClick!!()
        idle()
        assertFalse(menu.visibilityFlow.value)
        val dialog = activity.supportFragmentManager.findFragmentByTag("highlight") as HighlightDialog
        (dialog.requireDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("highlight"))
        // The dialog's closing dismissed the menu first, then the colour went to the host
        assertEquals(HighlightDialog.COLORS[1], (menu.menuItemsFlow.value as HighlightClick).color)
    }

    @Test
    fun selectionRulesModeIconsProcessTextAppsAndCommands() {
        fun build(selected: String): List<String> {
            settings.selectedText = selected
            menu.buildMenu(activity, translation)
            return titles()
        }
        // An empty selection setting leaves out commands 5, 6 and 8; a blank one only command 8
        assertFalse(build("").any { it in listOf("Select mode", "Share", "Find in page") })
        assertEquals(listOf("Bookmark this", "Share", "Select mode", "Add geo point"), build(" ").drop(3).dropLast(1))

        // A configured item's own mode picks its icon; Default takes the list's mode, and Default there too
        // shows the same icon as mode 1
        fun icon(title: String) = shadowOf(item(title).icon).createdFromResId
        settings.items = listOf(TranslationItem("a", mode = TranslationMode.Stop), TranslationItem("b"), TranslationItem("c", mode = TranslationMode.Play))
        settings.mode = TranslationMode.Repeat
        build("x")
        assertEquals(listOf(R.drawable.stop_black, R.drawable.rotate_black, R.drawable.play_black), listOf("a", "b", "c").map { icon(it) })
        settings.mode = TranslationMode.Default
        build("x")
        assertEquals(R.drawable.play_black, icon("b"))

        // Each app that takes ACTION_PROCESS_TEXT gets an item naming its activity, after command 0
        val component = ComponentName(app.packageName, "test.Process")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_PROCESS_TEXT).apply { addDataType("text/plain") })
        }
        build("x")
        val process = menu.menuItemsList.value[titles().indexOf("Add geo point") + 1]
        assertEquals(component, process.intent!!.component)
        assertNull(process.onClick)

        // The commands hand their states to the host; command 4 carries the configured items
        item("Open mode").onClick!!()
        assertTrue(menu.menuItemsFlow.value === SelectionMenuState.MenuItemsLoading)
        item("Find in page").onClick!!()
        assertTrue(menu.menuItemsFlow.value === SelectionMenuState.MenuItemsStale)
        item("Select all").onClick!!()
        assertEquals(settings.items, (menu.menuItemsFlow.value as SelectionMenuState.MenuItemsReady).items)
    }

    @Test
    fun highlightNeedsAFragmentActivity() {
        settings.selectedText = ""
        menu.buildMenu(app, translation)
        menu.visibilityState.value = true
        assertThrows(ClassCastException::class.java) { item("Select all").onLongClick!!() }
        // The menu is hidden before the dialog fails to open
        assertFalse(menu.visibilityFlow.value)
    }
}
