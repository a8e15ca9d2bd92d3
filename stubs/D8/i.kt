// Stand-in for the posted lambda of media3's EventDispatcher.renderedFirstFrame (kind 2): tells the
// dispatcher's listener the first frame was rendered to the output at the given time.
package D8

class i(private val dispatcher: l2.o_2, private val output: Any, private val renderTimeMs: Long, private val kind: Int) : Runnable {
    override fun run() {
        dispatcher.listener?.onRenderedFirstFrame(output, renderTimeMs)
    }
}
