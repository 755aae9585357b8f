/*
 * Creates the regions selector view model from four use cases and an error handler pulled from the
 * Koin scope. Three use cases are held in locals first and the error handler follows. The favorite
 * region use case is fetched inline when its argument is evaluated.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.regions.usecase.SaveFavoriteRegionsUseCase
import com.brarilia.brarilia.domain.regions.usecase.SearchRegionsByCodeUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveFavoriteRegionUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOnBoardingStateUseCase
import com.brarilia.brarilia.onboarding.regions.viewmodel.RegionsSelectorViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object RegionsSelectorViewModelDefinition : Function2<Scope, DefinitionParameters, RegionsSelectorViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegionsSelectorViewModel {
        val saveFavoriteRegions = scope.get<SaveFavoriteRegionsUseCase>()
        val searchRegionsByCode = scope.get<SearchRegionsByCodeUseCase>()
        val updateOnBoardingState = scope.get<UpdateOnBoardingStateUseCase>()
        // The error handler is resolved before the favorite region use case
        val errorHandler = scope.get<ErrorHandler>(qualifier = TypeQualifier(BaseErrorHandler::class))
        // Arguments follow the constructor order, not the lookup order. The session-package
        // SaveFavoriteRegionUseCase, which is distinct from SaveFavoriteRegionsUseCase, goes in as
        // the fourth argument.
        return RegionsSelectorViewModel(
                saveFavoriteRegions,
                searchRegionsByCode,
                updateOnBoardingState,
                scope.get<SaveFavoriteRegionUseCase>(),
                errorHandler
        )
    }
}
