/*
 * Defines a text setting entry backed by a bound mutable property, with min fixed at 0 and type at
 * 1.
 */
package app.choice

import kotlin.reflect.KMutableProperty0
import settings.TextSetting

class ChoiceItem(
    override val labelRes: Int,
    override val depth: Int = 0,
    val options: KMutableProperty0<Any>
) : TextSetting(labelRes, 0, depth, options as KMutableProperty0<String>) {
    override val min: Int = 0
    override val type: Int = 1

    val hidden: Boolean = false
}
