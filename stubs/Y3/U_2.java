// Stand-in for AndroidSVG's SVG.Style (package-private): the style a renderer state starts from. The real
// library styles the elements itself when B0_2 hands it the drawing.
package Y3;

public final class U_2 {
    public static U_2 a() {
        return new U_2();
    }
}
