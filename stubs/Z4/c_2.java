// Stand-in for Google Play services' OnCompleteListener as SwitchDispatcher implements it: told when a
// task completes, with a task that may be null (the real listener's parameter is non-null).
package Z4;

public interface c_2 {
    void onComplete(g_2 task);
}
