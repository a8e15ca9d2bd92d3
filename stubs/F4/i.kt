// Stand-in for a shrunk library class built with a number (ListenerAdapter's default variant), not
// identified: it keeps the number.
package F4

class i(@JvmField val value: Int)
