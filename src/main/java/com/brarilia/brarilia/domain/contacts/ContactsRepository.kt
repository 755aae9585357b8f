/*
 * Contract for loading all contacts, wrapped in the domain Result type.
 */
package com.brarilia.brarilia.domain.contacts

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity

interface ContactsRepository {
    suspend fun getAll(): Result<List<ContactEntity>>
}
