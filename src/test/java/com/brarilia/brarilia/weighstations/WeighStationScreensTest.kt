package com.brarilia.brarilia.weighstations

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationByIdUseCase
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.weighstations.activity.WeighStationUpdatesHistoryActivity
import com.brarilia.brarilia.weighstations.adapter.model.Update
import com.brarilia.brarilia.weighstations.fragment.WeighStationMiniDetailsFragment
import com.brarilia.brarilia.weighstations.mapper.WeighStationUiMapper
import com.brarilia.brarilia.whileLooping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The weigh-station card as the map shows it, and its history screen, on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class WeighStationScreensTest {
    private val backend = StandInBackend.start()
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        stopKoin()
        backend.stop()
    }

    /** A driver reports seeded station 301 closed from its card; its history screen lists the report. */
    @Test
    fun aReportedStatusReachesTheStationsHistory() {
        val koin = appGraph()
        val station = whileLooping { koin.get<GetWeighStationByIdUseCase>().getResult("301") }.dataOrNull!!
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened += it }.get()
        val card = WeighStationMiniDetailsFragment.newInstance(WeighStationUiMapper.mapFrom(station))
        card.show(host.supportFragmentManager, "WeighStationMiniDetailsFragment")
        waitFor { card.isResumed }
        assertEquals("I-55 Braidwood Scale", card.viewBinding.textName.text.toString())

        card.viewBinding.textOptionClosed.tap()
        val updates = { backend.tables.getValue("weigh_stations").first { it["id"].asString == "301" }.getAsJsonArray("updates") }
        waitFor { updates().size() == 2 }
        assertEquals("closed", updates().last().asJsonObject["status"].asString)

        card.viewBinding.buttonMoreInfo.tap()
        val intent = shadowOf(host).nextStartedActivity
        val history = Robolectric.buildActivity(WeighStationUpdatesHistoryActivity::class.java, intent).setup().also { opened += it }.get()
        waitFor { history.historyAdapter.value.items.count { it is Update } == 2 }
        assertEquals(2, history.historyAdapter.value.items.count { it is Update })
    }

    /** A first report on seeded station 302, which had none: back on the card, "More info" leads to its history. */
    @Test
    fun aFirstReportShowsMoreInfoWhenTheDriverReturns() {
        val koin = appGraph()
        val station = whileLooping { koin.get<GetWeighStationByIdUseCase>().getResult("302") }.dataOrNull!!
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { opened += it }
        val card = WeighStationMiniDetailsFragment.newInstance(WeighStationUiMapper.mapFrom(station))
        card.show(host.get().supportFragmentManager, "WeighStationMiniDetailsFragment")
        waitFor { card.isResumed }
        assertEquals(View.INVISIBLE, card.viewBinding.buttonMoreInfo.visibility)

        card.viewBinding.textOptionOpen.tap()
        waitFor { backend.tables.getValue("weigh_stations").first { it["id"].asString == "302" }.getAsJsonArray("updates").size() == 1 }
        host.pause().resume()
        waitFor { card.viewBinding.buttonMoreInfo.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, card.viewBinding.buttonMoreInfo.visibility)
    }
}
