/*
 * Composable content object that draws one of three screens through a single two-argument invoke.
 * The screen is picked by variant, which the chosen constructor fixes: the Context form gives 0,
 * the GptActionsActivity form gives 1 and the BrowserSettingsFragment form gives 2. The five
 * fields are shared slots whose real types depend on variant, and invoke casts them back, so each
 * slot must hold what its case expects. Variant 0 builds a top bar around an ActionContent lambda,
 * and variant 1 pairs GptActionsTopBar with GptActionsBody. Variant 2 reads state holders and
 * fragment preferences, keeps ten callbacks in the composer and passes everything to
 * BrowserSettingsScreen.
 */
package app.ui2;

import android.content.Context;

import com.ixnora.home.activity.GptActionsActivity;

import app.actions.StateCallback;
import app.browser.BrowserSettingsAction;
import app.bookmarks.BrowserSettingsFragment;
import app.browser.BrowserStateAction;
import app.common.ActionItem;
import app.search2.BrowserSettingsUi;
import app.state.BrowserSettingsState;
import app.state.GptSettings;

public final class GptActionsContent3 implements Z6.e_2 {
    /**
     * Only 0, 1 or 2 is ever stored here. invoke routes any value other than 0 and 1 to the
     * settings branch.
     */
    public final int variant;

    /**
     * Variant 1: host is the GptActionsActivity and settings is the GptSettings. state, viewModel
     * and callbacks go into both GptActionsTopBar and GptActionsBody.
     */
    public GptActionsContent3(S.f0_2 state, S.f0_2 viewModel, S.k0_2 callbacks, GptActionsActivity host, GptSettings settings) {
        this.variant = 1;
        this.host = host;
        this.state = state;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
        this.settings = settings;
    }

    /**
     * Variant 2: state must hold a BrowserSettingsState. callbacks, viewModel and settings must
     * each hold a non-null Boolean, since invoke unboxes their values.
     */
    public GptActionsContent3(S.f0_2 state, BrowserSettingsFragment host, S.f0_2 callbacks, S.f0_2 viewModel, S.f0_2 settings) {
        this.variant = 2;
        this.state = state;
        this.host = host;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
        this.settings = settings;
    }

    /**
     * Variant 0: host is the Context given to the navigation icon lambda, and viewModel is passed
     * to ActionContent as onAction. settings is the ActionItem it receives.
     */
    public GptActionsContent3(Context host, ActionCallbacks callbacks, Z6.a_2 viewModel, S.f0_2 state, ActionItem settings) {
        this.variant = 0;
        this.host = host;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
        this.state = state;
        this.settings = settings;
    }

    /**
     * Holds a Context in variant 0, a GptActionsActivity in 1 and a BrowserSettingsFragment in 2.
     */
    public final Object host;

    /**
     * Holds ActionCallbacks in variant 0 and an S.k0_2 in 1. In variant 2 it is a Boolean state
     * holder read as callbacksChecked.
     */
    public final Object callbacks;

    /**
     * Holds a Z6.a_2 in variant 0 and an S.f0_2 in 1. In variant 2 it is a Boolean state holder
     * read as viewModelChecked.
     */
    public final Object viewModel;

    /**
     * The only slot typed the same for every variant. In variant 2 its value is the
     * BrowserSettingsState passed first to BrowserSettingsScreen.
     */
    public final S.f0_2 state;

    /**
     * Holds an ActionItem in variant 0 and GptSettings in 1. In variant 2 it is a Boolean state
     * holder read as settingsChecked.
     */
    public final Object settings;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                {
                    S.s_2 composer = (S.s_2) composerObject;
                    // Every case starts with this check: when the 0xb bits of changed equal 2 and
                    // composer.F() holds, only composer.W() runs and nothing is built. For
                    // example, changed 2 gives 2 & 11 = 2 and changed 6 also gives 2, while
                    // changed 3 gives 3 and goes on to build.
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.F()) {
                        composer.W();
                    } else {
                        // The icon lambda and the action lambda are each wrapped by a0.l_2.d, with
                        // a fixed key and the composer, before L.T_2.c receives them.
                        a0.g_2 title = ActionBarTitles.title;
                        Context context = (Context) this.host;
                        a0.g_2 navigationIcon = a0.l_2.d(1263040549, new S.r_2(1, context), composer);
                        ActionCallbacks actionCallbacks = (ActionCallbacks) this.callbacks;
                        S.f0_2 currentState = this.state;
                        ActionItem item = (ActionItem) this.settings;
                        Z6.a_2 onAction = (Z6.a_2) this.viewModel;
                        // ActionContent takes the callbacks, onAction, state and item in that
                        // order, plus mode 0.
                        L.T_2.c(title, null, navigationIcon,
                                a0.l_2.d(1048712398, new ActionContent(actionCallbacks, onAction, currentState, item, 0), composer),
                                0L, 0L, 0.0F, composer, 3462);
                    }
                    return L6.z_2.a;
                }
            case 1:
                {
                    S.s_2 composer = (S.s_2) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.F()) {
                        composer.W();
                    } else {
                        S.k0_2 callbacksState = (S.k0_2) this.callbacks;
                        S.f0_2 viewModelState = (S.f0_2) this.viewModel;
                        GptActionsActivity activity = (GptActionsActivity) this.host;
                        S.f0_2 currentState = this.state;
                        // The top bar and the body share the same four inputs, so both see the
                        // same state holders and activity. Only the body also gets the
                        // GptSettings.
                        a0.g_2 topBar = a0.l_2.d(1427299925, new GptActionsTopBar(currentState, viewModelState, callbacksState, activity), composer);
                        GptSettings gptSettings = (GptSettings) this.settings;
                        L.G1_2.a(null, null, topBar, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L,
                                0L, a0.l_2.d(-337365234, new GptActionsBody(currentState, viewModelState, callbacksState, activity, gptSettings), composer),
                                composer, 384, 12582912, 131067);
                    }
                    return L6.z_2.a;
                }
            default:
                {
                    S.s_2 composer = (S.s_2) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.F()) {
                        composer.W();
                    } else {
                        S.d1_2 currentState = this.state;
                        // The settings state is read once here, so this pass uses the value
                        // current at this moment.
                        BrowserSettingsState value = (BrowserSettingsState) currentState.getValue();
                        // Each callback block sits between composer.c0, called with its own fixed
                        // key, and composer.q(false). The ten keys are all different.
                        composer.c0(-1637079541);
                        BrowserSettingsFragment fragment = (BrowserSettingsFragment) this.host;
                        // Every callback below follows one rule. It is rebuilt and passed to
                        // composer.n0 only when composer.f(fragment) is true or composer.Q()
                        // returns S.l_2.a. Otherwise the object that Q() returned is reused, so a
                        // new state holder with the same fragment causes no rebuild.
                        boolean changedChange = composer.f(fragment);
                        Object rememberedChange = composer.Q();
                        S.a0_2 empty = S.l_2.a;
                        if (changedChange || rememberedChange == empty) {
                            // StateCallback gets the fragment, mode 18 and the same holder read
                            // just above.
                            rememberedChange = new StateCallback(fragment, 18, currentState);
                            composer.n0(rememberedChange);
                        }
                        Z6.c_2 onSettingsChange = (Z6.c_2) rememberedChange;
                        composer.q(false);
                        S.f0_2 callbacksState = (S.f0_2) this.callbacks;
                        boolean callbacksChecked = (Boolean) callbacksState.getValue();
                        composer.c0(-1637073193);
                        boolean changedToggle = composer.f(fragment);
                        Object rememberedToggle = composer.Q();
                        if (changedToggle || rememberedToggle == empty) {
                            // Unlike the two later BrowserStateAction uses, this one takes the
                            // fragment first and the holder second, with no mode number.
                            rememberedToggle = new BrowserStateAction(fragment, callbacksState);
                            composer.n0(rememberedToggle);
                        }
                        Z6.a_2 onCallbacksToggle = (Z6.a_2) rememberedToggle;
                        composer.q(false);
                        // The four option flags come from the fragment's preferences on every
                        // pass, and the composer does not keep them.
                        boolean firstOptionEnabled = fragment.getPreferences().isFirstOptionEnabled();
                        boolean secondOptionEnabled = fragment.getPreferences().isSecondOptionEnabled();
                        boolean thirdOptionEnabled = fragment.getPreferences().isThirdOptionEnabled();
                        boolean fourthOptionEnabled = fragment.getPreferences().isFourthOptionEnabled();
                        S.f0_2 viewModelState = (S.f0_2) this.viewModel;
                        boolean viewModelChecked = (Boolean) viewModelState.getValue();
                        S.f0_2 settingsState = (S.f0_2) this.settings;
                        boolean settingsChecked = (Boolean) settingsState.getValue();
                        composer.c0(-1637056205);
                        boolean changedFirst = composer.f(fragment);
                        Object rememberedFirst = composer.Q();
                        if (changedFirst || rememberedFirst == empty) {
                            // The six BrowserSettingsAction callbacks differ only by index: the
                            // first to fifth get 0 to 4, and the sixth gets 5.
                            rememberedFirst = new BrowserSettingsAction(fragment, 0);
                            composer.n0(rememberedFirst);
                        }
                        Z6.a_2 onFirstOptionClick = (Z6.a_2) rememberedFirst;
                        composer.q(false);
                        composer.c0(-1637053828);
                        boolean changedSecond = composer.f(fragment);
                        Object rememberedSecond = composer.Q();
                        if (changedSecond || rememberedSecond == empty) {
                            rememberedSecond = new BrowserSettingsAction(fragment, 1);
                            composer.n0(rememberedSecond);
                        }
                        Z6.a_2 onSecondOptionClick = (Z6.a_2) rememberedSecond;
                        composer.q(false);
                        composer.c0(-1637051237);
                        boolean changedThird = composer.f(fragment);
                        Object rememberedThird = composer.Q();
                        if (changedThird || rememberedThird == empty) {
                            rememberedThird = new BrowserSettingsAction(fragment, 2);
                            composer.n0(rememberedThird);
                        }
                        Z6.a_2 onThirdOptionClick = (Z6.a_2) rememberedThird;
                        composer.q(false);
                        composer.c0(-1637048866);
                        boolean changedFourth = composer.f(fragment);
                        Object rememberedFourth = composer.Q();
                        if (changedFourth || rememberedFourth == empty) {
                            rememberedFourth = new BrowserSettingsAction(fragment, 3);
                            composer.n0(rememberedFourth);
                        }
                        Z6.a_2 onFourthOptionClick = (Z6.a_2) rememberedFourth;
                        composer.q(false);
                        composer.c0(-1637047207);
                        boolean changedFifth = composer.f(fragment);
                        Object rememberedFifth = composer.Q();
                        if (changedFifth || rememberedFifth == empty) {
                            rememberedFifth = new BrowserSettingsAction(fragment, 4);
                            composer.n0(rememberedFifth);
                        }
                        Z6.a_2 onFifthOptionClick = (Z6.a_2) rememberedFifth;
                        composer.q(false);
                        composer.c0(-1637044721);
                        boolean changedSettings = composer.f(fragment);
                        Object rememberedSettings = composer.Q();
                        if (changedSettings || rememberedSettings == empty) {
                            // Here the holder comes first: settingsState with mode 1, and below it
                            // viewModelState with mode 2.
                            rememberedSettings = new BrowserStateAction(settingsState, fragment, 1);
                            composer.n0(rememberedSettings);
                        }
                        Z6.a_2 onSettingsToggle = (Z6.a_2) rememberedSettings;
                        composer.q(false);
                        composer.c0(-1637041467);
                        boolean changedViewModel = composer.f(fragment);
                        Object rememberedViewModel = composer.Q();
                        if (changedViewModel || rememberedViewModel == empty) {
                            rememberedViewModel = new BrowserStateAction(viewModelState, fragment, 2);
                            composer.n0(rememberedViewModel);
                        }
                        Z6.a_2 onViewModelToggle = (Z6.a_2) rememberedViewModel;
                        composer.q(false);
                        composer.c0(-1637038439);
                        boolean changedSixth = composer.f(fragment);
                        Object rememberedSixth = composer.Q();
                        if (changedSixth || rememberedSixth == empty) {
                            rememberedSixth = new BrowserSettingsAction(fragment, 5);
                            composer.n0(rememberedSixth);
                        }
                        Z6.a_2 onSixthOptionClick = (Z6.a_2) rememberedSixth;
                        composer.q(false);
                        // Arguments follow this order: the state value and its change callback,
                        // the callbacks flag and its toggle, the four option flags, then the
                        // viewModel and settings flags. Next come the first five option clicks,
                        // the settings and viewModel toggles, the sixth click and the composer.
                        // Swapping two Boolean or two Z6.a_2 arguments would still compile, so
                        // keep the order exact.
                        BrowserSettingsUi.BrowserSettingsScreen(value, onSettingsChange, callbacksChecked, onCallbacksToggle,
                                firstOptionEnabled, secondOptionEnabled, thirdOptionEnabled, fourthOptionEnabled,
                                viewModelChecked, settingsChecked, onFirstOptionClick, onSecondOptionClick,
                                onThirdOptionClick, onFourthOptionClick, onFifthOptionClick, onSettingsToggle,
                                onViewModelToggle, onSixthOptionClick, composer, 0, 0, 0);
                    }
                    return L6.z_2.a;
                }
        }
    }
}
