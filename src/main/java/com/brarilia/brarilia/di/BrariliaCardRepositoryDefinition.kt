/*
 * Assembles the card repository for Koin from two data sources resolved out of the same scope, so
 * both the local and the remote definition must be resolvable when this one is invoked.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.mudflapcard.DefaultBrariliaCardRepository
import com.brarilia.brarilia.data.mudflapcard.datasource.BrariliaCardLocalDataSource
import com.brarilia.brarilia.data.mudflapcard.datasource.BrariliaCardRemoteDataSource
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BrariliaCardRepositoryDefinition : (Scope, DefinitionParameters) -> BrariliaCardRepository {

    /**
     * The arguments are positional, with the remote source first and the local source second to
     * match the constructor's parameter order.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): BrariliaCardRepository =
        DefaultBrariliaCardRepository(
            scope.get(BrariliaCardRemoteDataSource::class),
            scope.get(BrariliaCardLocalDataSource::class)
        )
}
