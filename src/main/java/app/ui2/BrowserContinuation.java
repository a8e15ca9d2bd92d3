/*
 * Suspension frame for BrowserActivity.loadPage: invokeSuspend records the resumed value and calls
 * loadPage again with this frame.
 */
package app.ui2;

import com.ixnora.home.activity.BrowserActivity;
import app.util.ArticleModel;

/** Continuation of {@link BrowserActivity#loadPage}. */
public final class BrowserContinuation extends R6.c_2 {
   public BrowserActivity savedActivity;
   public ArticleModel browser;
   public Object state;
   public int result;
   public final BrowserActivity activity;

   public BrowserContinuation(BrowserActivity activity, R6.c_2 completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.state = obj;
      // ORing Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a result of 1
      // becomes -2147483647 before loadPage is called.
      this.result |= Integer.MIN_VALUE;
      return BrowserActivity.loadPage(this.activity, null, this);
   }
}
