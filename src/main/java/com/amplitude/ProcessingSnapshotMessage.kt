/*
 * Yields, with no inputs, a constant status line announcing a full snapshot.
 */
package com.amplitude

internal data object ProcessingSnapshotMessage: Function0<String>  {
    override fun invoke(): String {
        return "Processing a full snapshot."
    }
}
