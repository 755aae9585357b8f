/*
 * Builds the invitations repository from a remote and a local data source, both resolved from
 * Koin.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvitationsRepositoryFactory : (Scope, DefinitionParameters) -> InvitationsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InvitationsRepository {
        // Neither lookup uses a qualifier, unlike the announcements and promotions repositories,
        // so each source needs an unqualified definition.
        return DefaultInvitationsRepository(
            remoteDataSource = scope.get(),
            localDataSource = scope.get(),
        )
    }
}
