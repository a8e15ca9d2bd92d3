package app.ui;

import S.C_2;

import java.util.Map;

/**
 * This combines Map with a7.a_2 and S.C_2 and declares nothing of its own.
 */
public interface SnapshotStateMap extends Map, a7.a_2, C_2 {
}
