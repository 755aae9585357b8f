/*
 * Creates the recommendations view model from seven dependencies. Each is fetched from the Koin
 * scope under a type qualifier named after a use case or the error handler class. No argument
 * names a type, so Koin infers each requested type from the constructor parameter in that
 * position.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.suggestions.usecase.CreateSuggestionUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.DeleteRecommendationsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRadiusForRecommendationsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecommendationsReportUseCase
import com.brarilia.brarilia.recommendations.viewmodel.RecommendationsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object RecommendationsViewModelDefinition : Function2<Scope, DefinitionParameters, RecommendationsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecommendationsViewModel {
        return RecommendationsViewModel(
                scope.get(qualifier = TypeQualifier(GetRecommendationsReportUseCase::class)),
                scope.get(qualifier = TypeQualifier(GetRadiusForRecommendationsUseCase::class)),
                scope.get(qualifier = TypeQualifier(SynchronizeGlobalParametersUseCase::class)),
                scope.get(qualifier = TypeQualifier(DeleteRecommendationsUseCase::class)),
                scope.get(qualifier = TypeQualifier(CreateSuggestionUseCase::class)),
                scope.get(qualifier = TypeQualifier(GetCurrentUserSessionUseCase::class)),
                scope.get(qualifier = TypeQualifier(BaseErrorHandler::class))
        )
    }
}
