/*
 * Holds a reorderable collection state with an optional index and offset lambda.
 */
package app.reorder

import sh.calvin.reorderable.ReorderableLazyCollectionState

class ReorderableArgs(
  val reorderableLazyCollectionState: ReorderableLazyCollectionState<*>,
  val index: Int?,
  val offsetProvider: StateResetLambda?
)
