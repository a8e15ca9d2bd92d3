package app.ui;

import L.X0_2;
import L.a1_2;
import L.b3_2;

import S.f0_2;
import S.l_2;
import S.s_2;
import S.z_2;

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

/**
 * One class serves many composable bodies. kind picks the body and target carries the object that
 * body reads. Each branch casts target to its own type, so a mismatched pair fails with
 * ClassCastException during composition.
 */
final public class ScreenContent implements Z6.e_2 {
    final public Object target;
    final public int kind;

    public ScreenContent(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }

    /**
     * o is the composer and o2 the boxed change flags. Every branch returns L6.z_2.a.
     */
    @Override
    public Object invoke(Object o, Object o2) {
        s_2 composer = (s_2) o;
        // Only kinds 0 to 17 have their own case. Any other value, negatives included, reaches the
        // toolbar body in default.
        switch (kind){
            case 0:
                int i = ((Number) o2).intValue();
                if (composer.T(i & 1, (i & 3) != 2)) {
                    throw new NullPointerException();
                } else {
                    composer.W();
                }
                break;
            case 1:
                int i1 = ((Number) o2).intValue();
                // The body is skipped through W() only when the flags masked with 11 equal exactly
                // 2 and composer.F() returns true. For example, flags 2 and 6 both mask to 2,
                // while 3 masks to 3 and always composes.
                if ((i1 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    X0_2.a(new ContextLambda((Context) target, 0), null, false, null, ComposableSingletons.iconContent, composer, 24576, 14);
                }
                break;
            case 2:
                int i2 = ((Number) o2).intValue();
                if ((i2 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    X0_2.a(new ActionLambda(9, (GptActionsActivity) target), null, false, null, ComposableSingletons2.iconContent, composer, 24576, 14);
                }
                break;
            case 3:
                int i3 = ((Number) o2).intValue();
                if ((i3 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    // Here target must be the String to display.
                    b3_2.b((String) target, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                break;
            case 4:
                int i4 = ((Number) o2).intValue();
                if ((i4 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    // The controller comes from an empty k3.F_2 array. It is created before themed
                    // so that DispatchCompose receives the same instance.
                    k3.z_2 controller = j7.f_2.p(new k3.F_2[0], composer);
                    SettingsScreen.themed(false, a0.l_2.d(2087001078, new DispatchCompose(controller, 0, (HighlightsActivity) target), composer), composer, 48);
                }
                break;
            case 5:
                int i5 = ((Number) o2).intValue();
                if ((i5 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    // The text comes from the route's resource id through h.a_2.L. The colour is
                    // read from the L.f0_2.a composition local on every pass.
                    b3_2.b(h.a_2.L(((RouteTarget) target).resId, composer), null, ((L.d0_2) composer.j(L.f0_2.a)).d(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                break;
            case 6:
                int i6 = ((Number) o2).intValue();
                if ((i6 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    // Here target is used directly as the A7.v_2 passed to X0_2.a, not wrapped in
                    // a lambda.
                    X0_2.a((A7.v_2) target, null, false, null, ChatSlots.iconContent, composer, 24576, 14);
                }
                break;
            case 7:
                int i7 = ((Number) o2).intValue();
                if ((i7 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    b3_2.b(h.a_2.L(((SettingsCategory) target).titleResId, composer), null, ((L.d0_2) composer.j(L.f0_2.a)).d(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                break;
            case 8:
                int i8 = ((Number) o2).intValue();
                if ((i8 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    X0_2.a((A7.v_2) target, null, false, null, ComposableSingletons3.iconContent, composer, 24576, 14);
                }
                break;
            case 9:
                int i9 = ((Number) o2).intValue();
        if ((i9 & 11) == 2 && composer.F()) {
            composer.W();
        } else {
            X0_2.a(new ToolbarConfigCloseLambda((ToolbarConfigActivity) target, 0), null, false, null, ContentSlots.iconContent, composer, 24576, 14);
        }
        break;
            case 10:
                int i10 = ((Number) o2).intValue();
                if ((i10 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    AutoCompleteTextComposeView s = (AutoCompleteTextComposeView) target;
                    // booleanState is read here during composition, and its value is cast to
                    // Boolean.
                    SearchComponents.SearchBarContent(s.getFocusRequester(), s.getBookmarkManager(), s.getShouldReverse(), (Boolean) s.booleanState.getValue(), s.getInputTextOrUrl(), s.getRecordList(), s.getHasCopiedText(), s.getOnTextSubmit(), s.getOnTextChange(), s.getOnPasteClick(), s.getCloseAction(), s.getOnRecordClick(), composer, 64, 0);
                }
                break;
            case 11:
                int i11 = ((Number) o2).intValue();
                if ((i11 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    HistoryAndTabsView t = (HistoryAndTabsView) target;
                    TextSplitter.HistoryAndTabsContent(HistoryAndTabsView.bookmarkManagerOf(t), (Boolean) t.booleanState.getValue(), t.getShouldShowTwoColumns(), t.getShouldReverse(), t.getAlbumList(), t.getAlbumFocusIndex(), t.getOnTabIconClick(), t.getOnTabClick(), t.getOnTabLongClick(), t.getRecordList(), t.getOnHistoryIconClick(), t.getOnHistoryItemClick(), t.getOnHistoryItemLongClick(), t.getAddIncognitoTab(), t.getAddTab(), t.getClosePanel(), t.getOnDeleteAllHistoryAction(), t.getOnCloseAllTabs(), t.getLaunchNewBrowserAction(), composer, 1073741832, 0);
                }
                break;
            case 12:
        int i12 = ((Number) o2).intValue();
                if ((i12 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    SearchBarView r = (SearchBarView) target;
                    FindBarComponents.FindBarContent(r.getFocusRequester(), r.getOnTextChanged(), r.getOnCloseClick(), r.getOnUpClick(), r.getOnDownClick(), composer, 0);
                }
                break;
            case 13:
                int i13 = ((Number) o2).intValue();
        if ((i13 & 11) == 2 && composer.F()) {
            composer.W();
        } else {
            // The Context is taken from the composition local rather than from the fragment.
            // enabled is evaluated on each pass that is not skipped.
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            boolean enabled = ContextChecks.isEnabled(context);
            SettingsScreen.themed(false, a0.l_2.d(1021599466, new BookmarkScreenContent((BookmarkFragment) target, context, enabled), composer), composer, 48);
        }
        break;
            case 14:
                int i14 = ((Number) o2).intValue();
                if ((i14 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    // The icon has a fixed size of 30.
                    e0.p_2 modifier = androidx.compose.foundation.layout.c_2.i(e0.m_2.a, 30);
                    IconItem item = (IconItem) target;
                    r0.f_2 painter = v0.c_2.O(item.icon, composer, 8);
                    // c0 opens a group that q(false) closes. The theme lookup must stay between
                    // them so the group has the same shape on every pass.
                    composer.c0(-2047706973);
                    l0.r_2 tint = item.tint;
                    // falls back to the theme color when the item has no tint of its own
                    long color = tint == null ? ((L.d0_2) composer.j(L.f0_2.a)).c() : tint.a;
                    composer.q(false);
                    a1_2.a(painter, null, modifier, color, composer, 432, 0);
                }
                break;
            case 15:
                int i15 = ((Number) o2).intValue();
                if ((i15 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    // Each slot follows the same rule: the stored value is read back, and l_2.a
                    // marks an empty slot. On the first pass a state is created from the settings
                    // and stored with n0. Later passes reuse it, so settings read after that first
                    // pass do not reset these states.
                    composer.c0(-714365053);
                    Object obj = composer.Q();
                    BrowserSettingsFragment settingsFragment = (BrowserSettingsFragment) target;
                    if (obj == l_2.a) {
                        obj = z_2.u(settingsFragment.getSettings().firstValue());
                        composer.n0(obj);
                    }
                    f0_2 state = (f0_2) obj;
                    // Slots are matched by position and key, so the four lookups must keep this
                    // order and these keys.
                    Object obj2 = GroupHelpers.nextGroupSlot(composer, false, -714362651);
                    if (obj2 == l_2.a) {
                        obj2 = z_2.u(settingsFragment.getSettings().secondValue());
                        composer.n0(obj2);
                    }
                    f0_2 state2 = (f0_2) obj2;
                    Object obj3 = GroupHelpers.nextGroupSlot(composer, false, -714360118);
                    if (obj3 == l_2.a) {
                        // settingsFragment.arg must hold a String here. It selects the per-item
                        // values in this slot and the next.
                        obj3 = z_2.u(settingsFragment.getSettings().valueFor((String) settingsFragment.arg));
                        composer.n0(obj3);
                    }
                    f0_2 state3 = (f0_2) obj3;
                    Object obj4 = GroupHelpers.nextGroupSlot(composer, false, -714357265);
                    if (obj4 == l_2.a) {
                        obj4 = z_2.u(settingsFragment.getSettings().secondValueFor((String) settingsFragment.arg));
                        composer.n0(obj4);
                    }
                    f0_2 state4 = (f0_2) obj4;
                    composer.q(false);
                    SettingsScreen.themed(false, a0.l_2.d(-123633268, new PreferenceContent(state, settingsFragment, state2, state3, state4), composer), composer, 48);
                }
                break;
            case 16:
                int i16 = ((Number) o2).intValue();
                if ((i16 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    composer.c0(-1316526737);
                    Object obj5 = composer.Q();
                    VoiceFragment voiceFragment = (VoiceFragment) target;
                    if (obj5 == l_2.a) {
                        // This is the same remember pattern with a single slot. voiceFragment's
                        // stored value is read only on the first pass.
                        obj5 = z_2.u(voiceFragment.getSettings().storedValue());
                        composer.n0(obj5);
                    }
                    f0_2 state6 = (f0_2) obj5;
                    composer.q(false);
                    // arg must be a String. Uri.getHost returns null for strings without an
                    // authority, such as a relative path, and "Unknown" is then shown instead.
                    String host = Uri.parse((String) voiceFragment.arg).getHost();
                    if (host == null) host = "Unknown";
                    SettingsScreen.themed(false, a0.l_2.d(-128816238, new SettingsContent(host, state6, voiceFragment, 3), composer), composer, 48);
                }
                break;
            case 17:
                int i17 = ((Number) o2).intValue();
                if ((i17 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    r0.f_2 f;
                    // Every state except PAUSED shows the pause icon. PAUSED shows the icon from
                    // K4.c_2.q().
                    if ((ReadingState) target != ReadingState.PAUSED){
                        // the pause icon is built once and cached
                        f = a8.a_2.c;
                        if (f == null){
                            // The viewport is 24 by 24 units. The path draws two bars 4 wide and
                            // 14 tall, at x 6 to 10 and 14 to 18, between y 5 and 19.
                            r0.e_2 builder = new r0.e_2("Filled.Pause", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = r0.G_2.a;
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
                    // The single content description covers both icons.
                    a1_2.a(f, "pause or resume", null, ((L.d0_2) composer.j(L.f0_2.a)).c(), composer, 48, 4);
                }
                break;

            default:
                int i18 = ((Number) o2).intValue();
                if ((i18 & 11) == 2 && composer.F()) {
                    composer.W();
                } else {
                    ToolbarComposeView t2 = (ToolbarComposeView) target;
            // Like cases 10 and 11, this reads booleanState during composition and casts the value
            // to Boolean.
            ToolbarComposables.toolbar(t2.getShouldShowTabs(), t2.getToolbarActionInfoList(), t2.getTitle(), t2.getTabCount(), t2.getPageInfo(), (Boolean) t2.booleanState.getValue(), t2.getOnItemClick(), t2.getOnItemLongClick(), t2.getAlbumList(), t2.getAlbumFocusIndex(), t2.getOnTabClick(), t2.getOnTabLongClick(), composer, 64, 0);
                }
                break;
        }
        return L6.z_2.a;
    }
}
