// Stand-in for Google Play services' OnCompleteListener (play-services-tasks, not on the class path):
// told when a task completes.
package Z4;

public interface c_2 {
    void onComplete(g_2 task);
}
