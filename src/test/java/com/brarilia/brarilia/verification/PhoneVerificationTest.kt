package com.brarilia.brarilia.verification

import android.app.Application
import android.content.Intent
import android.telephony.SmsMessage
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.phoneverification.usecase.RequestPhoneNumberVerificationUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.ResendVerificationCodeUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.VerifyPhoneVerificationCodeUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.user
import com.brarilia.brarilia.login.MessageReporter
import com.brarilia.brarilia.login.await
import com.brarilia.brarilia.verification.event.VerificationCodeEvent
import com.brarilia.brarilia.verification.event.VerificationSmsReceivedEventProvider
import com.brarilia.brarilia.verification.receiver.SmsRetrieverReceiver
import com.brarilia.brarilia.verification.viewmodel.PhoneVerificationViewModel
import com.brarilia.brarilia.verification.viewmodel.VerificationViewModel
import com.brarilia.brarilia.verification.viewmodel.VerifyCodeCoroutine
import com.brarilia.brarilia.verification.viewmodel.state.NavigateToCodeEntryState
import com.brarilia.brarilia.verification.viewmodel.state.NoticeState
import com.brarilia.brarilia.verification.viewmodel.state.VerifiedState
import com.brarilia.brarilia.verification.viewmodel.state.WarningState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The phone number gets a code, the code is typed or read from the text message, and checked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneVerificationTest {

    private val session = fake<SessionRepository>(
        "setPhoneVerificationState" to { Result.Success(true) },
        "setUser" to { Result.Success(true) },
    )

    /** The server's side of phone verification: a number it can text, and the one code it sent. */
    private val account = fake<AccountRepository>(
        "requestPhoneVerification" to { args ->
            if (args[0] == "5551234567") Result.Success(user()) else Result.Failure(Error.RemoteError(messages = listOf("Phone is invalid")))
        },
        "verifyPhoneNumber" to { args ->
            if (args[0] == "4321") Result.Success(true) else Result.Failure(Error.RemoteError(messages = listOf("Code is incorrect")))
        },
    )

    private val noUser = object : SimpleUseCase<Nothing> {
        override suspend fun getResult() = Result.Failure(Error.SessionExpiredError())
    }

    @Test
    fun `a number the server can text moves on to the code, another shows why not`() {
        val viewModel = PhoneVerificationViewModel(noUser, RequestPhoneNumberVerificationUseCase(session, account), MessageReporter)
        viewModel.sendVerificationRequest("5551234567")
        assertEquals(NavigateToCodeEntryState, viewModel.verificationStateLiveData.await { it == NavigateToCodeEntryState })

        viewModel.sendVerificationRequest("555")
        val notice = viewModel.verificationStateLiveData.await { it is NoticeState } as NoticeState
        assertEquals("Phone is invalid", notice.message)
    }

    @Test
    fun `a wrong code warns and the right one verifies`() {
        var synced = 0
        val sync = object : SimpleUseCase<Boolean> {
            override suspend fun getResult(): Result<Boolean> { synced++; return Result.Success(true) }
        }
        val viewModel = VerificationViewModel(noUser, VerifyPhoneVerificationCodeUseCase(session, account),
            ResendVerificationCodeUseCase(session, account), sync, sync, MessageReporter)

        runBlocking { VerifyCodeCoroutine(viewModel, "1234").invoke() }
        assertEquals("Code is incorrect", (viewModel.verifyLiveData.await() as WarningState).message)
        assertEquals(0, synced)

        runBlocking { VerifyCodeCoroutine(viewModel, "4321").invoke() }
        assertEquals(VerifiedState, viewModel.verifyLiveData.await())
        assertEquals(2, synced)
    }

    @Test
    fun `the code is read from an incoming text message by the registered receiver`() {
        val submit = SmsMessage.getSubmitPdu(null, "5551234567", "Brarilia verification code: 8642", false)
        val sms = Intent("android.provider.Telephony.SMS_RECEIVED")
            .putExtra("pdus", arrayOf<Any>(byteArrayOf(0) + submit.encodedMessage))
            .putExtra("format", SmsMessage.FORMAT_3GPP)
        ApplicationProvider.getApplicationContext<Application>().sendBroadcast(sms)
        VerificationSmsReceivedEventProvider.observable.await { (it as? VerificationCodeEvent)?.code == "8642" }
    }

    @Test
    fun `the code is read from the retrieved text message`() {
        assertEquals("4321", SmsRetrieverReceiver.readCode("Brarilia verification code: 4321. Do not share it."))
        assertEquals(null, SmsRetrieverReceiver.readCode("Your Brarilia code is ready"))

        val message = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Brarilia verification code: 4321")
        SmsRetrieverReceiver().onReceive(ApplicationProvider.getApplicationContext(), message)
        VerificationSmsReceivedEventProvider.observable.await { (it as? VerificationCodeEvent)?.code == "4321" }
    }
}
