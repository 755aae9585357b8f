/*
 * Reacts to slider changes by showing the value as US-formatted text in the weight label and
 * storing it, rounded to two decimals, as ratePerMile in the viewModel's searchModel. fromUser is
 * not checked, so changes made from code are stored too.
 */
package com.brarilia.brarilia.loadboard

import com.google.android.material.slider.Slider
import com.brarilia.brarilia.databinding.ActivityLoadBoardFiltersBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class WeightSliderListener(
    private val binding: ActivityLoadBoardFiltersBinding,
    private val activity: LoadBoardFiltersActivity
): Slider.OnChangeListener {
    override fun onValueChange(sliderInstance: Slider, value: Float, fromUser: Boolean) {
        val format = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        format.isParseBigDecimal = true
        val text = format.format(value)
        binding.header.weightLabel.text = text
        val viewModel = activity.viewModel
        // Going through toString gives BigDecimal the float's short decimal form instead of its
        // binary expansion; for example 2.345f becomes 2.345, and HALF_EVEN rounds it to 2.34.
        val ratePerMile = BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_EVEN).toDouble()
        viewModel.searchModel = viewModel.searchModel.copy(ratePerMile = ratePerMile)
    }
}
