// Stand-in for MPAndroidChart's Entry (not served): one value at an x position.
package com.github.mikephil.charting.data

open class Entry(var x: Float, open var y: Float)
