package com.brarilia.brarilia.data

import android.app.Application
import com.brarilia.brarilia.whileLooping
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.fleet.DefaultFleetRepository
import com.brarilia.brarilia.data.fleet.datasource.remote.DefaultFleetRemoteDataSource
import com.brarilia.brarilia.data.fleet.datasource.remote.FleetApi
import com.brarilia.brarilia.data.invitation.datasource.remote.DefaultInvitationsRemoteDataSource
import com.brarilia.brarilia.data.invitation.datasource.remote.InvitationServiceApi
import com.brarilia.brarilia.data.loadboard.datasource.DefaultLoadBoardRepository
import com.brarilia.brarilia.data.loadboard.datasource.remote.DefaultLoadBoardRemoteDataSource
import com.brarilia.brarilia.data.loadboard.datasource.remote.LoadBoardApi
import com.brarilia.brarilia.data.rewards.datasource.remote.DefaultRemoteRewardsDataSource
import com.brarilia.brarilia.data.rewards.datasource.remote.RewardsApi
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.entity.MemberStatus
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams
import com.brarilia.brarilia.domain.loadboard.entity.BookingStatus
import com.brarilia.brarilia.domain.loadboard.repository.BookingIntentListType
import com.brarilia.brarilia.domain.loadboard.repository.CreateBookingParams
import com.brarilia.brarilia.domain.loadboard.repository.Nature
import com.brarilia.brarilia.domain.rewards.usecase.RedeemParams
import com.brarilia.brarilia.domain.rewards.usecase.params.RewardsSearchParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Fleets, the load board, rewards and invitations, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgramJobsTest {
    private val backend = StandInBackend.start()
    private val app = AppData(ApplicationProvider.getApplicationContext())

    @After
    fun stop() = backend.stop()

    @Test
    fun aFleetOwnerPausesADriverButNotThemselves() = whileLooping {
        app.signIn("owner@example.com", "fleet-2024")
        val fleets = DefaultFleetRepository(DefaultFleetRemoteDataSource(app.service(FleetApi::class.java, app.interceptor)))
        val fleet = (fleets.getFleetList() as Result.Success).data.single()
        assertTrue(fleet.isOwner)
        val members = (fleets.getMembers(fleet.id) as Result.Success).data
        val driver = members.single { !it.isAdmin }

        assertEquals(MemberStatus.SUSPENDED, (fleets.freezeMember(driver.id) as Result.Success).data.status)
        assertTrue(fleets.freezeMember(members.single { it.isAdmin }.id) is Result.Failure)
        assertTrue(fleets.freezeMember(999) is Result.Failure)
    }

    @Test
    fun aBookedLoadIsListedWithItsIntent() = whileLooping {
        app.signIn()
        val loads = DefaultLoadBoardRepository(DefaultLoadBoardRemoteDataSource(app.service(LoadBoardApi::class.java, app.interceptor)))
        val intent = (loads.createBookingIntent(CreateBookingParams(1201, Nature.BOOKING, 0.0)) as Result.Success).data
        assertEquals(BookingStatus.PENDING_BROKER_RESPONSE, intent.status)

        assertEquals(listOf(1201), (loads.getBookingIntents(BookingIntentListType.BOOKED) as Result.Success).data.map { it.id })
        assertTrue(loads.createBookingIntent(CreateBookingParams(1202, Nature.BOOKING, 0.0)) is Result.Failure)
        assertTrue(loads.getLoadDetails(999) is Result.Failure)
    }

    @Test
    fun pointsComeFromGallonsAndCantBeOverspent() = whileLooping {
        app.signIn("owner@example.com", "fleet-2024")
        val rewards = DefaultRemoteRewardsDataSource(app.service(RewardsApi::class.java, app.interceptor))
        val program = (rewards.getRewardProgramMemberships() as Result.Success).data.single { it.isDollarPointProgram }.rewardProgram.id

        assertEquals(42, (rewards.getRewardPoints(program) as Result.Success).data.pointsBalance)
        assertTrue(rewards.redeemPointsRewards(RedeemParams(program, 500, driverId = 2)) is Result.Failure)
        assertEquals(0, (rewards.getAllRewards(RewardsSearchParams()) as Result.Success).data.totalEntries)
    }

    @Test
    fun anInvitationIsSentAndListed() = whileLooping {
        app.signIn()
        val invitations = DefaultInvitationsRemoteDataSource(app.service(InvitationServiceApi::class.java, app.interceptor))
        assertTrue(invitations.save(SaveInvitationParams(email = "pat@example.com", phone = "", name = "Pat", message = "Join me")) is Result.Success)

        assertTrue(backend.messagesTo("pat@example.com").single().startsWith("Join me"))
        assertEquals(listOf("Chris P.", "Pat"), (invitations.getAll() as Result.Success).data.map { it.referred.name })
    }
}
