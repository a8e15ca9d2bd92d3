// Stand-in for the AdblockAndroid ad-filter library (io.github.edsuns adfilter), not served here:
// the filter lists and their on/off state, kept in the preferences file "adfilter" (one JSON entry a
// filter), and the hosts blocked by the lists that are on.
package io.github.edsuns.adfilter

import android.content.SharedPreferences
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject

class FilterViewModel internal constructor(private val prefs: SharedPreferences) {
    /** The filters by id, in the order they were added. */
    val filters = MutableStateFlow(load())

    /** Adds a filter list, reading its rules from [url] (a list that cannot be read blocks nothing). */
    fun addFilter(name: String, url: String): Filter {
        val filter = Filter(UUID.randomUUID().toString(), url, name, true, hosts(url))
        save(filters.value + (filter.id to filter))
        return filter
    }

    /** Reads each list's rules again from its address. */
    fun refresh() = save(filters.value.mapValues { (_, filter) -> filter.copy(hosts = hosts(filter.url)) })

    private fun hosts(url: String) = runCatching { URL(url).readText() }.getOrDefault("").lineSequence()
        .map { it.trim() }.filter { it.startsWith("||") && it.endsWith("^") }
        .map { it.substring(2, it.length - 1).lowercase() }.toList()

    fun setFilterEnabled(id: String, enabled: Boolean) {
        val filter = filters.value[id] ?: return
        save(filters.value + (id to filter.copy(isEnabled = enabled)))
    }

    fun removeFilter(id: String) {
        save(filters.value - id)
    }

    /** Whether [host] or a domain above it is blocked by a filter that is on. */
    fun isBlocked(host: String): Boolean {
        val name = host.lowercase()
        return filters.value.values.any { filter ->
            filter.isEnabled && filter.hosts.any { name == it || name.endsWith(".$it") }
        }
    }

    private fun save(map: Map<String, Filter>) {
        val array = JSONArray()
        for (f in map.values) {
            array.put(JSONObject().put("id", f.id).put("url", f.url).put("name", f.name)
                .put("enabled", f.isEnabled).put("hosts", JSONArray(f.hosts)))
        }
        prefs.edit().putString("filters", array.toString()).apply()
        filters.value = map
    }

    private fun load(): Map<String, Filter> {
        val array = JSONArray(prefs.getString("filters", "[]"))
        return (0 until array.length()).map { array.getJSONObject(it) }.associate { o ->
            val hosts = o.getJSONArray("hosts").let { h -> (0 until h.length()).map { h.getString(it) } }
            o.getString("id") to Filter(o.getString("id"), o.getString("url"), o.getString("name"), o.getBoolean("enabled"), hosts)
        }
    }
}
