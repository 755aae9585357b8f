package com.brarilia.brarilia.twofaverification

import android.app.Application
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.domain.account.usecase.GetDalratixIDUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.twofaverification.TwoFaVerificationParams
import com.brarilia.brarilia.domain.twofaverification.entity.AuthChannel
import com.brarilia.brarilia.domain.twofaverification.entity.InitiateTwoFaEntity
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.domain.twofaverification.repository.TwoFaRepository
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.InitiateTwoFaUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.VerifyTwoFaUseCase
import com.brarilia.brarilia.login.MessageReporter
import com.brarilia.brarilia.login.await
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.twofaverification.state.FailureReason
import com.brarilia.brarilia.twofaverification.state.FailureState
import com.brarilia.brarilia.twofaverification.state.InitiateTwoFaState
import com.brarilia.brarilia.twofaverification.state.VerifiedState
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The 2FA challenge: a code is sent, a wrong one is refused, the right one lets the held request go. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoFaChallengeTest {

    private val cancelled = mutableListOf<Boolean>()

    /** The server's side: challenge "ch_1" sent by text to a number, whose code is 2468. */
    private val repository = fake<TwoFaRepository>(
        "initiateTwoFaVerification" to { args ->
            Result.Success(InitiateTwoFaEntity("ch_1", "2024-05-01T12:00:00Z", "5551234567",
                if (args[0] == true) AuthChannel.CALL else AuthChannel.SMS))
        },
        "verifyTwoFa" to { args ->
            val params = args[0] as TwoFaVerificationParams
            if (params == TwoFaVerificationParams("ch_1", "2468")) Result.Success(true)
            else Result.Failure(Error.RemoteError(responseCode = 422, messages = listOf("invalid code")))
        },
        "setTwoFaStatus" to { args -> cancelled += args[0] as Boolean },
    )

    private val viewModel = TwoFaViewModel(
        InitiateTwoFaUseCase(repository), VerifyTwoFaUseCase(repository),
        AuthRequirementsUseCase(repository, object : SimpleUseCase<Nothing> {
            override suspend fun getResult() = Result.Failure(Error.SessionExpiredError())
        }),
        MessageReporter, TwoFaStateUseCase(repository),
    )

    @Test
    fun `a code before any challenge fails in general, a wrong one as invalid, the right one verifies`() {
        runBlocking { viewModel.verifyTwoFa("2468") }
        assertEquals(FailureReason.GENERAL_FAILURE, (viewModel.stateLiveData.await() as FailureState).failureType)

        viewModel.initiateVerification(false)
        val challenge = viewModel.actionLiveData.await { it is InitiateTwoFaState } as InitiateTwoFaState
        viewModel.authChallengeId = challenge.initiateTwoFaEntity.authChallengeId

        runBlocking { viewModel.verifyTwoFa("1357") }
        val wrong = viewModel.stateLiveData.await() as FailureState
        assertEquals(FailureReason.INVALID_CODE to "invalid code", wrong.failureType to wrong.message)

        runBlocking { viewModel.verifyTwoFa("2468") }
        assertEquals(VerifiedState, viewModel.stateLiveData.await())
    }

    @Test
    fun `met, the held request is sent again, given up, it is cancelled`() = runBlocking {
        viewModel.restartCheckoutAfterVerificationSuccess()
        TwoFaStateViewModel(TwoFaStateUseCase(repository)).cleanForFailure()
        assertEquals(listOf(false, true), cancelled)
    }

    /** Two requests held for the check at once: the first, let through, is sent even as the second is held. */
    @Test
    fun `a request let through goes out while another is being held`() {
        val none = object : SimpleUseCase<Nothing> {
            override suspend fun getResult() = Result.Failure(Error.SessionExpiredError())
        }
        val info = fake<AppInformationManager>("getOsVersion" to { "35" }, "getFullVersionInfo" to { "1.0 (1)" },
            "getGoogleAdId" to { null }, "getAdjustAdId" to { null }, "getAlvotiaInstallationId" to { null })
        val interceptor = DefaultTokenAuthenticatorInterceptor(none, none, none, info, none,
            GetDalratixIDUseCase(fake<SessionRepository>("getDalratixUUID" to { Result.Success(null) })))
        val request = Request.Builder().url("https://api.example.com/v1/user").build()
        val chain = fake<Interceptor.Chain>("request" to { request }, "proceed" to { args ->
            Response.Builder().request(args[0] as Request).protocol(Protocol.HTTP_1_1).code(403).message("Forbidden").header("X-Runtime", "0.1")
                .body("""{"errors":{"remediation_codes":[{"code":"two_factor_auth"}]}}""".toResponseBody()).build()
        })
        val lock = DefaultTokenAuthenticatorInterceptor::class.java.getDeclaredField("lock")
            .apply { isAccessible = true }.get(interceptor) as ReentrantLock
        val threads = Executors.newFixedThreadPool(2)
        try {
            val first = threads.submit<Int> { interceptor.intercept(chain).code }
            waitFor { interceptor.twoFaFlow.value is TwoFaState.Start }
            // Held here, the first request is woken by the pass just as the second comes in.
            lock.lock()
            interceptor.setTwoFaStatus(false)
            threads.submit<Response> { interceptor.intercept(chain) }
            waitFor { lock.queueLength == 2 }
            lock.unlock()
            assertEquals(403, first.get(5, TimeUnit.SECONDS))
        } finally {
            interceptor.setTwoFaStatus(true)
            threads.shutdown()
        }
    }
}
