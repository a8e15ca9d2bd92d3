package app.translate

import android.content.Context

/**
 * One data list's entries (domains), kept in order under the list's name in the "data_lists"
 * preferences: what a data list type's dialog adds to and its screen shows, deletes and clears.
 */
class DialogHost(context: Context, val name: String) {
    private val preferences = context.getSharedPreferences("data_lists", Context.MODE_PRIVATE)

    /** The entries, in the order they were added. */
    fun items(): List<String> = preferences.getString(name, "")!!.lines().filter { it.isNotEmpty() }

    /** Adds [domain] at the end unless the list has it already. */
    fun add(domain: String) {
        if (domain !in items()) save(items() + domain)
    }

    fun remove(domain: String) = save(items() - domain)

    fun clear() = save(emptyList())

    private fun save(entries: List<String>) {
        preferences.edit().putString(name, entries.joinToString("\n")).apply()
    }
}
