// Stand-in for the shrunk holder of the install state that ProfileInstallerImpl.recordInstallTime
// guards (see README): two locks, the installed flag, the install time and the clock.
package state

object ProfileState {
    val lock = Any()
    val stateLock = Any()
    var installed = false
    var installTime = 0L

    fun currentTime(): Long = System.currentTimeMillis()
}
