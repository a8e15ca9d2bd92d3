/*
 * Coroutine body that installs an Api as the translate API of a BrowserHostOwner, refreshes that
 * owner's translation, and shows the activity's translate view when that owner is the activity's
 * current host. create copies the three captured values into a new instance bound to the given
 * continuation. invoke builds an instance that way and runs its invokeSuspend with Unit at once.
 */
package app.ui2;

import android.view.View;

import com.ixnora.home.activity.BrowserActivity;

import app.web.BrowserHostOwner;
import app.dictionary.Api;

public final class BrowserTranslateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public BrowserTranslateCoroutine(BrowserHostOwner browserHostOwner, Api api, BrowserActivity browserActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.navigator = browserHostOwner;
        this.translateApi = api;
        this.activity = browserActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        Api api = this.translateApi;
        BrowserActivity browserActivity = this.activity;
        return new BrowserTranslateCoroutine(this.navigator, api, browserActivity, continuation);
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        return ((BrowserTranslateCoroutine) create((kotlinx.coroutines.CoroutineScope) scopeObject, (kotlin.coroutines.Continuation) continuationObject)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here, so the owner is never touched after a failed
        // resume.
        kotlin.ResultKt.throwOnFailure(result);
        BrowserHostOwner browserHostOwner = this.navigator;
        Api api = this.translateApi;
        browserHostOwner.setTranslateApi(api);
        browserHostOwner.refreshTranslation();
        BrowserActivity browserActivity = this.activity;
        View view;
        // Visibility 0 is View.VISIBLE. The view stays as it was when the owner is another host or
        // when translateView is null.
        if (browserHostOwner.equals(browserActivity.getCurrentHost()) && (view = browserActivity.translateView) != null) {
            view.setVisibility(0);
        }
        return kotlin.Unit.INSTANCE;
    }

    public final BrowserHostOwner navigator;
    public final Api translateApi;
    public final BrowserActivity activity;
}
