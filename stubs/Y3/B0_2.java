// Stand-in for AndroidSVG's SVGAndroidRenderer (package-private): canvas b, document c, state d and its
// stack e (f and g the parent and matrix stacks), as MultiHolder.renderToPicture sets them up. The drawing
// of the root (U) is handed to the real library's SVG.renderToCanvas.
package Y3;

import android.graphics.Canvas;

import app.util.MultiHolder;

import com.caverock.androidsvg.PreserveAspectRatio;
import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;

import java.util.Stack;

public final class B0_2 {
    public Canvas b;
    public MultiHolder c;
    public z0_2 d;
    public Stack<Object> e;
    public Stack<Object> f;
    public Stack<Object> g;

    /** kind is the variant of the merged class; 0 is the renderer. */
    public B0_2(int kind) {
    }

    /** Gives state the style. */
    public void k0(z0_2 state, U_2 style) {
        state.a = style;
    }

    /** Saves the canvas and pushes the state, going on with a copy of it. */
    public void f0() {
        b.save();
        e.push(d);
        d = new z0_2(d);
    }

    /** Restores the canvas and the state pushed last. */
    public void e0() {
        b.restore();
        d = (z0_2) e.pop();
    }

    /** Draws root into viewPort, mapping viewBox (when set) onto it as aspect says. */
    public void U(V_2 root, t_2 viewPort, t_2 viewBox, PreserveAspectRatio aspect) {
        SVG document = root.document;
        // The viewport already holds the root's width and height, resolved; the real document gets them in
        // pixels so that it does not resolve a percentage a second time.
        document.setDocumentWidth(viewPort.d);
        document.setDocumentHeight(viewPort.e);
        RenderOptions options = RenderOptions.create().viewPort(viewPort.a, viewPort.b, viewPort.d, viewPort.e);
        if (viewBox != null) {
            options.viewBox(viewBox.a, viewBox.b, viewBox.d, viewBox.e);
        }
        if (aspect != null) {
            options.preserveAspectRatio(aspect);
        }
        document.renderToCanvas(b, options);
    }
}
