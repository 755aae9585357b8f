/*
 * Assembles the goals query, a ComplexUseCase that takes a StorageSource and yields a list of
 * GoalEntity, from the session repository and the rewards repository. Both are looked up in the
 * given Koin scope by the name qualifier of their Default implementation class, and the definition
 * parameters are not read.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.rewards.DefaultRewardsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.rewards.entity.GoalEntity
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository
import com.brarilia.brarilia.domain.rewards.usecase.GetGoalsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetGoalsFactory :
    Function2<Scope, DefinitionParameters, ComplexUseCase<StorageSource, List<GoalEntity>>> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ComplexUseCase<StorageSource, List<GoalEntity>> {
        // The two lookups are independent; if either qualifier has no binding, Koin throws before
        // the use case is constructed.
        return GetGoalsUseCase(
            sessionRepository = scope.get<SessionRepository>(named<DefaultSessionRepository>()),
            rewardsRepository = scope.get<RewardsRepository>(named<DefaultRewardsRepository>())
        )
    }
}
