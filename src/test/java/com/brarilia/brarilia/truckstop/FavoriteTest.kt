package com.brarilia.brarilia.truckstop

import android.app.Application
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.usecase.DeleteFavoriteUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetTruckRouteOnMiniDetailsVariantUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.favorites.FavoritesRepository
import com.brarilia.brarilia.domain.favorites.usecase.SetFavoriteUseCase
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsDynamicDataFlowUseCase
import com.brarilia.brarilia.domain.user
import com.brarilia.brarilia.fuelsearch.event.SearchErrorEvent
import com.brarilia.brarilia.fuelsearch.event.TruckStopSelectedEvent
import com.brarilia.brarilia.parking.await
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.FavoriteToggleLambda
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopSearchViewModel
import com.brarilia.brarilia.truckstop.viewmodel.dependencies.FavoriteStopDependencies
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteDoneState
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteToggleSuccessState
import com.brarilia.brarilia.truckstop.viewmodel.state.LoggedOut
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Favourite and unfavourite a truck stop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteTest {

    private fun stop() = TruckStopMinimalUiModel("Pilot 42", "Des Moines, IA", "IA", "", "1 Main St", "Pilot", "",
        entity = TruckStopMinimalEntity("ts-42", name = "Pilot 42"))

    private fun search(favorites: FavoritesRepository, session: Boolean) = TruckStopSearchViewModel(
        FavoriteStopDependencies(
            GetTruckStopDynamicDataUseCase(fake()),
            GetTruckStopsDynamicDataFlowUseCase(fake()),
            SetFavoriteUseCase(favorites),
            DeleteFavoriteUseCase(favorites),
            object : SimpleUseCase<UserEntity> {
                override suspend fun getResult() = if (session) Result.Success(user()) else Result.Failure(Error.SessionExpiredError())
            },
            GetTruckRouteOnMiniDetailsVariantUseCase(fake()),
        )
    )

    @Test
    fun aConfirmedFavouriteMarksTheStopAndTellsTheMap() {
        val saved = mutableListOf<String>()
        val favorites = fake<FavoritesRepository>(
            "saveFavorite" to { args -> saved += args[0] as String; Result.Success(true) },
            "deleteFavorite" to { args -> saved -= args[0] as String; Result.Success(true) },
        )
        val viewModel = search(favorites, session = true)
        val stop = stop()

        runBlocking { FavoriteToggleLambda(viewModel, stop, add = true).invoke(this) }
        val done = viewModel.truckStopState.await { it is FavoriteToggleSuccessState } as FavoriteToggleSuccessState
        assertTrue(done.truckStop.entity.isFavorite)
        assertEquals(listOf("ts-42"), saved)
        val event = SearchErrorEvent.INSTANCE.observable.await { it is TruckStopSelectedEvent && it.truckstop.entity.id == "ts-42" } as TruckStopSelectedEvent
        assertEquals("ts-42", event.truckstop.entity.id)

        runBlocking { FavoriteToggleLambda(viewModel, stop, add = false).invoke(this) }
        viewModel.truckStopState.await { it is FavoriteToggleSuccessState && !it.truckStop.entity.isFavorite }
        assertFalse(stop.entity.isFavorite)
        assertTrue(saved.isEmpty())
    }

    @Test
    fun anUnconfirmedFavouriteAsksASignedOutDriverToSignIn() {
        val favorites = fake<FavoritesRepository>("saveFavorite" to { Result.Success(false) })

        val signedOut = search(favorites, session = false)
        runBlocking { FavoriteToggleLambda(signedOut, stop(), add = true).invoke(this) }
        assertEquals(LoggedOut.INSTANCE, signedOut.truckStopState.await { it is LoggedOut })

        val signedIn = search(favorites, session = true)
        runBlocking { FavoriteToggleLambda(signedIn, stop(), add = true).invoke(this) }
        assertEquals(FavoriteDoneState, signedIn.truckStopState.await { it == FavoriteDoneState })
    }
}
