/*
 * Timer task that moves a banner size update onto the UI thread by posting an AdSizeUpdater for
 * the stored activity and size through runOnUiThread.
 */
package app.ui2;

import com.ixnora.home.activity.WvActivity2;
import com.yandex.mobile.ads.banner.BannerAdSize;

import java.util.TimerTask;

public final class WvAdTask extends TimerTask {

   public final int mode;
   public final WvActivity2 activity;
   public final BannerAdSize size;

   public WvAdTask(WvActivity2 activity, BannerAdSize size, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.size = size;
   }

   @Override
   public final void run() {
      // Mode 0 builds the updater with kind 0; any other mode, for example 1 or 3, builds it with
      // kind 1.
      switch (this.mode) {
         case 0:
         {
            BannerAdSize size = this.size;
            WvActivity2 activity = this.activity;
            activity.runOnUiThread(new AdSizeUpdater(activity, size, 0));
            return;
         }
         default: {
            BannerAdSize size = this.size;
            WvActivity2 activity = this.activity;
            activity.runOnUiThread(new AdSizeUpdater(activity, size, 1));
            return;
         }
      }
   }
}
