/*
 * Assembles an InviteDriversViewModel in two steps. Six use cases are resolved from the Koin scope
 * and grouped into an InviteDriversUseCaseStore, and that store is the ViewModel's only
 * constructor argument. Lookups by a generic interface carry a TypeQualifier naming the concrete
 * use case. GetDriverInvitationsUseCase and GetInvitationCopyUseCase are fetched by their own
 * class. If any binding is missing, Koin's get throws and no ViewModel is built.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.contacts.model.Contact
import com.brarilia.brarilia.domain.contacts.usecase.GetContactsUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase
import com.brarilia.brarilia.domain.invitation.usecase.SaveDriverInvitationUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetEarnsAmountUseCase
import com.brarilia.brarilia.domain.session.model.UserSession
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.invite.viewmodel.InviteDriversUseCaseStore
import com.brarilia.brarilia.invite.viewmodel.InviteDriversViewModel

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object InviteDriversViewModelFactory {
    operator fun invoke(scope: Scope, params: DefinitionParameters): InviteDriversViewModel {
        // Only the erased SimpleUseCase class reaches Koin. The qualifier is what separates this
        // contacts lookup from the session and earnings lookups below, which request the same
        // class. The List<Contact> result type is not checked at this point.
        val getContactsUseCase =
            scope.get<SimpleUseCase<Single<List<Contact>>>>(qualifier = TypeQualifier(GetContactsUseCase::class))
        val saveDriverInvitationUseCase =
            scope.get<ComplexUseCase<Pair<Int, String>, Completable>>(qualifier = TypeQualifier(SaveDriverInvitationUseCase::class))
        val getDriverInvitationsUseCase =
            scope.get<GetDriverInvitationsUseCase>()
        val getInvitationCopyUseCase =
            scope.get<GetInvitationCopyUseCase>()
        val getCurrentUserSessionUseCase =
            scope.get<SimpleUseCase<Single<UserSession>>>(qualifier = TypeQualifier(GetCurrentUserSessionUseCase::class))
        val getEarnsAmountUseCase =
            scope.get<SimpleUseCase<Single<String>>>(qualifier = TypeQualifier(GetEarnsAmountUseCase::class))
        // Named arguments bind each use case to its own store slot. Reordering these lines cannot
        // swap the three SimpleUseCase values, even though they have the same erased class.
        val useCaseStore = InviteDriversUseCaseStore(
            getContactsUseCase = getContactsUseCase,
            saveDriverInvitationUseCase = saveDriverInvitationUseCase,
            getDriverInvitationsUseCase = getDriverInvitationsUseCase,
            getInvitationCopyUseCase = getInvitationCopyUseCase,
            getCurrentUserSessionUseCase = getCurrentUserSessionUseCase,
            getEarnsAmountUseCase = getEarnsAmountUseCase
        )
        return InviteDriversViewModel(useCaseStore)
    }
}
