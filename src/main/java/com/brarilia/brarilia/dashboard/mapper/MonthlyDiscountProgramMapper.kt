package com.brarilia.brarilia.dashboard.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.rewards.entity.RewardsProgramEntity
import com.brarilia.brarilia.rewards.model.InProgressTiersModel
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The monthly discounts program that the dashboard, the truck stop screen and the discounts details
 * show, from the driver's rewards program (R8's `com.facebook.appevents.ml.f.j0`): the upcoming
 * month's tiers, the points accrued towards the next one, and the discount earned for this month.
 */
object MonthlyDiscountProgramMapper : Mapper<RewardsProgramEntity, MonthlyDiscountProgramModel> {

    override fun mapFrom(obj: RewardsProgramEntity): MonthlyDiscountProgramModel {
        val upcoming = obj.bonusDiscount?.upcoming
        val tiers = upcoming?.tiers.orEmpty().map {
            InProgressTiersModel(it.discount ?: 0.0, it.isUnlocked, it.threshold?.minPoints ?: 0, it.threshold?.maxPoints)
        }
        // The last tier reached and the first still locked; with every tier reached, the top one is
        // the target.
        val reached = tiers.lastOrNull { it.isUnlocked }
        val next = tiers.firstOrNull { !it.isUnlocked } ?: tiers.lastOrNull()
        val points = upcoming?.pointsAccrued ?: 0
        val target = next?.minThreshold ?: 0
        return MonthlyDiscountProgramModel(
            currentMonthDiscount = obj.bonusDiscount?.current?.amount ?: 0.0,
            inProgressTiers = tiers,
            progress = obj.progress,
            displayTiers = tiers.size,
            currentPoints = points,
            previousThreshold = reached?.minThreshold ?: 0,
            currentThreshold = target,
            pointsToNextCheckpoint = (target - points).coerceAtLeast(0),
            nextDiscountValue = next?.discount ?: 0.0,
            currentDiscountValue = reached?.discount ?: 0.0,
            nextMonth = monthName(upcoming?.startDate),
            entity = obj,
        )
    }

    /** "2026-06-01" (or a full ISO time) gives "June"; no date or another form gives "". */
    private fun monthName(startDate: String?): String {
        val date = startDate?.take(10)?.let {
            runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) }.getOrNull()
        } ?: return ""
        return SimpleDateFormat("MMMM", Locale.US).format(date)
    }
}
