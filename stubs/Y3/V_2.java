// Stand-in for AndroidSVG's SVG.Svg (package-private), the root <svg> element: width r, height s,
// viewBox o and preserveAspectRatio n as the real parser read them, and the real document, which B0_2
// hands the drawing to.
package Y3;

import com.caverock.androidsvg.PreserveAspectRatio;
import com.caverock.androidsvg.SVG;

import java.util.ArrayList;
import java.util.List;

public class V_2 extends a0_2 implements Y_2 {
    public Length r;
    public Length s;
    public t_2 o;
    public PreserveAspectRatio n;
    SVG document;
    private final List<c0_2> children = new ArrayList<>();

    @Override
    public List<c0_2> a() {
        return children;
    }
}
