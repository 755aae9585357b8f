/*
 * Holds the smaller set of use cases that a mini truck stop details consumer takes together, as a
 * data class whose generated copy lets one dependency be replaced.
 */
package com.brarilia.brarilia.truckstop.viewmodel.dependencies

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.usecase.DeleteFavoriteUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetTruckRouteOnMiniDetailsVariantUseCase
import com.brarilia.brarilia.domain.favorites.usecase.SetFavoriteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsDynamicDataFlowUseCase

import kotlinx.coroutines.GlobalScope

/**
 * getCurrentAccountUseCase is SimpleUseCase<*>, so any SimpleUseCase fits, including the
 * SimpleUseCase<UserEntity> held by TruckStopDetailsDependencies, but its result is untyped here;
 * globalApplicationScope defaults to GlobalScope.
 */
data class TruckStopMiniDetailsDependencies(
    val getTruckStopDynamicDataUseCase: GetTruckStopDynamicDataUseCase,
    val getTruckStopDynamicDataFlowUseCase: GetTruckStopsDynamicDataFlowUseCase,
    val setFavoriteUseCase: SetFavoriteUseCase,
    val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    val getCurrentAccountUseCase: SimpleUseCase<*>,
    val getTruckRouteOnMiniDetailsVariantUseCase: GetTruckRouteOnMiniDetailsVariantUseCase,
    val globalApplicationScope: GlobalScope = GlobalScope,
)
