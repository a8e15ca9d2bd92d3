// Stand-in for Compose's DrawResult, whose constructor is internal to ui: it carries the drawing
// block that a cache records (see README).
package drawing

class DrawResult(private val kind: Int) {
    /** The recorded block, a (ContentDrawScope) -> Unit. */
    var block: Any? = null
}
