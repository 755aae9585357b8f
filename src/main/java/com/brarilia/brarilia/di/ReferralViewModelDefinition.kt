/*
 * Builds a ReferralViewModel for Koin by resolving eight use cases from the calling scope into a
 * ReferralViewModelUseCaseStore and passing that store to the view model. Koin invokes the object
 * as the definition, so the lookups run on each creation. Five lookups use a TypeQualifier of the
 * use case class. The invitation-copy, driver-invitations and resend-invitation use cases are
 * resolved by type alone and must be registered without a qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase
import com.brarilia.brarilia.domain.invitation.usecase.ResendInvitationUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetCentsPerGallonsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetEarnsAmountUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.referral.viewmodel.ReferralViewModel
import com.brarilia.brarilia.referral.viewmodel.usecasestore.ReferralViewModelUseCaseStore
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Same stateless Function2 definition shape as the dashboard one, typed to produce a
 * ReferralViewModel.
 */
internal object ReferralViewModelDefinition
  : Function2<Scope, DefinitionParameters, ReferralViewModel> {

  // Named arguments are evaluated in the order written, so the first lookup that fails throws and
  // the remaining ones never run. The parameters argument is not read.
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ReferralViewModel {
    // region modelUseCaseStore
    val modelUseCaseStore = ReferralViewModelUseCaseStore(
      getEarnsAmountUseCase =
      scope.get(qualifier = TypeQualifier(GetEarnsAmountUseCase::class)),
      getCentsPerGallonsUseCase =
      scope.get(qualifier = TypeQualifier(GetCentsPerGallonsUseCase::class)),
      synchronizeGlobalParametersUseCase =
      scope.get(
        qualifier = TypeQualifier(SynchronizeGlobalParametersUseCase::class)
      ),
      getInvitationCopyUseCase = scope.get<GetInvitationCopyUseCase>(),
      getCurrentUserSessionUseCase =
      scope.get(qualifier = TypeQualifier(GetCurrentUserSessionUseCase::class)),
      getDriverInvitationsUseCase = scope.get<GetDriverInvitationsUseCase>(),
      updateUserSessionUseCase =
      scope.get(qualifier = TypeQualifier(UpdateUserSessionUseCase::class)),
      resendInvitationUseCase = scope.get<ResendInvitationUseCase>()
      // endregion
    )

    // All referral dependencies reach the view model only through this store.
    return ReferralViewModel(useCaseStore = modelUseCaseStore)
  }
}
