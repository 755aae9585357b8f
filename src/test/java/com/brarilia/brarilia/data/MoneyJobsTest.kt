package com.brarilia.brarilia.data

import android.app.Application
import com.brarilia.brarilia.whileLooping
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.card.DefaultCardRepository
import com.brarilia.brarilia.data.card.datasource.remote.CardApi
import com.brarilia.brarilia.data.card.datasource.remote.DefaultCardRemoteDataSource
import com.brarilia.brarilia.data.checkout.datasource.remote.DefaultTransactionsRemoteDataSource
import com.brarilia.brarilia.data.checkout.datasource.remote.TransactionsApiService
import com.brarilia.brarilia.data.msa.DefaultMsaRepository
import com.brarilia.brarilia.data.msa.remote.DefaultMsaRemoteDataSource
import com.brarilia.brarilia.data.msa.remote.SpendAccountApi
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.payment.methods.remote.DefaultPaymentMethodsRemoteDataSource
import com.brarilia.brarilia.data.payment.methods.remote.PaymentMethodsApi
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.UnlockMemberCardParams
import com.brarilia.brarilia.domain.checkout.usecase.params.ManualBrariliaChargeParams
import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel
import com.brarilia.brarilia.domain.msa.model.Ssn4IdentificationCheckModel
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import com.brarilia.brarilia.domain.payment.methods.usecase.CashOutParams
import com.brarilia.brarilia.domain.payment.methods.usecase.FundsTransferParams
import com.brarilia.brarilia.domain.reservations.usecase.CreateReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Paying for fuel, the wallet, the spend account and cards, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoneyJobsTest {
    private val backend = StandInBackend.start()
    private val app = AppData(ApplicationProvider.getApplicationContext())
    private val wallet = DefaultPaymentMethodsRepository(DefaultPaymentMethodsRemoteDataSource(app.service(PaymentMethodsApi::class.java, app.interceptor)))

    @After
    fun stop() = backend.stop()

    @Test
    fun aReservationsFuelIsChargedOnlyOnceTheCardIsApproved() = whileLooping {
        app.signIn()
        assertTrue(wallet.attachStripePaymentMethod("pm_card_4242") is Result.Success)
        assertEquals(listOf("4242"), (wallet.getCheckoutPaymentMethods() as Result.Success).data.filter { it.isCardType }.map { it.last4 })
        val reservation = (CreateReservationUseCase(app.session, app.reservations)
            .getResult(CreateReservationParams("1001", paymentToken = "pm_card_4242")) as Result.Success).data
        backend.pump(reservation.id, 50.0)
        val purchases = DefaultTransactionsRemoteDataSource(app.service(TransactionsApiService::class.java, app.interceptor))
        val charge = ManualBrariliaChargeParams(reservation.id, "pm_card_4242", PaymentMethodType.CARD)

        assertEquals(listOf("Your payment was declined"), ((purchases.manualBrariliaCharge(charge) as Result.Failure).error as Error.RemoteError).messages)
        backend.approvePayments("pm_card_4242")
        // 50 gallons at the driver price less her first purchase's $0.20, with the 2.5% card surcharge on a credit card.
        assertEquals(173.17, (purchases.manualBrariliaCharge(charge) as Result.Success).data.totalForDriver!!, 0.001)
        assertEquals(2, (purchases.getAll() as Result.Success).data.size)
    }

    @Test
    fun aLinkedBanksTransferWaitsWhileACashOutIsCappedByTheBalance() = whileLooping {
        app.signIn("owner@example.com", "fleet-2024")
        val bank = (wallet.saveLinkedBankAccount(SaveLinkedBankAccountParams("public-1", "acc-1")) as Result.Success).data
        assertTrue(bank.isReadyToUse)
        val account = (wallet.getCarrierAccount() as Result.Success).data

        assertTrue(wallet.addFundsFromAccount(FundsTransferParams(account.id, "acc-1", 100.0)) is Result.Success)
        assertTrue(wallet.cashOutAccount(CashOutParams(account.id, "acc-1", 900.0, false)) is Result.Failure)
        assertTrue(wallet.cashOutAccount(CashOutParams(account.id, "acc-1", 50.0, false)) is Result.Success)
        assertEquals("800.00", (wallet.getCarrierAccount() as Result.Success).data.availableBalance)
    }

    @Test
    fun anApplicationWithAPassedIdentityCheckOpensASpendAccount() = whileLooping {
        app.signIn()
        val applications = DefaultMsaRepository(DefaultMsaRemoteDataSource(app.service(SpendAccountApi::class.java, app.interceptor)))
        val application = (applications.createApplication(null) as Result.Success).data
        assertTrue(applications.submitApplication(application.id, null) is Result.Failure)
        assertTrue(applications.updateApplication(application.id, null, MsaApplicationModel()) is Result.Success)
        val check = Ssn4IdentificationCheckModel("Dana", null, "Reyes", "1234", "1 Main St", null, "Joliet", "IL", "60436", "US", "1980-01-01")
        assertTrue(applications.ss4IdCheck(check) is Result.Success)

        assertTrue(applications.submitApplication(application.id, null) is Result.Success)
        assertEquals("approved", (applications.getMsaApplications(null) as Result.Success).data.single().status)
        assertEquals("approved", (app.accounts.getUserData() as Result.Success).data.brariliaSpendAccountApplicationStatus)
    }

    @Test
    fun aCardsPurchaseLockOpensForACardTheDriverMayUse() = whileLooping {
        app.signIn()
        val cards = DefaultCardRepository(DefaultCardRemoteDataSource(app.service(CardApi::class.java, app.interceptor)))
        val wrong = cards.createPurchaseLockVerification(UnlockMemberCardParams(1234, "1", null, null, false, false))
        assertEquals(2, ((wrong as Result.Failure).error as Error.CardUnlockError).maxAttempts)

        val opened = cards.createPurchaseLockVerification(UnlockMemberCardParams(5512, "1", null, null, false, false))
        assertEquals("41", (opened as Result.Success).data.cardId)
        assertTrue(opened.data.card.purchaseLockState != null)
    }
}
