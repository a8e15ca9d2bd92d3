/*
 * Timer task whose mode decides what target is. Non-zero means a ViewHolder, which gets a kind-2
 * Refresher posted to its binding root. Zero means a BrowserActivity, which gets a kind-5
 * PickTranslateFilterContinuation through runOnUiThread.
 */
package app.ui2;

import com.ixnora.home.activity.BrowserActivity;
import views.Refresher;
import views.ViewHolder;

import java.util.TimerTask;

public final class DelayedTask extends TimerTask {
   public final int mode;
   public final Object target;

   public DelayedTask(int type, Object target) {
      this.mode = type;
      this.target = target;
   }

   @Override
   public final void run() {
      Object target = this.target;
      // A target that does not match its mode makes the cast throw ClassCastException.
      if(mode != 0) {
         ((ViewHolder) target).binding.root.post(new Refresher((ViewHolder) target, 2));
      } else {
         BrowserActivity activity = (BrowserActivity)target;
         activity.runOnUiThread(new PickTranslateFilterContinuation(activity, 5));
      }
   }
}
