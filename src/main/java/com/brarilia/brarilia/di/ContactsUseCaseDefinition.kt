/*
 * Builds the use case that supplies a list of ContactEntity values, taking its one repository
 * dependency from the Koin scope that invokes this definition.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.contacts.DefaultContactsRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.contacts.ContactsRepository
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity
import com.brarilia.brarilia.domain.contacts.usecase.GetContactsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Implementing Function2 lets the object serve as a Koin definition body. Callers see the result
 * only as SimpleUseCase, not as the concrete use case class.
 */
internal object ContactsUseCaseDefinition : Function2<Scope, DefinitionParameters, SimpleUseCase<List<ContactEntity>>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<List<ContactEntity>> {
        return GetContactsUseCase(
            scope.get<ContactsRepository>(ContactsRepository::class, TypeQualifier(DefaultContactsRepository::class), null)
        )
    }
}
