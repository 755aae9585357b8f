package com.brarilia.brarilia.dashboard

import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.mapper.GreetingMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** The dashboard header's greeting follows the local hour: 4-11 morning, 12-16 afternoon, 17-20 evening, else night. */
class GreetingMapperTest {

    private fun at(hour: Int, minute: Int) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }.time

    @Test
    fun theGreetingChangesAtTheHoursOfTheDayParts() {
        val expected = listOf(
            at(3, 59) to R.string.dashboard_salutation_night,
            at(4, 0) to R.string.dashboard_salutation_morning,
            at(11, 59) to R.string.dashboard_salutation_morning,
            at(12, 0) to R.string.dashboard_salutation_afternoon,
            at(17, 0) to R.string.dashboard_salutation_evening,
            at(20, 59) to R.string.dashboard_salutation_evening,
            at(21, 0) to R.string.dashboard_salutation_night,
        )
        expected.forEach { (date, greeting) -> assertEquals(date.toString(), greeting, GreetingMapper.getSalutationStringRes(date)) }
    }
}
