// Stand-in for Google Play services' Task as the Z4.c_2 listener takes it: a completed task; it carries
// nothing the app reads.
package Z4;

public class g_2 {
}
