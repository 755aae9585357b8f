/*
 * Supplies the rewards-listing use case. Invoke resolves the session and rewards repositories from
 * the given Koin scope, each by a type qualifier on its Default class, and wraps them in
 * GetAllRewardsUseCase. Callers see it only as a ComplexUseCase that maps RewardsSearchParams to
 * PaginatedResults of RewardEntity.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.rewards.DefaultRewardsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.PaginatedResults
import com.brarilia.brarilia.domain.rewards.entity.RewardEntity
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository
import com.brarilia.brarilia.domain.rewards.usecase.GetAllRewardsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.params.RewardsSearchParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetAllRewardsUseCaseFactory
    : Function2<Scope, DefinitionParameters, ComplexUseCase<RewardsSearchParams, PaginatedResults<RewardEntity>>> {
    override fun invoke(scope: Scope, params: DefinitionParameters)
    : ComplexUseCase<RewardsSearchParams, PaginatedResults<RewardEntity>> {
        val sessionRepository: SessionRepository =
            scope.get(qualifier = TypeQualifier(DefaultSessionRepository::class))
        // The qualifier selects the binding registered under DefaultRewardsRepository, so a
        // RewardsRepository bound without that qualifier is not picked here.
        val rewardsRepository: RewardsRepository =
            scope.get(qualifier = TypeQualifier(DefaultRewardsRepository::class))
        return GetAllRewardsUseCase(sessionRepository, rewardsRepository)
    }

}
