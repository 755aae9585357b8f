/*
 * Builds the tooltip sync use case, which reports a Boolean, from a single repository in the Koin
 * scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.tooltips.DefaultTooltipsRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.tooltips.repository.TooltipsRepository
import com.brarilia.brarilia.domain.tooltips.usecase.SyncAllTooltipsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Needs only the tooltips repository registered under the DefaultTooltipsRepository qualifier.
 * Lookup parameters are ignored.
 */
internal val SyncAllTooltipsDefinition: (Scope, DefinitionParameters) -> SimpleUseCase<Boolean> = { scope, _ ->
    SyncAllTooltipsUseCase(
        scope.get<TooltipsRepository>(named<DefaultTooltipsRepository>())
    )
}
