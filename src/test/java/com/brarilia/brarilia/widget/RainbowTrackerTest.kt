package com.brarilia.brarilia.widget

import com.brarilia.brarilia.domain.rewards.entity.RewardsProgramEntity
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The month's rainbow track fills by the points earned from the last checkpoint to the next. */
class RainbowTrackerTest {

    private fun program(points: Int, previous: Int, next: Int) = MonthlyDiscountProgramModel(
        0.0, emptyList(), 0, 0, points, previous, next, next - points, 0.0, 0.0, "May", RewardsProgramEntity()
    )

    @Test
    fun fillsThePartOfTheWayToTheNextCheckpoint() {
        assertEquals(50f, RainbowTrackerView.trackProgress(program(150, 100, 200)), 0.001f)
        assertEquals(0f, RainbowTrackerView.trackProgress(program(100, 100, 200)), 0.001f)
        // Points past the checkpoint, or short of the last one, stay within the track.
        assertEquals(100f, RainbowTrackerView.trackProgress(program(250, 100, 200)), 0.001f)
        assertEquals(0f, RainbowTrackerView.trackProgress(program(50, 100, 200)), 0.001f)
    }

    @Test
    fun noProgramOrNoSpanLeavesItEmptyUntilReached() {
        assertEquals(0f, RainbowTrackerView.trackProgress(null), 0.001f)
        assertEquals(0f, RainbowTrackerView.trackProgress(program(10, 100, 100)), 0.001f)
        assertEquals(100f, RainbowTrackerView.trackProgress(program(100, 100, 100)), 0.001f)
    }
}
