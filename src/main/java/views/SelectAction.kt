package views

/** A click on one of a list's choices: hands [item] to [onSelect] (every [mode] alike). */
class SelectAction<T>(private val onSelect: (T) -> Unit, private val item: T, private val mode: Int) : () -> Unit {
    override fun invoke() = onSelect(item)
}
