/*
 * Builds SplashViewModel from three parts: a SplashViewModelUseCaseStore holding 23 use cases, a
 * NetworkConnectivityChecker, and the ErrorHandler bound under the BaseErrorHandler qualifier.
 * Every dependency is resolved from the given Koin scope before any object is constructed, so one
 * missing binding makes get throw and stops the whole build. Lookups by SimpleUseCase or
 * ComplexUseCase name the concrete use case in a TypeQualifier, while the rest are fetched by
 * their own class. The store is built first and then passed to the ViewModel, by name, together
 * with the two extra services.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.common.network.NetworkConnectivityChecker
import com.brarilia.brarilia.domain.account.usecase.CreateGuestUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SyncLanguagesUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.base.BaseSynchronizationUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SyncBrariliaCardRegistrationUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.payment.credentials.model.StripePaymentCredentials
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.GetPhoneVerificationStateUseCase
import com.brarilia.brarilia.domain.regions.usecase.SyncRegionsUseCase
import com.brarilia.brarilia.domain.session.model.UserSession
import com.brarilia.brarilia.domain.session.usecase.ChangeFirstPaymentNotificationStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetFirstPaymentNotificationStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetOnBoardingStateUseCase
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.domain.truckstops.model.TruckStop
import com.brarilia.brarilia.domain.truckstops.usecase.GetStopByIdUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SynchronizeTruckStopsUseCase
import com.brarilia.brarilia.domain.videotutorial.usecase.GetOnBoardingTutorialAvailabilityUseCase
import com.brarilia.brarilia.domain.videotutorial.usecase.SyncAllVideosUseCase
import com.brarilia.brarilia.splash.viewmodel.SplashViewModel
import com.brarilia.brarilia.splash.viewmodel.usecasestore.SplashViewModelUseCaseStore
import com.brarilia.brarilia.usecase.onboarding.GetOnboardingVideoUseCase
import com.brarilia.brarilia.usecase.pushnotification.UpdateUserNotificationTokenUseCase

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SplashViewModelFactory {
    operator fun invoke(scope: Scope, params: DefinitionParameters): SplashViewModel {
        // The generic arguments, including BaseSynchronizationUseCase.Params, are erased at
        // lookup. Only the ComplexUseCase class and the SynchronizeTruckStopsUseCase qualifier
        // select the binding.
        val synchronizeTruckStopsUseCase =
            scope.get<ComplexUseCase<BaseSynchronizationUseCase.Params, Completable>>(qualifier = TypeQualifier(SynchronizeTruckStopsUseCase::class))
        // The local keeps the spelling syncAlVideosUseCase because the store parameter it feeds
        // has the same name.
        val syncAlVideosUseCase =
            scope.get<SimpleUseCase<Completable>>(qualifier = TypeQualifier(SyncAllVideosUseCase::class))
        // Three lookups in this method request SimpleUseCase<Completable>: videos, global
        // parameters and the user session update. Exchanging their qualifiers would still compile
        // and run, but each store slot would get the wrong use case.
        val synchronizeGlobalParametersUseCase =
            scope.get<SimpleUseCase<Completable>>(qualifier = TypeQualifier(SynchronizeGlobalParametersUseCase::class))
        val getOnBoardingStateUseCase =
            scope.get<GetOnBoardingStateUseCase>()
        val getCurrentUserSessionUseCase =
            scope.get<SimpleUseCase<Single<UserSession>>>(qualifier = TypeQualifier(GetCurrentUserSessionUseCase::class))
        val updateUserSessionUseCase =
            scope.get<SimpleUseCase<Completable>>(qualifier = TypeQualifier(UpdateUserSessionUseCase::class))
        // GetSystemIdentifierUseCase and GetFirstPaymentNotificationStateUseCase are both
        // requested as SimpleUseCase<Single<Boolean>>, so the qualifier alone tells them apart.
        val getSystemIdentifierUseCase =
            scope.get<SimpleUseCase<Single<Boolean>>>(qualifier = TypeQualifier(GetSystemIdentifierUseCase::class))
        val getOnBoardingTutorialAvailabilityUseCase =
            scope.get<GetOnBoardingTutorialAvailabilityUseCase>()
        val getStripePaymentCredentialsUseCase =
            scope.get<SimpleUseCase<Single<StripePaymentCredentials?>>>(qualifier = TypeQualifier(GetStripePaymentCredentialsUseCase::class))
        // GetStopByIdUseCase is both the qualifier and the owner of the nested Param type that
        // this use case takes as input.
        val getStopByIdUseCase =
            scope.get<ComplexUseCase<GetStopByIdUseCase.Param, Single<TruckStop?>>>(qualifier = TypeQualifier(GetStopByIdUseCase::class))
        // Unlike the other lookups by a concrete class, this one also passes a qualifier. It
        // therefore matches the definition declared under the UpdateUserNotificationTokenUseCase
        // qualifier, not an unqualified one.
        val updateUserNotificationTokenUseCase =
            scope.get<UpdateUserNotificationTokenUseCase>(qualifier = TypeQualifier(UpdateUserNotificationTokenUseCase::class))
        val getOnboardingVideoUseCase =
            scope.get<GetOnboardingVideoUseCase>()
        // This takes a Boolean input and returns a Completable. The Boolean read just below is a
        // separate binding under its own qualifier.
        val changeFirstPaymentNotificationStateUseCase =
            scope.get<ComplexUseCase<Boolean, Completable>>(qualifier = TypeQualifier(ChangeFirstPaymentNotificationStateUseCase::class))
        val getFirstPaymentNotificationStateUseCase =
            scope.get<SimpleUseCase<Single<Boolean>>>(qualifier = TypeQualifier(GetFirstPaymentNotificationStateUseCase::class))
        // From here to the store, every lookup uses the use case's own class with no qualifier.
        // Each must therefore be bound, unqualified, under exactly that class.
        val syncRegionsUseCase =
            scope.get<SyncRegionsUseCase>()
        val createGuestUserUseCase =
            scope.get<CreateGuestUserUseCase>()
        val getDriverInvitationsUseCase =
            scope.get<GetDriverInvitationsUseCase>()
        val syncBrariliaCardRegistrationUseCase =
            scope.get<SyncBrariliaCardRegistrationUseCase>()
        val getPhoneVerificationStateUseCase =
            scope.get<GetPhoneVerificationStateUseCase>()
        val savePrimaryPaymentMethodUseCase =
            scope.get<SavePrimaryPaymentMethodUseCase>()
        val getAllPaymentMethodsUseCase =
            scope.get<GetAllPaymentMethodsUseCase>()
        val syncAllPaymentMethodsUseCase =
            scope.get<SyncAllPaymentMethodsUseCase>()
        val syncLanguagesUseCase =
            scope.get<SyncLanguagesUseCase>()
        // Every argument is named, so the store's parameter order need not follow these lookups.
        // For example, the three payment-method use cases are passed in the opposite order from
        // the one in which they were fetched.
        val useCaseStore = SplashViewModelUseCaseStore(
            synchronizeTruckStopsUseCase = synchronizeTruckStopsUseCase,
            syncAlVideosUseCase = syncAlVideosUseCase,
            synchronizeGlobalParametersUseCase = synchronizeGlobalParametersUseCase,
            getOnBoardingStateUseCase = getOnBoardingStateUseCase,
            getCurrentUserSessionUseCase = getCurrentUserSessionUseCase,
            updateUserSessionUseCase = updateUserSessionUseCase,
            getSystemIdentifierUseCase = getSystemIdentifierUseCase,
            getOnBoardingTutorialAvailabilityUseCase = getOnBoardingTutorialAvailabilityUseCase,
            getStripePaymentCredentialsUseCase = getStripePaymentCredentialsUseCase,
            getStopByIdUseCase = getStopByIdUseCase,
            updateUserNotificationTokenUseCase = updateUserNotificationTokenUseCase,
            getOnboardingVideoUseCase = getOnboardingVideoUseCase,
            changeFirstPaymentNotificationStateUseCase = changeFirstPaymentNotificationStateUseCase,
            getFirstPaymentNotificationStateUseCase = getFirstPaymentNotificationStateUseCase,
            syncRegionsUseCase = syncRegionsUseCase,
            createGuestUserUseCase = createGuestUserUseCase,
            getDriverInvitationsUseCase = getDriverInvitationsUseCase,
            syncBrariliaCardRegistrationUseCase = syncBrariliaCardRegistrationUseCase,
            getPhoneVerificationStateUseCase = getPhoneVerificationStateUseCase,
            syncAllPaymentMethodsUseCase = syncAllPaymentMethodsUseCase,
            getAllPaymentMethodsUseCase = getAllPaymentMethodsUseCase,
            savePrimaryPaymentMethodUseCase = savePrimaryPaymentMethodUseCase,
            syncLanguagesUseCase = syncLanguagesUseCase
        )
        // These two services are resolved after the store but do not depend on it. They go to the
        // ViewModel directly rather than through the store.
        val networkConnectivityChecker =
            scope.get<NetworkConnectivityChecker>()
        // As in FirstPurchasePromotionViewModelFactory, ErrorHandler is the requested type and
        // BaseErrorHandler serves only as the qualifier.
        val baseErrorHandler =
            scope.get<ErrorHandler>(qualifier = TypeQualifier(BaseErrorHandler::class))
        return SplashViewModel(
            useCaseStore = useCaseStore,
            networkConnectivityChecker = networkConnectivityChecker,
            errorHandler = baseErrorHandler
        )
    }
}
