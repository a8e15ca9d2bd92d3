// Stand-in for Material Components' SideSheetBehavior (not in the served 1.4.0) with the private
// members the merged runnables use: the sheet view (p), starting to settle (y), the drag helper (i)
// and its settling step, the state (h) and setting it (w), and its settling tracker (private there).
package com.google.android.material.sidesheet;

import android.view.View;
import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    public WeakReference<V> p = new WeakReference<>(null);
    public DragHelper i;
    public int h = 5;
    public int settlingTarget;

    /** Starts the sheet settling towards [state]. */
    public void y(View child, int state, boolean fling) {
        settlingTarget = state;
        h = 2;
    }

    public void w(int state) {
        h = state;
    }

    /** Settles the sheet frame by frame (SwitchRunnable kind 25 runs it): posted, target state. */
    public static class StateSettlingTracker {
        public final SideSheetBehavior<?> behavior;
        public int targetState;
        public boolean posted;

        public StateSettlingTracker(SideSheetBehavior<?> behavior, int targetState) {
            this.behavior = behavior;
            this.targetState = targetState;
        }

        public void continueSettlingToState(int state) {
            targetState = state;
            posted = true;
        }
    }

    /** The drag helper: whether a settle step is still going. */
    public static class DragHelper {
        public boolean settling;

        public boolean continueSettling() {
            return settling;
        }
    }
}
