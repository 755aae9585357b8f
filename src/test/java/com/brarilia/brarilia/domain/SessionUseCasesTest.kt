package com.brarilia.brarilia.domain

import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.repository.datasource.DriverTypes
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetPaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetSessionCredentialsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionUseCasesTest {

    @Test
    fun `a stored user is a valid session with its driver type resolved, none is not`() = runBlocking {
        val stored = fake<SessionRepository>("getUser" to { Result.Success(user(driverType = "leased_to_fleet")) })
        val session = GetUserUseCase(stored).getResult()
        assertTrue((session as Result.Success).data.driverInfo is DriverTypes.OwnerOperator)

        val empty = fake<SessionRepository>("getUser" to { noUser })
        assertTrue(GetUserUseCase(empty).getResult() is Result.Failure)
    }

    @Test
    fun `a current session loads for a driver type beyond the six labelled ones`() = runBlocking {
        val stored = fake<SessionRepository>(
            "getUser" to { Result.Success(user(driverType = "farmer")) },
            "getGuestUser" to { noUser },
            "getFavoriteRegions" to { noUser },
        )
        val session = GetCurrentUserSessionUseCase(stored).getResult()
        assertTrue((session as Result.Success).data.driverInfo is DriverTypes.Farmer)
    }

    @Test
    fun `missing credentials read as an expired session`() = runBlocking {
        val credentials = AuthenticationCredentialsEntity(access = "token")
        val signedIn = fake<SessionRepository>("getUserCredentials" to { Result.Success(credentials) })
        assertEquals(credentials, (GetSessionCredentialsUseCase(signedIn).getResult() as Result.Success).data)

        val signedOut = fake<SessionRepository>("getUserCredentials" to { Result.Success(null) })
        val error = (GetSessionCredentialsUseCase(signedOut).getResult() as Result.Failure).error
        assertTrue(error is Error.SessionExpiredError)
    }

    @Test
    fun `payment selection that decides the onboarding destination`() = runBlocking {
        val card = PaymentMethodEntity(paymentMethodId = "pm_1", type = PaymentMethodType.CARD)
        fun state(user: Result<*>, saved: List<PaymentMethodEntity>, remote: List<PaymentMethodEntity>) = runBlocking {
            val session = fake<SessionRepository>(
                "getUser" to { user },
                "getAllPaymentMethods" to { Result.Success(saved) },
                "getOnboardingPaymentMethodSelection" to { Result.Success(PaymentMethodSelectionStateEntity.UNSELECTED) },
            )
            val methods = fake<PaymentMethodsRepository>("getAllPaymentMethods" to { Result.Success(remote) })
            (GetPaymentSelectionStateUseCase(session, methods).getResult() as Result.Success).data
        }
        assertEquals(PaymentMethodSelectionStateEntity.DISABLED, state(noUser, listOf(card), listOf(card)))
        assertEquals(PaymentMethodSelectionStateEntity.SELECTED, state(Result.Success(user()), listOf(card), emptyList()))
        assertEquals(PaymentMethodSelectionStateEntity.SELECTED, state(Result.Success(user()), emptyList(), listOf(card)))
        assertEquals(PaymentMethodSelectionStateEntity.UNSELECTED, state(Result.Success(user()), emptyList(), emptyList()))
    }
}
