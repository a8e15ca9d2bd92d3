// Stand-in for AndroidSVG's SVG.SvgContainer (package-private): an element that holds children.
package Y3;

import java.util.List;

public interface Y_2 {
    List<c0_2> a();
}
