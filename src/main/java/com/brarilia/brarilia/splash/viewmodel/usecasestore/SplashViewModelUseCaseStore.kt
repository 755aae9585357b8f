/*
 * Gathers the use cases that the splash view model draws on into one immutable holder, so a single
 * value carries every account, session, payment, region, truck stop, video and onboarding
 * operation it may call. It has no logic of its own, keeps no state beyond these references, and
 * imposes no order of calls.
 */
package com.brarilia.brarilia.splash.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.usecase.CreateGuestUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SyncLanguagesUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SyncBrariliaCardRegistrationUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.GetPhoneVerificationStateUseCase
import com.brarilia.brarilia.domain.regions.usecase.SyncRegionsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetOnBoardingStateUseCase
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.videotutorial.usecase.GetOnBoardingTutorialAvailabilityUseCase
import com.brarilia.brarilia.usecase.onboarding.GetOnboardingVideoUseCase
import com.brarilia.brarilia.usecase.pushnotification.UpdateUserNotificationTokenUseCase

/**
 * Each property is a val with no default, so all 23 must be supplied when the holder is built, and
 * adding one breaks every construction site unless it gets a default. Being a data class, its
 * equals, hashCode, toString and copy cover all 23, and copy can swap a single use case while
 * keeping the rest. Properties typed as ComplexUseCase or SimpleUseCase accept any implementation
 * with matching type arguments. For example, getTruckStopByIdUseCase takes a String and yields a
 * nullable TruckStopEntity, and synchronizeTruckStopsUseCase maps a Long to a Boolean. The
 * remaining properties require their concrete use case class.
 */
data class SplashViewModelUseCaseStore(
        val synchronizeTruckStopsUseCase: ComplexUseCase<Long, Boolean>,
        val syncAllVideosUseCase: SimpleUseCase<Boolean>,
        val syncGlobalParameters: SimpleUseCase<Boolean>,
        val getOnBoardingStateUseCase: GetOnBoardingStateUseCase,
        val getCurrentAccountUseCase: SimpleUseCase<UserEntity?>,
        val updateUserSessionUseCase: SimpleUseCase<UserEntity?>,
        val getSystemIdentifierUseCase: SimpleUseCase<String>,
        val getOnBoardingTutorialAvailabilityUseCase: GetOnBoardingTutorialAvailabilityUseCase,
        val getPaymentCredentialsUseCase: SimpleUseCase<PaymentCredentialsEntity?>,
        val getTruckStopByIdUseCase: ComplexUseCase<String, TruckStopEntity?>,
        val getFirstPaymentNotificationStateUseCase: SimpleUseCase<Boolean>,
        val changeFirstPaymentNotificationStateUseCase: ComplexUseCase<Boolean, Boolean>,
        val updateUserNotificationTokenUseCase: UpdateUserNotificationTokenUseCase,
        val getOnBoardingVideoUseCase: GetOnboardingVideoUseCase,
        val syncRegionsUseCase: SyncRegionsUseCase,
        val createGuestUserUseCase: CreateGuestUserUseCase,
        val syncDriverInvitations: GetDriverInvitationsUseCase,
        val syncBrariliaCardRegistrationUseCase: SyncBrariliaCardRegistrationUseCase,
        val getPhoneVerificationStateUseCase: GetPhoneVerificationStateUseCase,
        val syncAllPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase,
        val getAllPaymentMethodsUseCase: GetAllPaymentMethodsUseCase,
        val saveDefaultPaymentMethodUseCase: SavePrimaryPaymentMethodUseCase,
        val syncLanguagesUseCase: SyncLanguagesUseCase
)
