/*
 * Lists six lifecycle states, from shut down through idle to having pending work.
 */
package app.ui;

public enum EngineState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
