package com.brarilia.brarilia.savings

import android.app.Application
import com.brarilia.brarilia.whileLooping
import kotlinx.coroutines.runBlocking
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.dashboard.viewmodel.state.ErrorState2
import com.brarilia.brarilia.dashboard.viewmodel.state.SavingsState
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.data.fleet.DefaultFleetRepository
import com.brarilia.brarilia.data.fleet.datasource.remote.DefaultFleetRemoteDataSource
import com.brarilia.brarilia.data.fleet.datasource.remote.FleetApi
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetSpendingReportUseCase
import com.brarilia.brarilia.domain.spendingreport.params.ReportType
import com.brarilia.brarilia.domain.spendingreport.usecase.GetSpendingReportUseCase
import com.brarilia.brarilia.parking.MessageReporter
import com.brarilia.brarilia.rewards.posted
import com.brarilia.brarilia.savings.viewmodel.SavingsViewModel
import com.brarilia.brarilia.savings.viewmodel.dependencies.SavingsDependencies
import android.content.Intent
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The savings summary as the dashboard's savings section opens it; its rules: the savings report of the period the tab picks, the driver's or a fleet's, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavingsReportTest {
    private val backend = StandInBackend.start()
    private val app = AppData(ApplicationProvider.getApplicationContext())

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theSavingsScreenChartsTheWeekThenTheMonthThatItsTabPicks() {
        appGraph("owner@example.com", "fleet-2024")
        val context = ApplicationProvider.getApplicationContext<Application>()
        val screen = Robolectric.buildActivity(SavingsActivity::class.java, Intent(context, SavingsActivity::class.java)).setup().get()
        waitFor { screen.reportType != null }
        assertEquals(ReportType.SevenDay, screen.reportType)
        assertEquals(7, screen.binding.chartSavings.data!!.dataSets.single().entryCount)

        screen.binding.tabsReport.getTabAt(1)!!.select()
        waitFor { screen.reportType == ReportType.MonthToDate }
        assertEquals(ReportType.MonthToDate, screen.reportType)
    }

    @Test
    fun theReportOfThePeriodIsShownAndAnotherDriversFleetIsRefused() = runBlocking {
        app.signIn("owner@example.com", "fleet-2024")
        val fleets = DefaultFleetRepository(DefaultFleetRemoteDataSource(app.service(FleetApi::class.java, app.interceptor)))
        val savings = SavingsViewModel(SavingsDependencies(GetSpendingReportUseCase(app.accounts), GetFleetSpendingReportUseCase(fleets), MessageReporter))

        savings.fetchSpendingReport(ReportType.MonthToDate)
        val report = (savings.savingsState.posted() as SavingsState).savingsModel
        assertEquals(ReportType.MonthToDate, report.reportType)

        savings.fetchFleetSpendingReport(999, ReportType.SevenDay)
        assertTrue(savings.savingsState.posted() is ErrorState2)
    }
}
