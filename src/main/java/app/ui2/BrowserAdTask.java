/*
 * Timer task that refreshes a banner by passing the stored activity and BannerAdSize to
 * BrowserActivity.updateBanner.
 */
package app.ui2;

import com.ixnora.home.activity.BrowserActivity;
import com.yandex.mobile.ads.banner.BannerAdSize;

import java.util.TimerTask;

public final class BrowserAdTask extends TimerTask {
   public final int mode;
   public final BrowserActivity activity;
   public final BannerAdSize size;

   public BrowserAdTask(BrowserActivity activity, BannerAdSize size, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.size = size;
   }

   @Override
   public final void run() {
      // Zero and non-zero modes both end in the same call with the same activity and size.
      if (this.mode != 0) {
         BrowserActivity.updateBanner(this.activity, this.size);
      } else {
         BrowserActivity.updateBanner(this.activity, this.size);
      }
   }
}
