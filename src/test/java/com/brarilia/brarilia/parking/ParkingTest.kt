package com.brarilia.brarilia.parking

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.base.ErrorModel
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.databinding.ThreeTextBinding
import com.brarilia.brarilia.databinding.TwoTextViewsBinding
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.parking.entity.ParkingMetaDataEntity
import com.brarilia.brarilia.domain.parking.entity.ParkingOverviewEntity
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.domain.parking.entity.ParkingStatusEntity
import com.brarilia.brarilia.domain.parking.usecase.GetParkingHistoryUseCase
import com.brarilia.brarilia.domain.parking.usecase.GetParkingOverviewUseCase
import com.brarilia.brarilia.domain.parking.usecase.UpdateParkingStatusUseCase
import com.brarilia.brarilia.domain.truckstops.repository.TruckStopsRepository
import com.brarilia.brarilia.parking.adapter.ParkingHistoryAdapter
import com.brarilia.brarilia.parking.model.ParkingStatusUiModel
import com.brarilia.brarilia.parking.state.EmptyHistoryState
import com.brarilia.brarilia.parking.state.ErrorState2
import com.brarilia.brarilia.parking.state.HistoryLoadedState
import com.brarilia.brarilia.parking.state.OverviewLoadedState
import com.brarilia.brarilia.parking.state.UpdateErrorState
import com.brarilia.brarilia.parking.state.UpdateSuccessState
import com.brarilia.brarilia.parking.viewmodel.ParkingViewModel
import com.brarilia.brarilia.parking.viewmodel.UpdateParkingStatusViewModel
import com.brarilia.brarilia.parking.viewmodel.dependencies.ParkingDependencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Shows the message of the error it is given. */
object MessageReporter : ErrorReporter {
    override fun report(error: Error, level: com.brarilia.brarilia.domain.logger.AppLogger.Level, userMessage: String?, logMessage: String?) =
        ErrorModel(error.message ?: "")

    override fun logMessage(loggMessage: String, level: com.brarilia.brarilia.domain.logger.AppLogger.Level) = Unit
}

/** Runs the main looper until the live data holds a value that [done] accepts. */
fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
    val end = System.currentTimeMillis() + 5_000
    while (System.currentTimeMillis() < end && !done(value)) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return value
}

/** A stop's parking overview and history, and a driver's status report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingTest {

    private fun status(status: ParkingStatus?, at: String = "2026-03-02T14:05:00.000Z") =
        ParkingStatusEntity(status, at, "Dana")

    private fun parking(repository: TruckStopsRepository) = ParkingViewModel(
        ParkingDependencies(GetParkingOverviewUseCase(repository), fake<SimpleUseCase<Any>>(), GetParkingHistoryUseCase(repository), MessageReporter)
    )

    @Test
    fun overviewAndHistoryKeepOnlyUpdatesWithAStatus() {
        val repository = fake<TruckStopsRepository>(
            "getParkingOverview" to { args ->
                assertEquals("ts-1", args[0])
                Result.Success(ParkingOverviewEntity(listOf(status(ParkingStatus.SOME), status(null)),
                    listOf(ParkingMetaDataEntity("Overnight", "boolean", "true"))))
            },
            "getParkingHistory" to { Result.Success(listOf(status(ParkingStatus.FULL), status(null))) },
        )
        val viewModel = parking(repository)

        viewModel.getParkingOverview("ts-1")
        viewModel.getParkingHistory("ts-1")

        val overview = viewModel.overviewState.await { it is OverviewLoadedState } as OverviewLoadedState
        assertEquals(listOf(ParkingStatus.SOME), overview.recentStatusList.map { it.parkingStatus })
        assertEquals("Overnight", overview.metaDataList.single().entity.title)
        val history = viewModel.historyState.await { it is HistoryLoadedState } as HistoryLoadedState
        assertEquals(listOf(ParkingStatus.FULL), history.statuses.map { it.parkingStatus })
    }

    @Test
    fun historyWithoutStatusesIsEmptyAndAFailureShowsTheErrorMessage() {
        var fail = false
        val repository = fake<TruckStopsRepository>(
            "getParkingHistory" to {
                if (fail) Result.Failure(Error.InternalError(message = "Parking is unavailable"))
                else Result.Success(listOf(status(null)))
            },
        )
        val viewModel = parking(repository)

        viewModel.getParkingHistory("ts-1")
        assertEquals(EmptyHistoryState, viewModel.historyState.await { it == EmptyHistoryState })

        fail = true
        viewModel.getParkingHistory("ts-1")
        val error = viewModel.historyState.await { it is ErrorState2 } as ErrorState2
        assertEquals("Parking is unavailable", error.message)
    }

    @Test
    fun aReportedStatusReachesTheRepositoryAndEchoesBack() {
        val sent = mutableListOf<Any?>()
        val repository = fake<TruckStopsRepository>(
            "updateParking" to { args ->
                sent.addAll(args)
                if (args[1] == ParkingStatus.FULL) Result.Success(true)
                else Result.Failure(Error.InternalError(message = "Try again later"))
            },
        )
        val viewModel = UpdateParkingStatusViewModel(UpdateParkingStatusUseCase(repository), MessageReporter)

        viewModel.updateParkingStatus("ts-9", ParkingStatus.FULL)
        val done = viewModel.updateState.await { it is UpdateSuccessState } as UpdateSuccessState
        assertEquals("ts-9" to ParkingStatus.FULL, done.id to done.status)
        assertEquals(listOf<Any?>("ts-9", ParkingStatus.FULL), sent)

        viewModel.updateParkingStatus("ts-9", ParkingStatus.SOME)
        val failed = viewModel.updateState.await { it is UpdateErrorState } as UpdateErrorState
        assertEquals("Try again later", failed.message)
    }

    @Test
    fun historyRowsShowTheDayTheStatusAndWhoReported() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val adapter = ParkingHistoryAdapter()
        adapter.addSection(arrayListOf(ParkingStatusUiModel(ParkingStatus.A_LOT, status(ParkingStatus.A_LOT))), "Mar 02 - Monday")
        val parent = FrameLayout(context)

        val title = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(title, 0)
        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(row, 1)

        assertEquals("Mar 02 - Monday", TwoTextViewsBinding.bind(title.itemView).secondaryText.text.toString())
        val rowBinding = ThreeTextBinding.bind(row.itemView)
        assertEquals("A lot of parking", rowBinding.subtitleText.text.toString())
        assertEquals("By Dana", rowBinding.titleText.text.toString())
        assertTrue(rowBinding.valueText.text.endsWith("m"))
    }
}
