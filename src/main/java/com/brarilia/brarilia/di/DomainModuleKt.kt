/*
 * Registers the domain use cases with Koin as factories, mostly built by hand from Koin's internal
 * types, hence the KoinInternalApi opt-in. Each hand-built block wraps a BeanDefinition in a
 * FactoryInstanceFactory and indexes it in the module by primary type, qualifier and scope
 * qualifier, and some blocks also bind a base use case type. Three key shapes recur: the class
 * alone, the class with a TypeQualifier of itself, and a base type qualified by the concrete
 * class. The closing entries use the plain factory DSL. Definitions run only when resolved, and
 * Koin reads a module's indexed factories when loading it, so declareUseCases must run before that
 * load.
 */
@file:OptIn(KoinInternalApi::class)

package com.brarilia.brarilia.di

import com.brarilia.brarilia.domain.account.usecase.ChangePasswordUserUseCase
import com.brarilia.brarilia.domain.account.usecase.CreateUserUseCase
import com.brarilia.brarilia.domain.account.usecase.DeleteAccountUseCase
import com.brarilia.brarilia.domain.account.usecase.DeleteReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetAllDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetLanguagesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverRangeTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverRangeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetMainDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetOtherDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetPreRegisteredUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDalratixIDUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserCredentialsUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserCreditsUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetWelcomeScreenVariantsUseCase
import com.brarilia.brarilia.domain.account.usecase.LogInUserUseCase
import com.brarilia.brarilia.domain.account.usecase.LogoutUserUseCase
import com.brarilia.brarilia.domain.account.usecase.RegisterReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.RequestNewPasswordUseCase
import com.brarilia.brarilia.domain.account.usecase.ResetUserPasswordUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDriverRangeUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveLoginSessionUseCase
import com.brarilia.brarilia.domain.account.usecase.SavePreRegisteredUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDalratixIDUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SyncUserUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserCreditsUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase
import com.brarilia.brarilia.domain.admintool.GetAdminToolsAvailabilityUseCase
import com.brarilia.brarilia.domain.amenities.usecase.GetAmenitiesFilterUseCase
import com.brarilia.brarilia.domain.announcements.usecase.GetActiveAnnouncementUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.card.usecase.ActivateCardUseCase
import com.brarilia.brarilia.domain.card.usecase.DisableCardUseCase
import com.brarilia.brarilia.domain.card.usecase.EnableCardUseCase
import com.brarilia.brarilia.domain.card.usecase.GetFirstFleetCardUseCase
import com.brarilia.brarilia.domain.card.usecase.GetFleetMemberCardUseCase
import com.brarilia.brarilia.domain.card.usecase.LockMemberCardUseCase
import com.brarilia.brarilia.domain.card.usecase.PurchaseLockVerificationUseCase
import com.brarilia.brarilia.domain.card.usecase.ReLockPurchasesUseCase
import com.brarilia.brarilia.domain.card.usecase.UnlockMemberCardUseCase
import com.brarilia.brarilia.domain.checkout.usecase.DeleteFavoriteUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionReceiptUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GenerateTransactionsReportUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateByStopUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetLatestTransactionDateUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetOldCheckoutTransactionsUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetProDriverLowCreditsWarningUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetTransactionsReportUseCase
import com.brarilia.brarilia.domain.checkout.usecase.RegisterManualBrariliaChargeUseCase
import com.brarilia.brarilia.domain.checkout.usecase.SearchTransactionByIdUseCase
import com.brarilia.brarilia.domain.contacts.usecase.GetContactsUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetAllExperimentVariantsUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetAuthenticationContentVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetBottomNavigationBarVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetCheapestStopOnTopUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetDirectionsCopyVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetFuelCodeButtonVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetMapCircleRadiusVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetMapZoomLevelUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetNavOnboardingEnabledUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnBoardingVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnboardingMagicMomentUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPartialSignUpAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPartialSignUpStageUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPaymentSelectorAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralSourcesVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralUxVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetSignupVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetSignupWithPromoAvailabilityUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetTSDUpdateAndNavUpsellVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetTruckRouteOnMiniDetailsVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.UpdatePartialSignUpStageUseCase
import com.brarilia.brarilia.domain.favorites.usecase.FetchFavoritesUseCase
import com.brarilia.brarilia.domain.favorites.usecase.SetFavoriteUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetAmplitudeSessionReplayEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetCheckoutForceLocationUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetClusteringEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetFleetSpendingReportAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetFraudTrackingEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetHideZeroSavingsUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAiAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLoadBoardAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetLocalGeofencesEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetMapForceLocationUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetNavigationFuelIntegrationEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetNavigationTabAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetOnBoardingDriverRangeEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetOptimizedRouteAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPostMatchNavIntegrationUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPurchaseLockEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPurchaseLockPinVerificationEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetSurchargeEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetTruckStopSeenTrackingEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetWeighStationPushNotifTimeToLiveUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetWeighStationsLocationRequiredUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetZendeskEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.IsPriceForecastingEnabledUseCase
import com.brarilia.brarilia.domain.fleet.usecase.CreateFleetUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFirstFleetUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMemberPurchasesUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMemberUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMembersUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetSpendingReportUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.fleet.usecase.PauseFleetMemberUseCase
import com.brarilia.brarilia.domain.fleet.usecase.UnpauseFleetMemberUseCase
import com.brarilia.brarilia.domain.fuelrecommendation.GetFuelRecommendationUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.DeleteLegacyRecentPlacesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationCoordinatesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetLocationDetailsUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceDetailsByIdUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetPlaceSearchesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetRecentSearchedPlacesUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SavePlaceSearchUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.SearchPlacesByNameUseCase
import com.brarilia.brarilia.domain.help.SetupPaymentMethodAvailabilityUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.invitation.usecase.ResendInvitationUseCase
import com.brarilia.brarilia.domain.invitation.usecase.SaveDriverInvitationUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.CreateBookingIntentUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.FindLoadsUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.GetBookingIntentsUseCase
import com.brarilia.brarilia.domain.loadboard.usecase.GetLoadDetailsUseCase
import com.brarilia.brarilia.domain.magictokens.usecase.MagicLinkLoginUseCase
import com.brarilia.brarilia.domain.magictokens.usecase.RequestMagicLinkLoginUseCase
import com.brarilia.brarilia.domain.msa.usecase.CreateMsaApplicationUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetMsaAccountStatusUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetMsaApplicationDataUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetMsaApplicationUseCase
import com.brarilia.brarilia.domain.msa.usecase.GetSs4ValidationUseCase
import com.brarilia.brarilia.domain.msa.usecase.SubmitMsaApplicationUseCase
import com.brarilia.brarilia.domain.msa.usecase.UpdateApplicationDataUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetAcceptedInvitationsNotificationUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetNotificationsUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetPushNotificationTokenUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetWeighStationVisitPushNotifAvailUseCase
import com.brarilia.brarilia.domain.notifications.usecase.MarkNotificationsAsSeenUseCase
import com.brarilia.brarilia.domain.notifications.usecase.UpdatePushNotificationTokenUseCase
import com.brarilia.brarilia.domain.notificationsettings.usecase.SaveNotificationSettingUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetReferralSourcesUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.GetSavingsTestimonialsUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.SearchTruckStopsInBoundsUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.parking.usecase.GetParkingHistoryUseCase
import com.brarilia.brarilia.domain.parking.usecase.GetParkingOverviewUseCase
import com.brarilia.brarilia.domain.parking.usecase.UpdateParkingStatusUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.UpdateLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.AddFundsFromAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.AttachStripePaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.CashOutAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.DeleteBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.DetachStripePaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.DisableAutoPayUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EditCreditCardsAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EnableAutoPayUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAccountStatementsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCachedPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCardInformationUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCarrierCreditAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDownloadStatementUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetExternalBankAccountsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetMsaActivityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetMsaTopActivityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPaymentMethodsTypesUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPinChangeUrlUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetSpendAccountInfoUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.MakePaymentUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncCheckoutPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateBankAccountItemUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateGooglePayOptInStateUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.VerifyPaymentMethodCompatibilityForReservationUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.GetPhoneVerificationStateUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.RequestPhoneNumberVerificationUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.ResendVerificationCodeUseCase
import com.brarilia.brarilia.domain.phoneverification.usecase.VerifyPhoneVerificationCodeUseCase
import com.brarilia.brarilia.domain.platform.usecase.DeleteSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.platform.usecase.GetAvailableEnvironmentsUseCase
import com.brarilia.brarilia.domain.platform.usecase.GetSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.platform.usecase.HasAppVersionUpgradedUseCase
import com.brarilia.brarilia.domain.platform.usecase.SaveSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.platform.usecase.ShouldResetEnvironmentUseCase
import com.brarilia.brarilia.domain.recommendations.usecase.GetRecommendationsAvailabilityUseCase
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerAvailabilityUseCase
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerRewardsUseCase
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerStatusUseCase
import com.brarilia.brarilia.domain.referral.usecase.SyncReferralTrackerStatusUseCase
import com.brarilia.brarilia.domain.referral.usecase.UpdateReferralTrackerVisibilityUseCase
import com.brarilia.brarilia.domain.reservations.usecase.CancelReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.CreateReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.DeleteReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.ExpireReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetActiveBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetCancelReservationReasonsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetCreditCardFeeUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationAvailabilityUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByIdUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetReservationByStopUseCase
import com.brarilia.brarilia.domain.reservations.usecase.GetStartedBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.SynchronizeBrariliaReservationsUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationFromTransactionUseCase
import com.brarilia.brarilia.domain.reservations.usecase.UpdateReservationUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetAllRewardsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetBonusDiscountsEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetCentsPerGallonsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetDollarPointRewardsEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetEarnsAmountUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRedemptionOptionsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralExplainerDismissalDateUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralsAvailabilityUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRewardPointsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRewardsProgramUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetTurnByTurnEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetZendeskMessagingEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.RedeemPointsRewardsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.SaveLastReferralSkipUseCase
import com.brarilia.brarilia.domain.routes.usecase.GetRecentRouteSearchesUseCase
import com.brarilia.brarilia.domain.routes.usecase.SaveRouteSearchUseCase
import com.brarilia.brarilia.domain.session.usecase.DismissCompleteProfileUpsellUseCase
import com.brarilia.brarilia.domain.session.usecase.FetchAndCacheAppVersionUseCase
import com.brarilia.brarilia.domain.session.usecase.GetBackgroundLocationPermissionAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetClickedMapModeUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCompleteProfileUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCostSaverRouteTooltipUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.GetDeniedBackgroundLocationUseCase
import com.brarilia.brarilia.domain.session.usecase.GetHowFuelCodesWorkUseCase
import com.brarilia.brarilia.domain.session.usecase.GetHowBrariliaWorksUseCase
import com.brarilia.brarilia.domain.session.usecase.GetBrariliaCardFaqDialogViewedUseCase
import com.brarilia.brarilia.domain.session.usecase.GetOptimizeMyRouteTooltipUseCase
import com.brarilia.brarilia.domain.session.usecase.GetPaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTimeSaverRouteTooltipUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckEquipmentParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetVerifiedCarrierInfoUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.IsFirstPaymentMethodAddedUseCase
import com.brarilia.brarilia.domain.session.usecase.IsOnboardingCompletedUseCase
import com.brarilia.brarilia.domain.session.usecase.IsSpendAccountEnabledUseCase
import com.brarilia.brarilia.domain.session.usecase.IsSpendAccountUserUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveCompleteProfileUpsellDismissalDateUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveDefaultMapStyleUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveLastSeenDateForNotificationsUpsellUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveTruckEquipmentParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SetClickedMapModeUseCase
import com.brarilia.brarilia.domain.session.usecase.SetDeniedBackgroundLocationUseCase
import com.brarilia.brarilia.domain.session.usecase.SetFirstPaymentAddedUseCase
import com.brarilia.brarilia.domain.session.usecase.SetBrariliaCardFaqDialogViewedUseCase
import com.brarilia.brarilia.domain.session.usecase.SetVerifiedCarrierInfoUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateBackgroundLocationPermissionLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateCostSaverRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateHowFuelCodesWorkLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateHowBrariliaWorksLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOnboardingStateUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateOptimizeMyRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdatePaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTimeSaverRouteLastSeenUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdateTruckStopListDrawerSeenUseCase
import com.brarilia.brarilia.domain.spendingreport.usecase.GetSpendingReportUseCase
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentPurchasesTruckStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentSearchedStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetRecentlyViewedTruckStopsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopChainsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopDynamicDataUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsByIdsUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsByLocationUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopsDynamicDataFlowUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.HasSeenTruckStopListDrawerUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SaveRecentVisitedTruckStopUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SaveTruckStopSearchUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchOptimizedRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByRouteUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByTextUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.GetNavigationEducationalAvailabilityUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.GetTurnByTurnNavigationUseCase
import com.brarilia.brarilia.domain.turnbyturnnavigation.UpdateNavigationEducationalViewsUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.InitiateTwoFaUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.TwoFaStateUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.VerifyTwoFaUseCase
import com.brarilia.brarilia.domain.weighstations.GetWeighStationLastStatusUpdateUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationByIdUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationUpdatesHistoryUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.SearchWeighStationInBoundsUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.UpdatePushNotifSubscriptionStatusUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.UpdateWeighStationStatusUseCase
import com.brarilia.brarilia.domain.zendesk.usecase.GetUserAuthenticationForZendeskUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * module() creates an empty Module and passes it to UseCaseModule::configure to be filled, so that
 * reference has to accept a Module the way Koin's ModuleDeclaration does. The value is built once,
 * when this top-level val is first initialized, and every reader of analyticsModule gets that same
 * Module.
 */
val analyticsModule: Module = module(moduleDeclaration = UseCaseModule::configure)

// Registers every domain use case as a factory in the root scope. Some are additionally
// named by their own type and bound to (or declared as) their base use case type.
fun declareUseCases(module: Module) {
    // BeanDefinition takes, in order, the scope qualifier (here from
    // org.koin.core.registry.a.b()), the primary type, the qualifier, the Definition, the kind and
    // the secondary types. With a null qualifier the lookup key is
    // UpdatePushNotificationTokenUseCase alone, so get<UpdatePushNotificationTokenUseCase>() finds
    // it. UseCaseFactory6(23) sits in the Definition slot, so it is invoked with the requesting
    // Scope and the caller's parameters, and because FactoryInstanceFactory keeps no instance,
    // each request builds a new one.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdatePushNotificationTokenUseCase::class,
                null,
                UseCaseFactory6(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SortType(27) fills the Definition slot, so whatever its name suggests, it has to be callable
    // with a Scope receiver and a ParametersHolder. GetPushNotificationTokenUseCase is keyed by
    // class alone and gets an instance separate from UpdatePushNotificationTokenUseCase's, so
    // anything the two share must come from what their definitions inject.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPushNotificationTokenUseCase::class,
                null,
                SortType(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Creates the factory instance, indexes it in the module and returns it.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchPlacesByNameUseCase::class,
                TypeQualifier(SearchPlacesByNameUseCase::class),
                UseCaseFactory3(29),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetPlaceDetailsByIdUseCase gets two keys over one factory: indexPrimaryType files it under
    // its own class with TypeQualifier(GetPlaceDetailsByIdUseCase::class), whose value is the
    // class's full name, and binds then adds ComplexUseCase to its secondary types and files it
    // under that same qualifier. A get of either type with this qualifier reaches
    // UseCaseFactory4(20); a get without the qualifier matches neither key and throws
    // NoDefinitionFoundException at the moment of the request.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPlaceDetailsByIdUseCase::class,
                TypeQualifier(GetPlaceDetailsByIdUseCase::class),
                UseCaseFactory4(20),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // Same two-key shape for SearchTruckStopsByRouteUseCase. Worked through: a request for
    // ComplexUseCase with TypeQualifier(SearchTruckStopsByRouteUseCase::class) builds its key from
    // ComplexUseCase's full name, the qualifier value
    // com.brarilia.brarilia.domain.truckstops.usecase.SearchTruckStopsByRouteUseCase and the scope
    // qualifier, which is exactly the key binds wrote, so useCaseFactory5(2) runs and returns a
    // fresh object.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchTruckStopsByRouteUseCase::class,
                TypeQualifier(SearchTruckStopsByRouteUseCase::class),
                useCaseFactory5(2),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetCurrentLocationCoordinatesUseCase is bound to SimpleUseCase rather than ComplexUseCase,
    // so a ComplexUseCase request under its qualifier finds nothing. The SimpleUseCase type
    // argument a consumer writes is erased and never checked by the lookup; a mismatch surfaces as
    // a ClassCastException where the result is used as the wrong type.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCurrentLocationCoordinatesUseCase::class,
                TypeQualifier(GetCurrentLocationCoordinatesUseCase::class),
                useCaseFactory5(14),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(SimpleUseCase::class))
    // GetStripePaymentCredentialsUseCase follows the SimpleUseCase-bound shape. Dropping the binds
    // call would leave only the own-type key, and consumers asking for SimpleUseCase under this
    // qualifier would then fail at resolve time, not at module load.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetStripePaymentCredentialsUseCase::class,
                TypeQualifier(GetStripePaymentCredentialsUseCase::class),
                useCaseFactory5(26),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(SimpleUseCase::class))
    // GetMainDriverTypesUseCase has a null qualifier, so get<GetMainDriverTypesUseCase>() or by
    // inject() resolves it without extra arguments; UseCaseFactory6(8) runs again on every such
    // request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMainDriverTypesUseCase::class,
                null,
                UseCaseFactory6(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetDriverRangeTypesUseCase reuses the UseCaseFactory6 class with another int. Within one
    // module, indexing a second unqualified GetDriverRangeTypesUseCase would write the same key,
    // and the later factory would replace this one.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDriverRangeTypesUseCase::class,
                null,
                UseCaseFactory6(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetWelcomeScreenVariantsUseCase is keyed by class alone; two consumers that resolve it
    // receive two distinct objects, so no state passes between them through the use case itself.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWelcomeScreenVariantsUseCase::class,
                null,
                UseCaseFactory7(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetAllDriverTypesUseCase uses UseCaseDefinitionFactory(26) as its Definition and needs no
    // qualifier. The last argument stays emptyList(); listing a type there would not by itself
    // make it resolvable, because this shape calls only indexPrimaryType, while binds both records
    // and indexes the extra type.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAllDriverTypesUseCase::class,
                null,
                UseCaseDefinitionFactory(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetOtherDriverTypesUseCase is unqualified and built by UseCaseFactory4(27). Order inside
    // this function does not affect resolution, because no Definition runs until a request
    // arrives, so an entry may depend on one declared later.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOtherDriverTypesUseCase::class,
                null,
                UseCaseFactory4(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetDalratixIDUseCase is resolvable by class alone. It and SaveDalratixIDUseCase below are
    // separate factories, so a value one stores reaches the other only through whatever their
    // definitions inject, never through a shared use case object.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDalratixIDUseCase::class,
                null,
                UseCaseFactory7(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveDalratixIDUseCase is an unqualified factory built by UseCaseFactory7(21); every
    // injection point receives its own instance.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveDalratixIDUseCase::class,
                null,
                UseCaseFactory7(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // CreateUserUseCase is indexed under its own class and, through binds, under ComplexUseCase,
    // both with TypeQualifier(CreateUserUseCase::class); a caller that omits the qualifier matches
    // neither key.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                CreateUserUseCase::class,
                TypeQualifier(CreateUserUseCase::class),
                UseCaseFactory8(3),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // UpdateUserUseCase has the same qualified, ComplexUseCase-bound shape; the single
    // FactoryInstanceFactory built here backs both keys, so either lookup runs
    // UseCaseFactory8(15).
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateUserUseCase::class,
                TypeQualifier(UpdateUserUseCase::class),
                UseCaseFactory8(15),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // ChangePasswordUserUseCase needs TypeQualifier(ChangePasswordUserUseCase::class) whether
    // requested as itself or as ComplexUseCase. The qualifier value is the class's full name, so
    // moving or renaming the class changes it; consumers that build the qualifier from the class
    // reference follow along, while a hard-coded string would not.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ChangePasswordUserUseCase::class,
                TypeQualifier(ChangePasswordUserUseCase::class),
                UseCaseFactory8(27),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // SaveUserUseCase is unqualified, unlike GetUserUseCase just below, so the two are requested
    // differently: get<SaveUserUseCase>() here, a TypeQualifier there. DefinitionFactory(10)
    // builds it on every request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveUserUseCase::class,
                null,
                DefinitionFactory(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetUserUseCase is qualified by itself and bound to SimpleUseCase, giving an own-type key and
    // a SimpleUseCase key over one factory; SortType(14) runs for a request through either key.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetUserUseCase::class,
                TypeQualifier(GetUserUseCase::class),
                SortType(14),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(SimpleUseCase::class))
    // SaveLoginSessionUseCase is keyed by class alone and created anew by SortType(26) on each
    // request, so no session object is held by Koin between calls.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveLoginSessionUseCase::class,
                null,
                SortType(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // LogInUserUseCase is registered under TypeQualifier(LogInUserUseCase::class) with a
    // ComplexUseCase binding, so consumers pass that qualifier whether they ask for
    // LogInUserUseCase or for ComplexUseCase.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                LogInUserUseCase::class,
                TypeQualifier(LogInUserUseCase::class),
                UseCaseDefinitionFactory(9),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // LogoutUserUseCase uses the same two-key shape; UseCaseDefinitionFactory(21) serves both keys
    // and builds a new object per lookup.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                LogoutUserUseCase::class,
                TypeQualifier(LogoutUserUseCase::class),
                UseCaseDefinitionFactory(21),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // SavePlaceSearchUseCase is reachable as itself or as ComplexUseCase under its own qualifier;
    // whatever ComplexUseCase type arguments a consumer writes are erased and play no part in
    // matching.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SavePlaceSearchUseCase::class,
                TypeQualifier(SavePlaceSearchUseCase::class),
                UseCaseFactory(3),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetPlaceSearchesUseCase mirrors the SavePlaceSearchUseCase entry; the two ComplexUseCase
    // keys differ only in qualifier, which is enough to keep them from colliding.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPlaceSearchesUseCase::class,
                TypeQualifier(GetPlaceSearchesUseCase::class),
                UseCaseFactory(15),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetRecentSearchedPlacesUseCase has no qualifier and no binding, so its only key is its own
    // class with no qualifier, and a ComplexUseCase or SimpleUseCase request never lands here.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRecentSearchedPlacesUseCase::class,
                null,
                UseCaseFactory(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateOnboardingStateUseCase is an unqualified factory; each request runs UseCaseFactory2(9)
    // again, with any parametersOf values reaching it as its ParametersHolder.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateOnboardingStateUseCase::class,
                null,
                UseCaseFactory2(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // IsOnboardingCompletedUseCase is also unqualified and independent of
    // UpdateOnboardingStateUseCase above; what one writes and the other reads has to live in their
    // injected dependencies.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                IsOnboardingCompletedUseCase::class,
                null,
                UseCaseFactory2(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Here the primary type is ComplexUseCase itself and RequestNewPasswordUseCase appears only as
    // the qualifier. The sole key is ComplexUseCase with
    // TypeQualifier(RequestNewPasswordUseCase::class); get<RequestNewPasswordUseCase>() finds no
    // definition in this module, and the lookup never checks what class UseCaseFactory3(4)
    // returns.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(RequestNewPasswordUseCase::class),
                UseCaseFactory3(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // ResetUserPasswordUseCase is likewise only a qualifier on a ComplexUseCase entry; the
    // concrete class is never a primary or bound type here, so consumers must ask for
    // ComplexUseCase with this qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(ResetUserPasswordUseCase::class),
                UseCaseFactory3(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SyncUserUseCase is registered twice: this entry is keyed SimpleUseCase with
    // TypeQualifier(SyncUserUseCase::class) and runs UseCaseFactory3(28); the next one is keyed
    // SyncUserUseCase with no qualifier and runs UseCaseFactory4(9). The keys differ, so both
    // survive, and how a consumer asks decides which Definition builds its object.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SimpleUseCase::class,
                TypeQualifier(SyncUserUseCase::class),
                UseCaseFactory3(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // This unqualified SyncUserUseCase entry answers get<SyncUserUseCase>(); a SimpleUseCase
    // request with the SyncUserUseCase qualifier goes to the entry above instead, and the two
    // never share an instance.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SyncUserUseCase::class,
                null,
                UseCaseFactory4(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetAllRewardsUseCase serves only as a qualifier: the key is ComplexUseCase plus
    // TypeQualifier(GetAllRewardsUseCase::class), and whatever UseCaseFactory4(10) returns is
    // handed back without a class check.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(GetAllRewardsUseCase::class),
                UseCaseFactory4(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // RegisterReferralCodeUseCase uses the same base-type shape; a ComplexUseCase request without
    // this qualifier does not reach it, and neither does a request for RegisterReferralCodeUseCase
    // by class.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(RegisterReferralCodeUseCase::class),
                UseCaseFactory4(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // CreateReservationUseCase is reachable only as ComplexUseCase with its own TypeQualifier; a
    // request for CreateReservationUseCase by class does not match this entry.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(CreateReservationUseCase::class),
                UseCaseFactory4(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetUserAuthenticationForZendeskUseCase is filed under ComplexUseCase only. Many entries
    // share that primary type, and the qualifier is the sole part of their keys that differs, so
    // two entries given the same qualifier would overwrite each other.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(GetUserAuthenticationForZendeskUseCase::class),
                UseCaseFactory4(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SynchronizeBrariliaReservationsUseCase is another base-type entry; consumers ask for
    // ComplexUseCase with this qualifier and receive a new object from UseCaseFactory4(14) each
    // time.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(SynchronizeBrariliaReservationsUseCase::class),
                UseCaseFactory4(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetReservationByStopUseCase is reachable as ComplexUseCase plus its own TypeQualifier only;
    // UseCaseFactory4(15) runs per request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(GetReservationByStopUseCase::class),
                UseCaseFactory4(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // CancelReservationUseCase shares the ComplexUseCase primary type with its neighbours; its
    // distinct qualifier keeps its key unique.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(CancelReservationUseCase::class),
                UseCaseFactory4(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetReservationAvailabilityUseCase is keyed as SimpleUseCase, not ComplexUseCase, under its
    // own TypeQualifier, so a ComplexUseCase request with this qualifier finds nothing.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SimpleUseCase::class,
                TypeQualifier(GetReservationAvailabilityUseCase::class),
                UseCaseFactory4(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // ExpireReservationUseCase goes back to the ComplexUseCase base type with its own qualifier;
    // get<ExpireReservationUseCase>() has no matching key in this module.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(ExpireReservationUseCase::class),
                UseCaseFactory4(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SynchronizeGlobalParametersUseCase is keyed SimpleUseCase plus its TypeQualifier; the
    // SimpleUseCase type argument is erased, so only the qualifier picks this entry among the
    // SimpleUseCase ones.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SimpleUseCase::class,
                TypeQualifier(SynchronizeGlobalParametersUseCase::class),
                UseCaseFactory4(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetSystemIdentifierUseCase returns to the two-key shape: its own class and SimpleUseCase,
    // both under TypeQualifier(GetSystemIdentifierUseCase::class).
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSystemIdentifierUseCase::class,
                TypeQualifier(GetSystemIdentifierUseCase::class),
                UseCaseFactory4(22),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(SimpleUseCase::class))
    // GetEarnsAmountUseCase is SimpleUseCase-bound the same way; UseCaseFactory4(23) builds it for
    // either lookup.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetEarnsAmountUseCase::class,
                TypeQualifier(GetEarnsAmountUseCase::class),
                UseCaseFactory4(23),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(SimpleUseCase::class))
    // SearchTruckStopsByTextUseCase is qualified by its own type but indexed directly, without
    // KoinDefinition and binds, so its only key is the class with that qualifier; neither an
    // unqualified request nor a ComplexUseCase or SimpleUseCase request reaches it.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchTruckStopsByTextUseCase::class,
                TypeQualifier(SearchTruckStopsByTextUseCase::class),
                UseCaseFactory4(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveTruckStopSearchUseCase is filed under its own class and under ComplexUseCase, both with
    // its TypeQualifier, so consumers have two ways in, each running UseCaseFactory4(25).
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveTruckStopSearchUseCase::class,
                TypeQualifier(SaveTruckStopSearchUseCase::class),
                UseCaseFactory4(25),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetRecentSearchedStopsUseCase has the same shape as SaveTruckStopSearchUseCase; their
    // different qualifiers keep the two ComplexUseCase keys apart.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRecentSearchedStopsUseCase::class,
                TypeQualifier(GetRecentSearchedStopsUseCase::class),
                UseCaseFactory4(26),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetLatestTransactionDateUseCase is qualified by itself and ComplexUseCase-bound;
    // UseCaseFactory4(28) runs for every resolve through either key.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLatestTransactionDateUseCase::class,
                TypeQualifier(GetLatestTransactionDateUseCase::class),
                UseCaseFactory4(28),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetLatestTransactionDateByStopUseCase carries its own qualifier, so a ComplexUseCase request
    // picks between this entry and the one above solely by which TypeQualifier it passes.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLatestTransactionDateByStopUseCase::class,
                TypeQualifier(GetLatestTransactionDateByStopUseCase::class),
                UseCaseFactory4(29),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // UpdateUserCreditsUseCase is reachable as itself or as ComplexUseCase, in both cases with
    // TypeQualifier(UpdateUserCreditsUseCase::class), whereas GetUserCreditsUseCase further down
    // is unqualified.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateUserCreditsUseCase::class,
                TypeQualifier(UpdateUserCreditsUseCase::class),
                useCaseFactory5(0),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetReservationByIdUseCase follows the qualified, ComplexUseCase-bound shape, with a new
    // instance from useCaseFactory5(1) per request.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReservationByIdUseCase::class,
                TypeQualifier(GetReservationByIdUseCase::class),
                useCaseFactory5(1),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // The .also step is what indexes DeleteReservationUseCase under its own class; binds indexes
    // only the secondary types, so without .also this entry would be reachable solely as
    // ComplexUseCase.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteReservationUseCase::class,
                TypeQualifier(DeleteReservationUseCase::class),
                useCaseFactory5(3),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // UpdateReservationFromTransactionUseCase uses the two-key shape, unlike the unqualified
    // UpdateReservationUseCase registered much later, so the two are requested differently.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateReservationFromTransactionUseCase::class,
                TypeQualifier(UpdateReservationFromTransactionUseCase::class),
                useCaseFactory5(4),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetActiveAnnouncementUseCase is qualified by its class and bound to ComplexUseCase; a
    // request without the qualifier fails with NoDefinitionFoundException when made, not when the
    // module loads.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetActiveAnnouncementUseCase::class,
                TypeQualifier(GetActiveAnnouncementUseCase::class),
                useCaseFactory5(5),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // RegisterManualBrariliaChargeUseCase is reachable as itself or as ComplexUseCase under its
    // own TypeQualifier, and each request gets a separate object from useCaseFactory5(6).
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                RegisterManualBrariliaChargeUseCase::class,
                TypeQualifier(RegisterManualBrariliaChargeUseCase::class),
                useCaseFactory5(6),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetTransactionsReportUseCase is ComplexUseCase-bound, while
    // GenerateTransactionsReportUseCase next is SimpleUseCase-bound, so consumers must name the
    // matching base type for each.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTransactionsReportUseCase::class,
                TypeQualifier(GetTransactionsReportUseCase::class),
                useCaseFactory5(7),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GenerateTransactionsReportUseCase binds SimpleUseCase; a ComplexUseCase request under this
    // qualifier does not reach it.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GenerateTransactionsReportUseCase::class,
                TypeQualifier(GenerateTransactionsReportUseCase::class),
                useCaseFactory5(9),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(SimpleUseCase::class))
    // GenerateTransactionReceiptUseCase binds ComplexUseCase again, under its own TypeQualifier,
    // so it is requested differently from GenerateTransactionsReportUseCase above.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GenerateTransactionReceiptUseCase::class,
                TypeQualifier(GenerateTransactionReceiptUseCase::class),
                useCaseFactory5(10),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetOldCheckoutTransactionsUseCase is qualified by itself and ComplexUseCase-bound;
    // useCaseFactory5(11) builds it per request.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOldCheckoutTransactionsUseCase::class,
                TypeQualifier(GetOldCheckoutTransactionsUseCase::class),
                useCaseFactory5(11),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // IsFirstPaymentMethodAddedUseCase binds SimpleUseCase, while SetFirstPaymentAddedUseCase next
    // binds ComplexUseCase, so this pair is requested under different base types.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                IsFirstPaymentMethodAddedUseCase::class,
                TypeQualifier(IsFirstPaymentMethodAddedUseCase::class),
                useCaseFactory5(12),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(SimpleUseCase::class))
    // SetFirstPaymentAddedUseCase is a separate factory from IsFirstPaymentMethodAddedUseCase;
    // what one records reaches the other only through dependencies their definitions inject.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetFirstPaymentAddedUseCase::class,
                TypeQualifier(SetFirstPaymentAddedUseCase::class),
                useCaseFactory5(13),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetStartedBrariliaReservationsUseCase is qualified by its class and ComplexUseCase-bound;
    // useCaseFactory5(15) runs for each lookup.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetStartedBrariliaReservationsUseCase::class,
                TypeQualifier(GetStartedBrariliaReservationsUseCase::class),
                useCaseFactory5(15),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetActiveBrariliaReservationsUseCase has the same shape as the entry above; their qualifiers
    // differ, so both ComplexUseCase keys coexist.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetActiveBrariliaReservationsUseCase::class,
                TypeQualifier(GetActiveBrariliaReservationsUseCase::class),
                useCaseFactory5(16),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetRewardsProgramUseCase is unqualified and unbound, so its one key is its own class with no
    // qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRewardsProgramUseCase::class,
                null,
                useCaseFactory5(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetRewardPointsUseCase is keyed by class alone; useCaseFactory5(18) creates a fresh instance
    // per request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRewardPointsUseCase::class,
                null,
                useCaseFactory5(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // RedeemPointsRewardsUseCase is an unqualified factory; since FactoryInstanceFactory caches
    // nothing, two callers never receive the same object.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                RedeemPointsRewardsUseCase::class,
                null,
                useCaseFactory5(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetRedemptionOptionsUseCase resolves without a qualifier and is built anew on each request
    // by useCaseFactory5(21).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRedemptionOptionsUseCase::class,
                null,
                useCaseFactory5(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetReferralsAvailabilityUseCase is qualified by itself and SimpleUseCase-bound, giving an
    // own-type key and a SimpleUseCase key under one qualifier.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralsAvailabilityUseCase::class,
                TypeQualifier(GetReferralsAvailabilityUseCase::class),
                useCaseFactory5(22),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(SimpleUseCase::class))
    // GetReferralExplainerDismissalDateUseCase is SimpleUseCase-bound, while
    // SaveLastReferralSkipUseCase next is ComplexUseCase-bound, so the two are requested through
    // different base types.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralExplainerDismissalDateUseCase::class,
                TypeQualifier(GetReferralExplainerDismissalDateUseCase::class),
                useCaseFactory5(23),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(SimpleUseCase::class))
    // SaveLastReferralSkipUseCase is reachable as itself or as ComplexUseCase with its own
    // TypeQualifier; useCaseFactory5(24) backs both keys.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveLastReferralSkipUseCase::class,
                TypeQualifier(SaveLastReferralSkipUseCase::class),
                useCaseFactory5(24),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetContactsUseCase binds SimpleUseCase under its own qualifier; useCaseFactory5(25) serves
    // both keys.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetContactsUseCase::class,
                TypeQualifier(GetContactsUseCase::class),
                useCaseFactory5(25),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(SimpleUseCase::class))
    // SaveDriverInvitationUseCase is qualified and ComplexUseCase-bound, whereas
    // GetDriverInvitationsUseCase next is unqualified, so the pair is looked up in different ways.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveDriverInvitationUseCase::class,
                TypeQualifier(SaveDriverInvitationUseCase::class),
                useCaseFactory5(27),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetDriverInvitationsUseCase is keyed by class alone and built anew for every request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDriverInvitationsUseCase::class,
                null,
                useCaseFactory5(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetMapCircleRadiusVariantUseCase is unqualified; useCaseFactory5(29) runs whenever it is
    // resolved.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMapCircleRadiusVariantUseCase::class,
                null,
                useCaseFactory5(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetCheapestStopOnTopUseCase opens a run of unqualified entries built by UseCaseFactory6 with
    // rising ints; the order of those ints has no bearing on how the entries are found.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCheapestStopOnTopUseCase::class,
                null,
                UseCaseFactory6(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetBottomNavigationBarVariantUseCase is resolved by class alone; no instance is reused
    // between requests.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetBottomNavigationBarVariantUseCase::class,
                null,
                UseCaseFactory6(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetReferralSourcesVariantUseCase is unrelated to the GetReferralSourcesUseCase entry further
    // down; each has its own key and its own Definition.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralSourcesVariantUseCase::class,
                null,
                UseCaseFactory6(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetDirectionsCopyVariantUseCase is keyed by class with no qualifier and no binding, and is
    // rebuilt by UseCaseFactory6(4) per request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDirectionsCopyVariantUseCase::class,
                null,
                UseCaseFactory6(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetReferralUxVariantUseCase is an unqualified factory; giving it a qualifier would oblige
    // every consumer to pass the same qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralUxVariantUseCase::class,
                null,
                UseCaseFactory6(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetSignupVariantUseCase is reachable only as its own class, with a new instance per lookup.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSignupVariantUseCase::class,
                null,
                UseCaseFactory6(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTruckRouteOnMiniDetailsVariantUseCase is unqualified; UseCaseFactory6(7) runs on each
    // request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckRouteOnMiniDetailsVariantUseCase::class,
                null,
                UseCaseFactory6(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetPostMatchNavIntegrationUseCase is keyed by class alone; parameters a caller passes with
    // parametersOf reach UseCaseFactory6(9) as its ParametersHolder.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPostMatchNavIntegrationUseCase::class,
                null,
                UseCaseFactory6(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetFuelCodeButtonVariantUseCase is an unqualified factory built by UseCaseFactory6(10).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFuelCodeButtonVariantUseCase::class,
                null,
                UseCaseFactory6(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetOnboardingMagicMomentUseCase is resolvable by class alone and rebuilt per request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOnboardingMagicMomentUseCase::class,
                null,
                UseCaseFactory6(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetCentsPerGallonsUseCase breaks the unqualified run: it is qualified by itself and bound to
    // SimpleUseCase, so a plain get<GetCentsPerGallonsUseCase>() misses it.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCentsPerGallonsUseCase::class,
                TypeQualifier(GetCentsPerGallonsUseCase::class),
                UseCaseFactory6(13),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(SimpleUseCase::class))
    // GetInvitationCopyUseCase returns to the unqualified shape, keyed by its class only.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetInvitationCopyUseCase::class,
                null,
                UseCaseFactory6(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveDriverTypeUseCase is unqualified and separate from GetDriverTypeUseCase below; any value
    // passed between them travels through their injected dependencies.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveDriverTypeUseCase::class,
                null,
                UseCaseFactory6(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // IsSpendAccountEnabledUseCase is keyed by class alone; UseCaseFactory6(16) builds it per
    // request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                IsSpendAccountEnabledUseCase::class,
                null,
                UseCaseFactory6(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // IsSpendAccountUserUseCase is a distinct unqualified factory from
    // IsSpendAccountEnabledUseCase; the similar names share no key.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                IsSpendAccountUserUseCase::class,
                null,
                UseCaseFactory6(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveDriverRangeUseCase is unqualified and independent of GetDriverRangeUseCase below.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveDriverRangeUseCase::class,
                null,
                UseCaseFactory6(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetDriverTypeUseCase is keyed by class alone; each consumer receives its own instance from
    // UseCaseFactory6(19).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDriverTypeUseCase::class,
                null,
                UseCaseFactory6(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetDriverRangeUseCase is an unqualified factory built by UseCaseFactory6(21).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDriverRangeUseCase::class,
                null,
                UseCaseFactory6(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetUserCreditsUseCase is unqualified, unlike UpdateUserCreditsUseCase, which needs its
    // TypeQualifier; mixing up the two request styles fails at resolve time.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetUserCreditsUseCase::class,
                null,
                UseCaseFactory6(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetSignupWithPromoAvailabilityUseCase is keyed by class alone and rebuilt per request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSignupWithPromoAvailabilityUseCase::class,
                null,
                UseCaseFactory6(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // HasSeenTruckStopListDrawerUseCase is unqualified and separate from
    // UpdateTruckStopListDrawerSeenUseCase later on; shared state between them lies in injected
    // dependencies.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                HasSeenTruckStopListDrawerUseCase::class,
                null,
                UseCaseFactory6(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetInvitationOptionAvailabilityUseCase is an unqualified factory; UseCaseFactory6(27) runs
    // for each request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetInvitationOptionAvailabilityUseCase::class,
                null,
                UseCaseFactory6(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetProDriverLowCreditsWarningUseCase is keyed by class with no qualifier, distinct from the
    // GetUserCreditsUseCase key.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetProDriverLowCreditsWarningUseCase::class,
                null,
                UseCaseFactory6(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetAcceptedInvitationsNotificationUseCase is unqualified; after it the run switches to
    // UseCaseFactory7 entries.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAcceptedInvitationsNotificationUseCase::class,
                null,
                UseCaseFactory6(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // MarkNotificationsAsSeenUseCase is keyed by class alone and built by UseCaseFactory7(0).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                MarkNotificationsAsSeenUseCase::class,
                null,
                UseCaseFactory7(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // ResendInvitationUseCase is an unqualified factory, not bound to any base use case type.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ResendInvitationUseCase::class,
                null,
                UseCaseFactory7(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetDefaultMapStyleUseCase and SaveDefaultMapStyleUseCase are separate unqualified factories;
    // neither holds state the other can see.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDefaultMapStyleUseCase::class,
                null,
                UseCaseFactory7(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveDefaultMapStyleUseCase is keyed by class alone; UseCaseFactory7(14) creates it per
    // request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveDefaultMapStyleUseCase::class,
                null,
                UseCaseFactory7(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveBankAccountUseCase is unqualified; only its own class reaches it.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveBankAccountUseCase::class,
                null,
                UseCaseFactory7(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetLinkBankAccountTokenUseCase is an unqualified factory, independent of
    // UpdateLinkBankAccountTokenUseCase further on.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLinkBankAccountTokenUseCase::class,
                null,
                UseCaseFactory8(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // DeleteBankAccountUseCase is keyed by class alone and rebuilt for every request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteBankAccountUseCase::class,
                null,
                UseCaseFactory8(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateLinkBankAccountTokenUseCase is unqualified; UseCaseFactory8(28) serves it.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateLinkBankAccountTokenUseCase::class,
                null,
                UseCaseFactory8(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetPaymentMethodsTypesUseCase is built by DefinitionFactory(9), another class used in the
    // Definition slot, so it too must accept a Scope receiver and parameters.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPaymentMethodsTypesUseCase::class,
                null,
                DefinitionFactory(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SubmitMsaApplicationUseCase is an unqualified factory; each request runs
    // DefinitionFactory(20).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SubmitMsaApplicationUseCase::class,
                null,
                DefinitionFactory(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // CreateMsaApplicationUseCase is keyed by class alone; SortType(23) is its Definition.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                CreateMsaApplicationUseCase::class,
                null,
                SortType(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetMsaApplicationUseCase is unqualified and built per request by
    // UseCaseDefinitionFactory(4).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMsaApplicationUseCase::class,
                null,
                UseCaseDefinitionFactory(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetMsaApplicationDataUseCase is a separate key from GetMsaApplicationUseCase, so the lookup
    // never confuses the two despite their similar names.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMsaApplicationDataUseCase::class,
                null,
                UseCaseDefinitionFactory(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateApplicationDataUseCase is an unqualified factory; UseCaseFactory(7) runs on each
    // resolve.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateApplicationDataUseCase::class,
                null,
                UseCaseFactory(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetSs4ValidationUseCase is keyed by class alone and rebuilt per request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSs4ValidationUseCase::class,
                null,
                UseCaseFactory(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetMsaAccountStatusUseCase is unqualified; UseCaseFactory(29) builds it.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMsaAccountStatusUseCase::class,
                null,
                UseCaseFactory(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SetupPaymentMethodAvailabilityUseCase, imported from the help package, is keyed by its full
    // class name, so consumers must import that same class for the key to match.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetupPaymentMethodAvailabilityUseCase::class,
                null,
                UseCaseFactory2(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateBankAccountItemUseCase is an unqualified factory built by UseCaseFactory2(21).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateBankAccountItemUseCase::class,
                null,
                UseCaseFactory2(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetRecommendationsAvailabilityUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRecommendationsAvailabilityUseCase::class,
                null,
                UseCaseFactory3(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // EditCreditCardsAvailabilityUseCase is unqualified; every injection point gets its own
    // object.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                EditCreditCardsAvailabilityUseCase::class,
                null,
                UseCaseFactory3(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // RequestPhoneNumberVerificationUseCase is an unqualified factory; it and the
    // VerifyPhoneVerificationCodeUseCase and ResendVerificationCodeUseCase entries below are three
    // independent keys.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                RequestPhoneNumberVerificationUseCase::class,
                null,
                UseCaseFactory3(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // VerifyPhoneVerificationCodeUseCase is keyed by class alone and built by UseCaseFactory4(5).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                VerifyPhoneVerificationCodeUseCase::class,
                null,
                UseCaseFactory4(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // ResendVerificationCodeUseCase is unqualified and rebuilt per request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ResendVerificationCodeUseCase::class,
                null,
                UseCaseFactory4(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetPhoneVerificationStateUseCase is keyed by class alone; useCaseFactory5(8) runs for each
    // request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPhoneVerificationStateUseCase::class,
                null,
                useCaseFactory5(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SyncAllPaymentMethodsUseCase is unqualified and separate from
    // SyncCheckoutPaymentMethodsUseCase next.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SyncAllPaymentMethodsUseCase::class,
                null,
                useCaseFactory5(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SyncCheckoutPaymentMethodsUseCase is an unqualified factory built by UseCaseFactory6(0).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SyncCheckoutPaymentMethodsUseCase::class,
                null,
                UseCaseFactory6(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetExternalBankAccountsUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetExternalBankAccountsUseCase::class,
                null,
                UseCaseFactory6(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetAccountStatementsUseCase is unqualified; it and GetDownloadStatementUseCase next are
    // separate keys.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAccountStatementsUseCase::class,
                null,
                UseCaseFactory6(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetDownloadStatementUseCase is an unqualified factory; UseCaseFactory7(4) builds it.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDownloadStatementUseCase::class,
                null,
                UseCaseFactory7(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetAllPaymentMethodsUseCase is keyed by class alone and rebuilt each request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAllPaymentMethodsUseCase::class,
                null,
                UseCaseFactory7(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetMsaActivityUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMsaActivityUseCase::class,
                null,
                UseCaseFactory7(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetMsaTopActivityUseCase is a separate unqualified key from GetMsaActivityUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMsaTopActivityUseCase::class,
                null,
                UseCaseFactory7(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetCarrierCreditAccountUseCase is keyed by class alone; UseCaseFactory7(8) runs per request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCarrierCreditAccountUseCase::class,
                null,
                UseCaseFactory7(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetCardInformationUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCardInformationUseCase::class,
                null,
                UseCaseFactory7(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetSpendAccountInfoUseCase is keyed by class only, with no link to the
    // IsSpendAccountEnabledUseCase or IsSpendAccountUserUseCase keys registered earlier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSpendAccountInfoUseCase::class,
                null,
                UseCaseFactory7(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetPinChangeUrlUseCase is unqualified and rebuilt per request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPinChangeUrlUseCase::class,
                null,
                UseCaseFactory7(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // CashOutAccountUseCase is an unqualified factory; UseCaseFactory7(13) builds it.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                CashOutAccountUseCase::class,
                null,
                UseCaseFactory7(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // AddFundsFromAccountUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                AddFundsFromAccountUseCase::class,
                null,
                UseCaseFactory7(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // EnableAutoPayUseCase and DisableAutoPayUseCase next are separate unqualified factories;
    // neither instance is shared.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                EnableAutoPayUseCase::class,
                null,
                UseCaseFactory7(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // DisableAutoPayUseCase is keyed by class alone and built by UseCaseFactory7(17).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DisableAutoPayUseCase::class,
                null,
                UseCaseFactory7(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // MakePaymentUseCase is an unqualified factory; each request gets a new object.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                MakePaymentUseCase::class,
                null,
                UseCaseFactory7(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SavePrimaryPaymentMethodUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SavePrimaryPaymentMethodUseCase::class,
                null,
                UseCaseFactory7(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetDefaultPaymentMethodUseCase is keyed by class alone, separate from
    // GetCachedPaymentMethodUseCase and GetPaymentMethodUseCase below.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDefaultPaymentMethodUseCase::class,
                null,
                UseCaseFactory7(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetCachedPaymentMethodUseCase is an unqualified factory built by UseCaseFactory7(22).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCachedPaymentMethodUseCase::class,
                null,
                UseCaseFactory7(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetCompleteProfileUpsellAvailabilityUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCompleteProfileUpsellAvailabilityUseCase::class,
                null,
                UseCaseFactory7(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // DismissCompleteProfileUpsellUseCase is unqualified and separate from
    // SaveCompleteProfileUpsellDismissalDateUseCase below.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DismissCompleteProfileUpsellUseCase::class,
                null,
                UseCaseFactory7(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveCompleteProfileUpsellDismissalDateUseCase is an unqualified factory; UseCaseFactory7(26)
    // builds it.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveCompleteProfileUpsellDismissalDateUseCase::class,
                null,
                UseCaseFactory7(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetPaymentMethodUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPaymentMethodUseCase::class,
                null,
                UseCaseFactory7(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetCancelReservationReasonsUseCase is unqualified, unlike CancelReservationUseCase, which is
    // reachable only as ComplexUseCase with its qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCancelReservationReasonsUseCase::class,
                null,
                UseCaseFactory7(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SyncReferralTrackerStatusUseCase is an unqualified factory; it begins a group of
    // referral-tracker entries, each with its own key.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SyncReferralTrackerStatusUseCase::class,
                null,
                UseCaseFactory7(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetReferralTrackerAvailabilityUseCase is keyed by class alone and built by
    // UseCaseFactory8(0).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralTrackerAvailabilityUseCase::class,
                null,
                UseCaseFactory8(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetReferralTrackerStatusUseCase is unqualified and independent of
    // SyncReferralTrackerStatusUseCase above.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralTrackerStatusUseCase::class,
                null,
                UseCaseFactory8(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateReferralTrackerVisibilityUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateReferralTrackerVisibilityUseCase::class,
                null,
                UseCaseFactory8(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetReferralTrackerRewardsUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralTrackerRewardsUseCase::class,
                null,
                UseCaseFactory8(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveNotificationSettingUseCase is qualified by itself and ComplexUseCase-bound amid
    // unqualified neighbours, so it needs its TypeQualifier on every request.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveNotificationSettingUseCase::class,
                TypeQualifier(SaveNotificationSettingUseCase::class),
                UseCaseFactory8(5),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetPaymentSelectorAvailabilityUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPaymentSelectorAvailabilityUseCase::class,
                null,
                UseCaseFactory8(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdatePaymentSelectionStateUseCase and GetPaymentSelectionStateUseCase next are separate
    // factories; state passes between them only through injected dependencies.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdatePaymentSelectionStateUseCase::class,
                null,
                UseCaseFactory8(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetPaymentSelectionStateUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPaymentSelectionStateUseCase::class,
                null,
                UseCaseFactory8(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetDeniedBackgroundLocationUseCase is unqualified, with SetDeniedBackgroundLocationUseCase
    // next as a second, independent key.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDeniedBackgroundLocationUseCase::class,
                null,
                UseCaseFactory8(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SetDeniedBackgroundLocationUseCase is an unqualified factory built by UseCaseFactory8(11).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetDeniedBackgroundLocationUseCase::class,
                null,
                UseCaseFactory8(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetBackgroundLocationPermissionAvailabilityUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetBackgroundLocationPermissionAvailabilityUseCase::class,
                null,
                UseCaseFactory8(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateBackgroundLocationPermissionLastSeenUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateBackgroundLocationPermissionLastSeenUseCase::class,
                null,
                UseCaseFactory8(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateTruckStopListDrawerSeenUseCase is an unqualified factory, independent of
    // HasSeenTruckStopListDrawerUseCase registered earlier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateTruckStopListDrawerSeenUseCase::class,
                null,
                UseCaseFactory8(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetPartialSignUpStageUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPartialSignUpStageUseCase::class,
                null,
                UseCaseFactory8(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetPartialSignUpAvailabilityUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPartialSignUpAvailabilityUseCase::class,
                null,
                UseCaseFactory8(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SavePreRegisteredUserUseCase is an unqualified factory, separate from
    // GetPreRegisteredUserUseCase below.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SavePreRegisteredUserUseCase::class,
                null,
                UseCaseFactory8(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdatePartialSignUpStageUseCase is keyed by class alone and separate from
    // GetPartialSignUpStageUseCase above.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdatePartialSignUpStageUseCase::class,
                null,
                UseCaseFactory8(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveReferralCodeUseCase is unqualified; it, GetReferralCodeUseCase and
    // DeleteReferralCodeUseCase below are three independent keys.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveReferralCodeUseCase::class,
                null,
                UseCaseFactory8(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetReferralCodeUseCase is keyed by class alone, distinct from the ComplexUseCase entry
    // qualified by RegisterReferralCodeUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralCodeUseCase::class,
                null,
                UseCaseFactory8(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetOnBoardingVariantUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOnBoardingVariantUseCase::class,
                null,
                UseCaseFactory8(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetPreRegisteredUserUseCase is an unqualified factory built by UseCaseFactory8(24).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPreRegisteredUserUseCase::class,
                null,
                UseCaseFactory8(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // DeleteReferralCodeUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteReferralCodeUseCase::class,
                null,
                UseCaseFactory8(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetAmenitiesFilterUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAmenitiesFilterUseCase::class,
                null,
                UseCaseFactory8(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetFraudTrackingEnabledUseCase is an unqualified factory and the last entry here built by
    // UseCaseFactory8.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFraudTrackingEnabledUseCase::class,
                null,
                UseCaseFactory8(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveRecentVisitedTruckStopUseCase opens a run built by DefinitionFactory with ints from 0
    // upward; every entry in that run is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveRecentVisitedTruckStopUseCase::class,
                null,
                DefinitionFactory(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetRecentlyViewedTruckStopsUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRecentlyViewedTruckStopsUseCase::class,
                null,
                DefinitionFactory(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetRecentPurchasesTruckStopsUseCase is unqualified, a separate key from
    // GetRecentlyViewedTruckStopsUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRecentPurchasesTruckStopsUseCase::class,
                null,
                DefinitionFactory(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetFuelCardFleetUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFuelCardFleetUseCase::class,
                null,
                DefinitionFactory(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetFirstFleetUseCase is keyed by class alone, separate from GetFirstFleetCardUseCase further
    // down.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFirstFleetUseCase::class,
                null,
                DefinitionFactory(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // CreateFleetUseCase is unqualified and rebuilt per request.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                CreateFleetUseCase::class,
                null,
                DefinitionFactory(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetBrariliaCardFaqDialogViewedUseCase and SetBrariliaCardFaqDialogViewedUseCase next are
    // independent unqualified factories.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetBrariliaCardFaqDialogViewedUseCase::class,
                null,
                DefinitionFactory(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SetBrariliaCardFaqDialogViewedUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetBrariliaCardFaqDialogViewedUseCase::class,
                null,
                DefinitionFactory(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetMapForceLocationUseCase is unqualified, distinct from GetCheckoutForceLocationUseCase
    // below.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMapForceLocationUseCase::class,
                null,
                DefinitionFactory(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetCheckoutForceLocationUseCase is an unqualified factory built by DefinitionFactory(11).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCheckoutForceLocationUseCase::class,
                null,
                DefinitionFactory(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetBonusDiscountsEnabledUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetBonusDiscountsEnabledUseCase::class,
                null,
                DefinitionFactory(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTurnByTurnEnabledUseCase is unqualified and separate from GetTurnByTurnNavigationUseCase
    // further down.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTurnByTurnEnabledUseCase::class,
                null,
                DefinitionFactory(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetNavigationFuelIntegrationEnabledUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetNavigationFuelIntegrationEnabledUseCase::class,
                null,
                DefinitionFactory(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // IsPriceForecastingEnabledUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                IsPriceForecastingEnabledUseCase::class,
                null,
                DefinitionFactory(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetZendeskMessagingEnabledUseCase is unqualified, distinct from GetZendeskEnabledUseCase
    // registered later.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetZendeskMessagingEnabledUseCase::class,
                null,
                DefinitionFactory(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetNavOnboardingEnabledUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetNavOnboardingEnabledUseCase::class,
                null,
                DefinitionFactory(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetDollarPointRewardsEnabledUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDollarPointRewardsEnabledUseCase::class,
                null,
                DefinitionFactory(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetFirstFleetCardUseCase is an unqualified factory built by DefinitionFactory(19).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFirstFleetCardUseCase::class,
                null,
                DefinitionFactory(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // DisableCardUseCase starts a run built by SortType, each entry unqualified; it and
    // EnableCardUseCase next are separate keys.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DisableCardUseCase::class,
                null,
                SortType(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // EnableCardUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                EnableCardUseCase::class,
                null,
                SortType(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // PurchaseLockVerificationUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                PurchaseLockVerificationUseCase::class,
                null,
                SortType(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // ReLockPurchasesUseCase is an unqualified factory; consumers must spell the class exactly as
    // imported here, since the key is its full class name.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ReLockPurchasesUseCase::class,
                null,
                SortType(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // ActivateCardUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ActivateCardUseCase::class,
                null,
                SortType(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetSpendingReportUseCase is unqualified and separate from GetFleetSpendingReportUseCase
    // next.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSpendingReportUseCase::class,
                null,
                SortType(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetFleetSpendingReportUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFleetSpendingReportUseCase::class,
                null,
                SortType(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetNotificationsUpsellAvailabilityUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetNotificationsUpsellAvailabilityUseCase::class,
                null,
                SortType(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveLastSeenDateForNotificationsUpsellUseCase is an unqualified factory, independent of
    // GetNotificationsUpsellAvailabilityUseCase above.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveLastSeenDateForNotificationsUpsellUseCase::class,
                null,
                SortType(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetFleetSpendingReportAvailabilityUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFleetSpendingReportAvailabilityUseCase::class,
                null,
                SortType(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SearchTransactionByIdUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchTransactionByIdUseCase::class,
                null,
                SortType(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTruckStopsByLocationUseCase is an unqualified factory, unlike
    // SearchTruckStopsByRouteUseCase, which needs its qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckStopsByLocationUseCase::class,
                null,
                SortType(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateReservationUseCase is keyed by class alone, while
    // UpdateReservationFromTransactionUseCase needs its TypeQualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateReservationUseCase::class,
                null,
                SortType(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetFleetMembersUseCase begins a run built by UseCaseDefinitionFactory; it is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFleetMembersUseCase::class,
                null,
                UseCaseDefinitionFactory(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // AuthRequirementsUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                AuthRequirementsUseCase::class,
                null,
                UseCaseDefinitionFactory(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetFuelRecommendationUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFuelRecommendationUseCase::class,
                null,
                UseCaseDefinitionFactory(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTurnByTurnNavigationUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTurnByTurnNavigationUseCase::class,
                null,
                UseCaseDefinitionFactory(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // TwoFaStateUseCase is keyed by class alone, unlike InitiateTwoFaUseCase and
    // VerifyTwoFaUseCase next, which need their qualifiers.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                TwoFaStateUseCase::class,
                null,
                UseCaseDefinitionFactory(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // InitiateTwoFaUseCase is qualified by itself and ComplexUseCase-bound, giving two keys under
    // TypeQualifier(InitiateTwoFaUseCase::class).
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                InitiateTwoFaUseCase::class,
                TypeQualifier(InitiateTwoFaUseCase::class),
                UseCaseDefinitionFactory(6),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // VerifyTwoFaUseCase uses the same shape; a ComplexUseCase request picks between it and
    // InitiateTwoFaUseCase by qualifier alone.
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                VerifyTwoFaUseCase::class,
                TypeQualifier(VerifyTwoFaUseCase::class),
                UseCaseDefinitionFactory(7),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(ComplexUseCase::class))
    // GetFleetMemberUseCase is unqualified, a different key from GetFleetMembersUseCase above
    // despite the one-letter difference.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFleetMemberUseCase::class,
                null,
                UseCaseDefinitionFactory(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // PauseFleetMemberUseCase and UnpauseFleetMemberUseCase next are separate unqualified
    // factories.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                PauseFleetMemberUseCase::class,
                null,
                UseCaseDefinitionFactory(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UnpauseFleetMemberUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UnpauseFleetMemberUseCase::class,
                null,
                UseCaseDefinitionFactory(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetFleetMemberCardUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFleetMemberCardUseCase::class,
                null,
                UseCaseDefinitionFactory(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // LockMemberCardUseCase and UnlockMemberCardUseCase next are independent unqualified keys.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                LockMemberCardUseCase::class,
                null,
                UseCaseDefinitionFactory(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UnlockMemberCardUseCase is an unqualified factory built by UseCaseDefinitionFactory(14).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UnlockMemberCardUseCase::class,
                null,
                UseCaseDefinitionFactory(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetFleetMemberPurchasesUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFleetMemberPurchasesUseCase::class,
                null,
                UseCaseDefinitionFactory(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetAuthenticationContentVariantUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAuthenticationContentVariantUseCase::class,
                null,
                UseCaseDefinitionFactory(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTruckStopSeenTrackingEnabledUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckStopSeenTrackingEnabledUseCase::class,
                null,
                UseCaseDefinitionFactory(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetZendeskEnabledUseCase is an unqualified factory, separate from
    // GetZendeskMessagingEnabledUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetZendeskEnabledUseCase::class,
                null,
                UseCaseDefinitionFactory(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetOnBoardingDriverRangeEnabledUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOnBoardingDriverRangeEnabledUseCase::class,
                null,
                UseCaseDefinitionFactory(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetPurchaseLockEnabledUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPurchaseLockEnabledUseCase::class,
                null,
                UseCaseDefinitionFactory(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetPurchaseLockPinVerificationEnabledUseCase is unqualified and a separate key from
    // GetPurchaseLockEnabledUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPurchaseLockPinVerificationEnabledUseCase::class,
                null,
                UseCaseDefinitionFactory(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SetFavoriteUseCase is an unqualified factory, independent of DeleteFavoriteUseCase and
    // FetchFavoritesUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetFavoriteUseCase::class,
                null,
                UseCaseDefinitionFactory(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // DeleteFavoriteUseCase is keyed by class alone; it is imported from the checkout package, and
    // the key uses that full class name.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteFavoriteUseCase::class,
                null,
                UseCaseDefinitionFactory(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetSelectedEnvironmentUseCase is unqualified; it, GetAvailableEnvironmentsUseCase and
    // SaveSelectedEnvironmentUseCase are three independent factories.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSelectedEnvironmentUseCase::class,
                null,
                UseCaseDefinitionFactory(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetAvailableEnvironmentsUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAvailableEnvironmentsUseCase::class,
                null,
                UseCaseDefinitionFactory(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveSelectedEnvironmentUseCase is an unqualified factory built by
    // UseCaseDefinitionFactory(29).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveSelectedEnvironmentUseCase::class,
                null,
                UseCaseDefinitionFactory(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetAllExperimentVariantsUseCase begins a run built by UseCaseFactory with rising ints; it is
    // unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAllExperimentVariantsUseCase::class,
                null,
                UseCaseFactory(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetAdminToolsAvailabilityUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAdminToolsAvailabilityUseCase::class,
                null,
                UseCaseFactory(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // HasAppVersionUpgradedUseCase is unqualified and separate from
    // FetchAndCacheAppVersionUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                HasAppVersionUpgradedUseCase::class,
                null,
                UseCaseFactory(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // FetchAndCacheAppVersionUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                FetchAndCacheAppVersionUseCase::class,
                null,
                UseCaseFactory(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // ShouldResetEnvironmentUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ShouldResetEnvironmentUseCase::class,
                null,
                UseCaseFactory(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // DeleteSelectedEnvironmentUseCase is unqualified, separate from
    // SaveSelectedEnvironmentUseCase registered above.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteSelectedEnvironmentUseCase::class,
                null,
                UseCaseFactory(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetSurchargeEnabledUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSurchargeEnabledUseCase::class,
                null,
                UseCaseFactory(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetCreditCardFeeUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCreditCardFeeUseCase::class,
                null,
                UseCaseFactory(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetClusteringEnabledUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetClusteringEnabledUseCase::class,
                null,
                UseCaseFactory(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetAmplitudeSessionReplayEnabledUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAmplitudeSessionReplayEnabledUseCase::class,
                null,
                UseCaseFactory(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTruckStopMinimalByIdUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckStopMinimalByIdUseCase::class,
                null,
                UseCaseFactory(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // FetchFavoritesUseCase is an unqualified factory built by UseCaseFactory(13).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                FetchFavoritesUseCase::class,
                null,
                UseCaseFactory(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetUserCredentialsUseCase is qualified by itself and SimpleUseCase-bound, so a request for
    // its own class and a request for SimpleUseCase both need
    // TypeQualifier(GetUserCredentialsUseCase::class).
    KoinDefinition(
        module,
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetUserCredentialsUseCase::class,
                TypeQualifier(GetUserCredentialsUseCase::class),
                UseCaseFactory(14),
                Kind.Factory,
                emptyList()
            )
        ).also { module.indexPrimaryType(it) }
    ).binds(arrayOf(SimpleUseCase::class))
    // GetHideZeroSavingsUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetHideZeroSavingsUseCase::class,
                null,
                UseCaseFactory(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateParkingStatusUseCase is unqualified and separate from the GetParkingHistoryUseCase and
    // GetParkingOverviewUseCase entries.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateParkingStatusUseCase::class,
                null,
                UseCaseFactory(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetParkingHistoryUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetParkingHistoryUseCase::class,
                null,
                UseCaseFactory(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetParkingOverviewUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetParkingOverviewUseCase::class,
                null,
                UseCaseFactory(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetMapZoomLevelUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMapZoomLevelUseCase::class,
                null,
                UseCaseFactory(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTruckStopDynamicDataUseCase is keyed by class alone, a different key from
    // GetTruckStopsDynamicDataFlowUseCase next.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckStopDynamicDataUseCase::class,
                null,
                UseCaseFactory(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTruckStopsDynamicDataFlowUseCase is an unqualified factory built by UseCaseFactory(23).
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckStopsDynamicDataFlowUseCase::class,
                null,
                UseCaseFactory(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetClickedMapModeUseCase and SetClickedMapModeUseCase next are separate unqualified
    // factories.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetClickedMapModeUseCase::class,
                null,
                UseCaseFactory(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SetClickedMapModeUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetClickedMapModeUseCase::class,
                null,
                UseCaseFactory(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetWeighStationByIdUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWeighStationByIdUseCase::class,
                null,
                UseCaseFactory(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetWeighStationsLocationRequiredUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWeighStationsLocationRequiredUseCase::class,
                null,
                UseCaseFactory(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SearchWeighStationInBoundsUseCase begins a run built by UseCaseFactory2; it is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchWeighStationInBoundsUseCase::class,
                null,
                UseCaseFactory2(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateWeighStationStatusUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateWeighStationStatusUseCase::class,
                null,
                UseCaseFactory2(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetWeighStationUpdatesHistoryUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWeighStationUpdatesHistoryUseCase::class,
                null,
                UseCaseFactory2(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetWeighStationVisitPushNotifAvailUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWeighStationVisitPushNotifAvailUseCase::class,
                null,
                UseCaseFactory2(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetWeighStationLastStatusUpdateUseCase comes from the weighstations package rather than its
    // usecase subpackage; the key is its full class name, so consumers must import that same
    // class.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWeighStationLastStatusUpdateUseCase::class,
                null,
                UseCaseFactory2(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SearchTruckStopsInBoundsUseCase is unqualified, distinct from
    // SearchWeighStationInBoundsUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchTruckStopsInBoundsUseCase::class,
                null,
                UseCaseFactory2(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetSavingsTestimonialsUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSavingsTestimonialsUseCase::class,
                null,
                UseCaseFactory2(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetReferralSourcesUseCase is unqualified and separate from GetReferralSourcesVariantUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralSourcesUseCase::class,
                null,
                UseCaseFactory2(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdatePushNotifSubscriptionStatusUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdatePushNotifSubscriptionStatusUseCase::class,
                null,
                UseCaseFactory2(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // DeleteAccountUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteAccountUseCase::class,
                null,
                UseCaseFactory2(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetHowBrariliaWorksUseCase is unqualified and independent of
    // UpdateHowBrariliaWorksLastSeenUseCase below; each is its own key.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetHowBrariliaWorksUseCase::class,
                null,
                UseCaseFactory2(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetHowFuelCodesWorkUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetHowFuelCodesWorkUseCase::class,
                null,
                UseCaseFactory2(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetOptimizeMyRouteTooltipUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOptimizeMyRouteTooltipUseCase::class,
                null,
                UseCaseFactory2(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetCostSaverRouteTooltipUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCostSaverRouteTooltipUseCase::class,
                null,
                UseCaseFactory2(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTimeSaverRouteTooltipUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTimeSaverRouteTooltipUseCase::class,
                null,
                UseCaseFactory2(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateHowBrariliaWorksLastSeenUseCase is unqualified; any state it records reaches
    // GetHowBrariliaWorksUseCase only through injected dependencies.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateHowBrariliaWorksLastSeenUseCase::class,
                null,
                UseCaseFactory2(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateHowFuelCodesWorkLastSeenUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateHowFuelCodesWorkLastSeenUseCase::class,
                null,
                UseCaseFactory2(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateOptimizeMyRouteLastSeenUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateOptimizeMyRouteLastSeenUseCase::class,
                null,
                UseCaseFactory2(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateCostSaverRouteLastSeenUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateCostSaverRouteLastSeenUseCase::class,
                null,
                UseCaseFactory2(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateTimeSaverRouteLastSeenUseCase is keyed by class alone; UseCaseFactory2(23) builds it.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateTimeSaverRouteLastSeenUseCase::class,
                null,
                UseCaseFactory2(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetLocalGeofencesEnabledUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLocalGeofencesEnabledUseCase::class,
                null,
                UseCaseFactory2(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetWeighStationPushNotifTimeToLiveUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWeighStationPushNotifTimeToLiveUseCase::class,
                null,
                UseCaseFactory2(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // AttachStripePaymentMethodUseCase and DetachStripePaymentMethodUseCase next are independent
    // unqualified factories.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                AttachStripePaymentMethodUseCase::class,
                null,
                UseCaseFactory2(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // DetachStripePaymentMethodUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DetachStripePaymentMethodUseCase::class,
                null,
                UseCaseFactory2(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateGooglePayOptInStateUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateGooglePayOptInStateUseCase::class,
                null,
                UseCaseFactory2(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetGooglePayAvailabilityUseCase is an unqualified factory, separate from
    // UpdateGooglePayOptInStateUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetGooglePayAvailabilityUseCase::class,
                null,
                UseCaseFactory2(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // MagicLinkLoginUseCase is keyed by class alone, unlike LogInUserUseCase, which needs its
    // TypeQualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                MagicLinkLoginUseCase::class,
                null,
                UseCaseFactory3(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // RequestMagicLinkLoginUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                RequestMagicLinkLoginUseCase::class,
                null,
                UseCaseFactory3(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTruckStopChainsUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckStopChainsUseCase::class,
                null,
                UseCaseFactory3(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SearchOptimizedRouteUseCase is an unqualified factory, separate from SearchRouteUseCase
    // below.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchOptimizedRouteUseCase::class,
                null,
                UseCaseFactory3(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTruckStopsByIdsUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckStopsByIdsUseCase::class,
                null,
                UseCaseFactory3(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTruckFuelParamsUseCase is keyed by class alone, independent of SaveTruckFuelParamsUseCase
    // below.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckFuelParamsUseCase::class,
                null,
                UseCaseFactory3(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveWhatBringsYouHereParamsUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveWhatBringsYouHereParamsUseCase::class,
                null,
                UseCaseFactory3(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetWhatBringsYouHereParamsUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWhatBringsYouHereParamsUseCase::class,
                null,
                UseCaseFactory3(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveTruckFuelParamsUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveTruckFuelParamsUseCase::class,
                null,
                UseCaseFactory3(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetOptimizedRouteAvailabilityUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOptimizedRouteAvailabilityUseCase::class,
                null,
                UseCaseFactory3(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // VerifyPaymentMethodCompatibilityForReservationUseCase is keyed by class alone, unlike
    // CreateReservationUseCase, which is reached only through ComplexUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                VerifyPaymentMethodCompatibilityForReservationUseCase::class,
                null,
                UseCaseFactory3(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetRecentRouteSearchesUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRecentRouteSearchesUseCase::class,
                null,
                UseCaseFactory3(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveRouteSearchUseCase is an unqualified factory, independent of
    // GetRecentRouteSearchesUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveRouteSearchUseCase::class,
                null,
                UseCaseFactory3(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetCurrentLocationUseCase is keyed by class alone, whereas
    // GetCurrentLocationCoordinatesUseCase needs its TypeQualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCurrentLocationUseCase::class,
                null,
                UseCaseFactory3(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetLocationDetailsUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLocationDetailsUseCase::class,
                null,
                UseCaseFactory3(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SearchRouteUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchRouteUseCase::class,
                null,
                UseCaseFactory3(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetNavigationEducationalAvailabilityUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetNavigationEducationalAvailabilityUseCase::class,
                null,
                UseCaseFactory3(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // UpdateNavigationEducationalViewsUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateNavigationEducationalViewsUseCase::class,
                null,
                UseCaseFactory3(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetNavigationTabAvailabilityUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetNavigationTabAvailabilityUseCase::class,
                null,
                UseCaseFactory3(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // DeleteLegacyRecentPlacesUseCase is unqualified, separate from
    // GetRecentSearchedPlacesUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteLegacyRecentPlacesUseCase::class,
                null,
                UseCaseFactory3(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTSDUpdateAndNavUpsellVariantUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTSDUpdateAndNavUpsellVariantUseCase::class,
                null,
                UseCaseFactory3(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // FindLoadsUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                FindLoadsUseCase::class,
                null,
                UseCaseFactory3(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetLoadDetailsUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLoadDetailsUseCase::class,
                null,
                UseCaseFactory3(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // CreateBookingIntentUseCase is keyed by class alone, independent of GetBookingIntentsUseCase
    // below.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                CreateBookingIntentUseCase::class,
                null,
                UseCaseFactory4(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetTruckEquipmentParamsUseCase is unqualified.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckEquipmentParamsUseCase::class,
                null,
                UseCaseFactory4(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SaveTruckEquipmentParamsUseCase is an unqualified factory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveTruckEquipmentParamsUseCase::class,
                null,
                UseCaseFactory4(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetLoadBoardAvailabilityUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLoadBoardAvailabilityUseCase::class,
                null,
                UseCaseFactory4(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetLoadBoardAiAvailabilityUseCase is unqualified, a different key from
    // GetLoadBoardAvailabilityUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLoadBoardAiAvailabilityUseCase::class,
                null,
                UseCaseFactory4(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetBookingIntentsUseCase is keyed by class alone.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetBookingIntentsUseCase::class,
                null,
                UseCaseFactory4(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // SetVerifiedCarrierInfoUseCase is an unqualified factory, independent of
    // GetVerifiedCarrierInfoUseCase next.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetVerifiedCarrierInfoUseCase::class,
                null,
                UseCaseFactory4(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // GetVerifiedCarrierInfoUseCase is the last hand-built entry; after it the registrations
    // switch to the factory DSL, which builds and indexes the same kind of FactoryInstanceFactory.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetVerifiedCarrierInfoUseCase::class,
                null,
                UseCaseFactory4(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // account7: the language selector's list (GetLanguagesUseCaseFactory's body).
    module.factory { GetLanguagesUseCase(get(TypeQualifier(com.brarilia.brarilia.data.session.DefaultSessionRepository::class))) }
    // account8: the pay-at-the-pump tutorial (GetBrariliaPayTutorialVideoDefinition's body) and the document check's use cases.
    module.factory<com.brarilia.brarilia.domain.base.SimpleUseCase<List<com.brarilia.brarilia.domain.videotutorial.entity.VideoResourceEntity>>>(TypeQualifier(com.brarilia.brarilia.domain.videotutorial.usecase.GetBrariliaPayTutorialVideoUseCase::class)) {
        // The single dependency is looked up by the constructor parameter's type with the
        // DefaultVideoTutorialRepository qualifier; if nothing is registered under that pair, Koin
        // throws when this use case is requested, not when the module loads.
        com.brarilia.brarilia.domain.videotutorial.usecase.GetBrariliaPayTutorialVideoUseCase(get(TypeQualifier(com.brarilia.brarilia.data.videotutorial.DefaultVideoTutorialRepository::class)))
    }
    // With no type argument, the primary type is inferred from the constructor call, so
    // SaveDocumentReferenceIdUseCase is keyed by class alone; its dependency uses the same
    // DefaultSessionRepository-qualified lookup as GetLanguagesUseCase.
    module.factory { com.brarilia.brarilia.domain.account.usecase.SaveDocumentReferenceIdUseCase(get(TypeQualifier(com.brarilia.brarilia.data.session.DefaultSessionRepository::class))) }
    // VerifyDocumentUseCase is an unqualified factory whose two dependencies are resolved anew,
    // through the requesting scope, every time it is built.
    module.factory {
        // Arguments evaluate left to right, so the DefaultSessionRepository-qualified lookup runs
        // first; if it throws, the DefaultAccountRepository-qualified lookup is never attempted.
        com.brarilia.brarilia.domain.account.usecase.VerifyDocumentUseCase(
            get(TypeQualifier(com.brarilia.brarilia.data.session.DefaultSessionRepository::class)),
            get(TypeQualifier(com.brarilia.brarilia.data.account.DefaultAccountRepository::class)),
        )
    }
    // account9: the splash's language and video syncs (SyncLanguagesUseCaseFactory's and SyncAllVideosDefinition's bodies).
    module.factory { SyncLanguagesUseCaseFactory(this, it) }
    // SimpleUseCase<Boolean> is erased to SimpleUseCase for the key, so this entry sits beside the
    // GetBrariliaPayTutorialVideoUseCase one under the same primary type and is told apart only by
    // its SyncAllVideosUseCase qualifier. SyncAllVideosDefinition receives the resolving Scope as
    // this and the ParametersHolder as it.
    module.factory<com.brarilia.brarilia.domain.base.SimpleUseCase<Boolean>>(TypeQualifier(com.brarilia.brarilia.domain.videotutorial.usecase.SyncAllVideosUseCase::class)) { SyncAllVideosDefinition(this, it) }
}
