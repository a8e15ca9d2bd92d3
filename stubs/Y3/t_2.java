// Stand-in for AndroidSVG's SVG.Box (package-private): x a, y b, width d, height e.
package Y3;

public final class t_2 {
    public float a;
    public float b;
    public float d;
    public float e;

    public t_2(float x, float y, float width, float height) {
        this.a = x;
        this.b = y;
        this.d = width;
        this.e = height;
    }

    public t_2(t_2 box) {
        this(box.a, box.b, box.d, box.e);
    }
}
