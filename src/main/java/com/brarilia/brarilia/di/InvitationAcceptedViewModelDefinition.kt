/*
 * Creates the invitation accepted view model from two use cases that are looked up in different
 * ways.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.notifications.usecase.MarkNotificationsAsSeenUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetEarnsAmountUseCase
import com.brarilia.brarilia.notifications.viewmodel.InvitationAcceptedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object InvitationAcceptedViewModelDefinition : Function2<Scope, DefinitionParameters, InvitationAcceptedViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InvitationAcceptedViewModel {
        return InvitationAcceptedViewModel(
                scope.get<MarkNotificationsAsSeenUseCase>(),
                scope.get(qualifier = TypeQualifier(GetEarnsAmountUseCase::class))
        )
    }
}
