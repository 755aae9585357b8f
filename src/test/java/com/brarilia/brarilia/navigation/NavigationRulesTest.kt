package com.brarilia.brarilia.navigation

import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.whileLooping
import com.brarilia.brarilia.base.ErrorMessageMapper
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionsReportUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetBottomNavigationBarVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetSignupVariantUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetNavigationTabAvailabilityUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCarrierCreditAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetActiveBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByIdUseCase
import com.brarilia.brarilia.domain.reservations.usecase.SynchronizeBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationFromTransactionUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetTurnByTurnEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetZendeskMessagingEnabledUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.IsFirstPaymentMethodAddedUseCase
import com.brarilia.brarilia.domain.session.usecase.IsSpendAccountEnabledUseCase
import com.brarilia.brarilia.domain.session.usecase.SetFirstPaymentAddedUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesEmailedState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesErrorState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesLoadingState
import com.brarilia.brarilia.navigation.viewmodel.NavigationStateLambda
import com.brarilia.brarilia.navigation.viewmodel.NavigationViewModel
import com.brarilia.brarilia.navigation.viewmodel.dependencies.MainDashboardViewModelDependencies
import com.brarilia.brarilia.rewards.appGraph
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

/**
 * The rule under the shell: the emailed purchases report that a report link asks for, on the
 * stand-in backend; a driver with nothing to report gets the error state. The view model is built as di's pending definition 12
 * builds it, from the app's graph.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationRulesTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        org.koin.core.context.stopKoin()
        backend.stop()
    }

    private fun navigationViewModel(koin: Koin) = NavigationViewModel(
        MainDashboardViewModelDependencies(
            koin.get(named<GetUserUseCase>()), koin.get(named<GetReservationByIdUseCase>()),
            koin.get(named<UpdateReservationFromTransactionUseCase>()), koin.get(named<SynchronizeBrariliaReservationsUseCase>()),
            koin.get(named<SyncUserUseCase>()), koin.get(), koin.get(named<GetActiveBrariliaReservationsUseCase>()),
            koin.get(named<IsFirstPaymentMethodAddedUseCase>()), koin.get(named<SetFirstPaymentAddedUseCase>()), koin.get(),
            koin.get(named<SynchronizeGlobalParametersUseCase>()), koin.get(named<GetStripePaymentCredentialsUseCase>()),
            koin.get(), koin.get(), koin.get(), koin.get(named<GenerateTransactionsReportUseCase>()), koin.get(), koin.get(),
            koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
        ),
        koin.get(), koin.get(), koin.get(named<ErrorMessageMapper>()),
    )

    private fun reportStates(email: String, password: String) = whileLooping {
        val viewModel = navigationViewModel(appGraph(email, password))
        val states = async(start = CoroutineStart.UNDISPATCHED) { viewModel.refreshEvents.take(2).toList() }
        NavigationStateLambda(0, viewModel).invoke()
        states.await()
    }

    @Test
    fun theFleetOwnersPaidPurchasesAreEmailedAsTheFuelTaxReport() {
        assertEquals(listOf(FuelCodesLoadingState, FuelCodesEmailedState), reportStates("owner@example.com", "fleet-2024"))
        assertEquals(listOf("Fuel tax report: 1 purchases, 42.00 gallons"), backend.messagesTo("owner@example.com"))
    }

    @Test
    fun aDriverWithNoPurchasesGetsTheErrorAndNoEmail() {
        assertEquals(listOf(FuelCodesLoadingState, FuelCodesErrorState), reportStates("driver@example.com", "diesel-2024"))
        assertEquals(emptyList<String>(), backend.messagesTo("driver@example.com"))
    }
}
