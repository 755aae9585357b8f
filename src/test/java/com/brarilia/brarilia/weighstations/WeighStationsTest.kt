package com.brarilia.brarilia.weighstations

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.databinding.ThreeTextBinding2
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.repository.GeoServicesRepository
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationCoordinatesUseCase
import com.brarilia.brarilia.domain.user
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationUpdateEntity
import com.brarilia.brarilia.domain.weighstations.repository.UpdateParams
import com.brarilia.brarilia.domain.weighstations.repository.WeighStationsRepository
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationByIdUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationUpdatesHistoryUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.UpdatePushNotifSubscriptionStatusUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.UpdateWeighStationStatusUseCase
import com.brarilia.brarilia.parking.MessageReporter
import com.brarilia.brarilia.parking.await
import com.brarilia.brarilia.weighstations.adapter.WeighStationUpdatesAdapter
import com.brarilia.brarilia.weighstations.adapter.model.Header2
import com.brarilia.brarilia.weighstations.adapter.model.Update
import com.brarilia.brarilia.weighstations.mapper.WeighStationUiMapper
import com.brarilia.brarilia.weighstations.viewmodel.WeighStationUpdatesViewModel
import com.brarilia.brarilia.weighstations.viewmodel.WeighStationViewModel
import com.brarilia.brarilia.weighstations.viewmodel.dependencies.WeighStationMiniDetailsDependencies
import com.brarilia.brarilia.weighstations.viewmodel.dependencies.WeighStationUpdatesHistoryDependencies
import com.brarilia.brarilia.weighstations.viewmodel.loadWeighStationHistory
import com.brarilia.brarilia.weighstations.viewmodel.state.CannotSubmitState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationEmptyState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationErrorState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationHistorySuccess
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationLoadSuccess
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationSubmitDone
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationSuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** A weigh station's sheet (status, report, alerts) and its update history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeighStationsTest {

    private val open = WeighStationUpdateEntity(WeighStationStatus.OPEN, true, Date(1_772_460_000_000), "Dana")
    private val station = WeighStationEntity("ws-7", "I-80 Scale", 41.60, -93.60, false, open)

    private fun sheet(repository: WeighStationsRepository, session: Boolean) = WeighStationViewModel(
        WeighStationMiniDetailsDependencies(
            GetWeighStationByIdUseCase(repository),
            UpdateWeighStationStatusUseCase(repository),
            UpdatePushNotifSubscriptionStatusUseCase(repository),
            GetCurrentLocationCoordinatesUseCase(fake<GeoServicesRepository>(
                "getCurrentLocationCoordinates" to { Result.Success(PointEntity(41.70, -93.60)) })),
            object : SimpleUseCase<UserEntity> {
                override suspend fun getResult() = if (session) Result.Success(user()) else Result.Failure(Error.SessionExpiredError())
            },
            MessageReporter,
        )
    )

    @Test
    fun theSheetLoadsTheStationReportsAStatusAndSubscribesToAlerts() {
        val sent = mutableListOf<Any?>()
        val repository = fake<WeighStationsRepository>(
            "get" to { Result.Success(station) },
            "updateStatus" to { args -> sent += args[0]; Result.Success(open) },
            "subscribe" to { args -> sent += args[0]; Result.Success(station.copy(subscribed = true)) },
        )
        val viewModel = sheet(repository, session = true)

        runBlocking { viewModel.loadWeighStation(WeighStationUiMapper.mapFrom(station)) }
        val loaded = viewModel.weighStationState.await { it is WeighStationSuccess } as WeighStationSuccess
        // About 6.9 miles north of the station, rounded to one place.
        assertEquals("6.9", loaded.weighStation.entity.distance.toString())

        viewModel.updateStatus(WeighStationStatus.CLOSED)
        val done = viewModel.statusUpdateState.await { it is WeighStationSubmitDone } as WeighStationSubmitDone
        assertEquals(WeighStationStatus.CLOSED, done.statusSubmitted)

        runBlocking { viewModel.togglePushNotifSubscription() }
        val subscribed = viewModel.pushNotifState.await { it is WeighStationLoadSuccess } as WeighStationLoadSuccess
        assertTrue(subscribed.weighStation.subscribed && subscribed.previouslyOpened)
        assertEquals(listOf<Any?>(UpdateParams("ws-7", WeighStationStatus.CLOSED), "ws-7"), sent)
    }

    @Test
    fun aDriverWithoutASessionCannotReportAStatus() {
        val viewModel = sheet(fake(), session = false)
        viewModel.currentWeighStation = WeighStationUiMapper.mapFrom(station)

        viewModel.updateStatus(WeighStationStatus.OPEN)

        assertEquals(CannotSubmitState, viewModel.statusUpdateState.await { it == CannotSubmitState })
    }

    @Test
    fun historyIsGroupedByDayOldestFirstAndShownInRows() {
        val day = 86_400_000L
        val t = 1_772_460_000_000
        val updates = listOf(
            open.copy(createdAt = Date(t + 3_600_000)),
            WeighStationUpdateEntity(WeighStationStatus.CLOSED, false, Date(t), "Sam"),
            open.copy(createdAt = Date(t + day)),
        )
        var answer: Result<List<WeighStationUpdateEntity>> = Result.Success(updates)
        val viewModel = WeighStationUpdatesViewModel(WeighStationUpdatesHistoryDependencies(
            GetWeighStationUpdatesHistoryUseCase(fake("statusHistory" to { answer }))))

        runBlocking { viewModel.loadWeighStationHistory("ws-7") }
        val history = (viewModel.uiState.await { it is WeighStationHistorySuccess } as WeighStationHistorySuccess).history
        assertEquals(listOf(Header2::class, Update::class, Update::class, Header2::class, Update::class), history.map { it::class })
        assertEquals(listOf("closed", "open"), history.filterIsInstance<Update>().take(2).map { it.update.analyticName.lowercase() })

        val adapter = WeighStationUpdatesAdapter().apply { set(ArrayList(history)) }
        val row = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), adapter.getItemViewType(1))
        adapter.onBindViewHolder(row, 1)
        val binding = ThreeTextBinding2.bind(row.itemView)
        assertEquals("Closed", binding.valueText.text.toString())
        assertEquals("By Sam", binding.titleText.text.toString())

        answer = Result.Success(emptyList())
        runBlocking { viewModel.loadWeighStationHistory("ws-7") }
        assertEquals(WeighStationEmptyState, viewModel.uiState.await { it == WeighStationEmptyState })
        answer = Result.Failure(Error.InternalError())
        runBlocking { viewModel.loadWeighStationHistory("ws-7") }
        assertEquals(WeighStationErrorState, viewModel.uiState.await { it == WeighStationErrorState })
    }
}
