/*
 * Timer task that hands an ActivityRunnable for the stored activity to runOnUiThread, with the
 * runnable's kind taken from mode.
 */
package app.ui2;

import com.ixnora.home.activity.WvActivity;

import java.util.TimerTask;

public final class WvUiTask extends TimerTask {
   public final int mode;
   public final WvActivity activity;

   public WvUiTask(WvActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      // Modes 0 and 1 pass their own value; every other mode, such as 2 or 7, passes kind 2.
      switch (this.mode) {
         case 0:
         {
            WvActivity activity = this.activity;
            activity.runOnUiThread(new ActivityRunnable(activity, 0));
            return;
         }
         case 1:
         {
            WvActivity activity = this.activity;
            activity.runOnUiThread(new ActivityRunnable(activity, 1));
            return;
         }
         default:
         {
            WvActivity activity = this.activity;
            activity.runOnUiThread(new ActivityRunnable(activity, 2));
         }
      }
   }
}
