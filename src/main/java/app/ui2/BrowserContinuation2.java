/*
 * Resumption object for BrowserActivity.translatePage. It holds the browser, an activity slot, two
 * SearchViewModel slots, the last result and a label, and it re-enters translatePage with itself
 * when resumed.
 */
package app.ui2;

import com.ixnora.home.activity.BrowserActivity;

import app.dictionary.SearchViewModel;

public final class BrowserContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BrowserActivity browser;

    public BrowserContinuation2(BrowserActivity browserActivity, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.browser = browserActivity;
    }

    public BrowserActivity activity;
    public SearchViewModel request;
    public SearchViewModel response;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept, and the sign bit of label is set, before translatePage runs
        // again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BrowserActivity.translatePage(this.browser, this);
    }
}
