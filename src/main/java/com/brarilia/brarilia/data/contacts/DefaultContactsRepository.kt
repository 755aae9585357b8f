/*
 * Exposes device contacts to the domain layer by passing getAll straight to the injected local
 * data source and returning its Result unchanged, with no caching or mapping.
 */
package com.brarilia.brarilia.data.contacts

import com.brarilia.brarilia.data.contacts.datasource.ContactsLocalDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.contacts.ContactsRepository
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity

internal class DefaultContactsRepository(
    private val contactsLocalDataSource: ContactsLocalDataSource,
) : ContactsRepository {
    override suspend fun getAll(): Result<List<ContactEntity>> = contactsLocalDataSource.getAll()
}
