/*
 * Keeps a switch code, a changed bitmask and five arguments, and on invoke forwards them with the
 * supplied composer to one of five targets: a content lambda, filterItem, editableList, valueField
 * or findInPage. Each call recomputes the flags from the stored bitmask, and the second invoke
 * argument goes unused. The fields are final, so the same object can be invoked repeatedly with
 * identical arguments.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import config.EditOptions;

import app.dispatch.DispatchLambda;

import filters.FilterListState;

import io.github.edsuns.adfilter.Filter;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.ListComposables;

import search.FindBar;
import app.search2.SearchComponents;

/** Restarts a composable with five captured arguments; {@link #variant} picks which one. */
public final class ComposeLambda3 implements Function2 {

    /**
     * 0 to 3 select a case, and every other value, negative ones included, runs findInPage.
     */
    public final int variant;

    /**
     * Bitmask captured at construction and reused on every invoke.
     */
    public final int changed;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    /**
     * The casts in invoke decide the types: variant 3, for example, needs a Modifier, a
     * FocusRequester, a MutableState and two Function1 values, in that order.
     */
    public ComposeLambda3(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // The lowest bit is ORed in after updateChangedFlags here, and second through
                // fifth reach the lambda without casts.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                ((ContentLambda) this.first).invoke(this.second, this.third, this.fourth, this.fifth, composer, flags);
                break;
            case 1:
                Filter filter = (Filter) this.first;
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) this.second;
                FilterListState filterListState = (FilterListState) this.third;
                Function1 function = (Function1) this.fourth;
                DispatchLambda dispatchLambda = (DispatchLambda) this.fifth;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListComposables.filterItem(filter, simpleDateFormat, filterListState, function, dispatchLambda, composer, flags);
                break;
            case 2:
                // The local list is typed MutableState; editableList receives it second, after the
                // Modifier cast inline from first.
                MutableState list = (MutableState) this.second;
                EditOptions editOptions = (EditOptions) this.third;
                Function1 function2 = (Function1) this.fourth;
                Function1 function3 = (Function1) this.fifth;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListComposables.editableList((Modifier) this.first, list, editOptions, function2, function3, composer, flags);
                break;
            case 3:
                Modifier modifier = (Modifier) this.first;
                FocusRequester focusRequester = (FocusRequester) this.second;
                MutableState state = (MutableState) this.third;
                Function1 function4 = (Function1) this.fourth;
                Function1 function5 = (Function1) this.fifth;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SearchComponents.valueField(modifier, focusRequester, state, function4, function5, composer, flags);
                break;
            // findInPage takes the FocusRequester first, then a Function1, a Function0 and two
            // more Function1 values.
            default:
                FocusRequester focusRequester2 = (FocusRequester) this.first;
                Function1 function6 = (Function1) this.second;
                Function0 function0 = (Function0) this.third;
                Function1 function7 = (Function1) this.fourth;
                Function1 function8 = (Function1) this.fifth;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FindBar.findInPage(focusRequester2, function6, function0, function7, function8, composer, flags);
                break;
        }
        // Unit.INSTANCE satisfies Function2's object return once the composable has returned.
        return Unit.INSTANCE;
    }
}
