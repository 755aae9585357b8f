package com.brarilia.brarilia.login

import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.login.viewmodel.UserExperienceViewModel
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.whileLooping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * After sign-in the driver's experience, which the sign-in screen hands on with the signed-in user, comes from
 * the driver's fleets on the stand-in backend: a fleet's owner manages it, a member drives for a company.
 */
@RunWith(RobolectricTestRunner::class)
class UserExperienceTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun experienceOf(email: String, password: String): String {
        val koin = appGraph(email, password)
        return whileLooping { koin.get<UserExperienceViewModel>().fetchUserExperience().name }
    }

    @Test
    fun theFleetOwnerIsAFleetManagerAndTheMemberACompanyDriver() {
        assertEquals("Fleet manager", experienceOf("owner@example.com", "fleet-2024"))
        assertEquals("Company driver", experienceOf("driver@example.com", "diesel-2024"))
    }
}
