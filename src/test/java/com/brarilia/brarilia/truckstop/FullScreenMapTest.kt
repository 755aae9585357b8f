package com.brarilia.brarilia.truckstop

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J57: the details screen's map opens full screen on the stop it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenMapTest {

    @Before
    fun koin() {
        startKoin {
            modules(module {
                single<NetworkHelper> { NetworkHelper { MutableStateFlow<TwoFaState>(TwoFaState.Idle) } }
                viewModel { TruckStopViewModel(object : SimpleUseCase<Any> { override suspend fun getResult() = Result.Success(Any()) }) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theStopFromTheDetailsIsNamedOnTheMap() {
        val stop = TruckStopMinimalUiModel("Pilot 42", "Des Moines, IA", "IA", "", "1 Main St", "Pilot", "",
            entity = TruckStopMinimalEntity("ts-42", name = "Pilot 42"))
        // As the details screen opens it: its own extras passed on.
        val intent = Intent(ApplicationProvider.getApplicationContext(), TruckStopFullScreenMapActivity::class.java)
            .putExtra("truck-stop", stop)
        val activity = Robolectric.buildActivity(TruckStopFullScreenMapActivity::class.java, intent).setup().get()

        assertEquals("Pilot 42", activity.binding.sectionTruckStopDetails.textTruckStopName.text.toString())
        assertEquals("1 Main St", activity.binding.sectionTruckStopDetails.textCity.text.toString())
    }
}
