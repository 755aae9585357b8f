/*
 * Adapts the blocking resolver scan to the suspend data-source contract. It always wraps the list
 * in Result.Success, because searchAll catches its own exceptions and returns what it collected.
 */
package com.brarilia.brarilia.data.contacts.datasource.local

import com.brarilia.brarilia.data.contacts.datasource.ContactsLocalDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity

internal class DefaultContactsLocalDataSource(
    private val contactsContentResolver: ContactsContentResolver,
) : ContactsLocalDataSource {
    override suspend fun getAll(): Result<List<ContactEntity>> = Result.Success(contactsContentResolver.searchAll())
}
