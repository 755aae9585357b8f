/*
 * Builds GetSystemIdentifierUseCase, a SimpleUseCase<String>, for Koin from the system repository
 * registered under the DefaultSystemRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.system.SystemRepository
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetSystemIdentifierDefinition :
    Function2<Scope, DefinitionParameters, SimpleUseCase<String>> {
    /**
     * The lookup asks for the SystemRepository interface, so the qualified binding must be
     * declared as, or bound to, that interface type and not only as the concrete class.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetSystemIdentifierUseCase(
            scope.get<SystemRepository>(qualifier = TypeQualifier(DefaultSystemRepository::class))
        )
}
