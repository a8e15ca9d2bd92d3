// Stand-in for the AdblockAndroid library (io.github.edsuns adblockclient), which no registry here
// serves: a filter's client as the app compares them, by id. The matching is done by AdFilter.
package io.github.edsuns.adblockclient

/** A blocking client, known by the id of the filter it was built from. */
interface Client {
    val id: String
}

class AdBlockClient(override val id: String) : Client
