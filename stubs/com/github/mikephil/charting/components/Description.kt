// Stand-in for MPAndroidChart's Description (not served): the chart's corner caption.
package com.github.mikephil.charting.components

class Description : ComponentBase() {
    var text: String = "Description Label"
}
