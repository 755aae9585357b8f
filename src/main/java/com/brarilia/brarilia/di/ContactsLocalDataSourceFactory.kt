/*
 * Builds the default contacts local data source from a content resolver held in the Koin scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.contacts.datasource.ContactsLocalDataSource
import com.brarilia.brarilia.data.contacts.datasource.local.DefaultContactsLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactsLocalDataSourceFactory :
    (Scope, DefinitionParameters) -> ContactsLocalDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactsLocalDataSource {
        // The resolver comes from the scope by the parameter's type with no qualifier, so it needs
        // an unqualified definition.
        return DefaultContactsLocalDataSource(
            contentResolver = scope.get(),
        )
    }
}
