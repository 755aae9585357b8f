/*
 * Builds the log-out use case for Koin by resolving eight repositories from one scope and passing
 * them to LogOutUserUseCase in a fixed positional order. The order runs session, account,
 * transactions, reservations, parameters, rewards, invitations, then card. The lookups run in
 * argument order, so the first missing definition stops construction with an exception from
 * scope.get.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.mudflapcard.DefaultBrariliaCardRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.rewards.DefaultRewardsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.usecase.LogOutUserUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The declared result type is SimpleUseCase<Boolean>, not the concrete use case class, so invoke
 * hands back the use case typed as that generic interface.
 */
internal object LogOutUserFactory : Function2<Scope, DefinitionParameters, SimpleUseCase<Boolean>> {

    /**
     * Seven lookups are qualified by their default implementation class. The transactions
     * repository is the one exception: it passes a null qualifier and is matched by type alone.
     * Adding a repository to the constructor means adding a lookup at the matching position here.
     * The trailing cast makes the concrete instance fit the declared SimpleUseCase<Boolean>
     * result.
     */
    override operator fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters,
    ): SimpleUseCase<Boolean> =
        LogOutUserUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class), parameters = null),
            scope.get<AccountRepository>(qualifier = TypeQualifier(DefaultAccountRepository::class), parameters = null),
            scope.get<TransactionsRepository>(qualifier = null, parameters = null),
            scope.get<ReservationsRepository>(qualifier = TypeQualifier(DefaultReservationsRepository::class), parameters = null),
            scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class), parameters = null),
            scope.get<RewardsRepository>(qualifier = TypeQualifier(DefaultRewardsRepository::class), parameters = null),
            scope.get<InvitationsRepository>(qualifier = TypeQualifier(DefaultInvitationsRepository::class), parameters = null),
            scope.get<BrariliaCardRepository>(qualifier = TypeQualifier(DefaultBrariliaCardRepository::class), parameters = null),
        ) as SimpleUseCase<Boolean>
}
