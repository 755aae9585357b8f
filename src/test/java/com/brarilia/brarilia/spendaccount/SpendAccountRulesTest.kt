package com.brarilia.brarilia.spendaccount

import com.brarilia.brarilia.spendaccount.model.BusinessSummary
import com.brarilia.brarilia.spendaccount.model.OwnerSummary
import android.app.Application
import android.os.Looper
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.ErrorModel
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.fleet.usecase.CreateFleetUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFirstFleetUseCase
import com.brarilia.brarilia.domain.msa.model.CardApplication
import com.brarilia.brarilia.domain.msa.model.IdentificationNumber
import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel
import com.brarilia.brarilia.domain.msa.model.MsaOwnerModel
import com.brarilia.brarilia.domain.msa.model.Name
import com.brarilia.brarilia.domain.msa.repository.MsaRepository
import com.brarilia.brarilia.domain.msa.usecase.*
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.*
import com.brarilia.brarilia.spendaccount.viewModel.*
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules the spend account's screens rest on, through their view models and use cases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpendAccountRulesTest {

    private fun user(status: String?) = UserEntity(email = "d@x.com", firstName = "Dana", lastName = "Lee",
        driverType = "owner_operator", brariliaSpendAccountApplicationStatus = status)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** What [block] makes [flow] emit (flows with no replay are collected from before). */
    private fun <T> emitted(flow: Flow<T>, count: Int, block: suspend () -> Unit): List<T> = runBlocking {
        val seen = mutableListOf<T>()
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { flow.toList(seen) }
        block()
        withTimeout(5_000) { while (seen.size < count) { kotlinx.coroutines.delay(10); idle() } }
        collector.cancel()
        seen
    }

    @Test
    fun spendTabFollowsTheApplicationStatus() = runBlocking {
        var stored = user(null)
        val session = fake<com.brarilia.brarilia.domain.session.repository.SessionRepository>(
            "getUser" to { Result.Success(stored) }, "setUser" to { stored = it[0] as UserEntity; Result.Success(true) })
        val viewModel = SpendAccountStateViewModel(SpendAccountDependencies(
            GetMsaAccountStatusUseCase(session, fake("isFeatureFlagEnabled" to { true })),
            SyncUserUseCase(session, fake("getUserData" to { Result.Success(user("approved")) }))))
        // No application yet: the tab asks for one, prefilled from the user.
        viewModel.loadSpendAccountState(false)
        assertEquals(SpendAccountState.MsaOnboarding(stored), viewModel.stateFlow.value)
        // The user is synced before the status is read: approved shows the account.
        viewModel.loadSpendAccountState(true)
        assertEquals(SpendAccountState.MsaDashboard, viewModel.stateFlow.value)
        stored = user("pending")
        viewModel.loadSpendAccountState(false)
        assertEquals(SpendAccountState.MsaUnderReview, viewModel.stateFlow.value)
        stored = user("denied")
        viewModel.loadSpendAccountState(false)
        assertEquals(SpendAccountState.MsaDenied, viewModel.stateFlow.value)
    }

    private fun applicationViewModel(msa: MsaRepository, fleets: List<FleetInfoEntity> = emptyList()): BeneficialOwnerViewModel {
        val fleetRepository = fake<com.brarilia.brarilia.domain.fleet.repository.FleetRepository>(
            "getFleetList" to { Result.Success(fleets) },
            "createFleet" to { Result.Success(FleetInfoEntity(id = 7, name = it[0] as String, isOwner = true)) })
        val errors = object : ErrorReporter {
            override fun report(error: Error, level: com.brarilia.brarilia.domain.logger.AppLogger.Level, userMessage: String?, logMessage: String?) =
                ErrorModel(error.message ?: "failed")
            override fun logMessage(loggMessage: String, level: com.brarilia.brarilia.domain.logger.AppLogger.Level) = Unit
        }
        return BeneficialOwnerViewModel(MsaApplicationDependencies(SubmitMsaApplicationUseCase(msa), GetMsaApplicationUseCase(msa),
            GetMsaApplicationDataUseCase(msa), UpdateApplicationDataUseCase(msa), GetSs4ValidationUseCase(msa),
            CreateMsaApplicationUseCase(msa), GetFirstFleetUseCase(fleetRepository), CreateFleetUseCase(fleetRepository), errors))
    }

    @Test
    fun applicationIsFoundOrMadeOnTheFleetAndSubmitted() = runBlocking {
        val calls = mutableListOf<String>()
        var submitted: Result<Boolean?> = Result.Failure(Error.InternalError(message = "Application incomplete"))
        val msa = fake<MsaRepository>(
            "getMsaApplications" to { calls += "list ${it[0]}"; Result.Success(listOf(CardApplication(1, productType = "fuel_card"))) },
            "createApplication" to { calls += "create ${it[0]}"; Result.Success(CardApplication(9, productType = "spend_card")) },
            "getMsaApplication" to { calls += "read ${it[0]} ${it[1]}"; Result.Success(MsaApplicationModel()) },
            "updateApplication" to { Result.Success(true) },
            "submitApplication" to { calls += "submit ${it[0]} ${it[1]}"; submitted })
        val viewModel = applicationViewModel(msa)
        viewModel.application.primaryAuthorizedPerson.updateInfo("Dana", "Lee", "5551234567", "d@x.com")
        viewModel.loadExistingApplications()
        idle()
        // No fleet and no spend card application: both are made, and the person filled from the
        // profile is kept over the stored application's empty one.
        assertEquals(listOf("list 7", "create 7", "read 9 7"), calls)
        assertEquals(SpendAccountReadyState, viewModel.ssnResultLiveData.value)
        assertEquals("Dana", viewModel.application.primaryAuthorizedPerson.name?.givenName)
        viewModel.sendApplication()
        idle()
        assertEquals(FailedState("Application incomplete"), viewModel.ownerListLiveData.value)
        submitted = Result.Success(true)
        viewModel.sendApplication()
        idle()
        assertEquals(SuccessState(viewModel.application), viewModel.ownerListLiveData.value)
        assertEquals("submit 9 7", calls.last())
    }

    @Test
    fun anOwnerJoinsOnlyOnceTheirIdentityIsAccepted() = runBlocking {
        var answer: Result<String?> = Result.Failure(Error.InternalError(message = "no match"))
        val viewModel = applicationViewModel(fake("ss4IdCheck" to { answer }, "updateApplication" to { Result.Success(true) }))
        val owner = MsaOwnerModel(name = Name("Ann", "Ray"))
        viewModel.currentOwner = owner
        // The first owner besides a non-owning authorized person is the "first".
        assertEquals(R.string.title_first, viewModel.titleResId)
        viewModel.collectOwnerIdentity("1234", "1980-01-02", null, owner, exists = true)
        idle()
        assertEquals(OwnerEventFailure, viewModel.submitResultLiveData.value)
        assertTrue(viewModel.application.beneficialOwners.isEmpty())
        answer = Result.Success("uuid-1")
        // New digits are checked again; a match keeps only the match's id.
        viewModel.collectOwnerIdentity("5678", "1980-01-02", null, owner, exists = true)
        idle()
        assertEquals(OwnerEventLastName, viewModel.submitResultLiveData.value)
        assertEquals(listOf(owner), viewModel.application.beneficialOwners)
        assertEquals(IdentificationNumber(null, matchedSsnUuid = "uuid-1", last4 = "5678"), owner.ssn)
        assertEquals("1980-01-02", owner.dateOfBirth)
        assertNull(viewModel.currentOwner)
        // With one owner stored, the next one is the "second".
        assertEquals(R.string.title_second, viewModel.titleResId)
        // The summary's rows: the business (none for a sole proprietor), the authorized person, then each owner.
        viewModel.loadSummaryList()
        assertEquals(listOf(BusinessSummary::class, OwnerSummary::class, OwnerSummary::class), viewModel.ownersFlow.value.map { it::class })
        viewModel.application.businessProfile.businessType = "SOLE_PROPRIETORSHIP"
        viewModel.loadSummaryList()
        assertEquals(listOf(true, false), viewModel.ownersFlow.value.map { (it as OwnerSummary).isSoleProp })
    }

    private val account = CarrierAccountEntity(id = "acct-1", type = "msa", status = "active", autoPay = false,
        needsPayment = true, isPastDue = false, isDelinquent = false, availableBalance = "$120.00", paymentAmount = "$40.00")

    @Test
    fun paymentsAndAutoPayReportTheirOutcome() {
        val calls = mutableListOf<String>()
        var paid: Result<Boolean> = Result.Failure(Error.InternalError(message = "declined"))
        val payments = fake<PaymentMethodsRepository>(
            "makePayment" to { calls += "pay ${it[0]}"; paid },
            "enableAutoPay" to { calls += "auto-pay on ${it[0]}"; Result.Success(true) },
            "disableAutoPay" to { calls += "auto-pay off ${it[0]}"; Result.Failure(Error.InternalError()) })
        val payment = MakePaymentViewModel(EnableAutoPayUseCase(payments), MakePaymentUseCase(payments))
        // Enrolling asks for auto-pay whatever the payment's outcome.
        assertEquals(listOf(PaymentRetryState, PaymentErrorState), emitted(payment.events, 2) { payment.makePayment(true, account) })
        assertEquals(listOf("pay acct-1", "auto-pay on acct-1"), calls)
        paid = Result.Success(true)
        assertEquals(listOf(PaymentRetryState, PaymentSuccessEvent), emitted(payment.events, 2) { payment.makePayment(false, account) })
        val autoPay = AutoPayViewModel(EnableAutoPayUseCase(payments), DisableAutoPayUseCase(payments))
        assertEquals(listOf(ToggleUpdateState, ToggleUpdateSuccessState(true)),
            emitted(autoPay.events, 2) { AutoPayCoroutine(autoPay, account, null, 1).run() })
        assertEquals(listOf(ToggleUpdateState, AutoPayError), emitted(autoPay.events, 2) { AutoPayCoroutine(autoPay, account, null, 0).run() })
    }

    @Test
    fun statementsAreListedByTypeAndDownloaded() {
        val asked = mutableListOf<Any?>()
        val statement = StatementEntity(3, "2024-02-01", "2024-01-01")
        var pdf: Result<ByteArray?> = Result.Failure(Error.InternalError())
        val payments = fake<PaymentMethodsRepository>(
            "getStatements" to { asked += it[0]; Result.Success(listOf(statement)) },
            "downloadStatement" to { asked += it[0]; pdf })
        val viewModel = StatementsViewModel(GetAccountStatementsUseCase(payments), GetDownloadStatementUseCase(payments))
        assertEquals(listOf<Any>(ReadyState(listOf(statement))), emitted(viewModel.statementFlow, 1) { viewModel.requestStatementsList(true) })
        assertEquals(listOf<Any>(LoadingState, ErrorState2), emitted(viewModel.statementFlow, 2) { DownloadStatementLambda(viewModel, 3, null).invokeSuspend() })
        pdf = Result.Success(byteArrayOf(1, 2))
        assertEquals(listOf<Any>(LoadingState, DownloadedState(byteArrayOf(1, 2))),
            emitted(viewModel.statementFlow, 2) { DownloadStatementLambda(viewModel, 3, null).invokeSuspend() })
        assertEquals(listOf<Any?>(true, 3, 3), asked)
    }

    @Test
    fun dashboardReadsTheAccountThenItsActivities() = runBlocking {
        var carrier: Result<CarrierAccountEntity> = Result.Failure(Error.InternalError())
        val payments = fake<PaymentMethodsRepository>(
            "getCarrierAccount" to { carrier },
            "getTopMsaTransactions" to { Result.Success(emptyList<Any>()) })
        val session = fake<com.brarilia.brarilia.domain.session.repository.SessionRepository>("getUser" to { Result.Success(user("approved")) })
        val viewModel = SpendAccountDetailsViewModel(GetCardInformationUseCase(payments, session), GetMsaTopActivityUseCase(payments, session),
            GetCarrierCreditAccountUseCase(payments), com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase(fake(), fake()))
        viewModel.fetchAccountData()
        assertEquals(SpendAccountDetailsState.Update(showErrorView = true), viewModel.detailsState.value)
        carrier = Result.Success(account)
        viewModel.fetchAccountData()
        // A due statement offers the manual payment; no activities show the empty state.
        assertEquals(account, viewModel.manualPayAccount.value)
        assertTrue(viewModel.showEmptyActivities.value)
        assertEquals(SpendAccountDetailsState.Update(showCashActivityList = false), viewModel.detailsState.value)
        viewModel.resetViewModel()
        assertNull(viewModel.manualPayAccount.value)
        assertFalse(viewModel.detailsState.value is SpendAccountDetailsState.Update && (viewModel.detailsState.value as SpendAccountDetailsState.Update).showLoadingView)
    }
}
