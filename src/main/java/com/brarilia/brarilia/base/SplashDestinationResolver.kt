/*
 * Decides where the splash screen sends the user by querying use cases held in the injected
 * dependencies. resolveSplashState loads the user. On success it builds a user model that also
 * carries an experience label, a Braze id and a Zendesk JWT, and pairs that model with an
 * onboarding destination. On failure it returns only the destination. resolveOnboardingDestination
 * combines onboarding completion, the local onboarding variant, the partial sign-up stage, the
 * session check and the payment selection state.
 */
package com.brarilia.brarilia.base

import com.brarilia.brarilia.domain.account.repository.datasource.UserExperience
import com.brarilia.brarilia.domain.account.repository.datasource.UserExperienceEntity
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.splash.viewmodel.state.SplashNavigateState
import com.brarilia.brarilia.splash.viewmodel.state.SplashState
import com.brarilia.brarilia.splash.viewmodel.state.UserSplashState

abstract class SplashDestinationResolver(
    private val dependencies: LauncherViewModelDependencies
) : JobsViewModel() {

    suspend fun resolveSplashState(): SplashState {
        return when (val userResult = dependencies.getUserUseCase.getResult()) {
            is Result.Success -> {
                val user = userResult.data
                val userExperienceEntity = fetchUserExperience()
                // A missing or blank Braze id triggers a user sync; if the sync fails or has no
                // id, brazeId stays null.
                val brazeId = user.externalServiceIds?.braze?.takeIf { it.isNotBlank() } ?: run {
                    val refreshedUser = dependencies.syncUserUseCase.getResult().dataOrNull
                    refreshedUser?.externalServiceIds?.braze
                }
                // The stored session JWT wins; only when it is absent is one requested from the
                // Zendesk authentication use case with the user's email.
                val jwt = dependencies.sessionRepository.getJwt().dataOrNull
                    ?: dependencies.getUserAuthenticationForZendeskUseCase.getResult(user.email).dataOrNull?.jwt
                val userUIModel = UserEntityToUserModel.mapFrom(user).copy(
                    userExperience = userExperienceEntity.name,
                    externalBrazeId = brazeId,
                    jwtForZendesk = jwt
                )
                // The destination is resolved separately, so getUserUseCase runs again inside
                // isSessionValid when that branch is reached.
                val appLinkDestination = resolveOnboardingDestination()
                UserSplashState(userUIModel, appLinkDestination)
            }

            is Result.Failure -> SplashNavigateState(resolveOnboardingDestination())
        }
    }

    suspend fun resolveOnboardingDestination(): AppLinkDestination {
        val onboardingVariant = fetchOnBoardingVariant()
        return if (isOnboardingCompleted()) {
            // A completed user whose selection state is still UNSELECTED goes to the payment
            // selector; otherwise to main navigation with a null argument.
            if (hasPaymentMethodSelected()) {
                AppLinkDestination.OnBoardingPaymentSelector
            } else {
                AppLinkDestination.MainNavigation(null)
            }
        } else {
            // Resuming partial sign-up needs both the local variant to allow it and a stored
            // stage; a loadable user then goes to the onboarding flow, otherwise to PartialSignUp.
            if (onboardingVariant?.hasPartialSignUp() == true && hasPartialSignUp()) {
                if (isSessionValid()) {
                    AppLinkDestination.OnBoardingFlow
                } else {
                    AppLinkDestination.PartialSignUp
                }
            } else {
                AppLinkDestination.OnBoardingFlow
            }
        }
    }

    suspend fun fetchOnBoardingVariant(): OnBoardingVariantEntity? {
        // The variant is read from the local source only, and any failure becomes null.
        return when (val result = dependencies.getOnBoardingVariantUseCase.getResult(DataSourceType.Local)) {
            is Result.Failure -> null
            is Result.Success -> result.data
        }
    }

    suspend fun fetchUserExperience(): UserExperienceEntity {
        val fuelCardFleetInfo = dependencies.getFuelCardFleetUseCase.getResult().dataOrNull

        // An owner maps to FleetManager and a non-owner to CompanyDriver; a failed lookup or null
        // owner flag maps to Independent.
        return when {
            fuelCardFleetInfo?.isOwner == true -> UserExperience.FleetManager()
            fuelCardFleetInfo?.isOwner == false -> UserExperience.CompanyDriver()
            else -> UserExperience.Independent()
        }
    }

    suspend fun hasPartialSignUp(): Boolean {
        return dependencies.getPartialSignUpStageUseCase.getResult().dataOrNull != null
    }

    suspend fun isOnboardingCompleted(): Boolean {
        // Only a Success carrying true counts, so a failure sends the user down the not-completed
        // branch.
        return when (val result = dependencies.isOnboardingCompletedUseCase.getResult()) {
            is Result.Success -> result.data == true
            else -> false
        }
    }

    suspend fun isSessionValid(): Boolean {
        return dependencies.getUserUseCase.getResult() is Result.Success
    }

    // True when the stored payment selection state is still UNSELECTED, so the selector has to be shown.
    suspend fun hasPaymentMethodSelected(): Boolean {
        // A failed lookup returns false, so a completed user then goes to main navigation.
        val paymentSelectionStateResult = dependencies.getPaymentSelectionStateUseCase.getResult()
        return paymentSelectionStateResult is Result.Success && paymentSelectionStateResult.data == PaymentMethodSelectionStateEntity.UNSELECTED
    }

}
