package com.brarilia.brarilia.data

import android.app.Application
import com.brarilia.brarilia.whileLooping
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.magictokens.DefaultMagicTokensRepository
import com.brarilia.brarilia.data.magictokens.datasource.remote.DefaultMagicTokensRemoteDataSource
import com.brarilia.brarilia.data.magictokens.datasource.remote.MagicTokensApi
import com.brarilia.brarilia.data.twofaverification.DefaultTwoFaRepository
import com.brarilia.brarilia.data.twofaverification.datasource.remote.DefaultTwoFaRemoteDataSource
import com.brarilia.brarilia.data.twofaverification.datasource.remote.TwoFaApi
import com.brarilia.brarilia.data.zendesk.DefaultUserAuthenticationForZendeskRepository
import com.brarilia.brarilia.data.zendesk.UserAuthenticationForZendeskApi
import com.brarilia.brarilia.data.zendesk.remote.DefaultUserAuthenticationForZendeskDataSource
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.magictokens.repository.params.LoginLinkParams
import com.brarilia.brarilia.domain.reservations.usecase.CreateReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams
import com.brarilia.brarilia.domain.twofaverification.TwoFaVerificationParams
import com.brarilia.brarilia.domain.twofaverification.entity.Task
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signing in without a password, resetting it, verifying the phone and two-factor challenges, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EntryJobsTest {
    private val backend = StandInBackend.start()
    private val app = AppData(ApplicationProvider.getApplicationContext())

    @After
    fun stop() = backend.stop()

    private fun lastToken(to: String) = backend.messagesTo(to).last().substringAfter("token=")

    @Test
    fun aMagicLinkSignsTheDriverInOnce() = whileLooping {
        val links = DefaultMagicTokensRepository(DefaultMagicTokensRemoteDataSource(app.service(MagicTokensApi::class.java, app.interceptor)))
        assertTrue(links.requestMagicToken(LoginLinkParams(email = "driver@example.com")) is Result.Success)
        val token = lastToken("driver@example.com")

        assertEquals("Dana", (links.redeemMagicToken(token) as Result.Success).data.user.firstName)
        assertTrue(links.redeemMagicToken(token) is Result.Failure)
        assertEquals(listOf("Driver not found"), ((links.requestMagicToken(LoginLinkParams(email = "nobody@example.com")) as Result.Failure).error as Error.RemoteError).messages)
    }

    @Test
    fun aResetLinkSetsANewPassword() = whileLooping {
        assertTrue(app.accounts.requestPassword("driver@example.com") is Result.Success)
        assertTrue(app.accounts.resetPassword(lastToken("driver@example.com"), "short") is Result.Failure)
        assertTrue(app.accounts.resetPassword(lastToken("driver@example.com"), "biodiesel-99") is Result.Success)

        assertTrue(app.signIn(password = "diesel-2024") is Result.Failure)
        assertTrue(app.signIn(password = "biodiesel-99") is Result.Success)
    }

    @Test
    fun thePhoneIsVerifiedWithTheCodeSentToIt() = whileLooping {
        app.signIn()
        assertEquals(false, (app.accounts.requestPhoneVerification("+15555550999", false) as Result.Success).data.phoneVerified)
        val code = backend.messagesTo("+15555550999").last().takeLast(4)

        assertTrue(app.accounts.verifyPhoneNumber("0000") is Result.Failure)
        assertTrue(app.accounts.verifyPhoneNumber(code) is Result.Success)
        assertEquals(true, (app.accounts.getUserData() as Result.Success).data.phoneVerified)
    }

    @Test
    fun aReservationWaitsForTheTwoFactorChallengeItNeeds() = whileLooping {
        app.signIn("owner@example.com", "fleet-2024")
        val twoFa = DefaultTwoFaRepository(DefaultTwoFaRemoteDataSource(app.service(TwoFaApi::class.java, app.interceptor)))
        assertEquals(listOf(Task.CREATE_RESERVATION), (twoFa.getAuthRequirements() as Result.Success).data.authRequirements.map { it.task })
        val reservation = async(Dispatchers.IO) {
            CreateReservationUseCase(app.session, app.reservations).getResult(CreateReservationParams("1002", paymentToken = "pm_card_4242"))
        }
        app.interceptor.twoFaFlow.first { it is TwoFaState.Start }

        val challenge = (twoFa.initiateTwoFaVerification(viaCall = false) as Result.Success).data
        val code = backend.messagesTo("+15555550188").last().takeLast(4)
        assertTrue(twoFa.verifyTwoFa(TwoFaVerificationParams(challenge.authChallengeId!!, "0000")) is Result.Failure)
        assertTrue(twoFa.verifyTwoFa(TwoFaVerificationParams(challenge.authChallengeId!!, code)) is Result.Success)
        twoFa.setTwoFaStatus(isCancelled = false)

        assertEquals("Crossroads Travel Plaza", (reservation.await() as Result.Success).data.truckStopName)
        assertTrue((twoFa.getAuthRequirements() as Result.Success).data.authRequirements.isEmpty())
    }

    @Test
    fun everyRequestHeldForTheChallengeGoesOutOnceItIsMet() = whileLooping {
        app.signIn("owner@example.com", "fleet-2024")
        val twoFa = DefaultTwoFaRepository(DefaultTwoFaRemoteDataSource(app.service(TwoFaApi::class.java, app.interceptor)))
        val reservations = listOf("1002", "1003").map { stop ->
            async(Dispatchers.IO) {
                CreateReservationUseCase(app.session, app.reservations).getResult(CreateReservationParams(stop, paymentToken = "pm_card_4242"))
            }.also {
                // The next one is sent once this one is held.
                app.interceptor.twoFaFlow.first { it is TwoFaState.Start }
                app.interceptor.setTwoFaState(TwoFaState.Idle)
            }
        }

        val challenge = (twoFa.initiateTwoFaVerification(viaCall = false) as Result.Success).data
        val code = backend.messagesTo("+15555550188").last().takeLast(4)
        assertTrue(twoFa.verifyTwoFa(TwoFaVerificationParams(challenge.authChallengeId!!, code)) is Result.Success)
        twoFa.setTwoFaStatus(isCancelled = false)

        assertEquals(listOf("Crossroads Travel Plaza", "Lone Mesa Truck Stop"), reservations.map { (it.await() as Result.Success).data.truckStopName })
    }

    @Test
    fun theSupportChatGetsASignedTokenForTheDriverOnly() = whileLooping {
        app.signIn()
        val support = DefaultUserAuthenticationForZendeskRepository(
            DefaultUserAuthenticationForZendeskDataSource(app.service(UserAuthenticationForZendeskApi::class.java, app.interceptor))
        )
        assertEquals(3, (support.getJwt("driver@example.com") as Result.Success).data.jwt!!.split('.').size)
        assertTrue(support.getJwt("owner@example.com") is Result.Failure)
    }
}
