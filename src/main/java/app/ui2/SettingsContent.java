/*
 * Composable content for settings, highlights and a voice panel, chosen by variant inside one
 * two-argument invoke. Variant 0 draws a NavigationBar, 1 draws a SideNavigation, 2 draws a full
 * settings page, and any other value draws a PanelScreen. The three Object fields are shared slots
 * whose types depend on variant and are cast back in invoke. Variant 2 collects the view model's
 * uiState and resolves a SettingsCategory from it. It then nests a new variant-1 SettingsContent
 * as its top bar and a SettingsBody as its content.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import com.ixnora.home.activity.HighlightsActivity;
import com.ixnora.home.activity.SettingActivity;

import app.actions.StateCallback;
import app.bookmarks.VoiceFragment;
import app.browser.BrowserPageAction;
import app.browser.BrowserPageViewModel;
import app.callbacks.ScreenCallback;
import app.search2.PanelUi;
import app.settings.SettingsPage;
import app.settings.SettingsUiState;
import app.settings.SettingsViewModel;
import app.state.PanelState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsContent implements Function2 {
    /**
     * Values 1 and 2 come from the typed constructors. The four-argument one may pass any int, and
     * every value other than 0, 1 and 2, negatives included, reaches the default branch.
     */
    public final int variant;

    /**
     * Variant 1, which variant 2 builds for its top bar. host is the SettingsCategory given to
     * SideNavigation.
     */
    public SettingsContent(SettingsCategory settingsCategory, SettingsViewModel settingsViewModel, SettingActivity settingActivity) {
        this.variant = 1;
        this.host = settingsCategory;
        this.viewModel = settingsViewModel;
        this.activity = settingActivity;
    }

    /**
     * Parameters run host, activity, viewModel. For 0, host must be a RouteTarget, activity
     * a HighlightsActivity and viewModel a SettingsViewModel. For 3 and up, host must be a String,
     * activity a MutableState and viewModel a VoiceFragment. Passing 1 or 2 here needs the types
     * those cases cast to.
     */
    public SettingsContent(Object host, Object activity, Object viewModel, int variant) {
        this.variant = variant;
        this.host = host;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /**
     * Variant 2 stores the SettingActivity in host and the title String in activity, the reverse
     * of what the field names suggest. invoke reads them that way.
     */
    public SettingsContent(SettingsViewModel settingsViewModel, SettingActivity settingActivity, String str) {
        this.variant = 2;
        this.viewModel = settingsViewModel;
        this.host = settingActivity;
        this.activity = str;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    // Every case uses this skip check: the group is skipped when the composer is
                    // skipping and changed & 0xb equals 2. Changed 2 gives 2 & 11 = 2 and skips,
                    // while changed 3 gives 3 and recomposes.
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        HighlightsActivity highlightsActivity = (HighlightsActivity) this.activity;
                        RouteTarget section = (RouteTarget) this.host;
                        // The select callback pairs the activity with the section under code 18.
                        // The second callback pairs viewModel with the activity under code 19.
                        ScreenCallback onSelect = new ScreenCallback(highlightsActivity, 18, section);
                        Object settingsViewModel = this.viewModel;
                        ListComposables.NavigationBar(section, onSelect, new ScreenCallback(settingsViewModel, 19, highlightsActivity), composer, 0);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel;
                        SettingActivity settingActivity = (SettingActivity) this.activity;
                        // The select callback and the back callback both use code 23, each in its
                        // own class.
                        ScreenCallback onSelect = new ScreenCallback(settingsViewModel, 23, settingActivity);
                        SettingsAction onBack = new SettingsAction(settingActivity, 23);
                        ListComposables.SideNavigation((SettingsCategory) this.host, onSelect, onBack, composer, 0);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel;
                        // Collected state is read each pass, so a new uiState recomposes this
                        // block with a fresh category.
                        SettingsUiState uiState = SnapshotStateKt.collectAsState(settingsViewModel.uiState, null, null, composer, 48, 2).getValue();
                        SettingsPage page;
                        String categoryName;
                        // Main is the fallback when uiState, its page or the page's categoryName
                        // is null. For example, a null page yields
                        // SettingsCategory.valueOf("Main").
                        if (uiState == null || (page = uiState.page) == null || (categoryName = page.categoryName) == null) {
                            categoryName = "Main";
                        }
                        SettingsCategory settingsCategory = SettingsCategory.valueOf(categoryName);
                        Modifier modifier = SemanticsModifierKt.semantics(Modifier.Companion, false, new SemanticsLambdas(4));
                        SettingActivity settingActivity = (SettingActivity) this.host;
                        // The top bar is a variant-1 SettingsContent built with the resolved
                        // category, so SideNavigation receives the category from the current
                        // uiState.
                        ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-1734251643, true, new SettingsContent(settingsCategory, settingsViewModel, settingActivity), composer, 0);
                        String title = (String) this.activity;
                        // The body is a SettingsBody with mode 2, given the view model, the title
                        // and the activity. Both lambdas are remembered under their own fixed
                        // keys.
                        L.G1_2.a(modifier, null, topBar, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                                ComposableLambdaKt.rememberComposableLambda(447611646, true, new SettingsBody(settingsViewModel, title, settingActivity, 2), composer, 0),
                                composer, 384, 12582912, 131066);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MutableState panelState = (MutableState) this.activity;
                        PanelState value = (PanelState) panelState.getValue();
                        BrowserPageViewModel pageViewModel = ((VoiceFragment) this.viewModel).getSettings();
                        // The saved flag is true when the page view model's preferences contain
                        // its pageKey. It is read anew on each pass.
                        boolean saved = pageViewModel.getPreferences().contains((String) pageViewModel.pageKey);
                        composer.startReplaceGroup(1424440957);
                        // The click and change callbacks are rebuilt only when pageViewModel
                        // changes or nothing is remembered yet. Otherwise the panel gets the same
                        // instances across passes.
                        boolean changedClick = composer.changed(pageViewModel);
                        Object rememberedClick = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (changedClick || rememberedClick == empty) {
                            rememberedClick = new BrowserPageAction(9, pageViewModel);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        Function0 onClick = (Function0) rememberedClick;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1424446794);
                        boolean changedChange = composer.changed(pageViewModel);
                        Object rememberedChange = composer.rememberedValue();
                        if (changedChange || rememberedChange == empty) {
                            // The change callback gets code 19 and the panel state holder, the
                            // same holder whose value was read above.
                            rememberedChange = new StateCallback(pageViewModel, 19, panelState);
                            composer.updateRememberedValue(rememberedChange);
                        }
                        Function1 onChange = (Function1) rememberedChange;
                        composer.endReplaceGroup();
                        // host, which is a String in this variant, goes first, followed by the
                        // panel value, the saved flag and both callbacks.
                        PanelUi.PanelScreen((String) this.host, value, saved, onClick, onChange, composer, 0);
                    }
                    return unit;
                }
        }
    }

    /**
     * Holds a RouteTarget in variant 0, a SettingsCategory in 1, a SettingActivity in 2 and a
     * String otherwise.
     */
    public final Object host;
    /**
     * Holds a SettingsViewModel in variants 1 and 2, the value variant 0 passes on untyped, and a
     * VoiceFragment otherwise.
     */
    public final Object viewModel;
    /**
     * Holds a HighlightsActivity in variant 0, a SettingActivity in 1, the title String in 2 and a
     * MutableState of PanelState otherwise.
     */
    public final Object activity;
}
