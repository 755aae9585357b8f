/*
 * The contract the repository reads contacts through: a suspend call that returns a Result-wrapped
 * entity list.
 */
package com.brarilia.brarilia.data.contacts.datasource

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity

internal interface ContactsLocalDataSource {
    suspend fun getAll(): Result<List<ContactEntity>>
}
