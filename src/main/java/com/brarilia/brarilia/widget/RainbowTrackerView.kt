package com.brarilia.brarilia.widget

import android.content.Context
import android.util.AttributeSet
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel

/**
 * The month's rainbow track: the segmented half circle filled by the points earned from the last
 * checkpoint toward the next one.
 */
class RainbowTrackerView(context: Context, attrs: AttributeSet?) : SegmentedRainbowProgressBar(context, attrs) {

    /** Fills the track from the program's points; null leaves it empty. */
    fun setData(data: MonthlyDiscountProgramModel?) {
        progress = trackProgress(data)
        invalidate()
    }

    companion object {
        /**
         * Percent of the way from previousThreshold to currentThreshold that currentPoints has
         * come, 0 to 100: 150 points between 100 and 200 give 50. A span of zero or less counts as
         * reached once the points get there.
         */
        fun trackProgress(data: MonthlyDiscountProgramModel?): Float {
            data ?: return 0f
            val span = data.currentThreshold - data.previousThreshold
            if (span <= 0) return if (data.currentPoints >= data.currentThreshold) 100f else 0f
            val done = (data.currentPoints - data.previousThreshold).toFloat() / span
            return done.coerceIn(0f, 1f) * 100
        }
    }
}
