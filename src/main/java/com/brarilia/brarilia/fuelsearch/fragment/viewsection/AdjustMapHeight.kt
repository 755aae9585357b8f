/*
 * Sets the map view's height to the share one minus fraction of header height plus drawer peek
 * height plus 40. Nothing happens without a map section.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlin.math.roundToInt

internal class AdjustMapHeight(
    private val fragment: FindFuelFragment,
    private val holder: DrawerSectionController,
    private val fraction: Float,
) {
    suspend fun adjust() {
        fragment.mapSection?.let { section ->
            val sheetHeight = with(DrawerSectionController) { holder.computePeekHeight() }

            val host = section.fragment
            val params = host.getMapView()?.layoutParams
            val header = host.bindingHolder?.let { (it.b_3 as FuelSearchBinding).header.root }
            val totalHeight = if (header != null) header.height + sheetHeight + 40 else 0
            // For example, header 100, peek 300 and fraction 0.25 give 440 × 0.75 = 330. With no
            // header the height is 0.
            val height = ((1.0f - fraction) * totalHeight).roundToInt()

            params?.height = height
            host.getMapView()?.layoutParams = params
        }
    }
}
