// Stand-in for DivKit's DivImageDownloadCallback (com.yandex.div, not served): told when an image
// download fails.
package com.yandex.div.core.images;

public class DivImageDownloadCallback {
    public void onError() {
    }
}
