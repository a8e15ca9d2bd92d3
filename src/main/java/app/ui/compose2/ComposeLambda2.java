/*
 * Holds a switch code, a changed bitmask and four arguments, and on each invoke calls one of four
 * targets with those arguments and the given composer. The flags are rebuilt from the stored
 * bitmask every time, and invoke never reads its second argument. The argument types must match
 * the casts of the branch that variant selects, or a ClassCastException follows.
 */
package app.ui.compose2;

import app.action.ActionType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import browser.Toolbars;

import filters.FilterViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.reorder.SwitchCallback;

import screens.FilterScreenState;
import app.ui2.ListComposables;

import app.bookmarks.TtsSettingsKt;

import voices.ArticleSnapshot;

/** Restarts a composable with four captured arguments; {@link #variant} picks which one. */
public final class ComposeLambda2 implements Function2 {

    /**
     * 0 to 2 pick a case, and any other value reaches the default branch, which calls
     * voiceSelector.
     */
    public final int variant;

    public final int changed;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * All fields are set once here; the order of first to fourth must follow the parameter order
     * of the target chosen by variant.
     */
    public ComposeLambda2(Object first, Object second, Object third, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // The lowest bit is set on the result of updateChangedFlags, and the content
                // lambda receives the remaining three values uncast.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                ((ContentLambda) this.first).invoke(this.second, this.third, this.fourth, composer, flags);
                break;
            case 1:
                FilterViewModel filterViewModel = (FilterViewModel) this.first;
                FilterScreenState filterScreenState = (FilterScreenState) this.second;
                SwitchCallback switchCallback = (SwitchCallback) this.third;
                Function0 function0 = (Function0) this.fourth;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListComposables.filterScreen(filterViewModel, filterScreenState, switchCallback, function0, composer, flags);
                break;
            case 2:
                Function1 function = (Function1) this.second;
                ActionType actionType = (ActionType) this.third;
                String str = (String) this.fourth;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // first is cast inline to Modifier, the first parameter of titleBar.
                Toolbars.titleBar((Modifier) this.first, function, actionType, str, composer, flags);
                break;
            // Also taken by negative or out-of-range variants.
            default:
                ArticleSnapshot articleSnapshot = (ArticleSnapshot) this.first;
                Function0 function02 = (Function0) this.second;
                List list = (List) this.third;
                Function1 function2 = (Function1) this.fourth;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TtsSettingsKt.voiceSelector(articleSnapshot, function02, list, function2, composer, flags);
                break;
        }
        // Unit.INSTANCE meets Function2's object return once the composable has returned.
        return Unit.INSTANCE;
    }
}
