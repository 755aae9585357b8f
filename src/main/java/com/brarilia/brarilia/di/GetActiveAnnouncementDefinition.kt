/*
 * Supplies a Koin definition function that builds the use case returning an AnnouncementEntity for
 * a String input, combining the announcements, session and parameters repositories. All three are
 * resolved from the given scope with type qualifiers naming their Default classes, so each binding
 * must be registered under exactly that qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.announcements.DefaultAnnouncementsRepository
import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity
import com.brarilia.brarilia.domain.announcements.repository.AnnouncementsRepository
import com.brarilia.brarilia.domain.announcements.usecase.GetActiveAnnouncementUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetActiveAnnouncementDefinition : (Scope, DefinitionParameters) -> ComplexUseCase<String, AnnouncementEntity> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<String, AnnouncementEntity> {
        val announcementsRepository: AnnouncementsRepository = scope.get(TypeQualifier(DefaultAnnouncementsRepository::class))
        val sessionRepository: SessionRepository = scope.get(TypeQualifier(DefaultSessionRepository::class))
        val parametersRepository: ParametersRepository = scope.get(TypeQualifier(DefaultParametersRepository::class))
        // The constructor takes the session repository first and the announcements repository
        // second, which differs from the lookup order above, so keep the arguments in this order
        // when editing.
        return GetActiveAnnouncementUseCase(sessionRepository, announcementsRepository, parametersRepository)
    }
}
