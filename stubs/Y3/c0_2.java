// Stand-in for AndroidSVG's SVG.SvgObject (package-private in com.caverock.androidsvg 1.4): a node of the
// document tree that L0_2 copies from the real parse.
package Y3;

public class c0_2 {
}
