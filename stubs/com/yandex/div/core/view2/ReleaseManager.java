// Stand-in for DivKit's ReleaseManager (com.yandex.div, not served): LifecycleDispatcher kind 0 hands
// it its lifecycle events through the library's own observer body (a), which is not public. On
// ON_DESTROY the manager lets go of the div views it tracks; this one tracks none.
package com.yandex.div.core.view2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class ReleaseManager {
    public static void a(ReleaseManager manager, LifecycleOwner source, Lifecycle.Event event) {
    }
}
