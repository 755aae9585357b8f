// Stand-in for MPAndroidChart's Legend (not served). By R8 name: h = the form of each entry's swatch
// (0 none, 1 empty, 2 default square, 3 square, 4 circle, 5 line), o = the space between entries in dp.
package com.github.mikephil.charting.components

class Legend : ComponentBase() {
    @JvmField
    var h: Int = 2

    @JvmField
    var o: Float = 6f
}
