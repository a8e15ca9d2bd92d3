// Stand-in for an AppMetrica internal (J5_2, not in the served SDK): a task that waits on an
// activation barrier and runs when the wait finishes.
package io.appmetrica.analytics.impl;

public final class J5_2 {
    private final Runnable task;

    public J5_2(Runnable task) {
        this.task = task;
    }

    /** The barrier's wait is over: runs the task. */
    public static void a(J5_2 waiter) {
        waiter.task.run();
    }
}
