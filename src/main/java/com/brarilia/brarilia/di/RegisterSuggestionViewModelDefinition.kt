/*
 * Creates the register suggestion view model from three use cases and an error handler, each
 * fetched from the Koin scope under a type qualifier named for its class.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.domain.session.usecase.GetGuestContactUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveGuestContactUseCase
import com.brarilia.brarilia.domain.suggestions.usecase.CreateSuggestionUseCase
import com.brarilia.brarilia.recommendations.viewmodel.RegisterSuggestionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object RegisterSuggestionViewModelDefinition : Function2<Scope, DefinitionParameters, RegisterSuggestionViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterSuggestionViewModel {
        // Koin infers each requested type from the matching constructor parameter. These four
        // lines must therefore keep the parameter order, so that each qualifier meets its intended
        // type.
        return RegisterSuggestionViewModel(
                scope.get(qualifier = TypeQualifier(CreateSuggestionUseCase::class)),
                scope.get(qualifier = TypeQualifier(GetGuestContactUseCase::class)),
                scope.get(qualifier = TypeQualifier(SaveGuestContactUseCase::class)),
                scope.get(qualifier = TypeQualifier(BaseErrorHandler::class))
        )
    }
}
