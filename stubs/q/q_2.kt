// androidx.collection's LongSparseArray under the shrunk name and members ListenerAdapter calls:
// b = get, e(value, key) = put, f = remove; a null capacity takes the default.
package q

import androidx.collection.LongSparseArray

class q_2(capacity: Int?) : LongSparseArray<Any?>(capacity ?: 10) {
    fun b(key: Long): Any? = get(key)
    fun e(value: Any?, key: Long) = put(key, value)
    fun f(key: Long) = remove(key)
}
