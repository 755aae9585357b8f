/*
 * Builds the use case that yields a list of TooltipEntity, resolving its two repositories from the
 * Koin scope and ignoring any lookup parameters.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.tooltips.DefaultTooltipsRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.tooltips.model.TooltipEntity
import com.brarilia.brarilia.domain.tooltips.repository.TooltipsRepository
import com.brarilia.brarilia.domain.tooltips.usecase.GetBrariliaPayTooltipsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Both lookups use qualifiers named after the default implementation classes, so a registration
 * under the bare interface type alone will not match. The parameters repository is passed first
 * and the tooltips repository second.
 */
internal val GetBrariliaPayTooltipsDefinition: (Scope, DefinitionParameters) -> SimpleUseCase<List<TooltipEntity>> = { scope, _ ->
    GetBrariliaPayTooltipsUseCase(
        scope.get<ParametersRepository>(named<DefaultParametersRepository>()),
        scope.get<TooltipsRepository>(named<DefaultTooltipsRepository>())
    )
}
