package app.ui2;

import android.view.View;

import com.ixnora.home.activity.BrowserActivity;

import app.tabs.BrowserHostOwner;
import app.dictionary.Api;

public final class BrowserTranslateCoroutine extends R6.j implements Z6.e_2 {
    public BrowserTranslateCoroutine(BrowserHostOwner browserHostOwner, Api api, BrowserActivity browserActivity, P6.d_2 continuation) {
        this.navigator = browserHostOwner;
        this.translateApi = api;
        this.activity = browserActivity;
        super(2, continuation);
    }

    @Override
    public final P6.d_2 create(Object value, P6.d_2 continuation) {
        Api api = this.translateApi;
        BrowserActivity browserActivity = this.activity;
        return new BrowserTranslateCoroutine(this.navigator, api, browserActivity, continuation);
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        return ((BrowserTranslateCoroutine) create((l7.B_2) scopeObject, (P6.d_2) continuationObject)).invokeSuspend(L6.z_2.a);
    }

    /**
     * The API is set before refreshTranslation, so the refresh works with the new one.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        L6.a_2.f(result);
        BrowserHostOwner browserHostOwner = this.navigator;
        Api api = this.translateApi;
        browserHostOwner.setTranslateApi(api);
        browserHostOwner.refreshTranslation();
        BrowserActivity browserActivity = this.activity;
        View view;
        // The translate view is shown (0 is View.VISIBLE) only when this owner is the activity's
        // current host and translateView is non-null; otherwise nothing visible changes.
        if (browserHostOwner.equals(browserActivity.getCurrentHost()) && (view = browserActivity.translateView) != null) {
            view.setVisibility(0);
        }
        return L6.z_2.a;
    }

    public final BrowserHostOwner navigator;
    public final Api translateApi;
    public final BrowserActivity activity;
}
