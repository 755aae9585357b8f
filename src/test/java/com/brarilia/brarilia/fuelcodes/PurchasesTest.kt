package com.brarilia.brarilia.fuelcodes

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.entity.TransactionStatus
import com.brarilia.brarilia.domain.checkout.usecase.params.GetTransactionsReportParams
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.noUser
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.fuelcodes.adapter.FuelCodeListAdapter
import com.brarilia.brarilia.fuelcodes.viewmodel.TransactionsViewModel
import com.brarilia.brarilia.fuelcodes.viewmodel.state.EmptyTransactionsState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.ErrorTransactionsState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesContentState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.LoadingTransactionsState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.ReportState
import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Purchases tab's lists, from the purchases report and the started reservations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchasesTest {
    private fun purchase(id: String, date: String, easyPay: BrariliaPayState?, status: TransactionStatus = TransactionStatus.UNKNOWN) =
        TransactionEntity(id = id, externalId = id, easyPayStatus = easyPay, statusForDriver = status,
            transactionDate = "2026-12-${date}T08:00:00.000Z", gallons = 40.0, totalForDriver = 150.0)

    private fun reservation(id: String, date: String) = ReservationEntity(id = id, gallons = 100, truckStopId = "ts-3",
        createdAt = "2026-12-${date}T08:00:00.000Z", expirationDate = "2026-12-${date}T10:00:00.000Z", truckStopName = "Flying Pines")

    private var report: Result<List<TransactionEntity>> = Result.Success(emptyList())
    private var started: Result<List<ReservationEntity>> = Result.Success(emptyList())

    private val viewModel = TransactionsViewModel(
        object : ComplexUseCase<GetTransactionsReportParams, List<TransactionEntity>> {
            override suspend fun getResult(params: GetTransactionsReportParams) = report
        },
        object : ComplexUseCase<DataSourceType, List<ReservationEntity>> {
            override suspend fun getResult(params: DataSourceType) = started
        },
        object : SimpleUseCase<Boolean> { override suspend fun getResult() = Result.Success(true) },
        object : ComplexUseCase<GetReservationParams, ReservationEntity> {
            override suspend fun getResult(params: GetReservationParams) = Result.Failure(Error.InternalError(message = "none"))
        },
        GetTruckStopMinimalByIdUseCase(fake(), fake()),
        AuthRequirementsUseCase(fake(), object : SimpleUseCase<UserEntity> { override suspend fun getResult() = noUser })
    )

    /** What the tab receives for one refresh: loading, then its content. */
    private fun refresh(): List<FuelCodesContentState> = runBlocking {
        val states = java.util.concurrent.CopyOnWriteArrayList<FuelCodesContentState>()
        val collecting = launch(Dispatchers.Unconfined) { viewModel.uiState.collect { states += it } }
        viewModel.requestTransactions()
        val deadline = System.currentTimeMillis() + 5_000
        while (states.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        collecting.cancel()
        states
    }

    private fun ids(items: List<Any>) = items.map { (it as? TransactionUiModel)?.transactionId ?: (it as ReservationUiModel).entity.id }

    @Test
    fun purchasesAreSortedIntoReadyPendingAndPast() {
        report = Result.Success(listOf(
            purchase("p-done", "01", BrariliaPayState.PAID),
            purchase("p-pending", "02", BrariliaPayState.PAID, TransactionStatus.PENDING),
            purchase("p-failed", "03", BrariliaPayState.PAYMENT_FAILED),
            purchase("p-pumping", "04", BrariliaPayState.REDEEMING)
        ))
        started = Result.Success(listOf(reservation("r-new", "05")))

        val states = refresh()
        assertEquals(LoadingTransactionsState, states[0])
        val lists = (states[1] as ReportState).report
        assertEquals(listOf("r-new", "p-pumping"), ids(lists.readyToFuel))
        assertEquals(listOf("p-pending", "p-failed"), ids(lists.pending))
        assertEquals(listOf("p-done"), ids(lists.processed))
    }

    @Test
    fun nothingBoughtBothLoadsFailedOrOneFailed() {
        assertEquals(EmptyTransactionsState, refresh()[1])

        report = Result.Failure(Error.InternalError(message = "down"))
        started = Result.Failure(Error.InternalError(message = "down"))
        assertEquals(ErrorTransactionsState, refresh()[1])

        started = Result.Success(listOf(reservation("r-1", "05")))
        assertEquals(listOf("r-1"), ids((refresh()[1] as ReportState).report.readyToFuel))
    }

    /** A recycled row: a purchase paid at the pump, bound where a reservation was, shows its gallons and total. */
    @Test
    fun aRowThatShowedAReservationShowsThePurchaseBoundIntoItWithItsGallonsAndTotal() {
        val adapter = FuelCodeListAdapter().apply { items = listOf(ReservationEntityToModel.mapFrom(reservation("r-1", "05"))) }
        val row = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)), 2)
        adapter.onBindViewHolder(row, 0)
        adapter.items = listOf(FuelPurchaseToUIModel.mapFrom(purchase("p-pump", "06", null)))
        adapter.onBindViewHolder(row, 0)
        assertEquals(listOf(true, true, true, true), listOf(R.id.image_gallons, R.id.text_gallons, R.id.image_money, R.id.text_money)
            .map { row.itemView.requireViewById<View>(it).isVisible })
    }

    /** The same purchase with other shown figures is one purchase, in a set as by equals. */
    @Test
    fun aPurchaseWithOtherShownFiguresHashesAsItEquals() {
        val shown = FuelPurchaseToUIModel.mapFrom(purchase("p-1", "06", BrariliaPayState.PAID))
        val again = shown.copy(gallons = "41.000")
        assertEquals(shown, again)
        assertEquals(1, setOf(shown, again).size)
    }

    /** The same reservation at another shown price is one reservation, in a set as by equals. */
    @Test
    fun aReservationAtAnotherShownPriceHashesAsItEquals() {
        val shown = ReservationEntityToModel.mapFrom(reservation("r-1", "05"))
        val again = shown.copy(brariliaPrice = "$3.79")
        assertEquals(shown, again)
        assertEquals(1, setOf(shown, again).size)
    }
}
