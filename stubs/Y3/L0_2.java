// Stand-in for AndroidSVG's SVGParser (package-private). The real library parses the stream
// (SVG.getFromInputStream); B copies the root element's width, height, viewBox and preserveAspectRatio and
// the ids of the element tree into the Y3 stand-ins, keeps the real document for drawing, and leaves the
// result in a. The library keeps those fields package-private, so they are read by reflection. Fields b
// to i are the parse state that MultiHolder.parseSvg resets; the real parser keeps its own.
package Y3;

import app.util.MultiHolder;

import com.caverock.androidsvg.PreserveAspectRatio;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class L0_2 {
    private static final Class<?> ELEMENT = type("com.caverock.androidsvg.SVG$SvgElementBase");
    private static final Class<?> CONTAINER = type("com.caverock.androidsvg.SVG$SvgContainer");

    public MultiHolder a;
    public Object b;
    public boolean c;
    public boolean e;
    public Object f;
    public Object g;
    public boolean h;
    public Object i;

    public void B(InputStream stream) throws SVGParseException {
        SVG document = SVG.getFromInputStream(stream);
        Object root = read(document, "rootElement");
        V_2 copy = null;
        if (root != null) {
            copy = new V_2();
            copy.document = document;
            copyTree(root, copy);
            copy.r = length(read(root, "width"));
            copy.s = length(read(root, "height"));
            Object box = read(root, "viewBox");
            if (box != null) {
                copy.o = new t_2((Float) read(box, "minX"), (Float) read(box, "minY"),
                    (Float) read(box, "width"), (Float) read(box, "height"));
            }
            copy.n = (PreserveAspectRatio) read(root, "preserveAspectRatio");
        }
        // A document holds its root in first and the id cache of resolveReference in third; kind 1 is
        // read by no branch.
        a = new MultiHolder(1, null, copy, new HashMap<String, a0_2>());
    }

    private static void copyTree(Object real, c0_2 copy) {
        if (ELEMENT.isInstance(real)) {
            ((a0_2) copy).c = (String) read(real, "id");
            ((a0_2) copy).d = (Boolean) read(real, "spacePreserve");
        }
        if (CONTAINER.isInstance(real)) {
            for (Object child : children(real)) {
                c0_2 node = CONTAINER.isInstance(child) ? new Container()
                    : ELEMENT.isInstance(child) ? new a0_2() : new c0_2();
                copyTree(child, node);
                ((Y_2) copy).a().add(node);
            }
        }
    }

    private static Length length(Object real) {
        if (real == null) {
            return null;
        }
        int unit = ((Enum<?>) read(real, "unit")).ordinal() + 1;
        return new Length((Float) read(real, "value"), unit, pixels(real));
    }

    private static Object read(Object target, String name) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    try {
                        field.setAccessible(true);
                        return field.get(target);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("No field " + name + " in " + target.getClass());
    }

    private static List<?> children(Object container) {
        try {
            Method method = CONTAINER.getMethod("getChildren");
            method.setAccessible(true);
            return (List<?>) method.invoke(container);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The length in pixels at 96 dpi, as the library works it out. */
    private static float pixels(Object length) {
        try {
            Method method = length.getClass().getDeclaredMethod("floatValue", float.class);
            method.setAccessible(true);
            return (Float) method.invoke(length, 96f);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copied element that holds children: a group, defs, symbol and the like. */
    private static final class Container extends a0_2 implements Y_2 {
        private final List<c0_2> children = new ArrayList<>();

        @Override
        public List<c0_2> a() {
            return children;
        }
    }
}
