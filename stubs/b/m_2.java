// Stand-in for ComponentActivity's own ActivityResultRegistry (an anonymous class there): the registry
// whose results ActionRunnable modes 2/3 deliver (see e.i).
package b;

public class m_2 extends e.i {
}
