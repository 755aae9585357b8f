/*
 * Builds a DashboardViewModel for Koin by resolving eleven use cases from the calling scope,
 * packing them into a DashboardUseCaseStore and passing that store to the view model's
 * constructor. Koin calls this object as the definition, so every dependency is looked up at the
 * moment the view model is created rather than held by the object. Nine lookups are keyed by a
 * TypeQualifier of the use case class. The card registration and bank-account upsell use cases are
 * fetched by type alone, so each must be registered in the matching way.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.dashboard.viewmodel.DashboardViewModel
import com.brarilia.brarilia.dashboard.viewmodel.usecasestore.DashboardUseCaseStore
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountDashboardUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardRegistrationUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetEarnsAmountUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetGoalsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetStopByIdUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetStopsByLocationUseCase
import com.brarilia.brarilia.usecase.dashboard.GetVideoTutorialUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Implementing Function2 gives the object the (Scope, DefinitionParameters) -> DashboardViewModel
 * shape of a Koin definition, and with no fields it is the same for every resolution.
 */
internal object DashboardViewModelDefinition
  : Function2<Scope, DefinitionParameters, DashboardViewModel> {

  // Lookups without an explicit type argument take their type from the matching
  // DashboardUseCaseStore constructor parameter. If a registration is missing or has a different
  // qualifier, scope.get throws and no view model is built. The parameters argument is not read.
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DashboardViewModel {
    // region modelUseCaseStore
    val modelUseCaseStore = DashboardUseCaseStore(
      getCurrentUserSessionUseCase =
      scope.get(qualifier = TypeQualifier(GetCurrentUserSessionUseCase::class)),
      updateUserSessionUseCase =
      scope.get(qualifier = TypeQualifier(UpdateUserSessionUseCase::class)),
      getSystemIdentifierUseCase =
      scope.get(qualifier = TypeQualifier(GetSystemIdentifierUseCase::class)),
      getCurrentLocationUseCase =
      scope.get(qualifier = TypeQualifier(GetCurrentLocationUseCase::class)),
      getStopsByLocationUseCase =
      scope.get(qualifier = TypeQualifier(GetStopsByLocationUseCase::class)),
      getStopByIdUseCase =
      scope.get(qualifier = TypeQualifier(GetStopByIdUseCase::class)),
      getEarnsAmountUseCase =
      scope.get(qualifier = TypeQualifier(GetEarnsAmountUseCase::class)),
      getGoalsUseCase =
      scope.get(qualifier = TypeQualifier(GetGoalsUseCase::class)),
      getVideoTutorialUseCase =
      scope.get<GetVideoTutorialUseCase>(qualifier = TypeQualifier(GetVideoTutorialUseCase::class)),
      getBrariliaCardRegistrationUseCase = scope.get<GetBrariliaCardRegistrationUseCase>(),
      getLinkBankAccountDashboardUpsellAvailabilityUseCase =
      scope.get<GetLinkBankAccountDashboardUpsellAvailabilityUseCase>()
      // endregion
    )

    // The view model receives only the store, so a new dependency means extending the store and
    // adding its lookup above.
    return DashboardViewModel(useCaseStore = modelUseCaseStore)
  }
}
