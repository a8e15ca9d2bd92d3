// Stand-in for the shrunk install-result interface that ProfileInstallerImpl implements (see README):
// result codes with an optional extra, and the install time.
package result

import java.io.Serializable

interface ResultHandler {
    fun onResult(resultCode: Int, extra: Serializable?)
    fun recordInstallTime()
}
