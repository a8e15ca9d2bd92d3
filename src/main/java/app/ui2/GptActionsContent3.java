package app.ui2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ixnora.home.activity.GptActionsActivity;

import app.actions.StateCallback;
import app.browser.BrowserSettingsAction;
import app.bookmarks.BrowserSettingsFragment;
import app.browser.BrowserStateAction;
import io.github.edsuns.adfilter.FilterViewModel;
import app.search2.BrowserSettingsUi;
import app.state.BrowserSettingsState;
import app.ui.ScreenContent;
import gpt.ActionKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda holder with three shapes chosen by variant. Variant 0 comes from the Context
 * constructor, 1 from the GptActionsActivity one, and 2 from the BrowserSettingsFragment one. The
 * five fields are typed Object and cast back in invoke, so each variant depends on its constructor
 * having stored the matching types.
 */
public final class GptActionsContent3 implements Function2 {
    public final int variant;

    public GptActionsContent3(MutableState state, MutableState viewModel, MutableIntState callbacks, GptActionsActivity host, ActionKind settings) {
        this.variant = 1;
        this.host = host;
        this.state = state;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
        this.settings = settings;
    }

    public GptActionsContent3(MutableState state, BrowserSettingsFragment host, MutableState callbacks, MutableState viewModel, MutableState settings) {
        this.variant = 2;
        this.state = state;
        this.host = host;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
        this.settings = settings;
    }

    /**
     * In variant 0, callbacks must be a Function0, viewModel a Function0 and settings a
     * FilterViewModel, because case 0 casts them to exactly these types.
     */
    public GptActionsContent3(Context host, Function0 callbacks, Function0 viewModel, MutableState state, FilterViewModel settings) {
        this.variant = 0;
        this.host = host;
        this.callbacks = callbacks;
        this.viewModel = viewModel;
        this.state = state;
        this.settings = settings;
    }

    public final Object host;

    public final Object callbacks;

    public final Object viewModel;

    public final MutableState state;

    public final Object settings;

    /**
     * Each case first checks (changed & 0xb) == 2 together with composer.F(); only then is
     * composer.W() called instead of building content. 0xb keeps bits 0, 1 and 3, so changed 6
     * gives 2 and takes that path, while changed 3 gives 3 and builds. Every case returns
     * L6.z_2.a.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposableLambda title = ActionBarTitles.title;
                        Context context = (Context) this.host;
                        ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(1263040549, true, new ScreenContent(1, context), composer, 0);
                        Function0 actionCallbacks = (Function0) this.callbacks;
                        MutableState currentState = this.state;
                        FilterViewModel item = (FilterViewModel) this.settings;
                        Function0 onAction = (Function0) this.viewModel;
                        L.T_2.c(title, null, navigationIcon,
                                ComposableLambdaKt.rememberComposableLambda(1048712398, true, new GptActionsContent2(actionCallbacks, onAction, currentState, item, 0), composer, 0),
                                0L, 0L, 0.0F, composer, 3462);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MutableIntState callbacksState = (MutableIntState) this.callbacks;
                        MutableState viewModelState = (MutableState) this.viewModel;
                        GptActionsActivity activity = (GptActionsActivity) this.host;
                        MutableState currentState = this.state;
                        ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(1427299925, true, new GptActionsLambda(currentState, viewModelState, callbacksState, activity), composer, 0);
                        ActionKind gptSettings = (ActionKind) this.settings;
                        L.G1_2.a(null, null, topBar, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L,
                                0L, ComposableLambdaKt.rememberComposableLambda(-337365234, true, new GptActionsBody(currentState, viewModelState, callbacksState, activity, gptSettings), composer, 0),
                                composer, 384, 12582912, 131067);
                    }
                    return Unit.INSTANCE;
                }
            // Variant 2 and any other value land here, so a new variant number needs its own case
            // or it is treated as the settings screen.
            default:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MutableState currentState = this.state;
                        // The state's value must be a BrowserSettingsState or this cast throws
                        // ClassCastException.
                        BrowserSettingsState value = (BrowserSettingsState) currentState.getValue();
                        // Each c0 key opens a group that q(false) closes a few lines below. Keep
                        // the pairs balanced and the keys distinct when adding another callback.
                        composer.startReplaceGroup(-1637079541);
                        BrowserSettingsFragment fragment = (BrowserSettingsFragment) this.host;
                        boolean changedChange = composer.changed(fragment);
                        Object rememberedChange = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // A new StateCallback is made only when composer.f(fragment) is true or
                        // Q() returns the S.l_2.a sentinel. Otherwise the stored object from Q()
                        // is reused, so it keeps the fragment it was created with.
                        if (changedChange || rememberedChange == empty) {
                            rememberedChange = new StateCallback(fragment, 18, currentState);
                            composer.updateRememberedValue(rememberedChange);
                        }
                        Function1 onSettingsChange = (Function1) rememberedChange;
                        composer.endReplaceGroup();
                        MutableState callbacksState = (MutableState) this.callbacks;
                        // This unboxes to boolean, so a null value in callbacksState throws
                        // NullPointerException here; the same holds for viewModelState and
                        // settingsState below.
                        boolean callbacksChecked = (Boolean) callbacksState.getValue();
                        composer.startReplaceGroup(-1637073193);
                        boolean changedToggle = composer.changed(fragment);
                        Object rememberedToggle = composer.rememberedValue();
                        if (changedToggle || rememberedToggle == empty) {
                            rememberedToggle = new BrowserStateAction(fragment, callbacksState);
                            composer.updateRememberedValue(rememberedToggle);
                        }
                        Function0 onCallbacksToggle = (Function0) rememberedToggle;
                        composer.endReplaceGroup();
                        // The four flags are read from the fragment's preferences on every pass,
                        // not kept between passes like the callbacks.
                        boolean firstOptionEnabled = fragment.getPreferences().isFirstOptionEnabled();
                        boolean secondOptionEnabled = fragment.getPreferences().isSecondOptionEnabled();
                        boolean thirdOptionEnabled = fragment.getPreferences().isThirdOptionEnabled();
                        boolean fourthOptionEnabled = fragment.getPreferences().isFourthOptionEnabled();
                        MutableState viewModelState = (MutableState) this.viewModel;
                        boolean viewModelChecked = (Boolean) viewModelState.getValue();
                        MutableState settingsState = (MutableState) this.settings;
                        boolean settingsChecked = (Boolean) settingsState.getValue();
                        composer.startReplaceGroup(-1637056205);
                        boolean changedFirst = composer.changed(fragment);
                        Object rememberedFirst = composer.rememberedValue();
                        if (changedFirst || rememberedFirst == empty) {
                            // BrowserSettingsAction indices 0 to 5 go to the first through sixth
                            // option handlers in order; moving one changes which option a click
                            // reaches.
                            rememberedFirst = new BrowserSettingsAction(fragment, 0);
                            composer.updateRememberedValue(rememberedFirst);
                        }
                        Function0 onFirstOptionClick = (Function0) rememberedFirst;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1637053828);
                        boolean changedSecond = composer.changed(fragment);
                        Object rememberedSecond = composer.rememberedValue();
                        if (changedSecond || rememberedSecond == empty) {
                            rememberedSecond = new BrowserSettingsAction(fragment, 1);
                            composer.updateRememberedValue(rememberedSecond);
                        }
                        Function0 onSecondOptionClick = (Function0) rememberedSecond;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1637051237);
                        boolean changedThird = composer.changed(fragment);
                        Object rememberedThird = composer.rememberedValue();
                        if (changedThird || rememberedThird == empty) {
                            rememberedThird = new BrowserSettingsAction(fragment, 2);
                            composer.updateRememberedValue(rememberedThird);
                        }
                        Function0 onThirdOptionClick = (Function0) rememberedThird;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1637048866);
                        boolean changedFourth = composer.changed(fragment);
                        Object rememberedFourth = composer.rememberedValue();
                        if (changedFourth || rememberedFourth == empty) {
                            rememberedFourth = new BrowserSettingsAction(fragment, 3);
                            composer.updateRememberedValue(rememberedFourth);
                        }
                        Function0 onFourthOptionClick = (Function0) rememberedFourth;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1637047207);
                        boolean changedFifth = composer.changed(fragment);
                        Object rememberedFifth = composer.rememberedValue();
                        if (changedFifth || rememberedFifth == empty) {
                            rememberedFifth = new BrowserSettingsAction(fragment, 4);
                            composer.updateRememberedValue(rememberedFifth);
                        }
                        Function0 onFifthOptionClick = (Function0) rememberedFifth;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1637044721);
                        boolean changedSettings = composer.changed(fragment);
                        Object rememberedSettings = composer.rememberedValue();
                        if (changedSettings || rememberedSettings == empty) {
                            // These two also wrap a state object besides the fragment, but they
                            // are rebuilt only on the same fragment or sentinel check. They
                            // therefore keep the state object they were created with.
                            rememberedSettings = new BrowserStateAction(settingsState, fragment, 1);
                            composer.updateRememberedValue(rememberedSettings);
                        }
                        Function0 onSettingsToggle = (Function0) rememberedSettings;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1637041467);
                        boolean changedViewModel = composer.changed(fragment);
                        Object rememberedViewModel = composer.rememberedValue();
                        if (changedViewModel || rememberedViewModel == empty) {
                            rememberedViewModel = new BrowserStateAction(viewModelState, fragment, 2);
                            composer.updateRememberedValue(rememberedViewModel);
                        }
                        Function0 onViewModelToggle = (Function0) rememberedViewModel;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1637038439);
                        boolean changedSixth = composer.changed(fragment);
                        Object rememberedSixth = composer.rememberedValue();
                        if (changedSixth || rememberedSixth == empty) {
                            rememberedSixth = new BrowserSettingsAction(fragment, 5);
                            composer.updateRememberedValue(rememberedSixth);
                        }
                        Function0 onSixthOptionClick = (Function0) rememberedSixth;
                        composer.endReplaceGroup();
                        BrowserSettingsUi.BrowserSettingsScreen(value, onSettingsChange, callbacksChecked, onCallbacksToggle,
                                firstOptionEnabled, secondOptionEnabled, thirdOptionEnabled, fourthOptionEnabled,
                                viewModelChecked, settingsChecked, onFirstOptionClick, onSecondOptionClick,
                                onThirdOptionClick, onFourthOptionClick, onFifthOptionClick, onSettingsToggle,
                                onViewModelToggle, onSixthOptionClick, composer, 0, 0, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
