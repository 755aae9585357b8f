package com.brarilia.brarilia.domain.contacts.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.contacts.ContactsRepository

class GetContactsUseCase(
    private val contactsRepository: ContactsRepository,
) : SimpleUseCase {
    /**
     * Typed as Any, so callers cast back to Result<List<ContactEntity>>.
     */
    override suspend fun getResult(): Any = contactsRepository.getAll()
}
