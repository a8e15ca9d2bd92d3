// Stand-in for the AdblockAndroid ad-filter library (io.github.edsuns adfilter), not served here:
// one filter list, its state kept in preferences by FilterViewModel.
package io.github.edsuns.adfilter

/** A filter list read from [url]: [hosts] are the hosts its "||host^" rules block. */
data class Filter(val id: String, val url: String, val name: String, val isEnabled: Boolean, val hosts: List<String>) {
    /** Whether its rules were read. */
    fun hasDownloaded(): Boolean = hosts.isNotEmpty()
}
