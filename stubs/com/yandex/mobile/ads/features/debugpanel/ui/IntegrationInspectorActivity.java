// Stand-in for the Yandex Mobile Ads SDK's IntegrationInspectorActivity (debug panel, not served):
// ViewClickListener's last branch hands it a view's click through the SDK's own click body (d), which
// is not known. Nothing in the app creates that branch, so the click is taken and ignored.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

public class IntegrationInspectorActivity extends Activity {
    public static void d(IntegrationInspectorActivity activity, View view) {
    }
}
