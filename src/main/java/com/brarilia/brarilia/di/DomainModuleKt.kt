@file:OptIn(KoinInternalApi::class)

package com.brarilia.brarilia.di

import com.brarilia.brarilia.analytics.amplitude.LambdaDispatcher
import com.brarilia.brarilia.domain.account.usecase.ChangePasswordUserUseCase
import com.brarilia.brarilia.domain.account.usecase.CreateUserUseCase
import com.brarilia.brarilia.domain.account.usecase.DeleteAccountUseCase
import com.brarilia.brarilia.domain.account.usecase.DeleteReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetAllDriverTypesUseCase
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
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * module() runs the declaration at once against a fresh Module, so everything it registers exists
 * as soon as this top-level val is initialized.
 */
val analyticsModule: Module = module(moduleDeclaration = LambdaDispatcher(7))

// Registers every domain use case as a factory in the root scope. Some are additionally
// named by their own type and bound to (or declared as) their base use case type.
fun declareUseCases(module: Module) {
    // Unqualified, with no secondary types: Koin finds this only when asked for this exact class
    // with no qualifier. Asking for a base use case type, or passing a qualifier, finds nothing
    // here. Kind.Factory builds a new instance on every resolution, so no two callers share one.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdatePushNotificationTokenUseCase::class,
                null,
                AppContext(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Same unqualified pattern. Adding a qualifier later would break every plain lookup of this
    // type, because Koin keys a definition by type and qualifier together.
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
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchPlacesByNameUseCase::class,
                TypeQualifier(SearchPlacesByNameUseCase::class),
                CarouselState(29),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified by its own type and bound to ComplexUseCase, so the key is this class plus that
    // qualifier. A lookup of the class with no qualifier finds nothing. The bind adds
    // ComplexUseCase under the same qualifier. Many entries share ComplexUseCase as a secondary
    // type, and the qualifier is the only thing that tells them apart.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPlaceDetailsByIdUseCase::class,
                TypeQualifier(GetPlaceDetailsByIdUseCase::class),
                TruckStopPreviewLoader(20),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Same qualified pattern bound to ComplexUseCase. Removing the TypeQualifier would change the
    // key, and lookups that pass it would stop resolving.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchTruckStopsByRouteUseCase::class,
                TypeQualifier(SearchTruckStopsByRouteUseCase::class),
                Params(2),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Bound to SimpleUseCase rather than ComplexUseCase. A caller asking for ComplexUseCase with
    // this qualifier finds nothing, because the base type in the key must match exactly.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCurrentLocationCoordinatesUseCase::class,
                TypeQualifier(GetCurrentLocationCoordinatesUseCase::class),
                Params(14),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(SimpleUseCase::class)
    // Qualified and bound to SimpleUseCase. Both lookups, the concrete class or SimpleUseCase,
    // need this class's TypeQualifier.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetStripePaymentCredentialsUseCase::class,
                TypeQualifier(GetStripePaymentCredentialsUseCase::class),
                Params(26),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(SimpleUseCase::class)
    // Reachable only by its exact type with no qualifier. A new instance is built for each caller.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMainDriverTypesUseCase::class,
                null,
                AppContext(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified factory. Only a lookup by exact type, with no qualifier, resolves it.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDriverRangeTypesUseCase::class,
                null,
                AppContext(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified factory with no secondary types. It is not reachable through SimpleUseCase or
    // ComplexUseCase even if it extends one.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWelcomeScreenVariantsUseCase::class,
                null,
                UseCaseLambdaL(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified; resolved by exact type only.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAllDriverTypesUseCase::class,
                null,
                HiddenDynamicContentState(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified; resolved by exact type only.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOtherDriverTypesUseCase::class,
                null,
                TruckStopPreviewLoader(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified factory. The matching save entry below follows the same pattern, so both are
    // looked up the same way.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDalratixIDUseCase::class,
                null,
                UseCaseLambdaL(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified, like the get entry above.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveDalratixIDUseCase::class,
                null,
                UseCaseLambdaL(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Qualified by its own type and bound to ComplexUseCase. Callers must pass this TypeQualifier
    // whether they ask for the class or for ComplexUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                CreateUserUseCase::class,
                TypeQualifier(CreateUserUseCase::class),
                UseCaseLambdaM(3),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Same qualified ComplexUseCase pattern as the create entry above.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateUserUseCase::class,
                TypeQualifier(UpdateUserUseCase::class),
                UseCaseLambdaM(15),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase. A plain, unqualified lookup of this class finds
    // nothing.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ChangePasswordUserUseCase::class,
                TypeQualifier(ChangePasswordUserUseCase::class),
                UseCaseLambdaM(27),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Unqualified, although the matching get entry below is qualified. Each needs its own lookup
    // style, and switching one would not switch the other.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveUserUseCase::class,
                null,
                UseCaseLambdaN(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Qualified and bound to SimpleUseCase, unlike the unqualified save entry above. Callers must
    // pass this TypeQualifier.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetUserUseCase::class,
                TypeQualifier(GetUserUseCase::class),
                SortType(14),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(SimpleUseCase::class)
    // Unqualified; reached by exact type only, not through either base use case type.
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
    // Qualified and bound to ComplexUseCase. The qualifier keeps this key apart from every other
    // ComplexUseCase binding in this function.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                LogInUserUseCase::class,
                TypeQualifier(LogInUserUseCase::class),
                HiddenDynamicContentState(9),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Same qualified ComplexUseCase pattern as the login entry above.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                LogoutUserUseCase::class,
                TypeQualifier(LogoutUserUseCase::class),
                HiddenDynamicContentState(21),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase. The related recent-places entry below is unqualified
    // and needs a plain lookup.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SavePlaceSearchUseCase::class,
                TypeQualifier(SavePlaceSearchUseCase::class),
                ContentDynamicContentState(3),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPlaceSearchesUseCase::class,
                TypeQualifier(GetPlaceSearchesUseCase::class),
                ContentDynamicContentState(15),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Unqualified and not bound to any base type, unlike the two place-search entries above.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRecentSearchedPlacesUseCase::class,
                null,
                ContentDynamicContentState(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified; reached by exact type only.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateOnboardingStateUseCase::class,
                null,
                EmptyCarouselState(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified. It pairs with the update entry above, and both resolve without a qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                IsOnboardingCompletedUseCase::class,
                null,
                EmptyCarouselState(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Declared with ComplexUseCase as its primary type, and the concrete class appears only as the
    // qualifier. The only key is ComplexUseCase plus that qualifier. A lookup of the concrete
    // class, with or without a qualifier, finds no definition.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(RequestNewPasswordUseCase::class),
                CarouselState(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Same base-type-only pattern. Callers must ask for ComplexUseCase with this qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(ResetUserPasswordUseCase::class),
                CarouselState(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Registered as SimpleUseCase under this qualifier, with a different definition from the
    // unqualified entry for the same class just below. The two keys differ, so both exist side by
    // side. Which one a caller gets depends on how it asks, and a change to how the instance is
    // built must be made in both.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SimpleUseCase::class,
                TypeQualifier(SyncUserUseCase::class),
                CarouselState(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified registration of the class named in the qualifier above. A plain lookup by class
    // lands here, not on the SimpleUseCase definition.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SyncUserUseCase::class,
                null,
                TruckStopPreviewLoader(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // From here on, a run of entries declares ComplexUseCase or SimpleUseCase as the primary type
    // with the concrete class as qualifier only. None of them can be fetched by concrete class.
    // Each key is distinct only through its qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(GetAllRewardsUseCase::class),
                TruckStopPreviewLoader(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Base-type-only ComplexUseCase entry; resolvable only as ComplexUseCase with this qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(RegisterReferralCodeUseCase::class),
                TruckStopPreviewLoader(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Base-type-only ComplexUseCase entry. Injecting the concrete class directly finds no
    // definition.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(CreateReservationUseCase::class),
                TruckStopPreviewLoader(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Base-type-only ComplexUseCase entry under this class's qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(GetUserAuthenticationForZendeskUseCase::class),
                TruckStopPreviewLoader(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Base-type-only ComplexUseCase entry under this class's qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(SynchronizeBrariliaReservationsUseCase::class),
                TruckStopPreviewLoader(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Base-type-only ComplexUseCase entry under this class's qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(GetReservationByStopUseCase::class),
                TruckStopPreviewLoader(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Base-type-only ComplexUseCase entry under this class's qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(CancelReservationUseCase::class),
                TruckStopPreviewLoader(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Primary type is SimpleUseCase here, not ComplexUseCase. A lookup of ComplexUseCase with this
    // qualifier finds nothing.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SimpleUseCase::class,
                TypeQualifier(GetReservationAvailabilityUseCase::class),
                TruckStopPreviewLoader(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Base-type-only ComplexUseCase entry under this class's qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ComplexUseCase::class,
                TypeQualifier(ExpireReservationUseCase::class),
                TruckStopPreviewLoader(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Base-type-only SimpleUseCase entry. This closes the run; the entries after it register the
    // concrete class again.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SimpleUseCase::class,
                TypeQualifier(SynchronizeGlobalParametersUseCase::class),
                TruckStopPreviewLoader(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Qualified by its own type and bound to SimpleUseCase. Both the class and SimpleUseCase
    // resolve, and both need this qualifier.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSystemIdentifierUseCase::class,
                TypeQualifier(GetSystemIdentifierUseCase::class),
                TruckStopPreviewLoader(22),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(SimpleUseCase::class)
    // Qualified and bound to SimpleUseCase, like the entry above.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetEarnsAmountUseCase::class,
                TypeQualifier(GetEarnsAmountUseCase::class),
                TruckStopPreviewLoader(23),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(SimpleUseCase::class)
    // Qualified by its own type but registered with no bind. It resolves only as this class with
    // this qualifier. It is absent under ComplexUseCase and SimpleUseCase, and a plain unqualified
    // lookup misses it.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchTruckStopsByTextUseCase::class,
                TypeQualifier(SearchTruckStopsByTextUseCase::class),
                TruckStopPreviewLoader(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Qualified and bound to ComplexUseCase. Its recent-searches counterpart below uses the same
    // key shape.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveTruckStopSearchUseCase::class,
                TypeQualifier(SaveTruckStopSearchUseCase::class),
                TruckStopPreviewLoader(25),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRecentSearchedStopsUseCase::class,
                TypeQualifier(GetRecentSearchedStopsUseCase::class),
                TruckStopPreviewLoader(26),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase. The by-stop variant below is registered the same way
    // under its own qualifier.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLatestTransactionDateUseCase::class,
                TypeQualifier(GetLatestTransactionDateUseCase::class),
                TruckStopPreviewLoader(28),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase under its own qualifier, so it never collides with the
    // entry above.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLatestTransactionDateByStopUseCase::class,
                TypeQualifier(GetLatestTransactionDateByStopUseCase::class),
                TruckStopPreviewLoader(29),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase. The unqualified get-credits entry further down is
    // looked up differently.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateUserCreditsUseCase::class,
                TypeQualifier(UpdateUserCreditsUseCase::class),
                Params(0),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReservationByIdUseCase::class,
                TypeQualifier(GetReservationByIdUseCase::class),
                Params(1),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteReservationUseCase::class,
                TypeQualifier(DeleteReservationUseCase::class),
                Params(3),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase. The plain update-reservation entry further down is
    // unqualified, so the two are requested in different ways.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateReservationFromTransactionUseCase::class,
                TypeQualifier(UpdateReservationFromTransactionUseCase::class),
                Params(4),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetActiveAnnouncementUseCase::class,
                TypeQualifier(GetActiveAnnouncementUseCase::class),
                Params(5),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                RegisterManualBrariliaChargeUseCase::class,
                TypeQualifier(RegisterManualBrariliaChargeUseCase::class),
                Params(6),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase, while the generate-report entry below binds
    // SimpleUseCase. The base type a caller asks for must match each one.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTransactionsReportUseCase::class,
                TypeQualifier(GetTransactionsReportUseCase::class),
                Params(7),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Bound to SimpleUseCase, unlike the neighbouring report and receipt entries, which bind
    // ComplexUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GenerateTransactionsReportUseCase::class,
                TypeQualifier(GenerateTransactionsReportUseCase::class),
                Params(9),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(SimpleUseCase::class)
    // Qualified and bound to ComplexUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GenerateTransactionReceiptUseCase::class,
                TypeQualifier(GenerateTransactionReceiptUseCase::class),
                Params(10),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOldCheckoutTransactionsUseCase::class,
                TypeQualifier(GetOldCheckoutTransactionsUseCase::class),
                Params(11),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Bound to SimpleUseCase, while its setter below binds ComplexUseCase. The read and the write
    // are requested as different base types.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                IsFirstPaymentMethodAddedUseCase::class,
                TypeQualifier(IsFirstPaymentMethodAddedUseCase::class),
                Params(12),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(SimpleUseCase::class)
    // Qualified and bound to ComplexUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetFirstPaymentAddedUseCase::class,
                TypeQualifier(SetFirstPaymentAddedUseCase::class),
                Params(13),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetStartedBrariliaReservationsUseCase::class,
                TypeQualifier(GetStartedBrariliaReservationsUseCase::class),
                Params(15),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase, like the started-reservations entry above.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetActiveBrariliaReservationsUseCase::class,
                TypeQualifier(GetActiveBrariliaReservationsUseCase::class),
                Params(16),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Back to unqualified factories: reached by exact type only, with no base type binding.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRewardsProgramUseCase::class,
                null,
                Params(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified; reached by exact type only.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRewardPointsUseCase::class,
                null,
                Params(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified; a new instance is built for each caller.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                RedeemPointsRewardsUseCase::class,
                null,
                Params(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified; reached by exact type only.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRedemptionOptionsUseCase::class,
                null,
                Params(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Qualified and bound to SimpleUseCase, unlike the unqualified rewards entries just above.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralsAvailabilityUseCase::class,
                TypeQualifier(GetReferralsAvailabilityUseCase::class),
                Params(22),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(SimpleUseCase::class)
    // Qualified and bound to SimpleUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralExplainerDismissalDateUseCase::class,
                TypeQualifier(GetReferralExplainerDismissalDateUseCase::class),
                Params(23),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(SimpleUseCase::class)
    // Qualified and bound to ComplexUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveLastReferralSkipUseCase::class,
                TypeQualifier(SaveLastReferralSkipUseCase::class),
                Params(24),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to SimpleUseCase.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetContactsUseCase::class,
                TypeQualifier(GetContactsUseCase::class),
                Params(25),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(SimpleUseCase::class)
    // Qualified and bound to ComplexUseCase. The invitations reader below is unqualified.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveDriverInvitationUseCase::class,
                TypeQualifier(SaveDriverInvitationUseCase::class),
                Params(27),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Unqualified, though the save entry above is qualified. Each is requested in its own way.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDriverInvitationsUseCase::class,
                null,
                Params(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified. The variant and flag entries that follow use the same exact-type-only pattern.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMapCircleRadiusVariantUseCase::class,
                null,
                Params(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCheapestStopOnTopUseCase::class,
                null,
                AppContext(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetBottomNavigationBarVariantUseCase::class,
                null,
                AppContext(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralSourcesVariantUseCase::class,
                null,
                AppContext(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDirectionsCopyVariantUseCase::class,
                null,
                AppContext(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralUxVariantUseCase::class,
                null,
                AppContext(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSignupVariantUseCase::class,
                null,
                AppContext(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckRouteOnMiniDetailsVariantUseCase::class,
                null,
                AppContext(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPostMatchNavIntegrationUseCase::class,
                null,
                AppContext(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFuelCodeButtonVariantUseCase::class,
                null,
                AppContext(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOnboardingMagicMomentUseCase::class,
                null,
                AppContext(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Qualified and bound to SimpleUseCase in the middle of a run of unqualified entries. Callers
    // must pass this TypeQualifier.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCentsPerGallonsUseCase::class,
                TypeQualifier(GetCentsPerGallonsUseCase::class),
                AppContext(13),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(SimpleUseCase::class)
    // Unqualified; reached by exact type only.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetInvitationCopyUseCase::class,
                null,
                AppContext(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveDriverTypeUseCase::class,
                null,
                AppContext(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                IsSpendAccountEnabledUseCase::class,
                null,
                AppContext(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                IsSpendAccountUserUseCase::class,
                null,
                AppContext(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveDriverRangeUseCase::class,
                null,
                AppContext(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDriverTypeUseCase::class,
                null,
                AppContext(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDriverRangeUseCase::class,
                null,
                AppContext(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetUserCreditsUseCase::class,
                null,
                AppContext(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSignupWithPromoAvailabilityUseCase::class,
                null,
                AppContext(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                HasSeenTruckStopListDrawerUseCase::class,
                null,
                AppContext(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetInvitationOptionAvailabilityUseCase::class,
                null,
                AppContext(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetProDriverLowCreditsWarningUseCase::class,
                null,
                AppContext(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAcceptedInvitationsNotificationUseCase::class,
                null,
                AppContext(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                MarkNotificationsAsSeenUseCase::class,
                null,
                UseCaseLambdaL(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ResendInvitationUseCase::class,
                null,
                UseCaseLambdaL(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDefaultMapStyleUseCase::class,
                null,
                UseCaseLambdaL(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveDefaultMapStyleUseCase::class,
                null,
                UseCaseLambdaL(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified. The related bank-account entries below are also unqualified, so none of them
    // resolve through a base use case type.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveBankAccountUseCase::class,
                null,
                UseCaseLambdaL(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLinkBankAccountTokenUseCase::class,
                null,
                UseCaseLambdaM(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteBankAccountUseCase::class,
                null,
                UseCaseLambdaM(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateLinkBankAccountTokenUseCase::class,
                null,
                UseCaseLambdaM(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPaymentMethodsTypesUseCase::class,
                null,
                UseCaseLambdaN(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SubmitMsaApplicationUseCase::class,
                null,
                UseCaseLambdaN(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified. The application entries that follow share this pattern.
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
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMsaApplicationUseCase::class,
                null,
                HiddenDynamicContentState(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMsaApplicationDataUseCase::class,
                null,
                HiddenDynamicContentState(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateApplicationDataUseCase::class,
                null,
                ContentDynamicContentState(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSs4ValidationUseCase::class,
                null,
                ContentDynamicContentState(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMsaAccountStatusUseCase::class,
                null,
                ContentDynamicContentState(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetupPaymentMethodAvailabilityUseCase::class,
                null,
                EmptyCarouselState(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateBankAccountItemUseCase::class,
                null,
                EmptyCarouselState(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRecommendationsAvailabilityUseCase::class,
                null,
                CarouselState(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                EditCreditCardsAvailabilityUseCase::class,
                null,
                CarouselState(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                RequestPhoneNumberVerificationUseCase::class,
                null,
                CarouselState(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                VerifyPhoneVerificationCodeUseCase::class,
                null,
                TruckStopPreviewLoader(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ResendVerificationCodeUseCase::class,
                null,
                TruckStopPreviewLoader(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPhoneVerificationStateUseCase::class,
                null,
                Params(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified, as is the checkout sync entry below. They are separate keys, so each resolves
    // to its own definition.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SyncAllPaymentMethodsUseCase::class,
                null,
                Params(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SyncCheckoutPaymentMethodsUseCase::class,
                null,
                AppContext(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetExternalBankAccountsUseCase::class,
                null,
                AppContext(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAccountStatementsUseCase::class,
                null,
                AppContext(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDownloadStatementUseCase::class,
                null,
                UseCaseLambdaL(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAllPaymentMethodsUseCase::class,
                null,
                UseCaseLambdaL(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMsaActivityUseCase::class,
                null,
                UseCaseLambdaL(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMsaTopActivityUseCase::class,
                null,
                UseCaseLambdaL(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCarrierCreditAccountUseCase::class,
                null,
                UseCaseLambdaL(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCardInformationUseCase::class,
                null,
                UseCaseLambdaL(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSpendAccountInfoUseCase::class,
                null,
                UseCaseLambdaL(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPinChangeUrlUseCase::class,
                null,
                UseCaseLambdaL(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                CashOutAccountUseCase::class,
                null,
                UseCaseLambdaL(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                AddFundsFromAccountUseCase::class,
                null,
                UseCaseLambdaL(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                EnableAutoPayUseCase::class,
                null,
                UseCaseLambdaL(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DisableAutoPayUseCase::class,
                null,
                UseCaseLambdaL(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                MakePaymentUseCase::class,
                null,
                UseCaseLambdaL(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SavePrimaryPaymentMethodUseCase::class,
                null,
                UseCaseLambdaL(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDefaultPaymentMethodUseCase::class,
                null,
                UseCaseLambdaL(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCachedPaymentMethodUseCase::class,
                null,
                UseCaseLambdaL(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCompleteProfileUpsellAvailabilityUseCase::class,
                null,
                UseCaseLambdaL(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DismissCompleteProfileUpsellUseCase::class,
                null,
                UseCaseLambdaL(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveCompleteProfileUpsellDismissalDateUseCase::class,
                null,
                UseCaseLambdaL(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPaymentMethodUseCase::class,
                null,
                UseCaseLambdaL(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCancelReservationReasonsUseCase::class,
                null,
                UseCaseLambdaL(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SyncReferralTrackerStatusUseCase::class,
                null,
                UseCaseLambdaL(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralTrackerAvailabilityUseCase::class,
                null,
                UseCaseLambdaM(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralTrackerStatusUseCase::class,
                null,
                UseCaseLambdaM(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateReferralTrackerVisibilityUseCase::class,
                null,
                UseCaseLambdaM(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralTrackerRewardsUseCase::class,
                null,
                UseCaseLambdaM(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Qualified by its own type and bound to ComplexUseCase, unlike the unqualified entries around
    // it.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveNotificationSettingUseCase::class,
                TypeQualifier(SaveNotificationSettingUseCase::class),
                UseCaseLambdaM(5),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Unqualified; reached by exact type only.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPaymentSelectorAvailabilityUseCase::class,
                null,
                UseCaseLambdaM(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdatePaymentSelectionStateUseCase::class,
                null,
                UseCaseLambdaM(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPaymentSelectionStateUseCase::class,
                null,
                UseCaseLambdaM(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDeniedBackgroundLocationUseCase::class,
                null,
                UseCaseLambdaM(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetDeniedBackgroundLocationUseCase::class,
                null,
                UseCaseLambdaM(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetBackgroundLocationPermissionAvailabilityUseCase::class,
                null,
                UseCaseLambdaM(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateBackgroundLocationPermissionLastSeenUseCase::class,
                null,
                UseCaseLambdaM(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateTruckStopListDrawerSeenUseCase::class,
                null,
                UseCaseLambdaM(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPartialSignUpStageUseCase::class,
                null,
                UseCaseLambdaM(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPartialSignUpAvailabilityUseCase::class,
                null,
                UseCaseLambdaM(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified. The pre-registered user getter further down is registered the same way.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SavePreRegisteredUserUseCase::class,
                null,
                UseCaseLambdaM(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdatePartialSignUpStageUseCase::class,
                null,
                UseCaseLambdaM(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveReferralCodeUseCase::class,
                null,
                UseCaseLambdaM(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralCodeUseCase::class,
                null,
                UseCaseLambdaM(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOnBoardingVariantUseCase::class,
                null,
                UseCaseLambdaM(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPreRegisteredUserUseCase::class,
                null,
                UseCaseLambdaM(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteReferralCodeUseCase::class,
                null,
                UseCaseLambdaM(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAmenitiesFilterUseCase::class,
                null,
                UseCaseLambdaM(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFraudTrackingEnabledUseCase::class,
                null,
                UseCaseLambdaM(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveRecentVisitedTruckStopUseCase::class,
                null,
                UseCaseLambdaN(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRecentlyViewedTruckStopsUseCase::class,
                null,
                UseCaseLambdaN(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRecentPurchasesTruckStopsUseCase::class,
                null,
                UseCaseLambdaN(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFuelCardFleetUseCase::class,
                null,
                UseCaseLambdaN(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFirstFleetUseCase::class,
                null,
                UseCaseLambdaN(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                CreateFleetUseCase::class,
                null,
                UseCaseLambdaN(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetBrariliaCardFaqDialogViewedUseCase::class,
                null,
                UseCaseLambdaN(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetBrariliaCardFaqDialogViewedUseCase::class,
                null,
                UseCaseLambdaN(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMapForceLocationUseCase::class,
                null,
                UseCaseLambdaN(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCheckoutForceLocationUseCase::class,
                null,
                UseCaseLambdaN(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetBonusDiscountsEnabledUseCase::class,
                null,
                UseCaseLambdaN(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTurnByTurnEnabledUseCase::class,
                null,
                UseCaseLambdaN(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetNavigationFuelIntegrationEnabledUseCase::class,
                null,
                UseCaseLambdaN(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                IsPriceForecastingEnabledUseCase::class,
                null,
                UseCaseLambdaN(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetZendeskMessagingEnabledUseCase::class,
                null,
                UseCaseLambdaN(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetNavOnboardingEnabledUseCase::class,
                null,
                UseCaseLambdaN(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetDollarPointRewardsEnabledUseCase::class,
                null,
                UseCaseLambdaN(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFirstFleetCardUseCase::class,
                null,
                UseCaseLambdaN(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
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
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFleetMembersUseCase::class,
                null,
                HiddenDynamicContentState(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                AuthRequirementsUseCase::class,
                null,
                HiddenDynamicContentState(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFuelRecommendationUseCase::class,
                null,
                HiddenDynamicContentState(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTurnByTurnNavigationUseCase::class,
                null,
                HiddenDynamicContentState(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                TwoFaStateUseCase::class,
                null,
                HiddenDynamicContentState(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Qualified and bound to ComplexUseCase. The two-factor state entry above is unqualified, so
    // it is requested differently.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                InitiateTwoFaUseCase::class,
                TypeQualifier(InitiateTwoFaUseCase::class),
                HiddenDynamicContentState(6),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    // Qualified and bound to ComplexUseCase, matching the initiate entry above.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                VerifyTwoFaUseCase::class,
                TypeQualifier(VerifyTwoFaUseCase::class),
                HiddenDynamicContentState(7),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(ComplexUseCase::class)
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFleetMemberUseCase::class,
                null,
                HiddenDynamicContentState(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                PauseFleetMemberUseCase::class,
                null,
                HiddenDynamicContentState(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UnpauseFleetMemberUseCase::class,
                null,
                HiddenDynamicContentState(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFleetMemberCardUseCase::class,
                null,
                HiddenDynamicContentState(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                LockMemberCardUseCase::class,
                null,
                HiddenDynamicContentState(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UnlockMemberCardUseCase::class,
                null,
                HiddenDynamicContentState(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetFleetMemberPurchasesUseCase::class,
                null,
                HiddenDynamicContentState(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAuthenticationContentVariantUseCase::class,
                null,
                HiddenDynamicContentState(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckStopSeenTrackingEnabledUseCase::class,
                null,
                HiddenDynamicContentState(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetZendeskEnabledUseCase::class,
                null,
                HiddenDynamicContentState(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOnBoardingDriverRangeEnabledUseCase::class,
                null,
                HiddenDynamicContentState(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPurchaseLockEnabledUseCase::class,
                null,
                HiddenDynamicContentState(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetPurchaseLockPinVerificationEnabledUseCase::class,
                null,
                HiddenDynamicContentState(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetFavoriteUseCase::class,
                null,
                HiddenDynamicContentState(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteFavoriteUseCase::class,
                null,
                HiddenDynamicContentState(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified. The environment entries that follow are unqualified too, so each resolves only
    // by its exact type.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSelectedEnvironmentUseCase::class,
                null,
                HiddenDynamicContentState(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAvailableEnvironmentsUseCase::class,
                null,
                HiddenDynamicContentState(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveSelectedEnvironmentUseCase::class,
                null,
                HiddenDynamicContentState(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAllExperimentVariantsUseCase::class,
                null,
                ContentDynamicContentState(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAdminToolsAvailabilityUseCase::class,
                null,
                ContentDynamicContentState(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                HasAppVersionUpgradedUseCase::class,
                null,
                ContentDynamicContentState(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                FetchAndCacheAppVersionUseCase::class,
                null,
                ContentDynamicContentState(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                ShouldResetEnvironmentUseCase::class,
                null,
                ContentDynamicContentState(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteSelectedEnvironmentUseCase::class,
                null,
                ContentDynamicContentState(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSurchargeEnabledUseCase::class,
                null,
                ContentDynamicContentState(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCreditCardFeeUseCase::class,
                null,
                ContentDynamicContentState(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetClusteringEnabledUseCase::class,
                null,
                ContentDynamicContentState(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetAmplitudeSessionReplayEnabledUseCase::class,
                null,
                ContentDynamicContentState(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckStopMinimalByIdUseCase::class,
                null,
                ContentDynamicContentState(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                FetchFavoritesUseCase::class,
                null,
                ContentDynamicContentState(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Qualified and bound to SimpleUseCase. A plain lookup of this class finds nothing.
    KoinDefinition(
        module,
        com.google.android.datatransport.runtime.r(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetUserCredentialsUseCase::class,
                TypeQualifier(GetUserCredentialsUseCase::class),
                ContentDynamicContentState(14),
                Kind.Factory,
                emptyList()
            ),
            module
        )
    ).bind(SimpleUseCase::class)
    // Unqualified; reached by exact type only.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetHideZeroSavingsUseCase::class,
                null,
                ContentDynamicContentState(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateParkingStatusUseCase::class,
                null,
                ContentDynamicContentState(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetParkingHistoryUseCase::class,
                null,
                ContentDynamicContentState(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetParkingOverviewUseCase::class,
                null,
                ContentDynamicContentState(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetMapZoomLevelUseCase::class,
                null,
                ContentDynamicContentState(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckStopDynamicDataUseCase::class,
                null,
                ContentDynamicContentState(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckStopsDynamicDataFlowUseCase::class,
                null,
                ContentDynamicContentState(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetClickedMapModeUseCase::class,
                null,
                ContentDynamicContentState(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetClickedMapModeUseCase::class,
                null,
                ContentDynamicContentState(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWeighStationByIdUseCase::class,
                null,
                ContentDynamicContentState(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWeighStationsLocationRequiredUseCase::class,
                null,
                ContentDynamicContentState(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified. The entries that follow keep this pattern, so none of them are reachable
    // through ComplexUseCase or SimpleUseCase.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchWeighStationInBoundsUseCase::class,
                null,
                EmptyCarouselState(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateWeighStationStatusUseCase::class,
                null,
                EmptyCarouselState(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWeighStationUpdatesHistoryUseCase::class,
                null,
                EmptyCarouselState(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWeighStationVisitPushNotifAvailUseCase::class,
                null,
                EmptyCarouselState(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWeighStationLastStatusUpdateUseCase::class,
                null,
                EmptyCarouselState(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchTruckStopsInBoundsUseCase::class,
                null,
                EmptyCarouselState(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetSavingsTestimonialsUseCase::class,
                null,
                EmptyCarouselState(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetReferralSourcesUseCase::class,
                null,
                EmptyCarouselState(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdatePushNotifSubscriptionStatusUseCase::class,
                null,
                EmptyCarouselState(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteAccountUseCase::class,
                null,
                EmptyCarouselState(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetHowBrariliaWorksUseCase::class,
                null,
                EmptyCarouselState(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetHowFuelCodesWorkUseCase::class,
                null,
                EmptyCarouselState(13),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOptimizeMyRouteTooltipUseCase::class,
                null,
                EmptyCarouselState(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCostSaverRouteTooltipUseCase::class,
                null,
                EmptyCarouselState(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTimeSaverRouteTooltipUseCase::class,
                null,
                EmptyCarouselState(16),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateHowBrariliaWorksLastSeenUseCase::class,
                null,
                EmptyCarouselState(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateHowFuelCodesWorkLastSeenUseCase::class,
                null,
                EmptyCarouselState(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateOptimizeMyRouteLastSeenUseCase::class,
                null,
                EmptyCarouselState(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateCostSaverRouteLastSeenUseCase::class,
                null,
                EmptyCarouselState(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateTimeSaverRouteLastSeenUseCase::class,
                null,
                EmptyCarouselState(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLocalGeofencesEnabledUseCase::class,
                null,
                EmptyCarouselState(24),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWeighStationPushNotifTimeToLiveUseCase::class,
                null,
                EmptyCarouselState(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified, like the detach entry below. The two are separate keys with separate
    // definitions.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                AttachStripePaymentMethodUseCase::class,
                null,
                EmptyCarouselState(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DetachStripePaymentMethodUseCase::class,
                null,
                EmptyCarouselState(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateGooglePayOptInStateUseCase::class,
                null,
                EmptyCarouselState(28),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetGooglePayAvailabilityUseCase::class,
                null,
                EmptyCarouselState(29),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified, as is the request entry below. Each build gives a fresh instance.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                MagicLinkLoginUseCase::class,
                null,
                CarouselState(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                RequestMagicLinkLoginUseCase::class,
                null,
                CarouselState(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckStopChainsUseCase::class,
                null,
                CarouselState(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchOptimizedRouteUseCase::class,
                null,
                CarouselState(5),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckStopsByIdsUseCase::class,
                null,
                CarouselState(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckFuelParamsUseCase::class,
                null,
                CarouselState(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveWhatBringsYouHereParamsUseCase::class,
                null,
                CarouselState(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetWhatBringsYouHereParamsUseCase::class,
                null,
                CarouselState(9),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveTruckFuelParamsUseCase::class,
                null,
                CarouselState(10),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetOptimizedRouteAvailabilityUseCase::class,
                null,
                CarouselState(11),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                VerifyPaymentMethodCompatibilityForReservationUseCase::class,
                null,
                CarouselState(12),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetRecentRouteSearchesUseCase::class,
                null,
                CarouselState(14),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveRouteSearchUseCase::class,
                null,
                CarouselState(15),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetCurrentLocationUseCase::class,
                null,
                CarouselState(17),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLocationDetailsUseCase::class,
                null,
                CarouselState(18),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SearchRouteUseCase::class,
                null,
                CarouselState(19),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetNavigationEducationalAvailabilityUseCase::class,
                null,
                CarouselState(20),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                UpdateNavigationEducationalViewsUseCase::class,
                null,
                CarouselState(21),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetNavigationTabAvailabilityUseCase::class,
                null,
                CarouselState(22),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                DeleteLegacyRecentPlacesUseCase::class,
                null,
                CarouselState(23),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTSDUpdateAndNavUpsellVariantUseCase::class,
                null,
                CarouselState(25),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                FindLoadsUseCase::class,
                null,
                CarouselState(26),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLoadDetailsUseCase::class,
                null,
                CarouselState(27),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Unqualified. This entry and those after it are reached only by exact type with no qualifier.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                CreateBookingIntentUseCase::class,
                null,
                TruckStopPreviewLoader(0),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetTruckEquipmentParamsUseCase::class,
                null,
                TruckStopPreviewLoader(1),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SaveTruckEquipmentParamsUseCase::class,
                null,
                TruckStopPreviewLoader(2),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLoadBoardAvailabilityUseCase::class,
                null,
                TruckStopPreviewLoader(3),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetLoadBoardAiAvailabilityUseCase::class,
                null,
                TruckStopPreviewLoader(4),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetBookingIntentsUseCase::class,
                null,
                TruckStopPreviewLoader(6),
                Kind.Factory,
                emptyList()
            )
        )
    )
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                SetVerifiedCarrierInfoUseCase::class,
                null,
                TruckStopPreviewLoader(7),
                Kind.Factory,
                emptyList()
            )
        )
    )
    // Last registration. Every key in this function, type plus qualifier, is distinct, so moving
    // entries around does not change what resolves.
    module.indexPrimaryType(
        FactoryInstanceFactory(
            BeanDefinition(
                org.koin.core.registry.a.b(),
                GetVerifiedCarrierInfoUseCase::class,
                null,
                TruckStopPreviewLoader(8),
                Kind.Factory,
                emptyList()
            )
        )
    )
}
