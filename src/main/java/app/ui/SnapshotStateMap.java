package app.ui;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap;

import java.util.Map;

/**
 * This combines Map with PersistentMap and CompositionLocalMap and declares nothing of its own.
 */
public interface SnapshotStateMap extends Map, PersistentMap, CompositionLocalMap {
}
