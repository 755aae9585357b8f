package com.brarilia.brarilia.loadboard

import android.app.Application
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.noUser
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAiAvailabilityUseCase
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.domain.loadboard.entity.BookingStatus
import com.brarilia.brarilia.domain.loadboard.entity.Broker
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity
import com.brarilia.brarilia.domain.loadboard.repository.CreateBookingParams
import com.brarilia.brarilia.domain.loadboard.repository.LoadBoardRepository
import com.brarilia.brarilia.domain.loadboard.repository.Nature
import com.brarilia.brarilia.domain.loadboard.usecase.CreateBookingIntentUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.GetLoadDetailsUseCase
import com.brarilia.brarilia.domain.session.entity.TruckEquipmentListEntity
import com.brarilia.brarilia.domain.session.entity.TruckFuelParamsEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetTruckEquipmentParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetVerifiedCarrierInfoUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveTruckEquipmentParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.user
import com.brarilia.brarilia.loadboard.model.EquipmentUiModel
import com.brarilia.brarilia.loadboard.state.BookingIntentState
import com.brarilia.brarilia.loadboard.state.ErrorState2
import com.brarilia.brarilia.loadboard.state.LoadUiErrorState
import com.brarilia.brarilia.loadboard.state.LoadUiLoadedState
import com.brarilia.brarilia.loadboard.state.ReadyState
import com.brarilia.brarilia.loadboard.viewmodel.LoadDetailViewModel
import com.brarilia.brarilia.loadboard.viewmodel.QuoteViewModel
import com.brarilia.brarilia.loadboard.viewmodel.TruckParamsViewModel
import com.brarilia.brarilia.loadboard.viewmodel.createBooking
import com.brarilia.brarilia.loadboard.viewmodel.loadDetails
import com.brarilia.brarilia.loadboard.viewmodel.quoteBooking
import com.brarilia.brarilia.login.MessageReporter
import com.brarilia.brarilia.login.await
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules of a load's details, booking and quote and the truck parameters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadBoardRulesTest {

    private val load = LoadEntity(
        id = 77, loadReferenceId = "REF-77", broker = Broker(5, "Acme Brokers", "ops@acme.test", "5551234567", 90),
        stops = emptyList(), totalDistance = 640, equipment = emptyList(), weight = 42000, trailerLength = 53,
        commodity = "Produce", offerRate = 2100.0, ratePerMile = 3.28, mestimate = 2200.0, allowedActions = null, bookingIntents = null
    )

    private fun intent(nature: Nature) =
        BookingIntentEntity(9, 77, 5, "Acme Brokers", "ops@acme.test", "5551234567", null, nature, BookingStatus.PENDING_BROKER_RESPONSE, "2026-08-01")

    @Test
    fun detailsAreShownAndBookingUsesTheLoadsOfferRate() = runBlocking<Unit> {
        val requests = mutableListOf<CreateBookingParams>()
        val board = fake<LoadBoardRepository>(
            "getLoadDetails" to { if (it[0] == 77) Result.Success(load) else Result.Failure(Error.InternalError(message = "Load not found")) },
            "createBookingIntent" to { requests += it[0] as CreateBookingParams; Result.Success(intent((it[0] as CreateBookingParams).nature)) }
        )
        val viewModel = LoadDetailViewModel(
            GetLoadDetailsUseCase(board), CreateBookingIntentUseCase(board),
            GetVerifiedCarrierInfoUseCase(fake<SessionRepository>("getVerifiedCarrierInfo" to { Result.Success(false) })),
            GetLoadBoardAiAvailabilityUseCase(fake<ExperimentsRepository>("isFeatureFlagEnabled" to { false })),
            MessageReporter
        )
        viewModel.loadDetails(77)
        assertEquals("REF-77", (viewModel.loadState.await { it is LoadUiLoadedState } as LoadUiLoadedState).load.entity.loadReferenceId)
        // Carrier info not verified yet: the user is asked for it before booking.
        assertEquals(true, viewModel.carrierPromptState.await())

        viewModel.createBooking()
        assertTrue(viewModel.bookingState.await { it is BookingIntentState } is BookingIntentState)
        assertEquals(CreateBookingParams(77, Nature.BOOKING, 2100.0), requests.single())

        viewModel.loadDetails(1)
        assertEquals("Load not found", (viewModel.loadState.await { it is LoadUiErrorState } as LoadUiErrorState).message)
    }

    @Test
    fun aQuoteIsSentAtTheDriversRateAndARefusalIsShown() = runBlocking<Unit> {
        val requests = mutableListOf<CreateBookingParams>()
        var refuse = false
        val board = fake<LoadBoardRepository>("createBookingIntent" to {
            requests += it[0] as CreateBookingParams
            if (refuse) Result.Failure(Error.RemoteError(422, messages = listOf("Quote too low"))) else Result.Success(intent(Nature.QUOTE))
        })
        val viewModel = QuoteViewModel(CreateBookingIntentUseCase(board), MessageReporter)
        viewModel.quoteBooking(77, 2450.0)
        assertTrue(viewModel.bookingState.await { it is BookingIntentState } is BookingIntentState)
        assertEquals(CreateBookingParams(77, Nature.QUOTE, 2450.0), requests.single())
        refuse = true
        viewModel.quoteBooking(77, 10.0)
        viewModel.bookingState.await { it is ErrorState2 }
        assertEquals(2, requests.size)
    }

    @Test
    fun truckParametersCanBeSavedOnlyWithAnMpgAndAChangedSelection() {
        val session = fake<SessionRepository>(
            "getUser" to { Result.Success(user()) },
            "getTruckFuelParams" to { Result.Success(TruckFuelParamsEntity(tankSize = 150, truckMpg = 6.5f)) },
            "getTruckEquipmentList" to { Result.Success(null) }
        )
        val viewModel = TruckParamsViewModel(
            GetTruckFuelParamsUseCase(session), GetTruckEquipmentParamsUseCase(session),
            SaveTruckFuelParamsUseCase(fake(), session), SaveTruckEquipmentParamsUseCase(session)
        )
        viewModel.loadDefaults()
        assertEquals(6.5f, (viewModel.selectedState.await { it is ReadyState } as ReadyState).mpg)
        viewModel.updateSaveEnabled()
        assertEquals(false, viewModel.saveEnabled.await())

        viewModel.selectEquipment(PreferenceOptionItem(EquipmentUiModel.REEFER, true))
        assertEquals(true, viewModel.saveEnabled.await { it == true })
        assertTrue(viewModel.equipmentOptions.single { it.isSelected }.item == EquipmentUiModel.REEFER)
    }

    @Test
    fun savedTruckDefaultsOpenTheLoadBoard() {
        val saved = mutableMapOf<String, Any?>()
        val session = fake<SessionRepository>(
            "getUser" to { noUser },
            "getTruckFuelParams" to { Result.Success(TruckFuelParamsEntity(tankSize = null, truckMpg = null)) },
            "getTruckEquipmentList" to { Result.Success(saved["equipment"]) },
            "setTruckFuelParams" to { args -> saved["fuel"] = args[0]; Result.Success(true) },
            "setTruckEquipmentList" to { args -> saved["equipment"] = args[0]; Result.Success(true) }
        )
        val viewModel = TruckParamsViewModel(
            GetTruckFuelParamsUseCase(session), GetTruckEquipmentParamsUseCase(session),
            SaveTruckFuelParamsUseCase(fake(), session), SaveTruckEquipmentParamsUseCase(session)
        )
        viewModel.loadDefaults()
        assertEquals(false, viewModel.loadDefaultsState.await())
        // The form shows (ReadyState, posted after the defaults' state) before the driver fills it.
        viewModel.selectedState.await { it is ReadyState }

        viewModel.fuelParams = TruckFuelParamsEntity(tankSize = null, truckMpg = 6.5f)
        viewModel.selectEquipment(PreferenceOptionItem(EquipmentUiModel.FLATBED, true))
        viewModel.saveEnabled.await { it == true }
        viewModel.saveAll()
        assertEquals(true, viewModel.loadDefaultsState.await { it == true })
        assertEquals(listOf("flatbed"), (saved["equipment"] as TruckEquipmentListEntity).equipmentList)
        assertEquals(6.5f, (saved["fuel"] as TruckFuelParamsEntity).truckMpg)

        // Reopened, the saved defaults mark their equipment and lead straight to the board.
        val reopened = TruckParamsViewModel(
            GetTruckFuelParamsUseCase(session), GetTruckEquipmentParamsUseCase(session),
            SaveTruckFuelParamsUseCase(fake(), session), SaveTruckEquipmentParamsUseCase(session)
        )
        reopened.loadDefaults()
        reopened.selectedState.await { it is ReadyState }
        assertEquals(listOf(EquipmentUiModel.FLATBED), reopened.equipmentOptions.filter { it.isSelected }.map { it.item })
    }
}
