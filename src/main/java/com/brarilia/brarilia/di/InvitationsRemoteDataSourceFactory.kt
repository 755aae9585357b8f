/*
 * Builds the default invitations remote data source around the invitation service API resolved
 * from Koin.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.invitation.datasource.InvitationsRemoteDataSource
import com.brarilia.brarilia.data.invitation.datasource.remote.DefaultInvitationsRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvitationsRemoteDataSourceFactory :
    (Scope, DefinitionParameters) -> InvitationsRemoteDataSource {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): InvitationsRemoteDataSource {
        // The API comes from the scope by the parameter's type with no qualifier, so its
        // definition must be unqualified.
        return DefaultInvitationsRemoteDataSource(invitationServiceApi = scope.get())
    }
}
