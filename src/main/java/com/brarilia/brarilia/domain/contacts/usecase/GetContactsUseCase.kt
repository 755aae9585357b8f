/*
 * Returns the contact list by delegating straight to the repository's getAll, passing its Result
 * through unchanged whether it succeeds or fails.
 */
package com.brarilia.brarilia.domain.contacts.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.contacts.ContactsRepository
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity

class GetContactsUseCase(
    private val contactsRepository: ContactsRepository,
) : SimpleUseCase<List<ContactEntity>> {
    override suspend fun getResult(): Result<List<ContactEntity>> = contactsRepository.getAll()
}
