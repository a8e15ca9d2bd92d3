package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose.callComposable
import app.settings.SettingsViewModel
import com.ixnora.home.activity.SettingActivity

/**
 * The settings scaffold's content (kind 2): the [title], then the page of the view model's
 * category, one navigation destination per SettingsCategory (NavRouteContent by its ordinal).
 */
class SettingsBody(val viewModel: SettingsViewModel, val title: String, val activity: SettingActivity, val kind: Int) :
    (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) =
        callComposable(composer, changed) { Pages(padding) }

    @Composable
    private fun Pages(padding: PaddingValues) {
        val navController = rememberNavController()
        val uiState by viewModel.uiState.collectAsState()
        Column(Modifier.padding(padding)) {
            Text(title, Modifier.padding(10.dp), color = MaterialTheme.colors.primary, style = MaterialTheme.typography.h6)
            NavHost(navController, startDestination = SettingsCategory.Main.name) {
                for (category in SettingsCategory.entries) {
                    composable(category.name, content = NavRouteContent(navController, activity, activity::linkAction, category.ordinal).content)
                }
            }
        }
        val route = uiState.page?.categoryName ?: SettingsCategory.Main.name
        LaunchedEffect(route) {
            if (navController.currentDestination?.route != route) navController.navigate(route) { launchSingleTop = true }
        }
    }
}
