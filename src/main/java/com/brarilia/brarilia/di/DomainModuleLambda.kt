/*
 * Fills a Koin Module with one BeanDefinition per use case by running a fixed sequence of
 * registration blocks inside invoke. Each block pairs a producer object with a key and a Kind,
 * then declares it, so no use case is built until a Scope later resolves its key. Keys take one of
 * two forms: the shared ComplexUseCase or SimpleUseCase interface plus a TypeQualifier naming the
 * concrete class, or the concrete class on its own. The first registration is a Kind.Single and
 * every later one is a Kind.Factory, and all of them are declared with the same Options(false,
 * false).
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.ResetPasswordParams
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.account.usecase.ChangePasswordUserUseCase
import com.brarilia.brarilia.domain.account.usecase.CreateGuestUserUseCase
import com.brarilia.brarilia.domain.account.usecase.CreateUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetGuestUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetLanguageSelectorAvailabilityUseCase
import com.brarilia.brarilia.domain.account.usecase.GetLanguagesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserCreditsUseCase
import com.brarilia.brarilia.domain.account.usecase.LogInUserUseCase
import com.brarilia.brarilia.domain.account.usecase.LogOutUserUseCase
import com.brarilia.brarilia.domain.account.usecase.RegisterReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.RequestNewPasswordUseCase
import com.brarilia.brarilia.domain.account.usecase.ResetUserPasswordUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveInitialDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.SyncLanguagesUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateGuestInfoUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserCreditsUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase
import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity
import com.brarilia.brarilia.domain.announcements.usecase.GetActiveAnnouncementUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.PaginatedResults
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.checkout.entity.LastTransactionTimeInfoEntity
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionReceiptUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionsReportUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetAllFuelPurchasesUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateByStopUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetBrariliaPayActionLabelUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetNeedSyncTransactionsUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetOldCheckoutTransactionsUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetProDriverLowCreditsWarningUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetSaveWithBankAvailabilityUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetTransactionsReportUseCase
import com.brarilia.brarilia.domain.checkout.usecase.RegisterManualBrariliaChargeUseCase
import com.brarilia.brarilia.domain.checkout.usecase.SkipSaveWithBankAccountUseCase
import com.brarilia.brarilia.domain.checkout.usecase.SyncTransactionsUseCase
import com.brarilia.brarilia.domain.checkout.usecase.params.GetLatestStopTransactionParams
import com.brarilia.brarilia.domain.checkout.usecase.params.RegisterManualChargeParams
import com.brarilia.brarilia.domain.contacts.usecase.GetContactsUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPhoneNumberVerificationAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPriceRestrictionAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetSignupWithPromoAvailabilityUseCase
import com.brarilia.brarilia.domain.geoservices.entity.PlaceDetailEntity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.geoservices.entity.RouteEntity
import com.brarilia.brarilia.domain.geoservices.repository.params.RoutePointsParams
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetOptimalRouteUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceDetailsByIdUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceSearchesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SavePlaceSearchUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SearchPlacesByNameUseCase
import com.brarilia.brarilia.domain.help.SetupPaymentMethodAvailabilityUseCase
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.invitation.usecase.ResendInvitationUseCase
import com.brarilia.brarilia.domain.invitation.usecase.SaveDriverInvitationUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.ConfirmBrariliaCardUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountCheckoutUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountDashboardUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountModalAvailabilityUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountTruckStopUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardRegistrationUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardWaitingListAvailabilityUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardWaitingListCopyUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveLinkBankAccountSkipDateUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveBrariliaCardPreRegistrationUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveBrariliaCardUserInfoUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveBrariliaCardWaitingListSkipDateUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SetLinkBankAccountModalSeenUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SyncBrariliaCardRegistrationUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.UpdateBrariliaCardUserInfoUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetAcceptedInvitationsNotificationUseCase
import com.brarilia.brarilia.domain.notifications.usecase.MarkNotificationsAsSeenUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetCouchMarksAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetFAQOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetFuelCodeExplainerAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetTruckStopsRestrictionAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.SetCouchMarksSeenUseCase
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.UpdateLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.DeleteBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EditCreditCardsAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDirectDebitReminderAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SkipDirectDebitReminderUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateBankAccountItemUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.GetPhoneVerificationStateUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.RequestPhoneNumberVerificationUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.ResendVerificationCodeUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.VerifyPhoneVerificationCodeUseCase
import com.brarilia.brarilia.domain.promotions.entity.FirstPurchasePromotionEntity
import com.brarilia.brarilia.domain.promotions.usecase.ChangeFirstDiscountPromoStatusUseCase
import com.brarilia.brarilia.domain.promotions.usecase.GetFirsTimeSignupPromoTimeUseCase
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstPurchasePromoLastSeenDateUseCase
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstPurchasePromotionUseCase
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstTimePromoDiscountUseCase
import com.brarilia.brarilia.domain.promotions.usecase.UpdateFirstPurchasePromoLastSeenUseCase
import com.brarilia.brarilia.domain.recommendations.usecase.GetNearbyRadiusForRecommendationsUseCase
import com.brarilia.brarilia.domain.recommendations.usecase.GetNearbyRecommendationsAvailabilityUseCase
import com.brarilia.brarilia.domain.recommendations.usecase.GetRecommendationsAvailabilityUseCase
import com.brarilia.brarilia.domain.referral.entity.ReferralReminderEntity
import com.brarilia.brarilia.domain.referral.usecase.GetReferralReminderAvailabilityUseCase
import com.brarilia.brarilia.domain.referral.usecase.UpdateReferralReminderLastSeenUseCase
import com.brarilia.brarilia.domain.regions.usecase.SaveFavoriteRegionsUseCase
import com.brarilia.brarilia.domain.regions.usecase.SearchRegionsByCodeUseCase
import com.brarilia.brarilia.domain.regions.usecase.SyncRegionsUseCase
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.CancelReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.DeleteReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.ExpireReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetActiveBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationAvailabilityUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByIdUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByStopUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetStartedBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.RegisterReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.SynchronizeBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationFromBrariliaTransactionUseCase
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.rewards.entity.RewardEntity
import com.brarilia.brarilia.domain.rewards.usecase.GetAllRewardsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetCentsPerGallonsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetEarnsAmountUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetGoalsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetLastReferralSkipUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralDescriptionUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralTitleUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralsAvailabilityUseCase
import com.brarilia.brarilia.domain.rewards.usecase.SaveLastReferralSkipUseCase
import com.brarilia.brarilia.domain.rewards.usecase.params.RewardsSearchParams
import com.brarilia.brarilia.domain.session.usecase.CancelCompleteProfileUseCase
import com.brarilia.brarilia.domain.session.usecase.ChangeFirstPaymentNotificationStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCheckoutBrariliaPayTooltipsStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCompleteProfileModalAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.GetFavoriteRegionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetFirstPaymentNotificationStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetGuestContactUseCase
import com.brarilia.brarilia.domain.session.usecase.GetInitialDriverTypeUseCase
import com.brarilia.brarilia.domain.session.usecase.GetBrariliaPayExplainerAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetOldPayExplainerAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetOnBoardingStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetPreyBuyOnBoardingStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetSessionCredentialsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckStopBrariliaPayTooltipsStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckStopOldPurchaseTooltipsStateUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveAccountSessionUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveFavoriteRegionUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveGuestContactUseCase
import com.brarilia.brarilia.domain.session.usecase.SkipCompleteProfileUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateCheckoutBrariliaPayTooltipsStateUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateBrariliaPayExplainerAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOldPayExplainerAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOnBoardingStateUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdatePreBuyOnBoardingStateUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTruckStopBrariliaPayTooltipsStateUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTruckStopOldPurchaseTooltipsStateUseCase
import com.brarilia.brarilia.domain.suggestions.usecase.CreateSuggestionUseCase
import com.brarilia.brarilia.domain.suggestions.usecase.params.CreateSuggestionParams
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.domain.tooltips.usecase.GetBrariliaPayTooltipsUseCase
import com.brarilia.brarilia.domain.tooltips.usecase.GetOldPurchaseTooltipsUseCase
import com.brarilia.brarilia.domain.tooltips.usecase.SyncAllTooltipsUseCase
import com.brarilia.brarilia.domain.truckstops.entity.FuelOfferComparisonEntity
import com.brarilia.brarilia.domain.truckstops.entity.FuelPurchaseFormEntity
import com.brarilia.brarilia.domain.truckstops.entity.RecommendationsReportEntity
import com.brarilia.brarilia.domain.truckstops.entity.StopsUpdateEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.domain.truckstops.usecase.DeleteRecommendationsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetAllSynchronizedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetFeaturedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetFuelOffersIntervalUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetFuelOffersUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetFuelPurchaseInfoUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetHighlightedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRadiusForRecommendationsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentSearchedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecommendationsFirstSeenUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecommendationsReportUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetShowTruckStopOptionInfoUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetStopByIdUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetStopsByLocationUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SaveTruckStopSearchUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopByNameUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByFilterUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SynchronizeTruckStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.UpdateRecommendationsFirstSeenUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.UpdateTruckStopUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.params.FuelPurchaseFormParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.GetStopByIdParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.NearFuelOffersParams
import com.brarilia.brarilia.domain.truckstops.usecase.params.SyncStopsParams
import com.brarilia.brarilia.domain.videotutorial.usecase.GetBrariliaPayTutorialVideoUseCase
import com.brarilia.brarilia.domain.videotutorial.usecase.GetOnBoardingTutorialAvailabilityUseCase
import com.brarilia.brarilia.domain.videotutorial.usecase.SyncAllVideosUseCase
import com.brarilia.brarilia.domain.videotutorial.usecase.UpdateOnBoardingTutorialStateUseCase
import com.brarilia.brarilia.usecase.dashboard.GetVideoTutorialUseCase
import com.brarilia.brarilia.usecase.onboarding.GetOnboardingVideoUseCase
import com.brarilia.brarilia.usecase.pushnotification.UpdateUserNotificationTokenUseCase

import java.util.HashMap

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.DefinitionFactory
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

// Registers the domain use cases in the Koin module; generic use cases are bound by a type qualifier.
internal object DomainModuleLambda : (Module) -> Unit {
    /**
     * Runs as one straight sequence of blocks, each with the same six steps: take a producer
     * object, build a TypeQualifier when the use case is keyed through a shared interface, pick a
     * Kind, construct the BeanDefinition, attach producer and kind, and hand the result to
     * module.declareDefinition. No block reads another block's variables, so each block can be
     * changed on its own. The only cross-block rule is that a primary type and qualifier pair must
     * not repeat. The method returns Unit, which satisfies the (Module) -> Unit type of the
     * enclosing object.
     */
    override fun invoke(module: Module) {
        // The producer is typed as Function2<Scope, DefinitionParameters, T>, which is the JVM
        // shape of Koin's definition lambda Scope.(DefinitionParameters) -> T. That shared shape
        // is why it can be stored in beanDefinition.definition. Its result type has to fit the
        // BeanDefinition's own type argument, here UpdateUserNotificationTokenUseCase, or the
        // assignment further down does not compile. Later blocks often leave this type to
        // inference, but the same fit is still enforced at their assignment.
        var definition: Function2<Scope, DefinitionParameters, UpdateUserNotificationTokenUseCase> =
            DomainModuleDefinition1
        var factory: DefinitionFactory = DefinitionFactory
        // The qualifier names the same class that is also the primary type, so this entry carries
        // both a class key and a qualifier. The GetVideoTutorialUseCase entry further down is
        // built the same way, while the other concrete-class registrations pass null. A lookup for
        // this instance therefore has to supply
        // TypeQualifier(UpdateUserNotificationTokenUseCase::class). Because that qualifier is
        // built from a class literal, renaming the class changes the key along with it, and a
        // misspelled name fails to compile instead of failing at runtime.
        var qualifier: Qualifier = TypeQualifier(UpdateUserNotificationTokenUseCase::class)
        // This null Qualifier is the second BeanDefinition constructor argument in every block of
        // the method. The numbered variables with the same stem, from secondaryTypeInstanceHolder2
        // onward, hold Kind values instead. Those only ever feed beanDefinition.kind and never
        // reach the constructor, so changing one of them changes only how its own entry is
        // instantiated.
        var secondaryTypeInstanceHolder: Qualifier? = null
        // Kind.Single appears only in this block. With the first Options flag false, the instance
        // is built lazily on its first resolution, and the same object is then returned for the
        // life of the Koin context. Any fields it keeps are therefore shared by every caller. For
        // example, two classes that inject it receive one object, whereas two lookups of any
        // Kind.Factory entry below yield two distinct objects.
        var defaultTypeParameters: Kind = Kind.Single
        // A BeanDefinition is identified by its qualifier together with its primary type. For most
        // entries below, the primary type is the shared ComplexUseCase or SimpleUseCase class,
        // which leaves the qualifier as the only part of the key that tells them apart. Two such
        // entries with equal qualifiers would therefore describe the same key.
        var beanDefinition: BeanDefinition<UpdateUserNotificationTokenUseCase> = BeanDefinition(
            qualifier, secondaryTypeInstanceHolder,
            UpdateUserNotificationTokenUseCase::class
        )
        // The producer and the kind are attached before declareDefinition so that the object the
        // module receives is already complete; the constructor call above takes neither. Koin runs
        // this producer when the entry is resolved, and the kind decides whether that result is
        // kept for reuse or rebuilt on every request.
        beanDefinition.definition = definition
        beanDefinition.kind = defaultTypeParameters
        // Options(false, false) means the entry is not created when Koin starts and is not marked
        // as overriding another entry. The first flag is why the Kind.Single above stays lazy
        // until its first lookup. Every block in the method passes this same pair, so none of the
        // registrations is eager and none of them is flagged as a replacement.
        module.declareDefinition(beanDefinition, Options(false, false))
        // This producer is declared with star projections, so the declaration states only that
        // some ComplexUseCase is produced, not which type arguments it uses. A caller that fetches
        // it names the type arguments itself. Because ComplexUseCase::class carries no type
        // arguments, a wrong choice does not show up at lookup; it surfaces later as a cast
        // failure at the point where values are used.
        var definition2:
                Function2<Scope, DefinitionParameters, ComplexUseCase<*, *>> =
            DomainModuleDefinition2
        var factory2: DefinitionFactory = DefinitionFactory
        // SearchPlacesByNameUseCase serves only as the key. The primary type of this entry is the
        // interface ComplexUseCase, and no secondary type is bound, so the entry sits under
        // ComplexUseCase::class and not under SearchPlacesByNameUseCase::class. A lookup by the
        // concrete class alone does not describe this entry.
        var qualifier2: Qualifier = TypeQualifier(SearchPlacesByNameUseCase::class)
        // Kind.Factory makes Koin run the producer on every resolution. Injecting this use case
        // into two classes gives two separate instances, and anything one instance stores in its
        // own fields is not seen by the other. Every block from here to the end of the method uses
        // this kind.
        var secondaryTypeInstanceHolder2: Kind = Kind.Factory
        var beanDefinition2:
                BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier2, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition2.definition = definition2
        beanDefinition2.kind = secondaryTypeInstanceHolder2
        module.declareDefinition(beanDefinition2, Options(false, false))
        // Unlike the star-projected entry above, this producer is declared as
        // ComplexUseCase<String, PlaceDetailEntity>, so the compiler checks that the producer
        // object yields exactly that type. The check ends at compile time. What the module stores
        // is ComplexUseCase::class plus the GetPlaceDetailsByIdUseCase qualifier, with no trace of
        // String or PlaceDetailEntity.
        var definition3:
                Function2<Scope, DefinitionParameters, ComplexUseCase<String, PlaceDetailEntity>> =
            DomainModuleDefinition3
        var factory3: DefinitionFactory = DefinitionFactory
        var qualifier3: Qualifier = TypeQualifier(GetPlaceDetailsByIdUseCase::class)
        var secondaryTypeInstanceHolder3: Kind = Kind.Factory
        var beanDefinition3:
                BeanDefinition<ComplexUseCase<String, PlaceDetailEntity>> =
            BeanDefinition(qualifier3, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition3.definition = definition3
        beanDefinition3.kind = secondaryTypeInstanceHolder3
        module.declareDefinition(beanDefinition3, Options(false, false))
        var definition4:
                Function2<Scope, DefinitionParameters, ComplexUseCase<*, *>> =
            DomainModuleDefinition4
        var factory4: DefinitionFactory = DefinitionFactory
        // SearchTruckStopsByRouteUseCase is star-projected like the place search, while the entry
        // that follows is fully typed with RoutePointsParams and RouteEntity. Both sit under
        // ComplexUseCase::class, so only the qualifiers, SearchTruckStopsByRouteUseCase and
        // GetOptimalRouteUseCase, keep the two apart.
        var qualifier4: Qualifier = TypeQualifier(SearchTruckStopsByRouteUseCase::class)
        var secondaryTypeInstanceHolder4: Kind = Kind.Factory
        var beanDefinition4:
                BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier4, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition4.definition = definition4
        beanDefinition4.kind = secondaryTypeInstanceHolder4
        module.declareDefinition(beanDefinition4, Options(false, false))
        var definition5:
                Function2<Scope, DefinitionParameters, ComplexUseCase<RoutePointsParams, RouteEntity>> =
            DomainModuleDefinition5
        var factory5: DefinitionFactory = DefinitionFactory
        var qualifier5: Qualifier = TypeQualifier(GetOptimalRouteUseCase::class)
        var secondaryTypeInstanceHolder5: Kind = Kind.Factory
        var beanDefinition5:
                BeanDefinition<ComplexUseCase<RoutePointsParams, RouteEntity>> =
            BeanDefinition(qualifier5, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition5.definition = definition5
        beanDefinition5.kind = secondaryTypeInstanceHolder5
        module.declareDefinition(beanDefinition5, Options(false, false))
        // From here on, the producer's type is often inferred from the object instead of being
        // written out. The assignment to beanDefinition6.definition still demands a value that
        // fits Function2<Scope, DefinitionParameters, ComplexUseCase<*, *>>, so a producer whose
        // result is not a ComplexUseCase fails there at compile time. A producer returning a more
        // specific ComplexUseCase<A, B> is also accepted, because Function2 is covariant in its
        // result.
        var definition6 = DomainModuleDefinition6
        var factory6: DefinitionFactory = DefinitionFactory
        var qualifier6: Qualifier = TypeQualifier(GetStopsByLocationUseCase::class)
        var secondaryTypeInstanceHolder6: Kind = Kind.Factory
        var beanDefinition6:
                BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier6, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition6.definition = definition6
        beanDefinition6.kind = secondaryTypeInstanceHolder6
        module.declareDefinition(beanDefinition6, Options(false, false))
        var definition7 = DomainModuleDefinition7
        var factory7: DefinitionFactory = DefinitionFactory
        var qualifier7: Qualifier = TypeQualifier(GetCurrentLocationUseCase::class)
        var secondaryTypeInstanceHolder7: Kind = Kind.Factory
        // GetCurrentLocationUseCase is the first entry under SimpleUseCase::class and is typed
        // SimpleUseCase<PointEntity>. SimpleUseCase and ComplexUseCase are different primary
        // types, so a SimpleUseCase entry and a ComplexUseCase entry never share a key, even with
        // the same qualifier. Within one interface, however, each qualifier must be distinct.
        var beanDefinition7: BeanDefinition<SimpleUseCase<PointEntity>> =
            BeanDefinition(qualifier7, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition7.definition = definition7
        beanDefinition7.kind = secondaryTypeInstanceHolder7
        module.declareDefinition(beanDefinition7, Options(false, false))
        var definition8 = DomainModuleDefinition8
        var factory8: DefinitionFactory = DefinitionFactory
        var qualifier8: Qualifier = TypeQualifier(GetStopByIdUseCase::class)
        var secondaryTypeInstanceHolder8: Kind = Kind.Factory
        // GetStopByIdUseCase is ComplexUseCase<String, TruckStopEntity>. UpdateTruckStopUseCase
        // further down also ends in TruckStopEntity but has GetStopByIdParams as its first type
        // argument. Because the two differ in that argument, a mixed-up qualifier between them
        // shows up as a cast failure on use. Entries whose declared types are identical give no
        // such signal.
        var beanDefinition8: BeanDefinition<ComplexUseCase<String, TruckStopEntity>> =
            BeanDefinition(qualifier8, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition8.definition = definition8
        beanDefinition8.kind = secondaryTypeInstanceHolder8
        module.declareDefinition(beanDefinition8, Options(false, false))
        var definition9 = DomainModuleDefinition9
        var factory9: DefinitionFactory = DefinitionFactory
        var qualifier9: Qualifier = TypeQualifier(GetStripePaymentCredentialsUseCase::class)
        var secondaryTypeInstanceHolder9: Kind = Kind.Factory
        // GetStripePaymentCredentialsUseCase is registered as
        // SimpleUseCase<PaymentCredentialsEntity>. SimpleUseCase takes a single type argument,
        // against the two of ComplexUseCase, so the two interfaces cannot stand in for one another
        // at a call site, whatever qualifier is used.
        var beanDefinition9: BeanDefinition<SimpleUseCase<PaymentCredentialsEntity>> =
            BeanDefinition(qualifier9, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition9.definition = definition9
        beanDefinition9.kind = secondaryTypeInstanceHolder9
        module.declareDefinition(beanDefinition9, Options(false, false))
        var definition10 = DomainModuleDefinition10
        var factory10: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder10: Kind = Kind.Factory
        // This block drops the qualifier. GetDriverTypesUseCase is registered under its own class
        // with null as the first constructor argument, so a lookup of that class alone finds it.
        // From here the qualifier counter falls behind the block counter: this block has no
        // qualifier10, and the name qualifier10 belongs to block eleven.
        var beanDefinition10: BeanDefinition<GetDriverTypesUseCase> = BeanDefinition(
            null, secondaryTypeInstanceHolder, GetDriverTypesUseCase::class
        )
        beanDefinition10.definition = definition10
        beanDefinition10.kind = secondaryTypeInstanceHolder10
        module.declareDefinition(beanDefinition10, Options(false, false))
        var definition11: Function2<Scope, DefinitionParameters, ComplexUseCase<UserDataParams, UserEntity>> =
            DomainModuleDefinition11
        var factory11: DefinitionFactory = DefinitionFactory
        // The gap between the counters works like this: each block without a qualifier widens it
        // by one. After block 10 the gap is 1, so qualifier10 sits in block 11. After blocks 21
        // and 22 it is 3, so qualifier20 sits in block 23. After 81 and 82 it is 5 (qualifier78 in
        // block 83), after 97 it is 6 (qualifier92 in block 98), and after blocks 109 to 114 it is
        // 12 (qualifier103 in block 115). Matching a qualifier to a block by its number alone
        // therefore picks the wrong one.
        var qualifier10: Qualifier = TypeQualifier(CreateUserUseCase::class)
        var secondaryTypeInstanceHolder11: Kind = Kind.Factory
        // CreateUserUseCase here and UpdateUserUseCase next have exactly the same declared type,
        // ComplexUseCase<UserDataParams, UserEntity>. Suppose a caller asks for that type with the
        // UpdateUserUseCase qualifier where CreateUserUseCase was meant. That lookup compiles and
        // runs without any type error, so the qualifier is the only thing that selects the right
        // behaviour.
        var beanDefinition11: BeanDefinition<ComplexUseCase<UserDataParams, UserEntity>> =
            BeanDefinition(qualifier10, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition11.definition = definition11
        beanDefinition11.kind = secondaryTypeInstanceHolder11
        module.declareDefinition(beanDefinition11, Options(false, false))
        var definition12: Function2<Scope, DefinitionParameters, ComplexUseCase<UserDataParams, UserEntity>> =
            DomainModuleDefinition12
        var factory12: DefinitionFactory = DefinitionFactory
        var qualifier11: Qualifier = TypeQualifier(UpdateUserUseCase::class)
        var secondaryTypeInstanceHolder12: Kind = Kind.Factory
        var beanDefinition12: BeanDefinition<ComplexUseCase<UserDataParams, UserEntity>> =
            BeanDefinition(qualifier11, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition12.definition = definition12
        beanDefinition12.kind = secondaryTypeInstanceHolder12
        module.declareDefinition(beanDefinition12, Options(false, false))
        // ChangePasswordUserUseCase is typed with java.util.HashMap<String, String> as its first
        // argument, which is what the java.util.HashMap import is for. This file does not say
        // which keys that map is expected to carry. A caller has to pass a value that is
        // statically a HashMap, for example from hashMapOf(); a value typed only as Map or
        // MutableMap does not match the declared type.
        var definition13:
                Function2<Scope, DefinitionParameters, ComplexUseCase<HashMap<String, String>,
                        Boolean>> =
            DomainModuleDefinition13
        var factory13: DefinitionFactory = DefinitionFactory
        var qualifier12: Qualifier = TypeQualifier(ChangePasswordUserUseCase::class)
        var secondaryTypeInstanceHolder13: Kind = Kind.Factory
        var beanDefinition13:
                BeanDefinition<ComplexUseCase<HashMap<String, String>, Boolean>> =
            BeanDefinition(qualifier12, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition13.definition = definition13
        beanDefinition13.kind = secondaryTypeInstanceHolder13
        module.declareDefinition(beanDefinition13, Options(false, false))
        var definition14 = DomainModuleDefinition14
        var factory14: DefinitionFactory = DefinitionFactory
        // SaveAccountSessionUseCase is ComplexUseCase<UserEntity, Boolean>.
        // GetCurrentUserSessionUseCase next and UpdateUserSessionUseCase further down are both
        // SimpleUseCase<UserEntity>. Those two have identical declared types, so swapping their
        // qualifiers gives no type signal. Only the SaveAccountSessionUseCase entry differs by
        // interface.
        var qualifier13: Qualifier = TypeQualifier(SaveAccountSessionUseCase::class)
        var secondaryTypeInstanceHolder14: Kind = Kind.Factory
        var beanDefinition14:
                BeanDefinition<ComplexUseCase<UserEntity, Boolean>> =
            BeanDefinition(qualifier13, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition14.definition = definition14
        beanDefinition14.kind = secondaryTypeInstanceHolder14
        module.declareDefinition(beanDefinition14, Options(false, false))
        var definition15 = DomainModuleDefinition15
        var factory15: DefinitionFactory = DefinitionFactory
        var qualifier14: Qualifier = TypeQualifier(GetCurrentUserSessionUseCase::class)
        var secondaryTypeInstanceHolder15: Kind = Kind.Factory
        var beanDefinition15: BeanDefinition<SimpleUseCase<UserEntity>> =
            BeanDefinition(qualifier14, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition15.definition = definition15
        beanDefinition15.kind = secondaryTypeInstanceHolder15
        module.declareDefinition(beanDefinition15, Options(false, false))
        var definition16 = DomainModuleDefinition16
        var factory16: DefinitionFactory = DefinitionFactory
        var qualifier15: Qualifier = TypeQualifier(LogInUserUseCase::class)
        var secondaryTypeInstanceHolder16: Kind = Kind.Factory
        // LogInUserUseCase is ComplexUseCase<UserLoginParams, UserEntity>. It ends in the same
        // UserEntity type as CreateUserUseCase, UpdateUserUseCase and the session entries, so a
        // UserEntity value fits all of those declared types. LogOutUserUseCase in the next block
        // is a plain SimpleUseCase<Boolean>.
        var beanDefinition16: BeanDefinition<ComplexUseCase<UserLoginParams, UserEntity>> =
            BeanDefinition(qualifier15, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition16.definition = definition16
        beanDefinition16.kind = secondaryTypeInstanceHolder16
        module.declareDefinition(beanDefinition16, Options(false, false))
        var definition17 = DomainModuleDefinition17
        var factory17: DefinitionFactory = DefinitionFactory
        var qualifier16: Qualifier = TypeQualifier(LogOutUserUseCase::class)
        var secondaryTypeInstanceHolder17: Kind = Kind.Factory
        // SimpleUseCase<Boolean> is repeated across many entries in this method, including
        // LogOutUserUseCase, GetPreyBuyOnBoardingStateUseCase, GetReservationAvailabilityUseCase,
        // SynchronizeGlobalParametersUseCase and the tooltip state getters. A caller injecting
        // SimpleUseCase<Boolean> gets whichever of them its qualifier names, and nothing else
        // checks that choice.
        var beanDefinition17: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier16, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition17.definition = definition17
        beanDefinition17.kind = secondaryTypeInstanceHolder17
        module.declareDefinition(beanDefinition17, Options(false, false))
        var definition18:
                Function2<Scope, DefinitionParameters, ComplexUseCase<PlaceEntity, Boolean>> =
            DomainModuleDefinition18
        var factory18: DefinitionFactory = DefinitionFactory
        // SavePlaceSearchUseCase is ComplexUseCase<PlaceEntity, Boolean>, and
        // GetPlaceSearchesUseCase in the next block is star-projected. Further down,
        // SaveTruckStopSearchUseCase and GetRecentSearchedStopsUseCase repeat this layout with
        // TruckStopEntity: a fully typed save entry followed by a star-projected read entry.
        var qualifier17: Qualifier = TypeQualifier(SavePlaceSearchUseCase::class)
        var secondaryTypeInstanceHolder18: Kind = Kind.Factory
        var beanDefinition18:
                BeanDefinition<ComplexUseCase<PlaceEntity, Boolean>> =
            BeanDefinition(qualifier17, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition18.definition = definition18
        beanDefinition18.kind = secondaryTypeInstanceHolder18
        module.declareDefinition(beanDefinition18, Options(false, false))
        var definition19:
                Function2<Scope, DefinitionParameters, ComplexUseCase<*, *>> =
            DomainModuleDefinition19
        var factory19: DefinitionFactory = DefinitionFactory
        var qualifier18: Qualifier = TypeQualifier(GetPlaceSearchesUseCase::class)
        var secondaryTypeInstanceHolder19: Kind = Kind.Factory
        var beanDefinition19:
                BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier18, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition19.definition = definition19
        beanDefinition19.kind = secondaryTypeInstanceHolder19
        module.declareDefinition(beanDefinition19, Options(false, false))
        var definition20:
                Function2<Scope, DefinitionParameters, ComplexUseCase<NearFuelOffersParams,
                        FuelOfferComparisonEntity>> =
            DomainModuleDefinition20
        var factory20: DefinitionFactory = DefinitionFactory
        var qualifier19: Qualifier = TypeQualifier(GetFuelOffersUseCase::class)
        var secondaryTypeInstanceHolder20: Kind = Kind.Factory
        var beanDefinition20:
                BeanDefinition<ComplexUseCase<NearFuelOffersParams,
                        FuelOfferComparisonEntity>> =
            BeanDefinition(qualifier19, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition20.definition = definition20
        beanDefinition20.kind = secondaryTypeInstanceHolder20
        module.declareDefinition(beanDefinition20, Options(false, false))
        var definition21 = DomainModuleDefinition21
        var factory21: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder21: Kind = Kind.Factory
        // UpdateOnBoardingStateUseCase and GetOnBoardingStateUseCase are registered by their own
        // classes with no qualifier. The pre-buy onboarding pair further down is instead
        // registered through SimpleUseCase and ComplexUseCase with qualifiers. The two pairs are
        // therefore fetched differently: this one by class, for example
        // get<GetOnBoardingStateUseCase>(), and the other by interface plus
        // TypeQualifier(GetPreyBuyOnBoardingStateUseCase::class).
        var beanDefinition21: BeanDefinition<UpdateOnBoardingStateUseCase> =
            BeanDefinition(null, secondaryTypeInstanceHolder, UpdateOnBoardingStateUseCase::class)
        beanDefinition21.definition = definition21
        beanDefinition21.kind = secondaryTypeInstanceHolder21
        module.declareDefinition(beanDefinition21, Options(false, false))
        var definition22 = DomainModuleDefinition22
        var factory22: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder22: Kind = Kind.Factory
        var beanDefinition22: BeanDefinition<GetOnBoardingStateUseCase> =
            BeanDefinition(null, secondaryTypeInstanceHolder, GetOnBoardingStateUseCase::class)
        beanDefinition22.definition = definition22
        beanDefinition22.kind = secondaryTypeInstanceHolder22
        module.declareDefinition(beanDefinition22, Options(false, false))
        var definition23:
                Function2<Scope, DefinitionParameters, ComplexUseCase<*, *>> =
            DomainModuleDefinition23
        var factory23: DefinitionFactory = DefinitionFactory
        var qualifier20: Qualifier = TypeQualifier(GetFuelOffersIntervalUseCase::class)
        var secondaryTypeInstanceHolder23: Kind = Kind.Factory
        var beanDefinition23:
                BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier20, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition23.definition = definition23
        beanDefinition23.kind = secondaryTypeInstanceHolder23
        module.declareDefinition(beanDefinition23, Options(false, false))
        var definition24:
                Function2<Scope, DefinitionParameters, ComplexUseCase<*, *>> =
            DomainModuleDefinition24
        var factory24: DefinitionFactory = DefinitionFactory
        // SearchTruckStopsByFilterUseCase is star-projected, like the searches by route and by
        // name. All three stop searches are keyed by ComplexUseCase::class plus their own
        // qualifier. A caller must therefore supply both the type arguments and the matching
        // qualifier for whichever search it needs.
        var qualifier21: Qualifier = TypeQualifier(SearchTruckStopsByFilterUseCase::class)
        var secondaryTypeInstanceHolder24: Kind = Kind.Factory
        var beanDefinition24:
                BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier21, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition24.definition = definition24
        beanDefinition24.kind = secondaryTypeInstanceHolder24
        module.declareDefinition(beanDefinition24, Options(false, false))
        var definition25 = DomainModuleDefinition25
        var factory25: DefinitionFactory = DefinitionFactory
        var qualifier22: Qualifier = TypeQualifier(GetSessionCredentialsUseCase::class)
        var secondaryTypeInstanceHolder25: Kind = Kind.Factory
        // GetSessionCredentialsUseCase is SimpleUseCase<AuthenticationCredentialsEntity>, which
        // differs in declared type from the SimpleUseCase<UserEntity> session entries. Fetching
        // one of those session entries under this qualifier by mistake therefore ends in a cast
        // failure once the value is read, rather than passing silently.
        var beanDefinition25: BeanDefinition<SimpleUseCase<AuthenticationCredentialsEntity>> =
            BeanDefinition(qualifier22, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition25.definition = definition25
        beanDefinition25.kind = secondaryTypeInstanceHolder25
        module.declareDefinition(beanDefinition25, Options(false, false))
        var definition26 = DomainModuleDefinition26
        var factory26: DefinitionFactory = DefinitionFactory
        var qualifier23: Qualifier = TypeQualifier(GetAllFuelPurchasesUseCase::class)
        var secondaryTypeInstanceHolder26: Kind = Kind.Factory
        // GetAllFuelPurchasesUseCase is star-projected. GetFuelPurchaseInfoUseCase in the next
        // block is fully typed with FuelPurchaseFormParams and FuelPurchaseFormEntity, both
        // imported from the truck stop packages. Only the second of these two purchase entries has
        // its type arguments checked when the producer is assigned.
        var beanDefinition26:
                BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier23, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition26.definition = definition26
        beanDefinition26.kind = secondaryTypeInstanceHolder26
        module.declareDefinition(beanDefinition26, Options(false, false))
        var definition27 = DomainModuleDefinition27
        var factory27: DefinitionFactory = DefinitionFactory
        var qualifier24: Qualifier = TypeQualifier(GetFuelPurchaseInfoUseCase::class)
        var secondaryTypeInstanceHolder27: Kind = Kind.Factory
        var beanDefinition27:
                BeanDefinition<ComplexUseCase<FuelPurchaseFormParams, FuelPurchaseFormEntity>> =
            BeanDefinition(qualifier24, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition27.definition = definition27
        beanDefinition27.kind = secondaryTypeInstanceHolder27
        module.declareDefinition(beanDefinition27, Options(false, false))
        var definition28 = DomainModuleDefinition28
        var factory28: DefinitionFactory = DefinitionFactory
        // This qualifier class is spelled GetPreyBuyOnBoardingStateUseCase, while its partner in
        // the next block is UpdatePreBuyOnBoardingStateUseCase. Both qualifiers come from class
        // literals, so lookups must use exactly these class names as they stand. The compiler
        // rejects any other spelling, which keeps a mismatch from reaching runtime.
        var qualifier25: Qualifier = TypeQualifier(GetPreyBuyOnBoardingStateUseCase::class)
        var secondaryTypeInstanceHolder28: Kind = Kind.Factory
        var beanDefinition28: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier25, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition28.definition = definition28
        beanDefinition28.kind = secondaryTypeInstanceHolder28
        module.declareDefinition(beanDefinition28, Options(false, false))
        var definition29 = DomainModuleDefinition29
        var factory29: DefinitionFactory = DefinitionFactory
        var qualifier26: Qualifier = TypeQualifier(UpdatePreBuyOnBoardingStateUseCase::class)
        var secondaryTypeInstanceHolder29: Kind = Kind.Factory
        // UpdatePreBuyOnBoardingStateUseCase is ComplexUseCase<Boolean, Boolean>. That is the same
        // declared type as every updater in this method that is paired with a
        // SimpleUseCase<Boolean> getter. Among those updaters, the qualifier is therefore the only
        // thing that decides which stored state a call reaches.
        var beanDefinition29:
                BeanDefinition<ComplexUseCase<Boolean, Boolean>> =
            BeanDefinition(qualifier26, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition29.definition = definition29
        beanDefinition29.kind = secondaryTypeInstanceHolder29
        module.declareDefinition(beanDefinition29, Options(false, false))
        var definition30 = DomainModuleDefinition30
        var factory30: DefinitionFactory = DefinitionFactory
        var qualifier27: Qualifier = TypeQualifier(RequestNewPasswordUseCase::class)
        var secondaryTypeInstanceHolder30: Kind = Kind.Factory
        // RequestNewPasswordUseCase is ComplexUseCase<String, Boolean>, while
        // ResetUserPasswordUseCase in the next block has ResetPasswordParams as its first type
        // argument. Together with ChangePasswordUserUseCase and its HashMap argument, that makes
        // three password entries with three different first type arguments, so a mixed-up
        // qualifier among them surfaces as a cast failure.
        var beanDefinition30: BeanDefinition<ComplexUseCase<String, Boolean>> =
            BeanDefinition(qualifier27, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition30.definition = definition30
        beanDefinition30.kind = secondaryTypeInstanceHolder30
        module.declareDefinition(beanDefinition30, Options(false, false))
        var definition31 = DomainModuleDefinition31
        var factory31: DefinitionFactory = DefinitionFactory
        var qualifier28: Qualifier = TypeQualifier(ResetUserPasswordUseCase::class)
        var secondaryTypeInstanceHolder31: Kind = Kind.Factory
        var beanDefinition31: BeanDefinition<ComplexUseCase<ResetPasswordParams, Boolean>> =
            BeanDefinition(qualifier28, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition31.definition = definition31
        beanDefinition31.kind = secondaryTypeInstanceHolder31
        module.declareDefinition(beanDefinition31, Options(false, false))
        var definition32 = DomainModuleDefinition32
        var factory32: DefinitionFactory = DefinitionFactory
        var qualifier29: Qualifier = TypeQualifier(UpdateUserSessionUseCase::class)
        var secondaryTypeInstanceHolder32: Kind = Kind.Factory
        // UpdateUserSessionUseCase is declared SimpleUseCase<UserEntity>, exactly like
        // GetCurrentUserSessionUseCase. Both are reachable only through their qualifiers. Unlike
        // SaveAccountSessionUseCase, this entry takes no first type argument, because
        // SimpleUseCase has only one.
        var beanDefinition32: BeanDefinition<SimpleUseCase<UserEntity>> =
            BeanDefinition(qualifier29, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition32.definition = definition32
        beanDefinition32.kind = secondaryTypeInstanceHolder32
        module.declareDefinition(beanDefinition32, Options(false, false))
        var definition33 = DomainModuleDefinition33
        var factory33: DefinitionFactory = DefinitionFactory
        var qualifier30: Qualifier = TypeQualifier(GetAllRewardsUseCase::class)
        var secondaryTypeInstanceHolder33: Kind = Kind.Factory
        // GetAllRewardsUseCase nests one generic inside another: its second type argument is
        // PaginatedResults<RewardEntity>, paired with RewardsSearchParams. Neither level of type
        // arguments survives into ComplexUseCase::class. A caller must restate the full nested
        // type when it fetches this entry, and a mismatch appears only when the results are read.
        var beanDefinition33:
                BeanDefinition<ComplexUseCase<RewardsSearchParams, PaginatedResults<RewardEntity>>> =
            BeanDefinition(qualifier30, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition33.definition = definition33
        beanDefinition33.kind = secondaryTypeInstanceHolder33
        module.declareDefinition(beanDefinition33, Options(false, false))
        var definition34 = DomainModuleDefinition34
        var factory34: DefinitionFactory = DefinitionFactory
        var qualifier31: Qualifier = TypeQualifier(RegisterReferralCodeUseCase::class)
        var secondaryTypeInstanceHolder34: Kind = Kind.Factory
        // RegisterReferralCodeUseCase shares the declared type ComplexUseCase<String, Boolean>
        // with RequestNewPasswordUseCase and several later entries. Because the interface and type
        // arguments are the same, its qualifier is what separates it from them.
        var beanDefinition34: BeanDefinition<ComplexUseCase<String, Boolean>> =
            BeanDefinition(qualifier31, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition34.definition = definition34
        beanDefinition34.kind = secondaryTypeInstanceHolder34
        module.declareDefinition(beanDefinition34, Options(false, false))
        var definition35 = DomainModuleDefinition35
        var factory35: DefinitionFactory = DefinitionFactory
        var qualifier32: Qualifier = TypeQualifier(RegisterReservationUseCase::class)
        var secondaryTypeInstanceHolder35: Kind = Kind.Factory
        // The reservation entries start here and run through ExpireReservationUseCase.
        // RegisterReservationUseCase is typed with CreateReservationParams and ReservationEntity,
        // and SynchronizeBrariliaReservationsUseCase is star-projected.
        // GetReservationByStopUseCase has a String first argument and ends in ReservationEntity.
        // CancelReservationUseCase is ComplexUseCase<String, Boolean>, and
        // GetReservationAvailabilityUseCase is a SimpleUseCase<Boolean>.
        var beanDefinition35:
                BeanDefinition<ComplexUseCase<CreateReservationParams,
                        ReservationEntity>> =
            BeanDefinition(qualifier32, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition35.definition = definition35
        beanDefinition35.kind = secondaryTypeInstanceHolder35
        module.declareDefinition(beanDefinition35, Options(false, false))
        var definition36 = DomainModuleDefinition36
        var factory36: DefinitionFactory = DefinitionFactory
        var qualifier33: Qualifier = TypeQualifier(SynchronizeBrariliaReservationsUseCase::class)
        var secondaryTypeInstanceHolder36: Kind = Kind.Factory
        var beanDefinition36:
                BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier33, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition36.definition = definition36
        beanDefinition36.kind = secondaryTypeInstanceHolder36
        module.declareDefinition(beanDefinition36, Options(false, false))
        var definition37 = DomainModuleDefinition37
        var factory37: DefinitionFactory = DefinitionFactory
        var qualifier34: Qualifier = TypeQualifier(GetReservationByStopUseCase::class)
        var secondaryTypeInstanceHolder37: Kind = Kind.Factory
        // GetReservationByStopUseCase and GetReservationByIdUseCase further down both end in
        // ReservationEntity. The first has String as its first type argument and the second has
        // GetReservationParams, so their declared types differ only in that first position.
        var beanDefinition37:
                BeanDefinition<ComplexUseCase<String, ReservationEntity>> =
            BeanDefinition(qualifier34, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition37.definition = definition37
        beanDefinition37.kind = secondaryTypeInstanceHolder37
        module.declareDefinition(beanDefinition37, Options(false, false))
        var definition38 = DomainModuleDefinition38
        var factory38: DefinitionFactory = DefinitionFactory
        var qualifier35: Qualifier = TypeQualifier(CancelReservationUseCase::class)
        var secondaryTypeInstanceHolder38: Kind = Kind.Factory
        // CancelReservationUseCase is ComplexUseCase<String, Boolean>, the same declared type as
        // DeleteReservationUseCase further down. Confusing the two qualifiers compiles and runs
        // without any error, so callers must pick the qualifier deliberately.
        var beanDefinition38: BeanDefinition<ComplexUseCase<String, Boolean>> =
            BeanDefinition(qualifier35, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition38.definition = definition38
        beanDefinition38.kind = secondaryTypeInstanceHolder38
        module.declareDefinition(beanDefinition38, Options(false, false))
        var definition39 = DomainModuleDefinition39
        var factory39: DefinitionFactory = DefinitionFactory
        var qualifier36: Qualifier = TypeQualifier(GetReservationAvailabilityUseCase::class)
        var secondaryTypeInstanceHolder39: Kind = Kind.Factory
        var beanDefinition39: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier36, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition39.definition = definition39
        beanDefinition39.kind = secondaryTypeInstanceHolder39
        module.declareDefinition(beanDefinition39, Options(false, false))
        var definition40 = DomainModuleDefinition40
        var factory40: DefinitionFactory = DefinitionFactory
        var qualifier37: Qualifier = TypeQualifier(ExpireReservationUseCase::class)
        var secondaryTypeInstanceHolder40: Kind = Kind.Factory
        // ExpireReservationUseCase has ReservationEntity as its first type argument. That is also
        // the second type argument of RegisterReservationUseCase and of both reservation lookups,
        // so a ReservationEntity value fits all of these declared types without conversion.
        var beanDefinition40: BeanDefinition<ComplexUseCase<ReservationEntity, Boolean>> =
            BeanDefinition(qualifier37, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition40.definition = definition40
        beanDefinition40.kind = secondaryTypeInstanceHolder40
        module.declareDefinition(beanDefinition40, Options(false, false))
        var definition41 = DomainModuleDefinition41
        var factory41: DefinitionFactory = DefinitionFactory
        var qualifier38: Qualifier = TypeQualifier(SynchronizeGlobalParametersUseCase::class)
        var secondaryTypeInstanceHolder41: Kind = Kind.Factory
        // SynchronizeGlobalParametersUseCase is SimpleUseCase<Boolean>.
        // GetShowTruckStopOptionInfoUseCase further down is SimpleUseCase<ParameterEntity>, with
        // ParameterEntity imported from the same parameters package as this use case.
        var beanDefinition41: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier38, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition41.definition = definition41
        beanDefinition41.kind = secondaryTypeInstanceHolder41
        module.declareDefinition(beanDefinition41, Options(false, false))
        var definition42 = DomainModuleDefinition42
        var factory42: DefinitionFactory = DefinitionFactory
        var qualifier39: Qualifier = TypeQualifier(GetSystemIdentifierUseCase::class)
        var secondaryTypeInstanceHolder42: Kind = Kind.Factory
        // GetSystemIdentifierUseCase is one of several SimpleUseCase<String> entries. The others
        // are GetBrariliaPayActionLabelUseCase, GetFirstPurchasePromoLastSeenDateUseCase,
        // GetReferralDescriptionUseCase, GetLastReferralSkipUseCase, GetReferralTitleUseCase and
        // GetGuestContactUseCase, and all of them are distinguished only by qualifier.
        var beanDefinition42: BeanDefinition<SimpleUseCase<String>> =
            BeanDefinition(qualifier39, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition42.definition = definition42
        beanDefinition42.kind = secondaryTypeInstanceHolder42
        module.declareDefinition(beanDefinition42, Options(false, false))
        var definition43 = DomainModuleDefinition43
        var factory43: DefinitionFactory = DefinitionFactory
        var qualifier40: Qualifier = TypeQualifier(GetEarnsAmountUseCase::class)
        var secondaryTypeInstanceHolder43: Kind = Kind.Factory
        // GetEarnsAmountUseCase is SimpleUseCase<Double>, the same declared type as
        // GetCentsPerGallonsUseCase further down. No other SimpleUseCase entry in this method uses
        // Double, so a mistaken qualifier between these two alone goes unnoticed by the types.
        var beanDefinition43: BeanDefinition<SimpleUseCase<Double>> =
            BeanDefinition(qualifier40, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition43.definition = definition43
        beanDefinition43.kind = secondaryTypeInstanceHolder43
        module.declareDefinition(beanDefinition43, Options(false, false))
        var definition44 = DomainModuleDefinition44
        var factory44: DefinitionFactory = DefinitionFactory
        var qualifier41: Qualifier = TypeQualifier(SearchTruckStopByNameUseCase::class)
        var secondaryTypeInstanceHolder44: Kind = Kind.Factory
        // SearchTruckStopByNameUseCase is star-projected. It is the third stop search keyed under
        // ComplexUseCase::class, after the searches by route and by filter, and its declaration
        // does not record what the caller passes in or gets back.
        var beanDefinition44: BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier41, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition44.definition = definition44
        beanDefinition44.kind = secondaryTypeInstanceHolder44
        module.declareDefinition(beanDefinition44, Options(false, false))
        var definition45 = DomainModuleDefinition45
        var factory45: DefinitionFactory = DefinitionFactory
        var qualifier42: Qualifier = TypeQualifier(SaveTruckStopSearchUseCase::class)
        var secondaryTypeInstanceHolder45: Kind = Kind.Factory
        var beanDefinition45: BeanDefinition<ComplexUseCase<TruckStopEntity, Boolean>> =
            BeanDefinition(qualifier42, secondaryTypeInstanceHolder, ComplexUseCase::class)
        // SaveTruckStopSearchUseCase is ComplexUseCase<TruckStopEntity, Boolean>. The
        // TruckStopEntity type is the same one that GetStopByIdUseCase and UpdateTruckStopUseCase
        // end in, so a value of that type fits here without conversion.
        beanDefinition45.definition = definition45
        beanDefinition45.kind = secondaryTypeInstanceHolder45
        module.declareDefinition(beanDefinition45, Options(false, false))
        var definition46 = DomainModuleDefinition46
        var factory46: DefinitionFactory = DefinitionFactory
        var qualifier43: Qualifier = TypeQualifier(GetRecentSearchedStopsUseCase::class)
        var secondaryTypeInstanceHolder46: Kind = Kind.Factory
        var beanDefinition46: BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier43, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition46.definition = definition46
        beanDefinition46.kind = secondaryTypeInstanceHolder46
        module.declareDefinition(beanDefinition46, Options(false, false))
        var definition47 = DomainModuleDefinition47
        var factory47: DefinitionFactory = DefinitionFactory
        var qualifier44: Qualifier = TypeQualifier(GetLatestTransactionDateUseCase::class)
        var secondaryTypeInstanceHolder47: Kind = Kind.Factory
        // GetLatestTransactionDateUseCase is typed with Long and LastTransactionTimeInfoEntity.
        // GetLatestTransactionDateByStopUseCase next ends in the same
        // LastTransactionTimeInfoEntity but takes GetLatestStopTransactionParams. The meaning of
        // the Long is not stated in this file.
        var beanDefinition47: BeanDefinition<ComplexUseCase<Long, LastTransactionTimeInfoEntity>> =
            BeanDefinition(qualifier44, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition47.definition = definition47
        beanDefinition47.kind = secondaryTypeInstanceHolder47
        module.declareDefinition(beanDefinition47, Options(false, false))
        var definition48 = DomainModuleDefinition48
        var factory48: DefinitionFactory = DefinitionFactory
        var qualifier45: Qualifier = TypeQualifier(GetLatestTransactionDateByStopUseCase::class)
        var secondaryTypeInstanceHolder48: Kind = Kind.Factory
        var beanDefinition48: BeanDefinition<ComplexUseCase<GetLatestStopTransactionParams, LastTransactionTimeInfoEntity>> =
            BeanDefinition(qualifier45, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition48.definition = definition48
        beanDefinition48.kind = secondaryTypeInstanceHolder48
        module.declareDefinition(beanDefinition48, Options(false, false))
        var definition49 = DomainModuleDefinition49
        var factory49: DefinitionFactory = DefinitionFactory
        var qualifier46: Qualifier = TypeQualifier(GetShowTruckStopOptionInfoUseCase::class)
        var secondaryTypeInstanceHolder49: Kind = Kind.Factory
        var beanDefinition49: BeanDefinition<SimpleUseCase<ParameterEntity>> =
            BeanDefinition(qualifier46, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition49.definition = definition49
        beanDefinition49.kind = secondaryTypeInstanceHolder49
        module.declareDefinition(beanDefinition49, Options(false, false))
        var definition50 = DomainModuleDefinition50
        var factory50: DefinitionFactory = DefinitionFactory
        var qualifier47: Qualifier = TypeQualifier(SynchronizeTruckStopsUseCase::class)
        var secondaryTypeInstanceHolder50: Kind = Kind.Factory
        // SynchronizeTruckStopsUseCase is ComplexUseCase<Long, Boolean>, and
        // GetAllSynchronizedStopsUseCase next is typed with SyncStopsParams and StopsUpdateEntity.
        // Both sit under ComplexUseCase::class with their own qualifiers, so which synchronisation
        // step runs depends only on the qualifier a caller passes.
        var beanDefinition50:
                BeanDefinition<ComplexUseCase<Long, Boolean>> =
            BeanDefinition(qualifier47, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition50.definition = definition50
        beanDefinition50.kind = secondaryTypeInstanceHolder50
        module.declareDefinition(beanDefinition50, Options(false, false))
        var definition51 = DomainModuleDefinition51
        var factory51: DefinitionFactory = DefinitionFactory
        var qualifier48: Qualifier = TypeQualifier(GetAllSynchronizedStopsUseCase::class)
        var secondaryTypeInstanceHolder51: Kind = Kind.Factory
        var beanDefinition51:
                BeanDefinition<ComplexUseCase<SyncStopsParams, StopsUpdateEntity>> =
            BeanDefinition(qualifier48, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition51.definition = definition51
        beanDefinition51.kind = secondaryTypeInstanceHolder51
        module.declareDefinition(beanDefinition51, Options(false, false))
        var definition52 = DomainModuleDefinition52
        var factory52: DefinitionFactory = DefinitionFactory
        var qualifier49: Qualifier = TypeQualifier(UpdateUserCreditsUseCase::class)
        var secondaryTypeInstanceHolder52: Kind = Kind.Factory
        // UpdateUserCreditsUseCase is ComplexUseCase<Double, Boolean> under a qualifier, while
        // GetUserCreditsUseCase is registered much later by its own class. The two credit entries
        // are therefore fetched in different styles: this one through the interface plus
        // TypeQualifier(UpdateUserCreditsUseCase::class), and the other by class alone.
        var beanDefinition52: BeanDefinition<ComplexUseCase<Double, Boolean>> =
            BeanDefinition(qualifier49, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition52.definition = definition52
        beanDefinition52.kind = secondaryTypeInstanceHolder52
        module.declareDefinition(beanDefinition52, Options(false, false))
        var definition53 = DomainModuleDefinition53
        var factory53: DefinitionFactory = DefinitionFactory
        var qualifier50: Qualifier = TypeQualifier(GetReservationByIdUseCase::class)
        var secondaryTypeInstanceHolder53: Kind = Kind.Factory
        var beanDefinition53: BeanDefinition<ComplexUseCase<GetReservationParams, ReservationEntity>> =
            BeanDefinition(qualifier50, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition53.definition = definition53
        beanDefinition53.kind = secondaryTypeInstanceHolder53
        module.declareDefinition(beanDefinition53, Options(false, false))
        var definition54 = DomainModuleDefinition54
        var factory54: DefinitionFactory = DefinitionFactory
        var qualifier51: Qualifier = TypeQualifier(SyncAllTooltipsUseCase::class)
        var secondaryTypeInstanceHolder54: Kind = Kind.Factory
        // SyncAllTooltipsUseCase is SimpleUseCase<Boolean>. GetBrariliaPayTooltipsUseCase and
        // GetOldPurchaseTooltipsUseCase in the next two blocks are star-projected SimpleUseCase
        // entries from the same tooltips package.
        var beanDefinition54: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier51, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition54.definition = definition54
        beanDefinition54.kind = secondaryTypeInstanceHolder54
        module.declareDefinition(beanDefinition54, Options(false, false))
        var definition55 = DomainModuleDefinition55
        var factory55: DefinitionFactory = DefinitionFactory
        var qualifier52: Qualifier = TypeQualifier(GetBrariliaPayTooltipsUseCase::class)
        var secondaryTypeInstanceHolder55: Kind = Kind.Factory
        // Declaring this entry as SimpleUseCase<*> leaves its single type argument to the caller.
        // Since SimpleUseCase::class records none, a caller that assumes the wrong element type
        // finds out only when it uses the value.
        var beanDefinition55: BeanDefinition<SimpleUseCase<*>> =
            BeanDefinition(qualifier52, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition55.definition = definition55
        beanDefinition55.kind = secondaryTypeInstanceHolder55
        module.declareDefinition(beanDefinition55, Options(false, false))
        var definition56 = DomainModuleDefinition56
        var factory56: DefinitionFactory = DefinitionFactory
        var qualifier53: Qualifier = TypeQualifier(GetOldPurchaseTooltipsUseCase::class)
        var secondaryTypeInstanceHolder56: Kind = Kind.Factory
        var beanDefinition56: BeanDefinition<SimpleUseCase<*>> =
            BeanDefinition(qualifier53, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition56.definition = definition56
        beanDefinition56.kind = secondaryTypeInstanceHolder56
        module.declareDefinition(beanDefinition56, Options(false, false))
        var definition57 = DomainModuleDefinition57
        var factory57: DefinitionFactory = DefinitionFactory
        // Each tooltip state here has a SimpleUseCase<Boolean> getter and a
        // ComplexUseCase<Boolean, Boolean> updater under separate qualifiers, declared in pairs:
        // truck stop Brarilia Pay, truck stop old purchase, then checkout Brarilia Pay.
        var qualifier54: Qualifier =
            TypeQualifier(GetTruckStopBrariliaPayTooltipsStateUseCase::class)
        var secondaryTypeInstanceHolder57: Kind = Kind.Factory
        var beanDefinition57: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier54, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition57.definition = definition57
        beanDefinition57.kind = secondaryTypeInstanceHolder57
        module.declareDefinition(beanDefinition57, Options(false, false))
        var definition58:
                Function2<Scope, DefinitionParameters, ComplexUseCase<Boolean,
                        Boolean>> =
            DomainModuleDefinition58
        var factory58: DefinitionFactory = DefinitionFactory
        var qualifier55: Qualifier =
            TypeQualifier(UpdateTruckStopBrariliaPayTooltipsStateUseCase::class)
        var secondaryTypeInstanceHolder58: Kind = Kind.Factory
        var beanDefinition58:
                BeanDefinition<ComplexUseCase<Boolean, Boolean>> =
            BeanDefinition(qualifier55, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition58.definition = definition58
        beanDefinition58.kind = secondaryTypeInstanceHolder58
        module.declareDefinition(beanDefinition58, Options(false, false))
        var definition59 = DomainModuleDefinition59
        var factory59: DefinitionFactory = DefinitionFactory
        var qualifier56: Qualifier =
            TypeQualifier(GetTruckStopOldPurchaseTooltipsStateUseCase::class)
        var secondaryTypeInstanceHolder59: Kind = Kind.Factory
        var beanDefinition59: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier56, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition59.definition = definition59
        beanDefinition59.kind = secondaryTypeInstanceHolder59
        module.declareDefinition(beanDefinition59, Options(false, false))
        var definition60:
                Function2<Scope, DefinitionParameters, ComplexUseCase<Boolean,
                        Boolean>> =
            DomainModuleDefinition60
        var factory60: DefinitionFactory = DefinitionFactory
        var qualifier57: Qualifier =
            TypeQualifier(UpdateTruckStopOldPurchaseTooltipsStateUseCase::class)
        var secondaryTypeInstanceHolder60: Kind = Kind.Factory
        var beanDefinition60:
                BeanDefinition<ComplexUseCase<Boolean, Boolean>> =
            BeanDefinition(qualifier57, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition60.definition = definition60
        beanDefinition60.kind = secondaryTypeInstanceHolder60
        module.declareDefinition(beanDefinition60, Options(false, false))
        var definition61 = DomainModuleDefinition61
        var factory61: DefinitionFactory = DefinitionFactory
        var qualifier58: Qualifier =
            TypeQualifier(GetCheckoutBrariliaPayTooltipsStateUseCase::class)
        var secondaryTypeInstanceHolder61: Kind = Kind.Factory
        var beanDefinition61: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier58, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition61.definition = definition61
        beanDefinition61.kind = secondaryTypeInstanceHolder61
        module.declareDefinition(beanDefinition61, Options(false, false))
        var definition62:
                Function2<Scope, DefinitionParameters, ComplexUseCase<Boolean,
                        Boolean>> =
            DomainModuleDefinition62
        var factory62: DefinitionFactory = DefinitionFactory
        var qualifier59: Qualifier =
            TypeQualifier(UpdateCheckoutBrariliaPayTooltipsStateUseCase::class)
        var secondaryTypeInstanceHolder62: Kind = Kind.Factory
        var beanDefinition62:
                BeanDefinition<ComplexUseCase<Boolean, Boolean>> =
            BeanDefinition(qualifier59, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition62.definition = definition62
        beanDefinition62.kind = secondaryTypeInstanceHolder62
        module.declareDefinition(beanDefinition62, Options(false, false))
        var definition63 = DomainModuleDefinition63
        var factory63: DefinitionFactory = DefinitionFactory
        var qualifier60: Qualifier = TypeQualifier(SyncAllVideosUseCase::class)
        var secondaryTypeInstanceHolder63: Kind = Kind.Factory
        // SyncAllVideosUseCase is SimpleUseCase<Boolean>, and GetBrariliaPayTutorialVideoUseCase
        // next is star-projected. The video entries GetVideoTutorialUseCase and
        // GetOnboardingVideoUseCase, registered further down by class, are imported from packages
        // under com.brarilia.brarilia.usecase instead of the domain packages.
        var beanDefinition63: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier60, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition63.definition = definition63
        beanDefinition63.kind = secondaryTypeInstanceHolder63
        module.declareDefinition(beanDefinition63, Options(false, false))
        var definition64 = DomainModuleDefinition64
        var factory64: DefinitionFactory = DefinitionFactory
        var qualifier61: Qualifier = TypeQualifier(GetBrariliaPayTutorialVideoUseCase::class)
        var secondaryTypeInstanceHolder64: Kind = Kind.Factory
        var beanDefinition64: BeanDefinition<SimpleUseCase<*>> =
            BeanDefinition(qualifier61, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition64.definition = definition64
        beanDefinition64.kind = secondaryTypeInstanceHolder64
        module.declareDefinition(beanDefinition64, Options(false, false))
        var definition65 = DomainModuleDefinition65
        var factory65: DefinitionFactory = DefinitionFactory
        var qualifier62: Qualifier = TypeQualifier(GetBrariliaPayActionLabelUseCase::class)
        var secondaryTypeInstanceHolder65: Kind = Kind.Factory
        // GetBrariliaPayActionLabelUseCase is SimpleUseCase<String> and comes from the checkout
        // package. It shares its declared type with the other SimpleUseCase<String> entries, so
        // only its qualifier identifies it.
        var beanDefinition65: BeanDefinition<SimpleUseCase<String>> =
            BeanDefinition(qualifier62, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition65.definition = definition65
        beanDefinition65.kind = secondaryTypeInstanceHolder65
        module.declareDefinition(beanDefinition65, Options(false, false))
        var definition66 = DomainModuleDefinition66
        var factory66: DefinitionFactory = DefinitionFactory
        var qualifier63: Qualifier = TypeQualifier(DeleteReservationUseCase::class)
        var secondaryTypeInstanceHolder66: Kind = Kind.Factory
        var beanDefinition66: BeanDefinition<ComplexUseCase<String, Boolean>> =
            BeanDefinition(qualifier63, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition66.definition = definition66
        beanDefinition66.kind = secondaryTypeInstanceHolder66
        module.declareDefinition(beanDefinition66, Options(false, false))
        var definition67 = DomainModuleDefinition67
        var factory67: DefinitionFactory = DefinitionFactory
        var qualifier64: Qualifier =
            TypeQualifier(UpdateReservationFromBrariliaTransactionUseCase::class)
        var secondaryTypeInstanceHolder67: Kind = Kind.Factory
        var beanDefinition67:
                BeanDefinition<ComplexUseCase<TransactionEntity, Boolean>> =
            BeanDefinition(qualifier64, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition67.definition = definition67
        beanDefinition67.kind = secondaryTypeInstanceHolder67
        module.declareDefinition(beanDefinition67, Options(false, false))
        var definition68 = DomainModuleDefinition68
        var factory68: DefinitionFactory = DefinitionFactory
        var qualifier65: Qualifier = TypeQualifier(UpdateTruckStopUseCase::class)
        var secondaryTypeInstanceHolder68: Kind = Kind.Factory
        var beanDefinition68: BeanDefinition<ComplexUseCase<GetStopByIdParams, TruckStopEntity>> =
            BeanDefinition(qualifier65, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition68.definition = definition68
        beanDefinition68.kind = secondaryTypeInstanceHolder68
        module.declareDefinition(beanDefinition68, Options(false, false))
        var definition69 = DomainModuleDefinition69
        var factory69: DefinitionFactory = DefinitionFactory
        var qualifier66: Qualifier = TypeQualifier(GetActiveAnnouncementUseCase::class)
        var secondaryTypeInstanceHolder69: Kind = Kind.Factory
        // GetActiveAnnouncementUseCase is typed with String and AnnouncementEntity. It is the only
        // entry from the announcements package, and it sits between the truck stop update and the
        // manual charge registration, which places it apart from its own package neighbours.
        var beanDefinition69:
                BeanDefinition<ComplexUseCase<String, AnnouncementEntity>> =
            BeanDefinition(qualifier66, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition69.definition = definition69
        beanDefinition69.kind = secondaryTypeInstanceHolder69
        module.declareDefinition(beanDefinition69, Options(false, false))
        var definition70 = DomainModuleDefinition70
        var factory70: DefinitionFactory = DefinitionFactory
        var qualifier67: Qualifier = TypeQualifier(RegisterManualBrariliaChargeUseCase::class)
        var secondaryTypeInstanceHolder70: Kind = Kind.Factory
        // RegisterManualBrariliaChargeUseCase returns a TransactionEntity, the same type that
        // UpdateReservationFromBrariliaTransactionUseCase above takes as input.
        var beanDefinition70: BeanDefinition<ComplexUseCase<RegisterManualChargeParams, TransactionEntity>> =
            BeanDefinition(qualifier67, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition70.definition = definition70
        beanDefinition70.kind = secondaryTypeInstanceHolder70
        module.declareDefinition(beanDefinition70, Options(false, false))
        var definition71 = DomainModuleDefinition71
        var factory71: DefinitionFactory = DefinitionFactory
        var qualifier68: Qualifier = TypeQualifier(GetTransactionsReportUseCase::class)
        var secondaryTypeInstanceHolder71: Kind = Kind.Factory
        // The checkout report entries come in a row. GetTransactionsReportUseCase here is
        // star-projected, GenerateTransactionsReportUseCase is SimpleUseCase<Boolean>,
        // GenerateTransactionReceiptUseCase is ComplexUseCase<String, Boolean>, and
        // GetOldCheckoutTransactionsUseCase is star-projected again. Each of the four uses a
        // different combination of interface and type arguments.
        var beanDefinition71: BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier68, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition71.definition = definition71
        beanDefinition71.kind = secondaryTypeInstanceHolder71
        module.declareDefinition(beanDefinition71, Options(false, false))
        var definition72 = DomainModuleDefinition72
        var factory72: DefinitionFactory = DefinitionFactory
        var qualifier69: Qualifier = TypeQualifier(GenerateTransactionsReportUseCase::class)
        var secondaryTypeInstanceHolder72: Kind = Kind.Factory
        var beanDefinition72:
                BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier69, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition72.definition = definition72
        beanDefinition72.kind = secondaryTypeInstanceHolder72
        module.declareDefinition(beanDefinition72, Options(false, false))
        var definition73 = DomainModuleDefinition73
        var factory73: DefinitionFactory = DefinitionFactory
        var qualifier70: Qualifier = TypeQualifier(GenerateTransactionReceiptUseCase::class)
        var secondaryTypeInstanceHolder73: Kind = Kind.Factory
        // GenerateTransactionReceiptUseCase is ComplexUseCase<String, Boolean>, while
        // GenerateTransactionsReportUseCase above is a SimpleUseCase. Although their names are
        // close, the two entries are requested through different interfaces.
        var beanDefinition73:
                BeanDefinition<ComplexUseCase<String, Boolean>> =
            BeanDefinition(qualifier70, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition73.definition = definition73
        beanDefinition73.kind = secondaryTypeInstanceHolder73
        module.declareDefinition(beanDefinition73, Options(false, false))
        var definition74 = DomainModuleDefinition74
        var factory74: DefinitionFactory = DefinitionFactory
        var qualifier71: Qualifier = TypeQualifier(GetOldCheckoutTransactionsUseCase::class)
        var secondaryTypeInstanceHolder74: Kind = Kind.Factory
        var beanDefinition74: BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier71, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition74.definition = definition74
        beanDefinition74.kind = secondaryTypeInstanceHolder74
        module.declareDefinition(beanDefinition74, Options(false, false))
        var definition75 = DomainModuleDefinition75
        var factory75: DefinitionFactory = DefinitionFactory
        var qualifier72: Qualifier = TypeQualifier(GetFirstPurchasePromotionUseCase::class)
        var secondaryTypeInstanceHolder75: Kind = Kind.Factory
        // GetFirstPurchasePromotionUseCase is SimpleUseCase<FirstPurchasePromotionEntity>, and
        // ChangeFirstDiscountPromoStatusUseCase in the next block is SimpleUseCase<Boolean>. That
        // makes this change entry a SimpleUseCase with no first type argument, unlike the other
        // state changers in the method, which are ComplexUseCase<Boolean, Boolean>.
        var beanDefinition75:
                BeanDefinition<SimpleUseCase<FirstPurchasePromotionEntity>> =
            BeanDefinition(qualifier72, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition75.definition = definition75
        beanDefinition75.kind = secondaryTypeInstanceHolder75
        module.declareDefinition(beanDefinition75, Options(false, false))
        var definition76 = DomainModuleDefinition76
        var factory76: DefinitionFactory = DefinitionFactory
        var qualifier73: Qualifier = TypeQualifier(ChangeFirstDiscountPromoStatusUseCase::class)
        var secondaryTypeInstanceHolder76: Kind = Kind.Factory
        var beanDefinition76: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier73, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition76.definition = definition76
        beanDefinition76.kind = secondaryTypeInstanceHolder76
        module.declareDefinition(beanDefinition76, Options(false, false))
        var definition77 = DomainModuleDefinition77
        var factory77: DefinitionFactory = DefinitionFactory
        // GetBrariliaPayExplainerAvailabilityUseCase here and
        // UpdateBrariliaPayExplainerAvailabilityUseCase next form another getter and updater pair,
        // with SimpleUseCase<Boolean> and ComplexUseCase<Boolean, Boolean>.
        // GetOldPayExplainerAvailabilityUseCase and its updater further down follow the same
        // split.
        var qualifier74: Qualifier = TypeQualifier(GetBrariliaPayExplainerAvailabilityUseCase::class)
        var secondaryTypeInstanceHolder77: Kind = Kind.Factory
        var beanDefinition77: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier74, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition77.definition = definition77
        beanDefinition77.kind = secondaryTypeInstanceHolder77
        module.declareDefinition(beanDefinition77, Options(false, false))
        var definition78 = DomainModuleDefinition78
        var factory78: DefinitionFactory = DefinitionFactory
        var qualifier75: Qualifier =
            TypeQualifier(UpdateBrariliaPayExplainerAvailabilityUseCase::class)
        var secondaryTypeInstanceHolder78: Kind = Kind.Factory
        var beanDefinition78: BeanDefinition<ComplexUseCase<Boolean, Boolean>> =
            BeanDefinition(qualifier75, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition78.definition = definition78
        beanDefinition78.kind = secondaryTypeInstanceHolder78
        module.declareDefinition(beanDefinition78, Options(false, false))
        var definition79 = DomainModuleDefinition79
        var factory79: DefinitionFactory = DefinitionFactory
        var qualifier76: Qualifier = TypeQualifier(GetFirstPaymentNotificationStateUseCase::class)
        var secondaryTypeInstanceHolder79: Kind = Kind.Factory
        // GetFirstPaymentNotificationStateUseCase is SimpleUseCase<Boolean>, and
        // ChangeFirstPaymentNotificationStateUseCase next is ComplexUseCase<Boolean, Boolean>.
        // ChangeFirstDiscountPromoStatusUseCase above also starts with Change but is a
        // SimpleUseCase, so the verb in a class name does not tell which interface to request.
        var beanDefinition79: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier76, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition79.definition = definition79
        beanDefinition79.kind = secondaryTypeInstanceHolder79
        module.declareDefinition(beanDefinition79, Options(false, false))
        var definition80: Function2<Scope, DefinitionParameters, ComplexUseCase<Boolean, Boolean>> =
            DomainModuleDefinition80
        var factory80: DefinitionFactory = DefinitionFactory
        var qualifier77: Qualifier = TypeQualifier(ChangeFirstPaymentNotificationStateUseCase::class)
        var secondaryTypeInstanceHolder80: Kind = Kind.Factory
        var beanDefinition80: BeanDefinition<ComplexUseCase<Boolean, Boolean>> =
            BeanDefinition(qualifier77, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition80.definition = definition80
        beanDefinition80.kind = secondaryTypeInstanceHolder80
        module.declareDefinition(beanDefinition80, Options(false, false))
        var definition81 = DomainModuleDefinition81
        var factory81: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder81: Kind = Kind.Factory
        // GetOnBoardingTutorialAvailabilityUseCase and UpdateOnBoardingTutorialStateUseCase in the
        // next block are registered by their own classes with no qualifier. They are fetched by
        // class alone, unlike the tooltip and explainer getter and updater pairs, which are
        // reached through interfaces and qualifiers.
        var beanDefinition81: BeanDefinition<GetOnBoardingTutorialAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetOnBoardingTutorialAvailabilityUseCase::class
            )
        beanDefinition81.definition = definition81
        beanDefinition81.kind = secondaryTypeInstanceHolder81
        module.declareDefinition(beanDefinition81, Options(false, false))
        var definition82 = DomainModuleDefinition82
        var factory82: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder82: Kind = Kind.Factory
        var beanDefinition82: BeanDefinition<UpdateOnBoardingTutorialStateUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                UpdateOnBoardingTutorialStateUseCase::class
            )
        beanDefinition82.definition = definition82
        beanDefinition82.kind = secondaryTypeInstanceHolder82
        module.declareDefinition(beanDefinition82, Options(false, false))
        var definition83 = DomainModuleDefinition83
        var factory83: DefinitionFactory = DefinitionFactory
        var qualifier78: Qualifier = TypeQualifier(GetStartedBrariliaReservationsUseCase::class)
        var secondaryTypeInstanceHolder83: Kind = Kind.Factory
        // GetStartedBrariliaReservationsUseCase and GetActiveBrariliaReservationsUseCase next are
        // both star-projected ComplexUseCase entries. Nothing in their declarations separates
        // them, so only the two qualifiers decide which reservation set a caller obtains.
        var beanDefinition83:
                BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier78, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition83.definition = definition83
        beanDefinition83.kind = secondaryTypeInstanceHolder83
        module.declareDefinition(beanDefinition83, Options(false, false))
        var definition84 = DomainModuleDefinition84
        var factory84: DefinitionFactory = DefinitionFactory
        var qualifier79: Qualifier = TypeQualifier(GetActiveBrariliaReservationsUseCase::class)
        var secondaryTypeInstanceHolder84: Kind = Kind.Factory
        var beanDefinition84:
                BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier79, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition84.definition = definition84
        beanDefinition84.kind = secondaryTypeInstanceHolder84
        module.declareDefinition(beanDefinition84, Options(false, false))
        var definition85 = DomainModuleDefinition85
        var factory85: DefinitionFactory = DefinitionFactory
        var qualifier80: Qualifier = TypeQualifier(GetGoalsUseCase::class)
        var secondaryTypeInstanceHolder85: Kind = Kind.Factory
        // GetGoalsUseCase is star-projected and sits among the rewards package entries. Like
        // GetAllRewardsUseCase, it is reached through ComplexUseCase, but it leaves its type
        // arguments to the caller.
        var beanDefinition85: BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier80, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition85.definition = definition85
        beanDefinition85.kind = secondaryTypeInstanceHolder85
        module.declareDefinition(beanDefinition85, Options(false, false))
        var definition86 = DomainModuleDefinition86
        var factory86: DefinitionFactory = DefinitionFactory
        var qualifier81: Qualifier = TypeQualifier(GetFirstPurchasePromoLastSeenDateUseCase::class)
        var secondaryTypeInstanceHolder86: Kind = Kind.Factory
        // GetFirstPurchasePromoLastSeenDateUseCase is SimpleUseCase<String>, and
        // UpdateFirstPurchasePromoLastSeenUseCase next is ComplexUseCase<String, Boolean>. The
        // getter's type argument and the updater's first type argument are the same String, so a
        // value fits both declarations.
        var beanDefinition86: BeanDefinition<SimpleUseCase<String>> =
            BeanDefinition(qualifier81, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition86.definition = definition86
        beanDefinition86.kind = secondaryTypeInstanceHolder86
        module.declareDefinition(beanDefinition86, Options(false, false))
        var definition87 = DomainModuleDefinition87
        var factory87: DefinitionFactory = DefinitionFactory
        var qualifier82: Qualifier =
            TypeQualifier(UpdateFirstPurchasePromoLastSeenUseCase::class)
        var secondaryTypeInstanceHolder87: Kind = Kind.Factory
        var beanDefinition87: BeanDefinition<ComplexUseCase<String, Boolean>> =
            BeanDefinition(qualifier82, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition87.definition = definition87
        beanDefinition87.kind = secondaryTypeInstanceHolder87
        module.declareDefinition(beanDefinition87, Options(false, false))
        var definition88 = DomainModuleDefinition88
        var factory88: DefinitionFactory = DefinitionFactory
        var qualifier83: Qualifier = TypeQualifier(GetReferralDescriptionUseCase::class)
        var secondaryTypeInstanceHolder88: Kind = Kind.Factory
        // The referral entries run from here: GetReferralDescriptionUseCase is
        // SimpleUseCase<String>, GetReferralsAvailabilityUseCase is SimpleUseCase<Boolean>,
        // GetLastReferralSkipUseCase is SimpleUseCase<String>, SaveLastReferralSkipUseCase is
        // ComplexUseCase<String, Boolean>, and GetReferralTitleUseCase is SimpleUseCase<String>.
        // The description and title entries share a declared type, so only their qualifiers keep
        // them apart.
        var beanDefinition88: BeanDefinition<SimpleUseCase<String>> =
            BeanDefinition(qualifier83, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition88.definition = definition88
        beanDefinition88.kind = secondaryTypeInstanceHolder88
        module.declareDefinition(beanDefinition88, Options(false, false))
        var definition89 = DomainModuleDefinition89
        var factory89: DefinitionFactory = DefinitionFactory
        var qualifier84: Qualifier = TypeQualifier(GetReferralsAvailabilityUseCase::class)
        var secondaryTypeInstanceHolder89: Kind = Kind.Factory
        var beanDefinition89: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier84, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition89.definition = definition89
        beanDefinition89.kind = secondaryTypeInstanceHolder89
        module.declareDefinition(beanDefinition89, Options(false, false))
        var definition90 = DomainModuleDefinition90
        var factory90: DefinitionFactory = DefinitionFactory
        var qualifier85: Qualifier = TypeQualifier(GetLastReferralSkipUseCase::class)
        var secondaryTypeInstanceHolder90: Kind = Kind.Factory
        var beanDefinition90: BeanDefinition<SimpleUseCase<String>> =
            BeanDefinition(qualifier85, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition90.definition = definition90
        beanDefinition90.kind = secondaryTypeInstanceHolder90
        module.declareDefinition(beanDefinition90, Options(false, false))
        var definition91 = DomainModuleDefinition91
        var factory91: DefinitionFactory = DefinitionFactory
        var qualifier86: Qualifier = TypeQualifier(SaveLastReferralSkipUseCase::class)
        var secondaryTypeInstanceHolder91: Kind = Kind.Factory
        var beanDefinition91: BeanDefinition<ComplexUseCase<String, Boolean>> =
            BeanDefinition(qualifier86, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition91.definition = definition91
        beanDefinition91.kind = secondaryTypeInstanceHolder91
        module.declareDefinition(beanDefinition91, Options(false, false))
        var definition92 = DomainModuleDefinition92
        var factory92: DefinitionFactory = DefinitionFactory
        var qualifier87: Qualifier = TypeQualifier(GetReferralTitleUseCase::class)
        var secondaryTypeInstanceHolder92: Kind = Kind.Factory
        var beanDefinition92: BeanDefinition<SimpleUseCase<String>> =
            BeanDefinition(qualifier87, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition92.definition = definition92
        beanDefinition92.kind = secondaryTypeInstanceHolder92
        module.declareDefinition(beanDefinition92, Options(false, false))
        var definition93 = DomainModuleDefinition93
        var factory93: DefinitionFactory = DefinitionFactory
        var qualifier88: Qualifier = TypeQualifier(GetOldPayExplainerAvailabilityUseCase::class)
        var secondaryTypeInstanceHolder93: Kind = Kind.Factory
        var beanDefinition93: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier88, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition93.definition = definition93
        beanDefinition93.kind = secondaryTypeInstanceHolder93
        module.declareDefinition(beanDefinition93, Options(false, false))
        var definition94 = DomainModuleDefinition94
        var factory94: DefinitionFactory = DefinitionFactory
        var qualifier89: Qualifier =
            TypeQualifier(UpdateOldPayExplainerAvailabilityUseCase::class)
        var secondaryTypeInstanceHolder94: Kind = Kind.Factory
        var beanDefinition94: BeanDefinition<ComplexUseCase<Boolean, Boolean>> =
            BeanDefinition(qualifier89, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition94.definition = definition94
        beanDefinition94.kind = secondaryTypeInstanceHolder94
        module.declareDefinition(beanDefinition94, Options(false, false))
        var definition95 = DomainModuleDefinition95
        var factory95: DefinitionFactory = DefinitionFactory
        var qualifier90: Qualifier = TypeQualifier(GetContactsUseCase::class)
        var secondaryTypeInstanceHolder95: Kind = Kind.Factory
        // GetContactsUseCase is a star-projected SimpleUseCase from the contacts package. It is
        // the only contacts entry in the method, and its element type is left to the caller.
        var beanDefinition95: BeanDefinition<SimpleUseCase<*>> =
            BeanDefinition(qualifier90, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition95.definition = definition95
        beanDefinition95.kind = secondaryTypeInstanceHolder95
        module.declareDefinition(beanDefinition95, Options(false, false))
        var definition96:
                Function2<Scope, DefinitionParameters, ComplexUseCase<SaveInvitationParams,
                        Boolean>> =
            DomainModuleDefinition96
        var factory96: DefinitionFactory = DefinitionFactory
        var qualifier91: Qualifier = TypeQualifier(SaveDriverInvitationUseCase::class)
        var secondaryTypeInstanceHolder96: Kind = Kind.Factory
        // SaveDriverInvitationUseCase is typed with SaveInvitationParams and Boolean and is
        // reached through ComplexUseCase. GetDriverInvitationsUseCase in the next block, from the
        // same invitation package, is registered by its own class, so the two invitation entries
        // are fetched in different styles.
        var beanDefinition96: BeanDefinition<ComplexUseCase<SaveInvitationParams,
                Boolean>> =
            BeanDefinition(qualifier91, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition96.definition = definition96
        beanDefinition96.kind = secondaryTypeInstanceHolder96
        module.declareDefinition(beanDefinition96, Options(false, false))
        var definition97 = DomainModuleDefinition97
        var factory97: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder97: Kind = Kind.Factory
        var beanDefinition97: BeanDefinition<GetDriverInvitationsUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetDriverInvitationsUseCase::class
            )
        beanDefinition97.definition = definition97
        beanDefinition97.kind = secondaryTypeInstanceHolder97
        module.declareDefinition(beanDefinition97, Options(false, false))
        var definition98 = DomainModuleDefinition98
        var factory98: DefinitionFactory = DefinitionFactory
        var qualifier92: Qualifier = TypeQualifier(UpdateReferralReminderLastSeenUseCase::class)
        var secondaryTypeInstanceHolder98: Kind = Kind.Factory
        // UpdateReferralReminderLastSeenUseCase is ComplexUseCase<String, Boolean>.
        // GetReferralReminderAvailabilityUseCase next is SimpleUseCase<ReferralReminderEntity>,
        // which differs from the Boolean type the other availability getters use, so a caller must
        // request it with that entity type.
        var beanDefinition98: BeanDefinition<ComplexUseCase<String, Boolean>> =
            BeanDefinition(qualifier92, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition98.definition = definition98
        beanDefinition98.kind = secondaryTypeInstanceHolder98
        module.declareDefinition(beanDefinition98, Options(false, false))
        var definition99 = DomainModuleDefinition99
        var factory99: DefinitionFactory = DefinitionFactory
        var qualifier93: Qualifier = TypeQualifier(GetReferralReminderAvailabilityUseCase::class)
        var secondaryTypeInstanceHolder99: Kind = Kind.Factory
        var beanDefinition99: BeanDefinition<SimpleUseCase<ReferralReminderEntity>> =
            BeanDefinition(qualifier93, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition99.definition = definition99
        beanDefinition99.kind = secondaryTypeInstanceHolder99
        module.declareDefinition(beanDefinition99, Options(false, false))
        var definition100 = DomainModuleDefinition100
        var factory100: DefinitionFactory = DefinitionFactory
        var qualifier94: Qualifier = TypeQualifier(GetCentsPerGallonsUseCase::class)
        var secondaryTypeInstanceHolder100: Kind = Kind.Factory
        // GetCentsPerGallonsUseCase is SimpleUseCase<Double>, the same declared type as
        // GetEarnsAmountUseCase. Both come from the rewards package, so their qualifiers are the
        // only thing that separates the two values.
        var beanDefinition100: BeanDefinition<SimpleUseCase<Double>> =
            BeanDefinition(qualifier94, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition100.definition = definition100
        beanDefinition100.kind = secondaryTypeInstanceHolder100
        module.declareDefinition(beanDefinition100, Options(false, false))
        var definition101:
                Function2<Scope, DefinitionParameters, ComplexUseCase<StorageSource, RecommendationsReportEntity>> =
            DomainModuleDefinition101
        var factory101: DefinitionFactory = DefinitionFactory
        var qualifier95: Qualifier = TypeQualifier(GetRecommendationsReportUseCase::class)
        var secondaryTypeInstanceHolder101: Kind = Kind.Factory
        // GetRecommendationsReportUseCase takes StorageSource as its first type argument and
        // yields RecommendationsReportEntity. StorageSource is imported from the domain base
        // package together with the two use case interfaces.
        var beanDefinition101:
                BeanDefinition<ComplexUseCase<StorageSource, RecommendationsReportEntity>> =
            BeanDefinition(qualifier95, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition101.definition = definition101
        beanDefinition101.kind = secondaryTypeInstanceHolder101
        module.declareDefinition(beanDefinition101, Options(false, false))
        var definition102 = DomainModuleDefinition102
        var factory102: DefinitionFactory = DefinitionFactory
        var qualifier96: Qualifier = TypeQualifier(GetRadiusForRecommendationsUseCase::class)
        var secondaryTypeInstanceHolder102: Kind = Kind.Factory
        // GetRadiusForRecommendationsUseCase is SimpleUseCase<Int>, the only Int-typed entry in
        // the method. GetNearbyRadiusForRecommendationsUseCase, from the recommendations package,
        // is registered further down by its own class instead.
        var beanDefinition102: BeanDefinition<SimpleUseCase<Int>> =
            BeanDefinition(qualifier96, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition102.definition = definition102
        beanDefinition102.kind = secondaryTypeInstanceHolder102
        module.declareDefinition(beanDefinition102, Options(false, false))
        var definition103 = DomainModuleDefinition103
        var factory103: DefinitionFactory = DefinitionFactory
        var qualifier97: Qualifier = TypeQualifier(DeleteRecommendationsUseCase::class)
        var secondaryTypeInstanceHolder103: Kind = Kind.Factory
        // DeleteRecommendationsUseCase is SimpleUseCase<Boolean>, so it is requested like the
        // other Boolean getters even though its name starts with Delete. The qualifier alone
        // separates it from those getters.
        var beanDefinition103: BeanDefinition<SimpleUseCase<Boolean>> =
            BeanDefinition(qualifier97, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition103.definition = definition103
        beanDefinition103.kind = secondaryTypeInstanceHolder103
        module.declareDefinition(beanDefinition103, Options(false, false))
        var definition104 = DomainModuleDefinition104
        var factory104: DefinitionFactory = DefinitionFactory
        var qualifier98: Qualifier = TypeQualifier(CreateSuggestionUseCase::class)
        var secondaryTypeInstanceHolder104: Kind = Kind.Factory
        // CreateSuggestionUseCase is typed with CreateSuggestionParams and Boolean. It is the only
        // entry from the suggestions package, and its params class comes from that package's
        // params subpackage.
        var beanDefinition104: BeanDefinition<ComplexUseCase<CreateSuggestionParams, Boolean>> =
            BeanDefinition(qualifier98, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition104.definition = definition104
        beanDefinition104.kind = secondaryTypeInstanceHolder104
        module.declareDefinition(beanDefinition104, Options(false, false))
        var definition105 = DomainModuleDefinition105
        var factory105: DefinitionFactory = DefinitionFactory
        var qualifier99: Qualifier = TypeQualifier(GetNeedSyncTransactionsUseCase::class)
        var secondaryTypeInstanceHolder105: Kind = Kind.Factory
        // GetNeedSyncTransactionsUseCase is a star-projected SimpleUseCase, and
        // SyncTransactionsUseCase in the next block is a star-projected ComplexUseCase. Both leave
        // their type arguments to the caller, so the relationship between their values is not
        // checked by the compiler here.
        var beanDefinition105: BeanDefinition<SimpleUseCase<*>> =
            BeanDefinition(qualifier99, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition105.definition = definition105
        beanDefinition105.kind = secondaryTypeInstanceHolder105
        module.declareDefinition(beanDefinition105, Options(false, false))
        var definition106:
                Function2<Scope, DefinitionParameters, ComplexUseCase<*, *>> =
            DomainModuleDefinition106
        var factory106: DefinitionFactory = DefinitionFactory
        var qualifier100: Qualifier = TypeQualifier(SyncTransactionsUseCase::class)
        var secondaryTypeInstanceHolder106: Kind = Kind.Factory
        var beanDefinition106:
                BeanDefinition<ComplexUseCase<*, *>> =
            BeanDefinition(qualifier100, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition106.definition = definition106
        beanDefinition106.kind = secondaryTypeInstanceHolder106
        module.declareDefinition(beanDefinition106, Options(false, false))
        var definition107 = DomainModuleDefinition107
        var factory107: DefinitionFactory = DefinitionFactory
        var qualifier101: Qualifier = TypeQualifier(SaveGuestContactUseCase::class)
        var secondaryTypeInstanceHolder107: Kind = Kind.Factory
        // SaveGuestContactUseCase, ComplexUseCase<String, Boolean>, is declared before its getter
        // GetGuestContactUseCase, SimpleUseCase<String>. The order of declaration does not matter
        // for resolution, since each entry is found by its own key.
        var beanDefinition107: BeanDefinition<ComplexUseCase<String, Boolean>> =
            BeanDefinition(qualifier101, secondaryTypeInstanceHolder, ComplexUseCase::class)
        beanDefinition107.definition = definition107
        beanDefinition107.kind = secondaryTypeInstanceHolder107
        module.declareDefinition(beanDefinition107, Options(false, false))
        var definition108 = DomainModuleDefinition108
        var factory108: DefinitionFactory = DefinitionFactory
        var qualifier102: Qualifier = TypeQualifier(GetGuestContactUseCase::class)
        var secondaryTypeInstanceHolder108: Kind = Kind.Factory
        var beanDefinition108: BeanDefinition<SimpleUseCase<String>> =
            BeanDefinition(qualifier102, secondaryTypeInstanceHolder, SimpleUseCase::class)
        beanDefinition108.definition = definition108
        beanDefinition108.kind = secondaryTypeInstanceHolder108
        module.declareDefinition(beanDefinition108, Options(false, false))
        var definition109 = DomainModuleDefinition109
        var factory109: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder109: Kind = Kind.Factory
        // From this block to the end, use cases are registered by their own classes with a null
        // qualifier; the GetVideoTutorialUseCase block is the one exception. Each of these is
        // fetched by class alone, for example get<GetCouchMarksAvailabilityUseCase>(), and each is
        // a Kind.Factory, so every lookup builds a new instance.
        var beanDefinition109: BeanDefinition<GetCouchMarksAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetCouchMarksAvailabilityUseCase::class
            )
        beanDefinition109.definition = definition109
        beanDefinition109.kind = secondaryTypeInstanceHolder109
        module.declareDefinition(beanDefinition109, Options(false, false))
        var definition110 = DomainModuleDefinition110
        var factory110: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder110: Kind = Kind.Factory
        // SetCouchMarksSeenUseCase sits next to GetCouchMarksAvailabilityUseCase and comes from
        // the same onboarding package. Both are keyed by class, so no qualifier is needed to tell
        // them apart.
        var beanDefinition110: BeanDefinition<SetCouchMarksSeenUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SetCouchMarksSeenUseCase::class
            )
        beanDefinition110.definition = definition110
        beanDefinition110.kind = secondaryTypeInstanceHolder110
        module.declareDefinition(beanDefinition110, Options(false, false))
        var definition111 = DomainModuleDefinition111
        var factory111: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder111: Kind = Kind.Factory
        // GetInvitationCopyUseCase is registered by class. It is one of several invitation entries
        // spread through the method, with SaveDriverInvitationUseCase keyed by interface and
        // qualifier and the others keyed by class.
        var beanDefinition111: BeanDefinition<GetInvitationCopyUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetInvitationCopyUseCase::class
            )
        beanDefinition111.definition = definition111
        beanDefinition111.kind = secondaryTypeInstanceHolder111
        module.declareDefinition(beanDefinition111, Options(false, false))
        var definition112 = DomainModuleDefinition112
        var factory112: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder112: Kind = Kind.Factory
        // GetRecommendationsFirstSeenUseCase and UpdateRecommendationsFirstSeenUseCase next come
        // from the truck stop package, while other recommendation entries come from the
        // recommendations package. Either way, the registration key is the class itself.
        var beanDefinition112: BeanDefinition<GetRecommendationsFirstSeenUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetRecommendationsFirstSeenUseCase::class
            )
        beanDefinition112.definition = definition112
        beanDefinition112.kind = secondaryTypeInstanceHolder112
        module.declareDefinition(beanDefinition112, Options(false, false))
        var definition113 = DomainModuleDefinition113
        var factory113: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder113: Kind = Kind.Factory
        var beanDefinition113: BeanDefinition<UpdateRecommendationsFirstSeenUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                UpdateRecommendationsFirstSeenUseCase::class
            )
        beanDefinition113.definition = definition113
        beanDefinition113.kind = secondaryTypeInstanceHolder113
        module.declareDefinition(beanDefinition113, Options(false, false))
        var definition114 = DomainModuleDefinition114
        var factory114: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder114: Kind = Kind.Factory
        // UpdateGuestInfoUseCase is an account package entry registered by class.
        // CreateGuestUserUseCase and GetGuestUserUseCase, registered further down, are keyed the
        // same way.
        var beanDefinition114: BeanDefinition<UpdateGuestInfoUseCase> =
            BeanDefinition(null, secondaryTypeInstanceHolder, UpdateGuestInfoUseCase::class)
        beanDefinition114.definition = definition114
        beanDefinition114.kind = secondaryTypeInstanceHolder114
        module.declareDefinition(beanDefinition114, Options(false, false))
        var definition115 = DomainModuleDefinition115
        var factory115: DefinitionFactory = DefinitionFactory
        var qualifier103: Qualifier = TypeQualifier(GetVideoTutorialUseCase::class)
        var secondaryTypeInstanceHolder115: Kind = Kind.Factory
        // This is the one concrete-class entry after block 1 that also carries a qualifier: the
        // qualifier and the primary type are both GetVideoTutorialUseCase. A lookup therefore has
        // to supply TypeQualifier(GetVideoTutorialUseCase::class) as well as the class, unlike the
        // neighbouring class-only entries.
        var beanDefinition115: BeanDefinition<GetVideoTutorialUseCase> =
            BeanDefinition(qualifier103, secondaryTypeInstanceHolder, GetVideoTutorialUseCase::class)
        beanDefinition115.definition = definition115
        beanDefinition115.kind = secondaryTypeInstanceHolder115
        module.declareDefinition(beanDefinition115, Options(false, false))
        var definition116 = DomainModuleDefinition116
        var factory116: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder116: Kind = Kind.Factory
        // SaveInitialDriverTypeUseCase comes from the account package, while its reading
        // counterpart GetInitialDriverTypeUseCase comes from the session package; both are keyed
        // by class. GetDriverTypesUseCase near the top of the method is also keyed by class alone.
        var beanDefinition116: BeanDefinition<SaveInitialDriverTypeUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SaveInitialDriverTypeUseCase::class
            )
        beanDefinition116.definition = definition116
        beanDefinition116.kind = secondaryTypeInstanceHolder116
        module.declareDefinition(beanDefinition116, Options(false, false))
        var definition117 = DomainModuleDefinition117
        var factory117: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder117: Kind = Kind.Factory
        // SaveFavoriteRegionsUseCase, SyncRegionsUseCase and SearchRegionsByCodeUseCase are
        // regions package classes. SaveFavoriteRegionUseCase and GetFavoriteRegionUseCase further
        // down are session package classes with singular names, so these are distinct classes with
        // distinct keys.
        var beanDefinition117: BeanDefinition<SaveFavoriteRegionsUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SaveFavoriteRegionsUseCase::class
            )
        beanDefinition117.definition = definition117
        beanDefinition117.kind = secondaryTypeInstanceHolder117
        module.declareDefinition(beanDefinition117, Options(false, false))
        var definition118 = DomainModuleDefinition118
        var factory118: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder118: Kind = Kind.Factory
        var beanDefinition118: BeanDefinition<SyncRegionsUseCase> =
            BeanDefinition(null, secondaryTypeInstanceHolder, SyncRegionsUseCase::class)
        beanDefinition118.definition = definition118
        beanDefinition118.kind = secondaryTypeInstanceHolder118
        module.declareDefinition(beanDefinition118, Options(false, false))
        var definition119 = DomainModuleDefinition119
        var factory119: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder119: Kind = Kind.Factory
        var beanDefinition119: BeanDefinition<SearchRegionsByCodeUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SearchRegionsByCodeUseCase::class
            )
        beanDefinition119.definition = definition119
        beanDefinition119.kind = secondaryTypeInstanceHolder119
        module.declareDefinition(beanDefinition119, Options(false, false))
        var definition120 = DomainModuleDefinition120
        var factory120: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder120: Kind = Kind.Factory
        // CreateGuestUserUseCase and GetGuestUserUseCase, registered further down, come from the
        // account package. Because each entry is a Kind.Factory, a guest user value returned by
        // one instance is not cached in the next instance that Koin builds.
        var beanDefinition120: BeanDefinition<CreateGuestUserUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                CreateGuestUserUseCase::class
            )
        beanDefinition120.definition = definition120
        beanDefinition120.kind = secondaryTypeInstanceHolder120
        module.declareDefinition(beanDefinition120, Options(false, false))
        var definition121 = DomainModuleDefinition121
        var factory121: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder121: Kind = Kind.Factory
        var beanDefinition121: BeanDefinition<GetOnboardingVideoUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetOnboardingVideoUseCase::class
            )
        beanDefinition121.definition = definition121
        beanDefinition121.kind = secondaryTypeInstanceHolder121
        module.declareDefinition(beanDefinition121, Options(false, false))
        var definition122 = DomainModuleDefinition122
        var factory122: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder122: Kind = Kind.Factory
        // SaveFavoriteRegionUseCase and GetFavoriteRegionUseCase next are both keyed by class.
        // They do not collide with the plural regions entries above, because their classes differ.
        var beanDefinition122: BeanDefinition<SaveFavoriteRegionUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SaveFavoriteRegionUseCase::class
            )
        beanDefinition122.definition = definition122
        beanDefinition122.kind = secondaryTypeInstanceHolder122
        module.declareDefinition(beanDefinition122, Options(false, false))
        var definition123 = DomainModuleDefinition123
        var factory123: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder123: Kind = Kind.Factory
        var beanDefinition123: BeanDefinition<GetFavoriteRegionUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetFavoriteRegionUseCase::class
            )
        beanDefinition123.definition = definition123
        beanDefinition123.kind = secondaryTypeInstanceHolder123
        module.declareDefinition(beanDefinition123, Options(false, false))
        var definition124 = DomainModuleDefinition124
        var factory124: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder124: Kind = Kind.Factory
        var beanDefinition124: BeanDefinition<GetInitialDriverTypeUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetInitialDriverTypeUseCase::class
            )
        beanDefinition124.definition = definition124
        beanDefinition124.kind = secondaryTypeInstanceHolder124
        module.declareDefinition(beanDefinition124, Options(false, false))
        var definition125 = DomainModuleDefinition125
        var factory125: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder125: Kind = Kind.Factory
        var beanDefinition125: BeanDefinition<GetGuestUserUseCase> =
            BeanDefinition(null, secondaryTypeInstanceHolder, GetGuestUserUseCase::class)
        beanDefinition125.definition = definition125
        beanDefinition125.kind = secondaryTypeInstanceHolder125
        module.declareDefinition(beanDefinition125, Options(false, false))
        var definition126 = DomainModuleDefinition126
        var factory126: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder126: Kind = Kind.Factory
        // GetUserCreditsUseCase is fetched by class alone, whereas its updating counterpart
        // UpdateUserCreditsUseCase is fetched through ComplexUseCase<Double, Boolean> and a
        // qualifier. Code that uses both needs the two lookup styles side by side.
        var beanDefinition126: BeanDefinition<GetUserCreditsUseCase> =
            BeanDefinition(null, secondaryTypeInstanceHolder, GetUserCreditsUseCase::class)
        beanDefinition126.definition = definition126
        beanDefinition126.kind = secondaryTypeInstanceHolder126
        module.declareDefinition(beanDefinition126, Options(false, false))
        var definition127 = DomainModuleDefinition127
        var factory127: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder127: Kind = Kind.Factory
        // GetPriceRestrictionAvailabilityUseCase and GetSignupWithPromoAvailabilityUseCase, a
        // little further down, come from the experiments package. So does
        // GetPhoneNumberVerificationAvailabilityUseCase, near the phone verification entries, and
        // all three are keyed by class.
        var beanDefinition127: BeanDefinition<GetPriceRestrictionAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetPriceRestrictionAvailabilityUseCase::class
            )
        beanDefinition127.definition = definition127
        beanDefinition127.kind = secondaryTypeInstanceHolder127
        module.declareDefinition(beanDefinition127, Options(false, false))
        var definition128 = DomainModuleDefinition128
        var factory128: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder128: Kind = Kind.Factory
        // GetFuelCodeExplainerAvailabilityUseCase is an onboarding package class registered by
        // class. It is separate from the explainer availability getters above, which are reached
        // through SimpleUseCase<Boolean> and qualifiers.
        var beanDefinition128: BeanDefinition<GetFuelCodeExplainerAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetFuelCodeExplainerAvailabilityUseCase::class
            )
        beanDefinition128.definition = definition128
        beanDefinition128.kind = secondaryTypeInstanceHolder128
        module.declareDefinition(beanDefinition128, Options(false, false))
        var definition129 = DomainModuleDefinition129
        var factory129: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder129: Kind = Kind.Factory
        // GetFirstTimePromoDiscountUseCase and GetFirsTimeSignupPromoTimeUseCase come from the
        // promotions package. The latter class name is spelled as written, and because keys here
        // are class literals, lookups must use that spelling.
        var beanDefinition129: BeanDefinition<GetFirstTimePromoDiscountUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetFirstTimePromoDiscountUseCase::class
            )
        beanDefinition129.definition = definition129
        beanDefinition129.kind = secondaryTypeInstanceHolder129
        module.declareDefinition(beanDefinition129, Options(false, false))
        var definition130 = DomainModuleDefinition130
        var factory130: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder130: Kind = Kind.Factory
        var beanDefinition130: BeanDefinition<GetSignupWithPromoAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetSignupWithPromoAvailabilityUseCase::class
            )
        beanDefinition130.definition = definition130
        beanDefinition130.kind = secondaryTypeInstanceHolder130
        module.declareDefinition(beanDefinition130, Options(false, false))
        var definition131 = DomainModuleDefinition131
        var factory131: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder131: Kind = Kind.Factory
        var beanDefinition131: BeanDefinition<GetFirsTimeSignupPromoTimeUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetFirsTimeSignupPromoTimeUseCase::class
            )
        beanDefinition131.definition = definition131
        beanDefinition131.kind = secondaryTypeInstanceHolder131
        module.declareDefinition(beanDefinition131, Options(false, false))
        var definition132 = DomainModuleDefinition132
        var factory132: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder132: Kind = Kind.Factory
        // GetInvitationOptionAvailabilityUseCase is an invitation package class keyed by class.
        // Like the other class-keyed entries, each lookup builds a fresh instance, because the
        // kind is Factory.
        var beanDefinition132: BeanDefinition<GetInvitationOptionAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetInvitationOptionAvailabilityUseCase::class
            )
        beanDefinition132.definition = definition132
        beanDefinition132.kind = secondaryTypeInstanceHolder132
        module.declareDefinition(beanDefinition132, Options(false, false))
        var definition133 = DomainModuleDefinition133
        var factory133: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder133: Kind = Kind.Factory
        // GetProDriverLowCreditsWarningUseCase is a checkout package class registered by class. It
        // sits apart from the credit entries in the account package, which differ from it in both
        // package and lookup style.
        var beanDefinition133: BeanDefinition<GetProDriverLowCreditsWarningUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetProDriverLowCreditsWarningUseCase::class
            )
        beanDefinition133.definition = definition133
        beanDefinition133.kind = secondaryTypeInstanceHolder133
        module.declareDefinition(beanDefinition133, Options(false, false))
        var definition134 = DomainModuleDefinition134
        var factory134: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder134: Kind = Kind.Factory
        // GetFAQOptionAvailabilityUseCase is another onboarding package class keyed by class,
        // alongside GetCouchMarksAvailabilityUseCase and GetFuelCodeExplainerAvailabilityUseCase.
        var beanDefinition134: BeanDefinition<GetFAQOptionAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetFAQOptionAvailabilityUseCase::class
            )
        beanDefinition134.definition = definition134
        beanDefinition134.kind = secondaryTypeInstanceHolder134
        module.declareDefinition(beanDefinition134, Options(false, false))
        var definition135 = DomainModuleDefinition135
        var factory135: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder135: Kind = Kind.Factory
        // GetAcceptedInvitationsNotificationUseCase and MarkNotificationsAsSeenUseCase next are
        // the two notifications package entries, both keyed by class.
        var beanDefinition135: BeanDefinition<GetAcceptedInvitationsNotificationUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetAcceptedInvitationsNotificationUseCase::class
            )
        beanDefinition135.definition = definition135
        beanDefinition135.kind = secondaryTypeInstanceHolder135
        module.declareDefinition(beanDefinition135, Options(false, false))
        var definition136 = DomainModuleDefinition136
        var factory136: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder136: Kind = Kind.Factory
        var beanDefinition136: BeanDefinition<MarkNotificationsAsSeenUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                MarkNotificationsAsSeenUseCase::class
            )
        beanDefinition136.definition = definition136
        beanDefinition136.kind = secondaryTypeInstanceHolder136
        module.declareDefinition(beanDefinition136, Options(false, false))
        var definition137 = DomainModuleDefinition137
        var factory137: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder137: Kind = Kind.Factory
        // ResendInvitationUseCase completes the invitation entries: SaveDriverInvitationUseCase
        // keyed by interface and qualifier, and GetDriverInvitationsUseCase,
        // GetInvitationCopyUseCase, GetInvitationOptionAvailabilityUseCase and this one keyed by
        // class.
        var beanDefinition137: BeanDefinition<ResendInvitationUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                ResendInvitationUseCase::class
            )
        beanDefinition137.definition = definition137
        beanDefinition137.kind = secondaryTypeInstanceHolder137
        module.declareDefinition(beanDefinition137, Options(false, false))
        var definition138 = DomainModuleDefinition138
        var factory138: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder138: Kind = Kind.Factory
        // GetDefaultMapStyleUseCase and SaveDefaultMapStyleUseCase next are session package
        // classes keyed by class. Being Factory entries, they hold no shared instance between
        // lookups, so anything they share has to be held outside their own fields.
        var beanDefinition138: BeanDefinition<GetDefaultMapStyleUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetDefaultMapStyleUseCase::class
            )
        beanDefinition138.definition = definition138
        beanDefinition138.kind = secondaryTypeInstanceHolder138
        module.declareDefinition(beanDefinition138, Options(false, false))
        var definition139 = DomainModuleDefinition139
        var factory139: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder139: Kind = Kind.Factory
        var beanDefinition139: BeanDefinition<SaveDefaultMapStyleUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SaveDefaultMapStyleUseCase::class
            )
        beanDefinition139.definition = definition139
        beanDefinition139.kind = secondaryTypeInstanceHolder139
        module.declareDefinition(beanDefinition139, Options(false, false))
        var definition140 = DomainModuleDefinition140
        var factory140: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder140: Kind = Kind.Factory
        // This entry and the card entries up to UpdateBrariliaCardUserInfoUseCase come from one
        // package: waiting list availability, waiting list skip date, pre-registration, waiting
        // list copy, user info save, registration get and sync, confirmation and user info update.
        // Every one of them is keyed by class alone.
        var beanDefinition140: BeanDefinition<GetBrariliaCardWaitingListAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetBrariliaCardWaitingListAvailabilityUseCase::class
            )
        beanDefinition140.definition = definition140
        beanDefinition140.kind = secondaryTypeInstanceHolder140
        module.declareDefinition(beanDefinition140, Options(false, false))
        var definition141 = DomainModuleDefinition141
        var factory141: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder141: Kind = Kind.Factory
        var beanDefinition141: BeanDefinition<SaveBrariliaCardWaitingListSkipDateUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SaveBrariliaCardWaitingListSkipDateUseCase::class
            )
        beanDefinition141.definition = definition141
        beanDefinition141.kind = secondaryTypeInstanceHolder141
        module.declareDefinition(beanDefinition141, Options(false, false))
        var definition142 = DomainModuleDefinition142
        var factory142: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder142: Kind = Kind.Factory
        // SaveBrariliaCardPreRegistrationUseCase, SaveBrariliaCardUserInfoUseCase and
        // UpdateBrariliaCardUserInfoUseCase are separate classes, so each has its own key even
        // though the names overlap.
        var beanDefinition142: BeanDefinition<SaveBrariliaCardPreRegistrationUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SaveBrariliaCardPreRegistrationUseCase::class
            )
        beanDefinition142.definition = definition142
        beanDefinition142.kind = secondaryTypeInstanceHolder142
        module.declareDefinition(beanDefinition142, Options(false, false))
        var definition143 = DomainModuleDefinition143
        var factory143: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder143: Kind = Kind.Factory
        var beanDefinition143: BeanDefinition<GetBrariliaCardWaitingListCopyUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetBrariliaCardWaitingListCopyUseCase::class
            )
        beanDefinition143.definition = definition143
        beanDefinition143.kind = secondaryTypeInstanceHolder143
        module.declareDefinition(beanDefinition143, Options(false, false))
        var definition144 = DomainModuleDefinition144
        var factory144: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder144: Kind = Kind.Factory
        var beanDefinition144: BeanDefinition<SaveBrariliaCardUserInfoUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SaveBrariliaCardUserInfoUseCase::class
            )
        beanDefinition144.definition = definition144
        beanDefinition144.kind = secondaryTypeInstanceHolder144
        module.declareDefinition(beanDefinition144, Options(false, false))
        var definition145 = DomainModuleDefinition145
        var factory145: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder145: Kind = Kind.Factory
        var beanDefinition145: BeanDefinition<GetBrariliaCardRegistrationUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetBrariliaCardRegistrationUseCase::class
            )
        beanDefinition145.definition = definition145
        beanDefinition145.kind = secondaryTypeInstanceHolder145
        module.declareDefinition(beanDefinition145, Options(false, false))
        var definition146 = DomainModuleDefinition146
        var factory146: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder146: Kind = Kind.Factory
        // SyncBrariliaCardRegistrationUseCase and GetBrariliaCardRegistrationUseCase above are
        // registered independently. Neither entry references the other here, so nothing in this
        // file forces an order between them.
        var beanDefinition146: BeanDefinition<SyncBrariliaCardRegistrationUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SyncBrariliaCardRegistrationUseCase::class
            )
        beanDefinition146.definition = definition146
        beanDefinition146.kind = secondaryTypeInstanceHolder146
        module.declareDefinition(beanDefinition146, Options(false, false))
        var definition147 = DomainModuleDefinition147
        var factory147: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder147: Kind = Kind.Factory
        var beanDefinition147: BeanDefinition<ConfirmBrariliaCardUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                ConfirmBrariliaCardUseCase::class
            )
        beanDefinition147.definition = definition147
        beanDefinition147.kind = secondaryTypeInstanceHolder147
        module.declareDefinition(beanDefinition147, Options(false, false))
        var definition148 = DomainModuleDefinition148
        var factory148: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder148: Kind = Kind.Factory
        var beanDefinition148: BeanDefinition<UpdateBrariliaCardUserInfoUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                UpdateBrariliaCardUserInfoUseCase::class
            )
        beanDefinition148.definition = definition148
        beanDefinition148.kind = secondaryTypeInstanceHolder148
        module.declareDefinition(beanDefinition148, Options(false, false))
        var definition149 = DomainModuleDefinition149
        var factory149: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder149: Kind = Kind.Factory
        // SaveBankAccountUseCase is a payment methods package class keyed by class.
        // DeleteBankAccountUseCase and UpdateBankAccountItemUseCase, further down, are keyed the
        // same way.
        var beanDefinition149: BeanDefinition<SaveBankAccountUseCase> =
            BeanDefinition(null, secondaryTypeInstanceHolder, SaveBankAccountUseCase::class)
        beanDefinition149.definition = definition149
        beanDefinition149.kind = secondaryTypeInstanceHolder149
        module.declareDefinition(beanDefinition149, Options(false, false))
        var definition150 = DomainModuleDefinition150
        var factory150: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder150: Kind = Kind.Factory
        // GetLinkBankAccountTokenUseCase here and UpdateLinkBankAccountTokenUseCase further down
        // come from the payment credentials package, the same package as
        // GetStripePaymentCredentialsUseCase. Unlike that entry, these two are keyed by class,
        // with no interface or qualifier.
        var beanDefinition150: BeanDefinition<GetLinkBankAccountTokenUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetLinkBankAccountTokenUseCase::class
            )
        beanDefinition150.definition = definition150
        beanDefinition150.kind = secondaryTypeInstanceHolder150
        module.declareDefinition(beanDefinition150, Options(false, false))
        var definition151 = DomainModuleDefinition151
        var factory151: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder151: Kind = Kind.Factory
        // GetLinkBankAccountDashboardUpsellAvailabilityUseCase is one of three upsell availability
        // classes, with the truck stop and checkout variants further down. All three are separate
        // class keys from the same package as the card entries.
        var beanDefinition151:
                BeanDefinition<GetLinkBankAccountDashboardUpsellAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetLinkBankAccountDashboardUpsellAvailabilityUseCase::class
            )
        beanDefinition151.definition = definition151
        beanDefinition151.kind = secondaryTypeInstanceHolder151
        module.declareDefinition(beanDefinition151, Options(false, false))
        var definition152 = DomainModuleDefinition152
        var factory152: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder152: Kind = Kind.Factory
        // GetLinkBankAccountModalAvailabilityUseCase and SetLinkBankAccountModalSeenUseCase next
        // come from the same package. They are independent entries with no link between them in
        // this file.
        var beanDefinition152: BeanDefinition<GetLinkBankAccountModalAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetLinkBankAccountModalAvailabilityUseCase::class
            )
        beanDefinition152.definition = definition152
        beanDefinition152.kind = secondaryTypeInstanceHolder152
        module.declareDefinition(beanDefinition152, Options(false, false))
        var definition153 = DomainModuleDefinition153
        var factory153: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder153: Kind = Kind.Factory
        var beanDefinition153: BeanDefinition<SetLinkBankAccountModalSeenUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SetLinkBankAccountModalSeenUseCase::class
            )
        beanDefinition153.definition = definition153
        beanDefinition153.kind = secondaryTypeInstanceHolder153
        module.declareDefinition(beanDefinition153, Options(false, false))
        var definition154 = DomainModuleDefinition154
        var factory154: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder154: Kind = Kind.Factory
        // SaveLinkBankAccountSkipDateUseCase is keyed by class, like
        // SaveBrariliaCardWaitingListSkipDateUseCase above, which comes from the same package.
        var beanDefinition154: BeanDefinition<SaveLinkBankAccountSkipDateUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SaveLinkBankAccountSkipDateUseCase::class
            )
        beanDefinition154.definition = definition154
        beanDefinition154.kind = secondaryTypeInstanceHolder154
        module.declareDefinition(beanDefinition154, Options(false, false))
        var definition155 = DomainModuleDefinition155
        var factory155: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder155: Kind = Kind.Factory
        var beanDefinition155: BeanDefinition<DeleteBankAccountUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                DeleteBankAccountUseCase::class
            )
        beanDefinition155.definition = definition155
        beanDefinition155.kind = secondaryTypeInstanceHolder155
        module.declareDefinition(beanDefinition155, Options(false, false))
        var definition156 = DomainModuleDefinition156
        var factory156: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder156: Kind = Kind.Factory
        var beanDefinition156: BeanDefinition<UpdateLinkBankAccountTokenUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                UpdateLinkBankAccountTokenUseCase::class
            )
        beanDefinition156.definition = definition156
        beanDefinition156.kind = secondaryTypeInstanceHolder156
        module.declareDefinition(beanDefinition156, Options(false, false))
        var definition157 = DomainModuleDefinition157
        var factory157: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder157: Kind = Kind.Factory
        var beanDefinition157: BeanDefinition<GetLinkBankAccountTruckStopUpsellAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetLinkBankAccountTruckStopUpsellAvailabilityUseCase::class
            )
        beanDefinition157.definition = definition157
        beanDefinition157.kind = secondaryTypeInstanceHolder157
        module.declareDefinition(beanDefinition157, Options(false, false))
        var definition158 = DomainModuleDefinition158
        var factory158: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder158: Kind = Kind.Factory
        // SkipDirectDebitReminderUseCase and GetDirectDebitReminderAvailabilityUseCase next come
        // from the payment methods package and are both keyed by class.
        var beanDefinition158: BeanDefinition<SkipDirectDebitReminderUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SkipDirectDebitReminderUseCase::class
            )
        beanDefinition158.definition = definition158
        beanDefinition158.kind = secondaryTypeInstanceHolder158
        module.declareDefinition(beanDefinition158, Options(false, false))
        var definition159 = DomainModuleDefinition159
        var factory159: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder159: Kind = Kind.Factory
        var beanDefinition159: BeanDefinition<GetDirectDebitReminderAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetDirectDebitReminderAvailabilityUseCase::class
            )
        beanDefinition159.definition = definition159
        beanDefinition159.kind = secondaryTypeInstanceHolder159
        module.declareDefinition(beanDefinition159, Options(false, false))
        var definition160 = DomainModuleDefinition160
        var factory160: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder160: Kind = Kind.Factory
        // SetupPaymentMethodAvailabilityUseCase is imported directly from the help package rather
        // than from a usecase subpackage. It is still registered the same way, by class with a
        // null qualifier.
        var beanDefinition160: BeanDefinition<SetupPaymentMethodAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SetupPaymentMethodAvailabilityUseCase::class
            )
        beanDefinition160.definition = definition160
        beanDefinition160.kind = secondaryTypeInstanceHolder160
        module.declareDefinition(beanDefinition160, Options(false, false))
        var definition161 = DomainModuleDefinition161
        var factory161: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder161: Kind = Kind.Factory
        var beanDefinition161: BeanDefinition<GetLinkBankAccountCheckoutUpsellAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetLinkBankAccountCheckoutUpsellAvailabilityUseCase::class
            )
        beanDefinition161.definition = definition161
        beanDefinition161.kind = secondaryTypeInstanceHolder161
        module.declareDefinition(beanDefinition161, Options(false, false))
        var definition162 = DomainModuleDefinition162
        var factory162: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder162: Kind = Kind.Factory
        var beanDefinition162: BeanDefinition<UpdateBankAccountItemUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                UpdateBankAccountItemUseCase::class
            )
        beanDefinition162.definition = definition162
        beanDefinition162.kind = secondaryTypeInstanceHolder162
        module.declareDefinition(beanDefinition162, Options(false, false))
        var definition163 = DomainModuleDefinition163
        var factory163: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder163: Kind = Kind.Factory
        // GetFeaturedStopsUseCase and GetHighlightedStopsUseCase next are truck stop package
        // classes keyed by class. They differ from the stop searches above, which sit under
        // ComplexUseCase::class with qualifiers.
        var beanDefinition163: BeanDefinition<GetFeaturedStopsUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetFeaturedStopsUseCase::class
            )
        beanDefinition163.definition = definition163
        beanDefinition163.kind = secondaryTypeInstanceHolder163
        module.declareDefinition(beanDefinition163, Options(false, false))
        var definition164 = DomainModuleDefinition164
        var factory164: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder164: Kind = Kind.Factory
        var beanDefinition164: BeanDefinition<GetHighlightedStopsUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetHighlightedStopsUseCase::class
            )
        beanDefinition164.definition = definition164
        beanDefinition164.kind = secondaryTypeInstanceHolder164
        module.declareDefinition(beanDefinition164, Options(false, false))
        var definition165 = DomainModuleDefinition165
        var factory165: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder165: Kind = Kind.Factory
        // GetRecommendationsAvailabilityUseCase, GetNearbyRecommendationsAvailabilityUseCase and
        // GetNearbyRadiusForRecommendationsUseCase come from the recommendations package and are
        // keyed by class. The other radius entry, GetRadiusForRecommendationsUseCase, is reached
        // through SimpleUseCase<Int> and a qualifier instead.
        var beanDefinition165: BeanDefinition<GetRecommendationsAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetRecommendationsAvailabilityUseCase::class
            )
        beanDefinition165.definition = definition165
        beanDefinition165.kind = secondaryTypeInstanceHolder165
        module.declareDefinition(beanDefinition165, Options(false, false))
        var definition166 = DomainModuleDefinition166
        var factory166: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder166: Kind = Kind.Factory
        var beanDefinition166: BeanDefinition<GetNearbyRecommendationsAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetNearbyRecommendationsAvailabilityUseCase::class
            )
        beanDefinition166.definition = definition166
        beanDefinition166.kind = secondaryTypeInstanceHolder166
        module.declareDefinition(beanDefinition166, Options(false, false))
        var definition167 = DomainModuleDefinition167
        var factory167: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder167: Kind = Kind.Factory
        var beanDefinition167: BeanDefinition<GetNearbyRadiusForRecommendationsUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetNearbyRadiusForRecommendationsUseCase::class
            )
        beanDefinition167.definition = definition167
        beanDefinition167.kind = secondaryTypeInstanceHolder167
        module.declareDefinition(beanDefinition167, Options(false, false))
        var definition168 = DomainModuleDefinition168
        var factory168: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder168: Kind = Kind.Factory
        // EditCreditCardsAvailabilityUseCase is a payment methods package class keyed by class.
        // Its instance is built anew on each lookup, because the kind is Factory.
        var beanDefinition168: BeanDefinition<EditCreditCardsAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                EditCreditCardsAvailabilityUseCase::class
            )
        beanDefinition168.definition = definition168
        beanDefinition168.kind = secondaryTypeInstanceHolder168
        module.declareDefinition(beanDefinition168, Options(false, false))
        var definition169 = DomainModuleDefinition169
        var factory169: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder169: Kind = Kind.Factory
        // RequestPhoneNumberVerificationUseCase, VerifyPhoneVerificationCodeUseCase,
        // ResendVerificationCodeUseCase and GetPhoneVerificationStateUseCase are registered in
        // consecutive blocks from the phone verification package, followed by the experiments
        // class GetPhoneNumberVerificationAvailabilityUseCase.
        var beanDefinition169: BeanDefinition<RequestPhoneNumberVerificationUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                RequestPhoneNumberVerificationUseCase::class
            )
        beanDefinition169.definition = definition169
        beanDefinition169.kind = secondaryTypeInstanceHolder169
        module.declareDefinition(beanDefinition169, Options(false, false))
        var definition170 = DomainModuleDefinition170
        var factory170: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder170: Kind = Kind.Factory
        var beanDefinition170: BeanDefinition<VerifyPhoneVerificationCodeUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                VerifyPhoneVerificationCodeUseCase::class
            )
        beanDefinition170.definition = definition170
        beanDefinition170.kind = secondaryTypeInstanceHolder170
        module.declareDefinition(beanDefinition170, Options(false, false))
        var definition171 = DomainModuleDefinition171
        var factory171: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder171: Kind = Kind.Factory
        var beanDefinition171: BeanDefinition<ResendVerificationCodeUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                ResendVerificationCodeUseCase::class
            )
        beanDefinition171.definition = definition171
        beanDefinition171.kind = secondaryTypeInstanceHolder171
        module.declareDefinition(beanDefinition171, Options(false, false))
        var definition172 = DomainModuleDefinition172
        var factory172: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder172: Kind = Kind.Factory
        var beanDefinition172: BeanDefinition<GetPhoneVerificationStateUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetPhoneVerificationStateUseCase::class
            )
        beanDefinition172.definition = definition172
        beanDefinition172.kind = secondaryTypeInstanceHolder172
        module.declareDefinition(beanDefinition172, Options(false, false))
        var definition173 = DomainModuleDefinition173
        var factory173: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder173: Kind = Kind.Factory
        var beanDefinition173: BeanDefinition<GetPhoneNumberVerificationAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetPhoneNumberVerificationAvailabilityUseCase::class
            )
        beanDefinition173.definition = definition173
        beanDefinition173.kind = secondaryTypeInstanceHolder173
        module.declareDefinition(beanDefinition173, Options(false, false))
        var definition174 = DomainModuleDefinition174
        var factory174: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder174: Kind = Kind.Factory
        // SyncAllPaymentMethodsUseCase, GetAllPaymentMethodsUseCase, SavePaymentMethodsUseCase,
        // SavePrimaryPaymentMethodUseCase and GetDefaultPaymentMethodUseCase are registered in
        // consecutive blocks, all keyed by class. GetPaymentMethodUseCase from the same package
        // appears further down.
        var beanDefinition174: BeanDefinition<SyncAllPaymentMethodsUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SyncAllPaymentMethodsUseCase::class
            )
        beanDefinition174.definition = definition174
        beanDefinition174.kind = secondaryTypeInstanceHolder174
        module.declareDefinition(beanDefinition174, Options(false, false))
        var definition175 = DomainModuleDefinition175
        var factory175: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder175: Kind = Kind.Factory
        var beanDefinition175: BeanDefinition<GetAllPaymentMethodsUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetAllPaymentMethodsUseCase::class
            )
        beanDefinition175.definition = definition175
        beanDefinition175.kind = secondaryTypeInstanceHolder175
        module.declareDefinition(beanDefinition175, Options(false, false))
        var definition176 = DomainModuleDefinition176
        var factory176: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder176: Kind = Kind.Factory
        var beanDefinition176: BeanDefinition<SavePaymentMethodsUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SavePaymentMethodsUseCase::class
            )
        beanDefinition176.definition = definition176
        beanDefinition176.kind = secondaryTypeInstanceHolder176
        module.declareDefinition(beanDefinition176, Options(false, false))
        var definition177 = DomainModuleDefinition177
        var factory177: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder177: Kind = Kind.Factory
        var beanDefinition177: BeanDefinition<SavePrimaryPaymentMethodUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SavePrimaryPaymentMethodUseCase::class
            )
        beanDefinition177.definition = definition177
        beanDefinition177.kind = secondaryTypeInstanceHolder177
        module.declareDefinition(beanDefinition177, Options(false, false))
        var definition178 = DomainModuleDefinition178
        var factory178: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder178: Kind = Kind.Factory
        var beanDefinition178: BeanDefinition<GetDefaultPaymentMethodUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetDefaultPaymentMethodUseCase::class
            )
        beanDefinition178.definition = definition178
        beanDefinition178.kind = secondaryTypeInstanceHolder178
        module.declareDefinition(beanDefinition178, Options(false, false))
        var definition179 = DomainModuleDefinition179
        var factory179: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder179: Kind = Kind.Factory
        // GetTruckStopsRestrictionAvailabilityUseCase is an onboarding package class keyed by
        // class, separate from the experiments class GetPriceRestrictionAvailabilityUseCase above.
        var beanDefinition179: BeanDefinition<GetTruckStopsRestrictionAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetTruckStopsRestrictionAvailabilityUseCase::class
            )
        beanDefinition179.definition = definition179
        beanDefinition179.kind = secondaryTypeInstanceHolder179
        module.declareDefinition(beanDefinition179, Options(false, false))
        var definition180 = DomainModuleDefinition180
        var factory180: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder180: Kind = Kind.Factory
        // GetLanguageSelectorAvailabilityUseCase, SyncLanguagesUseCase and GetLanguagesUseCase
        // come from the account package and are each keyed by class, so no qualifier is needed to
        // tell them apart.
        var beanDefinition180: BeanDefinition<GetLanguageSelectorAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetLanguageSelectorAvailabilityUseCase::class
            )
        beanDefinition180.definition = definition180
        beanDefinition180.kind = secondaryTypeInstanceHolder180
        module.declareDefinition(beanDefinition180, Options(false, false))
        var definition181 = DomainModuleDefinition181
        var factory181: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder181: Kind = Kind.Factory
        var beanDefinition181: BeanDefinition<SyncLanguagesUseCase> =
            BeanDefinition(null, secondaryTypeInstanceHolder, SyncLanguagesUseCase::class)
        beanDefinition181.definition = definition181
        beanDefinition181.kind = secondaryTypeInstanceHolder181
        module.declareDefinition(beanDefinition181, Options(false, false))
        var definition182 = DomainModuleDefinition182
        var factory182: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder182: Kind = Kind.Factory
        var beanDefinition182: BeanDefinition<GetLanguagesUseCase> =
            BeanDefinition(null, secondaryTypeInstanceHolder, GetLanguagesUseCase::class)
        beanDefinition182.definition = definition182
        beanDefinition182.kind = secondaryTypeInstanceHolder182
        module.declareDefinition(beanDefinition182, Options(false, false))
        var definition183 = DomainModuleDefinition183
        var factory183: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder183: Kind = Kind.Factory
        // GetCompleteProfileModalAvailabilityUseCase, CancelCompleteProfileUseCase and
        // SkipCompleteProfileUseCase are session package classes in consecutive blocks. Each has
        // its own class key.
        var beanDefinition183: BeanDefinition<GetCompleteProfileModalAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetCompleteProfileModalAvailabilityUseCase::class
            )
        beanDefinition183.definition = definition183
        beanDefinition183.kind = secondaryTypeInstanceHolder183
        module.declareDefinition(beanDefinition183, Options(false, false))
        var definition184 = DomainModuleDefinition184
        var factory184: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder184: Kind = Kind.Factory
        var beanDefinition184: BeanDefinition<CancelCompleteProfileUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                CancelCompleteProfileUseCase::class
            )
        beanDefinition184.definition = definition184
        beanDefinition184.kind = secondaryTypeInstanceHolder184
        module.declareDefinition(beanDefinition184, Options(false, false))
        var definition185 = DomainModuleDefinition185
        var factory185: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder185: Kind = Kind.Factory
        var beanDefinition185: BeanDefinition<SkipCompleteProfileUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SkipCompleteProfileUseCase::class
            )
        beanDefinition185.definition = definition185
        beanDefinition185.kind = secondaryTypeInstanceHolder185
        module.declareDefinition(beanDefinition185, Options(false, false))
        var definition186 = DomainModuleDefinition186
        var factory186: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder186: Kind = Kind.Factory
        // GetPaymentMethodUseCase is keyed by class, just like GetDefaultPaymentMethodUseCase. The
        // two are distinct classes and therefore distinct entries.
        var beanDefinition186: BeanDefinition<GetPaymentMethodUseCase> =
            BeanDefinition(null, secondaryTypeInstanceHolder, GetPaymentMethodUseCase::class)
        beanDefinition186.definition = definition186
        beanDefinition186.kind = secondaryTypeInstanceHolder186
        module.declareDefinition(beanDefinition186, Options(false, false))
        var definition187 = DomainModuleDefinition187
        var factory187: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder187: Kind = Kind.Factory
        // GetSaveWithBankAvailabilityUseCase and SkipSaveWithBankAccountUseCase, in the final
        // block, come from the checkout package and are keyed by class.
        var beanDefinition187: BeanDefinition<GetSaveWithBankAvailabilityUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                GetSaveWithBankAvailabilityUseCase::class
            )
        beanDefinition187.definition = definition187
        beanDefinition187.kind = secondaryTypeInstanceHolder187
        module.declareDefinition(beanDefinition187, Options(false, false))
        var definition188 = DomainModuleDefinition188
        var factory188: DefinitionFactory = DefinitionFactory
        var secondaryTypeInstanceHolder188: Kind = Kind.Factory
        var beanDefinition188: BeanDefinition<SkipSaveWithBankAccountUseCase> =
            BeanDefinition(
                null, secondaryTypeInstanceHolder,
                SkipSaveWithBankAccountUseCase::class
            )
        beanDefinition188.definition = definition188
        beanDefinition188.kind = secondaryTypeInstanceHolder188
        // After this last declaration, the module holds every definition built by this method, but
        // none has been resolved yet. Instances are produced only when a Scope later asks for one
        // of these keys, once per lookup for each Kind.Factory entry.
        module.declareDefinition(beanDefinition188, Options(false, false))
    }
}
