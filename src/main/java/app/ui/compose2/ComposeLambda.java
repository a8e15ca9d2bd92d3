/*
 * Stores a switch code, a changed bitmask and three arguments, and on invoke calls one of eleven
 * targets with those arguments and the supplied composer. All values are fixed at construction, so
 * invoke can run any number of times and rebuilds the flags from the stored bitmask on each run.
 * The second invoke argument is never read. Each branch casts the stored arguments to the types
 * its target expects, so the variant and the argument types must be chosen together.
 */
package app.ui.compose2;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import browser.Toolbars;

import config.AppPreferences;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.ScreenArgument;

import picker.ChoiceChip;

import reading.HighlightViewModel;
import app.dictionary.ReadingState;
import app.dictionary.TtsType;

import app.util.TabItem;

import screens.HighlightScreenState;
import app.ui2.ListComposables;
import app.ui2.RouteTarget;
import app.ui2.SettingsCategory;
import screens.SettingsScreenState;

import search.RecordViews;
import app.search2.TextSplitter;

import settings.NullableSerializers;

import app.state.MapWrapper;

import app.bookmarks.TtsSettingsKt;

import voices.ArticleSnapshot;

/** Restarts a composable with three captured arguments; {@link #variant} picks which one. */
public final class ComposeLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 to 9 pick a case, and any other value falls to the default
     * branch, which calls ttsTypeSelector.
     */
    public final int variant;

    /**
     * Changed bitmask captured when the instance was built; invoke passes it through
     * updateChangedFlags before every call.
     */
    public final int changed;

    /**
     * The arguments are kept in target order, and their runtime types must match the casts of the
     * branch named by variant, or invoke throws ClassCastException.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Fixes variant to 4, so third must be the MapWrapper whose provide receives second and the
     * content lambda; the parameters arrive in reverse of the field order.
     */
    public ComposeLambda(MapWrapper third, Object second, ContentLambda first, int changed) {
        this.variant = 4;
        this.third = third;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    /**
     * General form in which variant decides how first, second and third are cast; variant 9, for
     * example, expects a Modifier, a WebView and a String.
     */
    public ComposeLambda(Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // Here the lowest bit is set on the value returned by updateChangedFlags, and the
                // content lambda receives second and third as they are, without casts.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                ((ContentLambda) this.first).invoke(this.second, this.third, composer, flags);
                break;
            case 1:
                RouteTarget routeTarget = (RouteTarget) this.first;
                ScreenArgument screenArgument = (ScreenArgument) this.second;
                ScreenArgument screenArgument2 = (ScreenArgument) this.third;
                // From this branch on, the lowest bit is set before updateChangedFlags, and the
                // result becomes the composable's last argument.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListComposables.routeScreen(routeTarget, screenArgument, screenArgument2, composer, flags);
                break;
            case 2:
                NavHostController navHostController = (NavHostController) this.first;
                HighlightViewModel highlightViewModel = (HighlightViewModel) this.second;
                HighlightScreenState highlightScreenState = (HighlightScreenState) this.third;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListComposables.highlightScreen(navHostController, highlightViewModel, highlightScreenState, composer, flags);
                break;
            case 3:
                SettingsCategory settingsCategory = (SettingsCategory) this.first;
                ScreenArgument screenArgument3 = (ScreenArgument) this.second;
                SettingsScreenState settingsScreenState = (SettingsScreenState) this.third;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListComposables.settingsScreen(settingsCategory, screenArgument3, settingsScreenState, composer, flags);
                break;
            case 4:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ContentLambda content = (ContentLambda) this.first;
                ((MapWrapper) this.third).provide(this.second, content, composer, flags);
                break;
            case 5:
                Modifier modifier = (Modifier) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                TabItem tabItem = (TabItem) this.third;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RecordViews.recordImage(modifier, bitmap, tabItem, composer, flags);
                break;
            case 6:
                String str = (String) this.first;
                Function1 function = (Function1) this.second;
                Function1 function2 = (Function1) this.third;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Toolbars.pageInfoBar(str, function, function2, composer, flags);
                break;
            case 7:
                ArticleSnapshot articleSnapshot = (ArticleSnapshot) this.first;
                List list = (List) this.second;
                Function1 function3 = (Function1) this.third;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChoiceChip.voiceChoices(articleSnapshot, list, function3, composer, flags);
                break;
            case 8:
                Context context = (Context) this.first;
                AppPreferences appPreferences = (AppPreferences) this.second;
                Function1 function4 = (Function1) this.third;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NullableSerializers.configItem(context, appPreferences, function4, composer, flags);
                break;
            case 9:
                Modifier modifier2 = (Modifier) this.first;
                WebView webView = (WebView) this.second;
                String str2 = (String) this.third;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextSplitter.webContent(modifier2, webView, str2, composer, flags);
                break;
            // Catches variant 10 and every value outside 0 to 9, including negative ones.
            default:
                TtsType ttsType = (TtsType) this.first;
                ReadingState readingState = (ReadingState) this.second;
                Function1 function5 = (Function1) this.third;
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TtsSettingsKt.ttsTypeSelector(ttsType, readingState, function5, composer, flags);
                break;
        }
        // Function2 must return an object, so Unit.INSTANCE is returned once the call has
        // finished.
        return Unit.INSTANCE;
    }
}
