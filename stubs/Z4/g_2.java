// Stand-in for Google Play services' Task (play-services-tasks, not on the class path): a completed
// task handed to an OnCompleteListener; it carries nothing the app reads.
package Z4;

public class g_2 {
}
