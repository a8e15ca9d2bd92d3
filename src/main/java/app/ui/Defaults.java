/*
 * Holds one shared empty persistent composition-local map, used as the default value.
 */
package app.ui;

import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;

public abstract class Defaults {
    final public static PersistentCompositionLocalHashMap defaultValue = PersistentCompositionLocalHashMap.Companion.getEmpty();
}
