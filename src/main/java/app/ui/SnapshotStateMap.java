/*
 * Marker interface joining Map, PersistentMap and CompositionLocalMap into one type; it declares
 * no members.
 */
package app.ui;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap;

import java.util.Map;

public interface SnapshotStateMap extends Map, PersistentMap, CompositionLocalMap {
}
