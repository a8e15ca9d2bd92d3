/*
 * Supplies the composable content for one destination of the settings navigation graph, picking
 * the page from index, which is fixed when the object is built. Each branch renders SettingsList
 * with the same nav controller, click handler and activity.choiceState(), changing only the item
 * list and the last argument. Pages 3, 4 and 8 pass 2 as that argument; the other pages pass 1.
 * Page 3 assembles its list on the spot instead of reading it from the activity.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.items.Choice
import app.items.Choices
import app.settings.ui.SettingsList
import com.ixnora.home.activity.SettingActivity
import settings.Setting

/**
 * One instance serves one route, so a graph with several pages needs one instance for each index
 * value.
 */
class NavRouteContent(val navController: NavHostController, val activity: SettingActivity, val onItemClick: (Setting) -> Unit, val index: Int) {

    // Destination content for the settings navigation graph; index selects the page
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        when (index) {
            0 -> {
                // choiceState() is called again each time the content lambda runs, not cached
                // here.
                SettingsList(navController, activity.firstPageItems, activity.choiceState(), onItemClick, 1)
            }
            1 -> {
                SettingsList(navController, activity.secondPageItems, activity.choiceState(), onItemClick, 1)
            }
            2 -> {
                SettingsList(navController, activity.thirdPageItems, activity.choiceState(), onItemClick, 1)
            }
            3 -> {
                // The list is rebuilt on every run: for example, three preset items give a
                // five-entry list, with both Choice(0) entries placed after the presets.
                val items = buildList {
                    addAll(Choices.presetItems.toList())
                    add(Choice(0))
                    add(Choice(0))
                }
                SettingActivity.sharedValue

                SettingsList(navController, items, activity.choiceState(), onItemClick, 2)
            }
            4 -> {
                SettingsList(navController, activity.fifthPageItems, activity.choiceState(), onItemClick, 2)
            }
            5 -> {
                SettingsList(navController, activity.sixthPageItems, activity.choiceState(), onItemClick, 1)
            }
            6 -> {
                SettingsList(navController, activity.seventhPageItems, activity.choiceState(), onItemClick, 1)
            }
            7 -> {
                SettingsList(navController, activity.eighthPageItems, activity.choiceState(), onItemClick, 1)
            }
            8 -> {
                SettingsList(navController, activity.ninthPageItems, activity.choiceState(), onItemClick, 2)
            }
            9 -> {
                SettingsList(navController, activity.tenthPageItems, activity.choiceState(), onItemClick, 1)
            }
            10 -> {
                SettingsList(navController, activity.eleventhPageItems, activity.choiceState(), onItemClick, 1)
            }
            11 -> {
                SettingsList(navController, activity.twelfthPageItems, activity.choiceState(), onItemClick, 1)
            }
            else -> {
                // Any index outside 0 to 11, including a negative one, falls back to
                // defaultPageItems.
                SettingsList(navController, activity.defaultPageItems, activity.choiceState(), onItemClick, 1)
            }
        }
    }
}
