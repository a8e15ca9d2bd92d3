// Stand-in for compose-runtime's MutableVector (its constructor is internal) as ProviderLambda kind 8
// uses it as a stack: add (b), size (d), removeAt (k).
package U

class e_2(content: Array<out Any?>) {
    private val items = content.filterNotNull().toMutableList()
    @JvmField var d = items.size

    fun b(item: Any?) {
        items.add(item!!)
        d = items.size
    }

    fun k(index: Int): Any = items.removeAt(index).also { d = items.size }
}
