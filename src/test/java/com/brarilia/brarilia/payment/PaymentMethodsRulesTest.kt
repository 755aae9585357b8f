package com.brarilia.brarilia.payment

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.common.network.NetworkMonitor2
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEnabledState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitIdleState
import com.brarilia.brarilia.directdebit.viewmodel.state.ErrorState2
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountDependencies
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.card.usecase.GetFirstFleetCardUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.featureflag.usecase.GetSurchargeEnabledUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.UpdateLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.entity.AccessRole
import com.brarilia.brarilia.domain.payment.methods.entity.ExternalBankAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.AddFundsFromAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.CashOutAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.CashOutParams
import com.brarilia.brarilia.domain.payment.methods.usecase.DeleteBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.DetachStripePaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EditCreditCardsAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetExternalBankAccountsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetSpendAccountInfoUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateBankAccountItemUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateGooglePayOptInStateUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.user
import com.brarilia.brarilia.logger.AppLoggerImpl
import com.brarilia.brarilia.logger.dependencies.LoggerDependencies
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodsViewModel
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodsViewModel2
import com.brarilia.brarilia.payment.viewmodel.cashOutAccount
import com.brarilia.brarilia.payment.viewmodel.state.BalanceLoadingState
import com.brarilia.brarilia.payment.viewmodel.state.BooleanState
import com.brarilia.brarilia.payment.viewmodel.state.FleetPaymentsState
import com.brarilia.brarilia.payment.viewmodel.state.LoadingState
import com.brarilia.brarilia.payment.viewmodel.state.MessageState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentClosedState
import com.brarilia.brarilia.payment.viewmodel.state.PersonalAndAccountPaymentsState
import com.brarilia.brarilia.payment.viewmodel.state.VisibilityState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The payment manager's lists, a card that can't be removed, a bank link, a cash-out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodsRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private var methods: Result<List<PaymentMethodEntity>> = Result.Success(emptyList())
    private val cashOuts = mutableListOf<CashOutParams>()
    private var bankLinkFails = false

    private val session = fake<SessionRepository>(
        "getAllPaymentMethods" to { methods },
        "setAndDeleteInTransaction" to { Result.Success(true) },
        "getUser" to { Result.Failure(Error.SessionExpiredError()) },
    )
    private val remote = fake<PaymentMethodsRepository>(
        "getAllPaymentMethods" to { methods },
        "detachStripePaymentMethod" to { Result.Failure(Error.InternalError(message = "This card pays an open reservation")) },
        "cashOutAccount" to { args -> cashOuts += args[0] as CashOutParams; Result.Success(true) },
        "saveLinkedBankAccount" to {
            if (bankLinkFails) Result.Failure(Error.InternalError(message = "The bank declined the link"))
            else Result.Success(PaymentMethodEntity("ba_1", PaymentMethodType.BANK_ACCOUNT))
        },
    )
    private fun <T> answer(value: T) = object : SimpleUseCase<T> { override suspend fun getResult() = Result.Success(value) }
    private val googlePay = GetGooglePayAvailabilityUseCase(fake(), session, fake())
    private val linking = LinkBankAccountDependencies(
        GetLinkBankAccountTokenUseCase(session, fake(), fake()), SaveBankAccountUseCase(remote),
        answer(user()), answer(true), UpdateLinkBankAccountTokenUseCase(fake(), remote)
    )
    private val experiments = fake<com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository>(
        "fetchFeatureFlagValue" to { Result.Failure(Error.InternalError()) })

    private fun manager() = PaymentMethodsViewModel(
        com.brarilia.brarilia.payment.viewmodel.dependencies.PaymentManagerDependencies(
            GetDefaultPaymentMethodUseCase(session, googlePay), SavePrimaryPaymentMethodUseCase(fake(), session, googlePay),
            GetStripePaymentCredentialsUseCase(session, fake()), DeleteBankAccountUseCase(remote),
            linking.getLinkBankAccountTokenUseCase, linking.updateLinkBankAccountTokenUseCase, SaveBankAccountUseCase(remote),
            answer(user()), answer(user()), UpdateBankAccountItemUseCase(remote),
            EditCreditCardsAvailabilityUseCase(fake("getAllBrariliaPay" to { Result.Success(emptyList<Any>()) })),
            GetAllPaymentMethodsUseCase(session, googlePay), SyncAllPaymentMethodsUseCase(session, remote),
            GetFuelCardFleetUseCase(fake("getFleetList" to { Result.Success(emptyList<Any>()) })),
            GetFirstFleetCardUseCase(fake(), session), GetSurchargeEnabledUseCase(experiments),
            DetachStripePaymentMethodUseCase(remote), UpdateGooglePayOptInStateUseCase(session),
            AppLoggerImpl(LoggerDependencies(fake(), answer(user()), NetworkMonitor2(context), GetDefaultPaymentMethodUseCase(session, googlePay),
                GetAllPaymentMethodsUseCase(session, googlePay), answer(null), fake(), context))
        ),
        Errors, EnvironmentManagerImpl(context, session), NetworkMonitor2(context), linking
    )

    private fun transfers() = PaymentMethodsViewModel2(
        GetSpendAccountInfoUseCase(remote, session), GetExternalBankAccountsUseCase(remote), CashOutAccountUseCase(remote),
        AddFundsFromAccountUseCase(remote), Errors, EnvironmentManagerImpl(context, session), linking
    )

    /** What the flow sends from now on. */
    private fun <T> MutableSharedFlow<T>.recorded(): MutableList<T> = java.util.concurrent.CopyOnWriteArrayList<T>().also { seen ->
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { collect { seen += it } }
    }

    private fun method(id: String, type: PaymentMethodType, role: AccessRole? = null) =
        PaymentMethodEntity(id, type, last4 = "1234", accessRole = role, displayName = "visa")

    @Test
    fun theDriversMethodsAreShownAsPersonalCompanyAndFleetLists() {
        methods = Result.Success(listOf(
            method("pm_card", PaymentMethodType.CARD), method("ba_1", PaymentMethodType.BANK_ACCOUNT),
            method("cash_1", PaymentMethodType.BRARILIA_CASH), method("fleet_1", PaymentMethodType.BRARILIA_CARD, AccessRole.AUTHORIZED_USER)
        ))
        val viewModel = manager()
        val states = viewModel.paymentMethodsFlow.recorded()
        viewModel.refreshPaymentMethods()
        idleUntil { states.any { it is VisibilityState } && states.any { it is FleetPaymentsState } }

        assertEquals(LoadingState.INSTANCE, states.first())
        val lists = states.filterIsInstance<PersonalAndAccountPaymentsState>().single()
        assertEquals(listOf("pm_card", "ba_1"), lists.personalPayments.map { (it as PaymentMethodUiModel).entity.paymentMethodId })
        assertEquals(listOf("cash_1"), lists.accountPayments.map { (it as PaymentMethodUiModel).entity.paymentMethodId })
        assertTrue(states.filterIsInstance<FleetPaymentsState>().single().fleetPayments.single() is PaymentMethodUiModel.FleetPay)
    }

    @Test
    fun methodsThatCantBeReadCloseTheLiveUpdatesAndACardInUseStaysWithTheServersMessage() {
        methods = Result.Failure(Error.PoorConnectionError())
        val viewModel = manager()
        viewModel.refreshPaymentMethods()
        idleUntil { viewModel.uiState.value == PaymentClosedState }
        assertEquals(PaymentClosedState, viewModel.uiState.value)

        runBlocking { viewModel.detachPaymentMethod("pm_card") }
        idleUntil { viewModel.resultLiveData.value is MessageState }
        assertEquals("This card pays an open reservation", (viewModel.resultLiveData.value as MessageState).message)
    }

    @Test
    fun aLinkedBankAccountEnablesDirectDebitAndARefusedOneShowsWhy() {
        val viewModel = transfers()
        val states = viewModel.state.recorded()
        viewModel.linkBankAccount("public-1", "acc-1", null, false)
        idleUntil { states.any { it is DirectDebitEnabledState } }
        assertEquals(DirectDebitIdleState, states.first())
        assertEquals(false, (states.last() as DirectDebitEnabledState).enabled)

        bankLinkFails = true
        viewModel.linkBankAccount("public-2", "acc-2", null, false)
        idleUntil { states.last() is ErrorState2 }
        assertEquals("The bank declined the link", (states.last() as ErrorState2).message)
    }

    @Test
    fun cashingOutNeedsAChosenAccountAndSendsTheAmountToIt() {
        val viewModel = transfers()
        val states = viewModel.cashOutStateFlow.recorded()
        viewModel.accountId = "msa_9"
        runBlocking { viewModel.cashOutAccount(120.0) }
        assertTrue(states.isEmpty())

        viewModel.selectedAccount = ExternalBankAccountEntity("ext_1", PaymentMethodType.BANK_ACCOUNT, "6789", "Checking")
        runBlocking { viewModel.cashOutAccount(120.0) }
        assertEquals(BalanceLoadingState, states.first())
        assertTrue((states.last() as BooleanState).enabled)
        assertEquals(listOf(CashOutParams("msa_9", "ext_1", 120.0, false)), cashOuts)
    }
}
