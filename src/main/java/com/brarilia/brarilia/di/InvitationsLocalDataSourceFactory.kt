/*
 * Builds the default invitations local data source on top of the CouchbaseDatabaseManager that
 * Koin provides.
 */
package com.brarilia.brarilia.di

import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.data.invitation.datasource.InvitationsLocalDataSource
import com.brarilia.brarilia.data.invitation.datasource.local.DefaultInvitationsLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvitationsLocalDataSourceFactory :
    (Scope, DefinitionParameters) -> InvitationsLocalDataSource {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): InvitationsLocalDataSource {
        // The explicit type argument fixes which definition is looked up, so a
        // CouchbaseDatabaseManager must be registered in the scope without a qualifier.
        return DefaultInvitationsLocalDataSource(
            coreDatabase = scope.get<CouchbaseDatabaseManager>()
        )
    }
}
