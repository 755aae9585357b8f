// Stand-in for an MPAndroidChart axis formatter by its R8 name `b` (not served). Given labels, a value
// names the label at its index (as IndexAxisValueFormatter does; none outside the list); without
// labels it shows the value as a whole number.
package com.github.mikephil.charting.formatter

import kotlin.math.roundToInt

class b(private val labels: List<String>?) : ValueFormatter() {

    constructor() : this(null)

    override fun getFormattedValue(value: Float): String {
        if (labels == null) return value.roundToInt().toString()
        return labels.getOrNull(value.roundToInt()) ?: ""
    }
}
