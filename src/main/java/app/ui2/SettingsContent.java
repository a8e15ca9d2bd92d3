package app.ui2;

import com.ixnora.home.activity.HighlightsActivity;
import com.ixnora.home.activity.SettingActivity;

import app.actions.StateCallback;
import app.browser.BrowserPageAction;
import app.browser.BrowserPageViewModel;
import app.callbacks.ScreenCallback;
import app.search2.PanelUi;
import app.settings.SettingsPage;
import app.settings.SettingsUiState;
import app.settings.SettingsViewModel;
import app.state.PanelState;

/**
 * Four shapes are picked by variant: 0 is the highlights navigation bar, 1 the side navigation, 2
 * the whole settings screen, and any other value the panel screen. The fields are typed Object,
 * and their real types depend on the variant.
 */
public final class SettingsContent implements Z6.e_2 {
    public final int variant;

    public SettingsContent(SettingsCategory settingsCategory, SettingsViewModel settingsViewModel, SettingActivity settingActivity) {
        this.variant = 1;
        this.host = settingsCategory;
        this.viewModel = settingsViewModel;
        this.activity = settingActivity;
    }

    /**
     * Parameters run host, activity, viewModel. For 0, host must be a HighlightsSection, activity
     * a HighlightsActivity and viewModel a SettingsViewModel. For 3 and up, host must be a String,
     * activity an S.f0_2 and viewModel a BrowserPageViewModel. Passing 1 or 2 here needs the types
     * those cases cast to.
     */
    public SettingsContent(Object host, Object activity, Object viewModel, int variant) {
        this.variant = variant;
        this.host = host;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /**
     * Variant 2 stores the activity in host and the title string in activity, and case 2 reads
     * them back that way.
     */
    public SettingsContent(SettingsViewModel settingsViewModel, SettingActivity settingActivity, String str) {
        this.variant = 2;
        this.viewModel = settingsViewModel;
        this.host = settingActivity;
        this.activity = str;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        L6.z_2 unit = L6.z_2.a;
        switch (this.variant) {
            case 0:
                {
                    S.s_2 composer = (S.s_2) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.F()) {
                        composer.W();
                    } else {
                        HighlightsActivity highlightsActivity = (HighlightsActivity) this.activity;
                        HighlightsSection section = (HighlightsSection) this.host;
                        // Both callbacks are created anew on each pass rather than remembered.
                        ScreenCallback onSelect = new ScreenCallback(highlightsActivity, 18, section);
                        SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel;
                        ListComposables.NavigationBar(section, onSelect, new ScreenCallback(settingsViewModel, 19, highlightsActivity), composer, 0);
                    }
                    return unit;
                }
            case 1:
                {
                    S.s_2 composer = (S.s_2) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.F()) {
                        composer.W();
                    } else {
                        SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel;
                        SettingActivity settingActivity = (SettingActivity) this.activity;
                        ScreenCallback onSelect = new ScreenCallback(settingsViewModel, 23, settingActivity);
                        SettingsAction onBack = new SettingsAction(settingActivity, 23);
                        ListComposables.SideNavigation((SettingsCategory) this.host, onSelect, onBack, composer, 0);
                    }
                    return unit;
                }
            case 2:
                {
                    S.s_2 composer = (S.s_2) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.F()) {
                        composer.W();
                    } else {
                        SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel;
                        SettingsUiState uiState = (SettingsUiState) S.z_2.l(settingsViewModel.uiState, null, null, composer, 48, 2).getValue();
                        SettingsPage page;
                        String categoryName;
                        // Any null along uiState, page or categoryName falls back to "Main".
                        // SettingsCategory.valueOf must therefore accept that name, or the
                        // fallback itself fails.
                        if (uiState == null || (page = uiState.page) == null || (categoryName = page.categoryName) == null) {
                            categoryName = "Main";
                        }
                        SettingsCategory settingsCategory = SettingsCategory.valueOf(categoryName);
                        e0.p_2 modifier = L0.l_2.a(e0.m_2.a, false, new SemanticsLambdas(4));
                        SettingActivity settingActivity = (SettingActivity) this.host;
                        // The top bar is a variant 1 SettingsContent built with the category just
                        // resolved.
                        a0.g_2 topBar = a0.l_2.d(-1734251643, new SettingsContent(settingsCategory, settingsViewModel, settingActivity), composer);
                        String title = (String) this.activity;
                        L.G1_2.a(modifier, null, topBar, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                                a0.l_2.d(447611646, new SettingsBody(settingsViewModel, title, settingActivity, 2), composer),
                                composer, 384, 12582912, 131066);
                    }
                    return unit;
                }
            default:
                {
                    S.s_2 composer = (S.s_2) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.F()) {
                        composer.W();
                    } else {
                        S.d1_2 panelState = (S.f0_2) this.activity;
                        PanelState value = (PanelState) panelState.getValue();
                        BrowserPageViewModel pageViewModel = (BrowserPageViewModel) this.viewModel;
                        // pageKey is cast to String, and saved is true when the preferences
                        // already contain that key.
                        boolean saved = pageViewModel.getPreferences().contains((String) pageViewModel.pageKey);
                        composer.c0(1424440957);
                        boolean changedClick = composer.f(pageViewModel);
                        Object rememberedClick = composer.Q();
                        S.a0_2 empty = S.l_2.a;
                        // The stored callback is reused only while composer.f(pageViewModel) is
                        // false and Q() is not the S.l_2.a sentinel, so a different view model
                        // yields new callbacks.
                        if (changedClick || rememberedClick == empty) {
                            rememberedClick = new BrowserPageAction(9, pageViewModel);
                            composer.n0(rememberedClick);
                        }
                        Z6.a_2 onClick = (Z6.a_2) rememberedClick;
                        composer.q(false);
                        composer.c0(1424446794);
                        boolean changedChange = composer.f(pageViewModel);
                        Object rememberedChange = composer.Q();
                        if (changedChange || rememberedChange == empty) {
                            rememberedChange = new StateCallback(pageViewModel, 19, panelState);
                            composer.n0(rememberedChange);
                        }
                        Z6.c_2 onChange = (Z6.c_2) rememberedChange;
                        composer.q(false);
                        PanelUi.PanelScreen((String) this.host, value, saved, onClick, onChange, composer, 0);
                    }
                    return unit;
                }
        }
    }

    public final Object host;
    public final Object viewModel;
    public final Object activity;
}
