package com.brarilia.brarilia.twofaverification

import android.app.Application
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.twofaverification.TwoFaVerificationParams
import com.brarilia.brarilia.domain.twofaverification.entity.AuthChannel
import com.brarilia.brarilia.domain.twofaverification.entity.InitiateTwoFaEntity
import com.brarilia.brarilia.domain.twofaverification.repository.TwoFaRepository
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.InitiateTwoFaUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.VerifyTwoFaUseCase
import com.brarilia.brarilia.login.MessageReporter
import com.brarilia.brarilia.login.await
import com.brarilia.brarilia.twofaverification.state.FailureReason
import com.brarilia.brarilia.twofaverification.state.FailureState
import com.brarilia.brarilia.twofaverification.state.InitiateTwoFaState
import com.brarilia.brarilia.twofaverification.state.VerifiedState
import kotlinx.coroutines.runBlocking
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
}
