/*
 * Renders one of eighteen kinds of screen content as a Compose content lambda: kind picks the
 * branch, and target carries the single object that branch needs, cast to the type the branch
 * expects. Each branch except kind 0 first checks the change flags and the composer's skipping
 * state. When nothing changed, it calls skipToGroupEnd to keep the last output; otherwise it
 * passes target's data to a composable: text, settings screens, search and find bars, history and
 * tab panels, a pause icon or the toolbar. Any kind outside 0 to 17 falls through to the toolbar
 * branch.
 */
package app.ui;

import L.X0_2;
import L.a1_2;
import L.b3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.actions.ActionLambda;
import app.bookmarks.BookmarkFragment;
import app.bookmarks.BookmarkScreenContent;
import app.bookmarks.BrowserSettingsFragment;
import app.bookmarks.VoiceFragment;
import app.browser.SettingsScreen;
import app.browser.ToolbarComposables;
import app.compose.GroupHelpers;
import app.dictionary.ReadingState;
import app.items.IconItem;
import app.lambdas.ContextChecks;
import app.search2.FindBarComponents;
import app.search2.SearchComponents;
import app.search2.TextSplitter;
import app.ui2.ChatSlots;
import app.ui2.ComposableSingletons;
import app.ui2.ComposableSingletons2;
import app.ui2.ComposableSingletons3;
import app.ui2.ContentSlots;
import app.ui2.ContextLambda;
import app.ui2.DispatchCompose;
import app.ui2.PreferenceContent;
import app.ui2.RouteTarget;
import app.ui2.SettingsCategory;
import app.ui2.SettingsContent;
import app.ui2.ToolbarConfigCloseLambda;

import android.content.Context;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ixnora.home.activity.GptActionsActivity;
import com.ixnora.home.activity.HighlightsActivity;
import com.ixnora.home.activity.ToolbarConfigActivity;
import com.ixnora.home.view.compose.AutoCompleteTextComposeView;
import com.ixnora.home.view.compose.HistoryAndTabsView;
import com.ixnora.home.view.compose.SearchBarView;
import com.ixnora.home.view.viewControllers.ToolbarComposeView;

final public class ScreenContent implements Function2<Object, Object, Object> {
    /**
     * The single input of the branch chosen by kind. Every branch except kind 0 casts it, so a
     * wrong runtime type makes invoke throw ClassCastException.
     */
    final public Object target;
    /**
     * Fixed at construction; values 0 to 17 select their own case, and every other value selects
     * the toolbar branch.
     */
    final public int kind;

    public ScreenContent(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }

    /**
     * o is the composer and o2 the boxed change flags. Every branch returns L6.z_2.a.
     * Kind 0 alone throws when it composes: its body always dereferenced null, and the shrunk build
     * kept only that throw. Nothing creates kind 0.
     */
    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        switch (kind){
            case 0:
                int i = ((Number) o2).intValue();
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    throw new NullPointerException();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                int i1 = ((Number) o2).intValue();
                // When the flags show unchanged inputs and the composer allows skipping,
                // skipToGroupEnd keeps the previous output; the same test opens every later
                // branch.
                if ((i1 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Target must be a Context; a new ContextLambda wrapping it is created on each
                    // pass that does not skip.
                    X0_2.a(new ContextLambda((Context) target, 0), null, false, null, ComposableSingletons.iconContent, composer, 24576, 14);
                }
                break;
            case 2:
                int i2 = ((Number) o2).intValue();
                if ((i2 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    X0_2.a(new ActionLambda(9, (GptActionsActivity) target), null, false, null, ComposableSingletons2.iconContent, composer, 24576, 14);
                }
                break;
            case 3:
                int i3 = ((Number) o2).intValue();
                if ((i3 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Target must be the String itself; every other argument keeps the defaults
                    // given here.
                    b3_2.b((String) target, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            case 4:
                int i4 = ((Number) o2).intValue();
                if ((i4 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // rememberNavController keeps one NavHostController across recompositions of
                    // this group, so navigation state survives; the empty array adds no extra
                    // navigators.
                    NavHostController controller = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
                    // rememberComposableLambda, keyed by the fixed int, keeps one lambda instance
                    // across passes and updates it with the new DispatchCompose, which gets the
                    // controller and the HighlightsActivity target.
                    SettingsScreen.screen(false, ComposableLambdaKt.rememberComposableLambda(2087001078, true, new DispatchCompose(controller, 0, (HighlightsActivity) target), composer, 0), composer, 48);
                }
                break;
            case 5:
                int i5 = ((Number) o2).intValue();
                if ((i5 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The title is looked up from the RouteTarget's resId on each pass. Its color
                    // is primary() of the value consumed from L.f0_2.a, so a change to that local
                    // recomposes this text.
                    b3_2.b(StringResources_androidKt.stringResource(((RouteTarget) target).resId, composer, 0), null, composer.consume(L.f0_2.a).primary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                break;
            case 6:
                int i6 = ((Number) o2).intValue();
                if ((i6 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Target must already be a Function0 and is passed through without wrapping,
                    // unlike kinds 1, 2 and 9, which build their lambdas here.
                    X0_2.a((Function0) target, null, false, null, ChatSlots.iconContent, composer, 24576, 14);
                }
                break;
            case 7:
                int i7 = ((Number) o2).intValue();
                if ((i7 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same as kind 5 but reads titleResId from a SettingsCategory.
                    b3_2.b(StringResources_androidKt.stringResource(((SettingsCategory) target).titleResId, composer, 0), null, composer.consume(L.f0_2.a).primary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                break;
            case 8:
                int i8 = ((Number) o2).intValue();
                if ((i8 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Like kind 6, but with the ComposableSingletons3 slot.
                    X0_2.a((Function0) target, null, false, null, ComposableSingletons3.iconContent, composer, 24576, 14);
                }
                break;
            case 9:
                int i9 = ((Number) o2).intValue();
        if ((i9 & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Target must be a ToolbarConfigActivity, wrapped in a new ToolbarConfigCloseLambda on
            // each pass that does not skip.
            X0_2.a(new ToolbarConfigCloseLambda((ToolbarConfigActivity) target, 0), null, false, null, ContentSlots.iconContent, composer, 24576, 14);
        }
        break;
            case 10:
                int i10 = ((Number) o2).intValue();
                if ((i10 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AutoCompleteTextComposeView s = (AutoCompleteTextComposeView) target;
                    // Every argument is read from the view on each pass; booleanState's value is
                    // cast to Boolean, so a value of any other type throws ClassCastException.
                    SearchComponents.SearchBarContent(s.getFocusRequester(), s.getBookmarkManager(), s.getShouldReverse(), (Boolean) s.booleanState.getValue(), s.getInputTextOrUrl(), s.getRecordList(), s.getHasCopiedText(), s.getOnTextSubmit(), s.getOnTextChange(), s.getOnPasteClick(), s.getCloseAction(), s.getOnRecordClick(), composer, 64, 0);
                }
                break;
            case 11:
                int i11 = ((Number) o2).intValue();
                if ((i11 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    HistoryAndTabsView t = (HistoryAndTabsView) target;
                    // The bookmark manager comes from the static bookmarkManagerOf rather than a
                    // getter; the rest are read from the view's state and getters on each pass.
                    TextSplitter.HistoryAndTabsContent(HistoryAndTabsView.bookmarkManagerOf(t), (Boolean) t.booleanState.getValue(), t.getShouldShowTwoColumns(), t.getShouldReverse(), t.getAlbumList(), t.getAlbumFocusIndex(), t.getOnTabIconClick(), t.getOnTabClick(), t.getOnTabLongClick(), t.getRecordList(), t.getOnHistoryIconClick(), t.getOnHistoryItemClick(), t.getOnHistoryItemLongClick(), t.getAddIncognitoTab(), t.getAddTab(), t.getClosePanel(), t.getOnDeleteAllHistoryAction(), t.getOnCloseAllTabs(), t.getLaunchNewBrowserAction(), composer, 1073741832, 0);
                }
                break;
            case 12:
        int i12 = ((Number) o2).intValue();
                if ((i12 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SearchBarView r = (SearchBarView) target;
                    // Target must be a SearchBarView; the find bar gets its focus requester and
                    // four callbacks, read fresh on each pass.
                    FindBarComponents.FindBarContent(r.getFocusRequester(), r.getOnTextChanged(), r.getOnCloseClick(), r.getOnUpClick(), r.getOnDownClick(), composer, 0);
                }
                break;
            case 13:
                int i13 = ((Number) o2).intValue();
        if ((i13 & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The context comes from the composition, not from the fragment. isEnabled is
            // recomputed on every pass that does not skip and is then captured by the new
            // BookmarkScreenContent.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean enabled = ContextChecks.isEnabled(context);
            SettingsScreen.screen(false, ComposableLambdaKt.rememberComposableLambda(1021599466, true, new BookmarkScreenContent((BookmarkFragment) target, context, enabled), composer, 0), composer, 48);
        }
        break;
            case 14:
                int i14 = ((Number) o2).intValue();
                if ((i14 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier modifier = androidx.compose.foundation.layout.c_2.i(Modifier.Companion, 30);
                    IconItem item = (IconItem) target;
                    // Target must be an IconItem; its icon resource id is loaded as a vector on
                    // each pass.
                    ImageVector painter = VectorResources_androidKt.vectorResource(ImageVector.Companion, item.icon, composer, 8);
                    // startReplaceGroup opens a group that endReplaceGroup closes. The theme lookup must stay between
                    // them so the group has the same shape on every pass.
                    composer.startReplaceGroup(-2047706973);
                    Long tint = item.tint;
                    // falls back to the theme color when the item has no tint of its own
                    long color = tint == null ? composer.consume(L.f0_2.a).onSurface() : tint;
                    composer.endReplaceGroup();
                    a1_2.a(painter, null, modifier, color, composer, 432, 0);
                }
                break;
            case 15:
                int i15 = ((Number) o2).intValue();
                if ((i15 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-714365053);
                    // The first of four slots in this group is read with rememberedValue, and the
                    // next three through GroupHelpers.nextGroupSlot with their own keys.
                    // Composer.Companion.getEmpty() marks a slot that was never filled, so each
                    // state is built from the settings only on the first pass and reused after
                    // that, even if the stored settings change.
                    Object obj = composer.rememberedValue();
                    BrowserSettingsFragment settingsFragment = (BrowserSettingsFragment) target;
                    if (obj == Composer.Companion.getEmpty()) {
                        // With structuralEqualityPolicy, writing an equal value does not count as
                        // a change and triggers no recomposition.
                        obj = SnapshotStateKt.mutableStateOf(settingsFragment.getSettings().saveLogin(), SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(obj);
                    }
                    MutableState state = (MutableState) obj;
                    Object obj2 = GroupHelpers.nextGroupSlot(composer, false, -714362651);
                    if (obj2 == Composer.Companion.getEmpty()) {
                        obj2 = SnapshotStateKt.mutableStateOf(settingsFragment.getSettings().showPassword(), SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(obj2);
                    }
                    MutableState state2 = (MutableState) obj2;
                    Object obj3 = GroupHelpers.nextGroupSlot(composer, false, -714360118);
                    if (obj3 == Composer.Companion.getEmpty()) {
                        // savedName and savedPassword take the fragment's arg cast to String; a
                        // non-String arg throws ClassCastException, and only on the first pass,
                        // when the slot is still empty.
                        obj3 = SnapshotStateKt.mutableStateOf(settingsFragment.getSettings().savedName((String) settingsFragment.arg), SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(obj3);
                    }
                    MutableState state3 = (MutableState) obj3;
                    Object obj4 = GroupHelpers.nextGroupSlot(composer, false, -714357265);
                    if (obj4 == Composer.Companion.getEmpty()) {
                        obj4 = SnapshotStateKt.mutableStateOf(settingsFragment.getSettings().savedPassword((String) settingsFragment.arg), SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(obj4);
                    }
                    MutableState state4 = (MutableState) obj4;
                    // The group must close before SettingsScreen runs so the four slots form one
                    // fixed-shape group; PreferenceContent then gets the four states and the
                    // fragment.
                    composer.endReplaceGroup();
                    SettingsScreen.screen(false, ComposableLambdaKt.rememberComposableLambda(-123633268, true, new PreferenceContent(state, settingsFragment, state2, state3, state4), composer, 0), composer, 48);
                }
                break;
            case 16:
                int i16 = ((Number) o2).intValue();
                if ((i16 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1316526737);
                    Object obj5 = composer.rememberedValue();
                    VoiceFragment voiceFragment = (VoiceFragment) target;
                    if (obj5 == Composer.Companion.getEmpty()) {
                        // Built once from storedValue on the first pass, as in kind 15.
                        obj5 = SnapshotStateKt.mutableStateOf(voiceFragment.getSettings().storedValue(), SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(obj5);
                    }
                    MutableState state6 = (MutableState) obj5;
                    composer.endReplaceGroup();
                    // The host is parsed from the fragment's arg on every pass; a URI with no
                    // authority, such as a relative path or an opaque form, gives a null host,
                    // shown as Unknown.
                    String host = Uri.parse((String) voiceFragment.arg).getHost();
                    if (host == null) host = "Unknown";
                    SettingsScreen.screen(false, ComposableLambdaKt.rememberComposableLambda(-128816238, true, new SettingsContent(host, state6, voiceFragment, 3), composer, 0), composer, 48);
                }
                break;
            case 17:
                int i17 = ((Number) o2).intValue();
                if ((i17 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector f;
                    // Any state other than PAUSED, including a null target, shows the pause icon;
                    // only PAUSED takes its vector from K4.c_2.q().
                    if ((ReadingState) target != ReadingState.PAUSED){
                        // the pause icon is built once and cached
                        f = a8.a_2.c;
                        if (f == null){
                            r0.e_2 builder = new r0.e_2("Filled.Pause", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorKt.getDefaultFillType();
                            l0.N brush = new l0.N(l0.r_2.b);
                            I7.n_2 pathBuilder = new I7.n_2(3);
                            pathBuilder.s(6.0F, 19.0F);
                            pathBuilder.p(4.0F);
                            pathBuilder.q(10.0F, 5.0F);
                            pathBuilder.q(6.0F, 5.0F);
                            pathBuilder.x(14.0F);
                            pathBuilder.k();
                            pathBuilder.s(14.0F, 5.0F);
                            pathBuilder.x(14.0F);
                            pathBuilder.p(4.0F);
                            pathBuilder.q(18.0F, 5.0F);
                            pathBuilder.p(-4.0F);
                            pathBuilder.k();
                            r0.e_2.a(builder, pathBuilder.c, brush, 1.0F, 1.0F);
                            f = builder.b();
                            a8.a_2.c = f;
                        }
                    } else {
                        f = K4.c_2.q();
                    }
                    // Both states share one content description and take their tint from
                    // onSurface() of the consumed local.
                    a1_2.a(f, "pause or resume", null, composer.consume(L.f0_2.a).onSurface(), composer, 48, 4);
                }
                break;

            default:
                int i18 = ((Number) o2).intValue();
                if ((i18 & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reached for every kind not in 0 to 17; target must be a ToolbarComposeView,
                    // or the cast throws.
                    ToolbarComposeView t2 = (ToolbarComposeView) target;
            ToolbarComposables.toolbar(t2.getShouldShowTabs(), t2.getToolbarActionInfoList(), t2.getTitle(), t2.getTabCount(), t2.getPageInfo(), (Boolean) t2.booleanState.getValue(), t2.getOnItemClick(), t2.getOnItemLongClick(), t2.getAlbumList(), t2.getAlbumFocusIndex(), t2.getOnTabClick(), t2.getOnTabLongClick(), composer, 64, 0);
                }
                break;
        }
        // Every branch that does not throw returns Unit.INSTANCE, whether it skipped or composed.
        return Unit.INSTANCE;
    }
}
