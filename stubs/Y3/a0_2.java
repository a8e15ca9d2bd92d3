// Stand-in for AndroidSVG's SVG.SvgElementBase (package-private): an element, with its id and its
// xml:space="preserve" flag (null when the attribute is absent).
package Y3;

public class a0_2 extends c0_2 {
    public String c;
    public Boolean d;
}
