/*
 * Gson-serialized holder of touch positions with a fixed "source" value of 6.
 */
package com.amplitude

import com.google.gson.annotations.SerializedName

internal class SourcePositions(
    positions: ArrayList<TouchPoint>,
) {
    @SerializedName("source")
    private val source: Int = 6

    @SerializedName("positions")
    private val positions: List<TouchPoint> = positions
}
