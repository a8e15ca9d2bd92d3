// Stand-in for an internal image loader of the Yandex Mobile Ads SDK (shrunk name yads.nh0, not
// served): MultiRunnable kind 1 hands it an image address and DivKit's download callback. No image
// is fetched (no network here): the callback is told the download failed.
package yads;

import com.yandex.div.core.images.DivImageDownloadCallback;
import kotlin.jvm.internal.Ref;

public class nh0 {
    public static void a(Ref.ObjectRef<?> result, nh0 loader, String url, DivImageDownloadCallback callback) {
        callback.onError();
    }
}
