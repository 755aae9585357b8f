/*
 * Builds the contacts repository over the local data source resolved from Koin.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.contacts.DefaultContactsRepository
import com.brarilia.brarilia.domain.contacts.ContactsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactsRepositoryFactory : (Scope, DefinitionParameters) -> ContactsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactsRepository {
        // The data source is fetched without a qualifier, so it must be registered under its plain
        // type.
        return DefaultContactsRepository(
            contactsLocalDataSource = scope.get(),
        )
    }
}
