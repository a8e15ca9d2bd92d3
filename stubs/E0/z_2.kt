// Stand-in for Compose ui's PositionCalculator (internal): I is screenToLocal (positions packed as Long).
package E0

interface z_2 {
    fun I(positionOnScreen: Long): Long
}
