/*
 * Runnable that starts the controller tab's update when mode is 0 and finishes it otherwise.
 */
package app.translate

class ControllerTask(
    private val controller: WebTabController,
    private val mode: Int,
) : Runnable {
    override fun run() = when (mode) {
        0 -> controller.tab.startUpdate()
        else -> controller.tab.finishUpdate()
    }
}
