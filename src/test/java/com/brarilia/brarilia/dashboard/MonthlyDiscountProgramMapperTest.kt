package com.brarilia.brarilia.dashboard

import com.brarilia.brarilia.dashboard.mapper.MonthlyDiscountProgramMapper
import com.brarilia.brarilia.domain.rewards.entity.BonusDiscount
import com.brarilia.brarilia.domain.rewards.entity.CurrentBonusDiscount
import com.brarilia.brarilia.domain.rewards.entity.RewardsProgramEntity
import com.brarilia.brarilia.domain.rewards.entity.Threshold
import com.brarilia.brarilia.domain.rewards.entity.Tiers
import com.brarilia.brarilia.domain.rewards.entity.UpcomingBonusDiscount
import org.junit.Assert.assertEquals
import org.junit.Test

/** The monthly discounts (the dashboard's section, its details) from the driver's rewards program. */
class MonthlyDiscountProgramMapperTest {

    private fun program(points: Int, vararg tiers: Tiers) = RewardsProgramEntity(
        bonusDiscount = BonusDiscount(
            current = CurrentBonusDiscount(amount = 0.03),
            upcoming = UpcomingBonusDiscount(
                pointsAccrued = points, progressToNextTier = 0.5, tiers = tiers.toList(), startDate = "2026-06-01",
            ),
        ),
    )

    @Test
    fun theNextLockedTierIsTheTargetAndTheLastReachedOneTheCurrentDiscount() {
        val model = MonthlyDiscountProgramMapper.mapFrom(
            program(
                750,
                Tiers(0.05, true, Threshold(500, 1000)),
                Tiers(0.10, false, Threshold(1000, 2000)),
                Tiers(0.15, false, Threshold(2000, null)),
            )
        )
        assertEquals(0.03, model.currentMonthDiscount, 0.0)
        assertEquals(3, model.displayTiers)
        assertEquals(500, model.progress)
        assertEquals(500, model.previousThreshold)
        assertEquals(1000, model.currentThreshold)
        assertEquals(250, model.pointsToNextCheckpoint)
        assertEquals(0.10, model.nextDiscountValue, 0.0)
        assertEquals(0.05, model.currentDiscountValue, 0.0)
        assertEquals("June", model.nextMonth)
    }

    @Test
    fun withNoTierReachedTheFirstIsTheTargetAndNothingIsEarned() {
        val model = MonthlyDiscountProgramMapper.mapFrom(program(400, Tiers(0.05, false, Threshold(1000, 2000))))
        assertEquals(600, model.pointsToNextCheckpoint)
        assertEquals(0.0, model.currentDiscountValue, 0.0)
        assertEquals(0, model.previousThreshold)
    }
}
