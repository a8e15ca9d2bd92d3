package app.util

import kotlin.reflect.KMutableProperty0

/** Flips a Boolean setting. */
fun toggle(property: KMutableProperty0<Boolean>) {
    property.set(!property.get())
}
