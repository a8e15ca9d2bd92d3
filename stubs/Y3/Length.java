// Stand-in for AndroidSVG's SVG.Length (package-private; R8 left it no name here, being only a field
// type): a length as the real parser read it. c is the unit, numbered as R8 unboxed the enum (1 px, 2 em,
// 3 ex, 4 in, 5 cm, 6 mm, 7 pt, 8 pc, 9 percent); pixels is the library's own value at 96 dpi.
package Y3;

public final class Length {
    public final float value;
    public final int c;
    private final float pixels;

    Length(float value, int unit, float pixels) {
        this.value = value;
        this.c = unit;
        this.pixels = pixels;
    }

    /** The value in pixels at 96 dpi. */
    public float c() {
        return pixels;
    }

    public boolean g() {
        return value == 0f;
    }

    /**
     * The value in pixels inside a viewport of size max. em and ex count against the default style's
     * 12pt font (16 px at 96 dpi), the one in force when the root's size is resolved.
     */
    public float b(B0_2 renderer, float max) {
        switch (c) {
            case 9:
                return value * max / 100f;
            case 2:
                return value * 16f;
            case 3:
                return value * 8f;
            default:
                return pixels;
        }
    }
}
