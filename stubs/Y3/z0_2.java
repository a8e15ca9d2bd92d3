// Stand-in for AndroidSVG's SVGAndroidRenderer.RendererState (package-private): style a, viewport f
// (null before the root is drawn) and xml:space="preserve" flag h.
package Y3;

public final class z0_2 {
    public U_2 a;
    public t_2 f;
    public boolean h;

    public z0_2() {
    }

    public z0_2(z0_2 state) {
        this.a = state.a;
        this.f = state.f;
        this.h = state.h;
    }
}
