package com.brarilia.brarilia.data.session.datasource.local

import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.DocVEntity
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.entity.GuestUserEntity
import com.brarilia.brarilia.domain.account.entity.PreregisteredUserEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity
import com.brarilia.brarilia.domain.payment.methods.entity.GooglePayOptInStateEntity
import com.brarilia.brarilia.domain.phoneverification.entity.PhoneNumberVerificationState
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.domain.regions.entity.RegionEntity
import com.brarilia.brarilia.domain.session.entity.BackgroundPermissionRetryEntity
import com.brarilia.brarilia.domain.session.entity.MapMode
import com.brarilia.brarilia.domain.session.entity.MapStyle
import com.brarilia.brarilia.domain.session.entity.TooltipSeenEntity
import com.brarilia.brarilia.domain.session.entity.TruckEquipmentListEntity
import com.brarilia.brarilia.domain.session.entity.TruckFuelParamsEntity
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere

/**
 * Local data source to manage user session interactions.
 */
interface SessionLocalDataSource {

    /**
     * Get current pre-registered user data.
     */
    suspend fun getPreRegisteredUser(): Result<PreregisteredUserEntity>

    /**
     * Save [PreregisteredUserEntity].
     */
    suspend fun setPreRegisteredUser(user: PreregisteredUserEntity?): Result<Boolean>
    /**
     * Return if the given [MapMode] has ever been clicked
     */
    suspend fun hasClickedMapMode(mode: MapMode): Result<Boolean>

    /**
     * Set that the given [MapMode] has been clicked
     */
    suspend fun setClickedMapMode(mode: MapMode): Result<Boolean>

    /**
     * Return the active [MapStyle].
     */
    suspend fun getDefaultMapStyle(): Result<MapStyle>

    /**
     * Set the default [MapStyle].
     */
    suspend fun setDefaultMapStyle(style: MapStyle): Result<Boolean>

    /**
     * Return the active [WhatBringsYouHere]
     */
    suspend fun getWhatBringsYouHere(): Result<WhatBringsYouHere>

    /**
     * Set the [WhatBringsYouHere].
     */
    suspend fun setWhatBringsYouHere(whatBringsYouHere: WhatBringsYouHere): Result<Boolean>

    /**
     * Return the user domain object.
     * @see [UserEntity]
     */
    suspend fun getUser(): Result<UserEntity>

    /**
     * Update user data.
     *
     * @param user Updated user object.
     * @see [UserEntity]
     */
    suspend fun setUser(user: UserEntity): Result<Boolean>

    /**
     * Returns the record associated with the user credentials.
     * @see [AuthenticationCredentialsEntity]
     */
    suspend fun getUserCredentials(): Result<AuthenticationCredentialsEntity>

    /**
     * Returns the jsonWebToken value associated.
     */
    suspend fun getJwt(): Result<String>

    /**
     * Set the jsonWebToken.
     *
     * @param jwt String value representing the json web token.
     */
    suspend fun setJwt(jwt: String?): Result<Boolean>

    /**
     * Store the user credentials.
     * @see [AuthenticationCredentialsEntity]
     */
    suspend fun setUserCredentials(credentials: AuthenticationCredentialsEntity): Result<Boolean>

    /**
     * Return the onboarding state.
     *
     * @return true if user has already completed onboard.
     */
    suspend fun isOnboardingCompleted(): Result<Boolean>

    /**
     * Update the onboard completion state.
     *
     * @param completed True if onboarding has been completed, otherwise false.
     */
    suspend fun setOnboardingCompleted(completed: Boolean): Result<Boolean>

    /**
     * Return the onboarding AB experiment variant.
     */
    suspend fun getOnboardingExperimentVariant(): Result<OnBoardingVariantEntity>

    /**
     * Update the onboarding AB experiment variant.
     *
     * @param variant Onboarding AB experiment variant value.
     */
    suspend fun setOnboardingExperimentVariant(variant: OnBoardingVariantEntity): Result<Boolean>

    /**
     * Delete the onboarding AB experiment variant.
     */
    suspend fun deleteOnboardingExperimentVariant(): Result<Boolean>

    /**
     * Returns the [PaymentMethodSelectionStateEntity].
     */
    suspend fun getOnboardingPaymentMethodSelection(): Result<PaymentMethodSelectionStateEntity>

    /**
     * Update [PaymentMethodSelectionStateEntity].
     */
    suspend fun setOnboardingPaymentMethodSelection(state: PaymentMethodSelectionStateEntity): Result<Boolean>

    /**
     * Delete [PaymentMethodSelectionStateEntity].
     */
    suspend fun deleteOnboardingPaymentMethodSelection(): Result<Boolean>

    /**
     * Update push notification token.
     *
     * @param token Token value.
     */
    suspend fun setPushNotificationsToken(token: String?): Result<Boolean>

    /**
     * Returns the referral code.
     */
    suspend fun getReferralCode(): Result<String>

    /**
     * Return the push notification token.
     */
    suspend fun getPushNotificationsToken(): Result<String>

    /**
     * Update the referral code.
     */
    suspend fun setReferralCode(code: String): Result<Boolean>

    /**
     * Delete the referral code object.
     */
    suspend fun deleteReferralCode(): Result<Boolean>

    /**
     * Returns if the referral tracker was dismissed by the user.
     */
    suspend fun isReferralTrackerDismissed(): Result<Boolean>

    /**
     * Update the referral tracker dismissal status.
     *
     * @param dismissed True if the user dismissed the referral tracker, otherwise false.
     */
    suspend fun setReferralTrackerDismissed(dismissed: Boolean): Result<Boolean>

    /**
     * Update the referral explainer dismissal date.
     *
     * @param date The referral explainer dismissal date.
     */
    suspend fun setReferralExplainerDismissalDate(date: String): Result<Boolean>

    /**
     * Return the referral explainer dismissal date.
     */
    suspend fun getReferralExplainerDismissalDate(): Result<String>

    /**
     * Delete the referral explainer dismissal date.
     */
    suspend fun deleteReferralExplainerDismissalDate(): Result<Boolean>

    /**
     * Return the last current [ProgressiveSignupStepEntity] seen by the user.
     *
     */
    suspend fun getProgressiveSignupStep(): Result<ProgressiveSignupStepEntity>

    /**
     * Update the current [ProgressiveSignupStepEntity] seen by the user.
     *
     */
    suspend fun setProgressiveSignupStep(step: ProgressiveSignupStepEntity): Result<Boolean>

    /**
     * Delete the current [ProgressiveSignupStepEntity] seen by the user.
     *
     */
    suspend fun deleteCurrentProgressiveSignupStep(): Result<Boolean>

    /**
     * Check if the user has already seen the truck stop list drawer.
     */
    suspend fun hasSeenTruckStopListDrawer(): Result<Boolean>

    /**
     * Update flag indicating user has seen the truck stop list drawer.
     *
     * @param seen Flag to be saved.
     */
    suspend fun setTruckStopListDrawerSeen(seen: Boolean): Result<Boolean>

    /**
     * Check if the user has already been asked to pick its first payment method.
     */
    suspend fun isFirstPaymentMethodAdded(): Result<Boolean>

    /**
     * Update flag indicating user has added the first payment method.
     *
     * @param added Flag to be saved.
     */
    suspend fun setFirstPaymentMethodAdded(added: Boolean): Result<Boolean>

    /**
     * Update flag indicating user has dismissed the complete profile upsell.
     *
     * @param dismissed Flag to be saved.
     */
    suspend fun setCompleteProfileUpsellDismissed(dismissed: Boolean): Result<Boolean>

    /**
     * Return if the user has dismissed the complete profile upsell.
     */
    suspend fun isCompleteProfileUpsellDismissed(): Result<Boolean>

    /**
     * Delete the complete profile upsell dismissed flag.
     */
    suspend fun deleteCompleteProfileUpsellDismissed(): Result<Boolean>

    /**
     * Update ISO 8601 complete profile upsell dismissal date.
     *
     * @param date Date to be saved.
     */
    suspend fun setCompleteProfileUpsellDismissalDate(date: String): Result<Boolean>

    /**
     * Return the ISO 8601 complete profile upsell dismissal date.
     */
    suspend fun getCompleteProfileUpsellDismissalDate(): Result<String>

    /**
     * Delete complete profile upsell dismissal date.
     */
    suspend fun deleteCompleteProfileUpsellDismissalDate(): Result<Boolean>

    /**
     * Return Dalratix UUID.
     */
    suspend fun getDalratixUUID(): Result<String>

    /**
     * Update Dalratix UUID.
     *
     * @param uuid Dalratix UUID to be saved.
     */
    suspend fun setDalratixUUID(uuid: String): Result<Boolean>

    /**
     * Delete Dalratix UUID.
     */
    suspend fun deleteDalratixUUID(): Result<Boolean>

    /**
     * Delete user data.
     */
    suspend fun deleteUser(): Result<Boolean>

    /**
     * Delete user credentials
     */
    suspend fun deleteUserCredentials(): Result<Boolean>

    /**
     * Return the push notifications upsell last seen date.
     */
    suspend fun getPushNotificationsUpsellLastSeen(): Result<String>

    /**
     * Save the push notifications upsell last seen date.
     */
    suspend fun setPushNotificationsUpsellLastSeen(date: String): Result<Boolean>

    /**
     * Returns application version
     */
    suspend fun getAppVersion(): Result<String>

    /**
     * Save application version
     */
    suspend fun setAppVersion(version: String?): Result<Boolean>

    /**
     * Return if the carrier info has been verified.
     */
    suspend fun getVerifiedCarrierInfo(): Result<Boolean>

    /**
     * Set user verified carrier info.
     */
    suspend fun setVerifiedCarrierInfo(verified: Boolean): Result<Boolean>

    /**
     * Returns truck's equipment list
     */
    suspend fun getTruckEquipmentList(): Result<TruckEquipmentListEntity>

    /**
     * Saves truck's equipment list
     */
    suspend fun setTruckEquipmentList(params: TruckEquipmentListEntity): Result<Boolean>

    /**
     * Returns truck's tank size and mpg params saved
     */
    suspend fun getTruckFuelParams(): Result<TruckFuelParamsEntity>

    /**
     * Save truck's mpg and tank size params
     */
    suspend fun setTruckFuelParams(params: TruckFuelParamsEntity): Result<Boolean>

    /**
     * Get user [DriverRangeEntity]
     */
    suspend fun getDriverRange(): Result<DriverRangeEntity>

    /**
     * Save user [DriverRangeEntity]
     */
    suspend fun setDriverRange(range: DriverRangeEntity): Result<Boolean>

    /**
     * Get user [DriverTypeEntity]
     */
    suspend fun getDriverType(): Result<DriverTypeEntity>

    /**
     * Save user [DriverTypeEntity]
     */
    suspend fun setDriverType(type: DriverTypeEntity): Result<Boolean>

    /**
     * Delete saved [DriverTypeEntity]
     */
    suspend fun deleteDriverType(): Result<Boolean>

    /**
     * Return the [GooglePayOptInStateEntity] stored.
     */
    suspend fun getGooglePayOptInState(): Result<GooglePayOptInStateEntity>

    /**
     * Save the [GooglePayOptInStateEntity]
     */
    suspend fun setGooglePayOptInState(value: GooglePayOptInStateEntity): Result<Boolean>

    /**
     * Delete last saved [GooglePayOptInStateEntity].
     */
    suspend fun deleteGooglePayOptInState(): Result<Boolean>

    /**
     * Return the [PhoneNumberVerificationState].
     */
    suspend fun getPhoneVerificationState(): Result<PhoneNumberVerificationState>

    /**
     * Set the [PhoneNumberVerificationState].
     */
    suspend fun setPhoneVerificationState(state: PhoneNumberVerificationState): Result<Boolean>

    /**
     * Delete the saved [PhoneNumberVerificationState].
     */
    suspend fun deletePhoneVerificationState(): Result<Boolean>

    /**
     * Get time saver route tooltip last seen
     */
    suspend fun getTimeSaverRouteTooltipLastSeen(): Result<TooltipSeenEntity>

    /**
     * Save time saver route tooltip last seen
     */
    suspend fun setTimeSaverRouteTooltipLastSeen(date: String): Result<Boolean>

    /**
     * Get cost saver route tooltip last seen
     */
    suspend fun getCostSaverRouteTooltipLastSeen(): Result<TooltipSeenEntity>

    /**
     * Save cost saver route tooltip last seen
     */
    suspend fun setCostSaverRouteTooltipLastSeen(date: String): Result<Boolean>

    /**
     * Get how brarilia works tooltip last seen
     */
    suspend fun getHowBrariliaWorksTooltipLastSeen(): Result<TooltipSeenEntity>

    /**
     * Save how brarilia works tooltip last seen
     */
    suspend fun setHowBrariliaWorksTooltipLastSeen(date: String): Result<Boolean>

    /**
     * Get how fuel codes work tooltip last seen
     */
    suspend fun getHowFuelCodesWorkTooltipLastSeen(): Result<TooltipSeenEntity>

    /**
     * Save how fuel codes work tooltip last seen
     */
    suspend fun setHowFuelCodesWorkTooltipLastSeen(date: String): Result<Boolean>

    /**
     * Get optimize my route tooltip last seen
     */
    suspend fun getOptimizeMyRouteTooltipLastSeen(): Result<TooltipSeenEntity>

    /**
     * Save optimize my route tooltip last seen
     */
    suspend fun setOptimizeMyRouteTooltipLastSeen(date: String): Result<Boolean>

    /**
     * Return [BackgroundPermissionRetryEntity]
     */
    suspend fun getBackgroundLocationUpsellLastSeen(): Result<BackgroundPermissionRetryEntity>

    /**
     * Set background location upsell last seen date
     */
    suspend fun setBackgroundLocationUpsellLastSeen(date: String): Result<Boolean>

    /**
     * Get flag indicating if user has denied background location.
     */
    suspend fun isBackgroundLocationUpsellDenied(): Result<Boolean>

    /**
     * Set flag indicating if user has denied background location.
     */
    suspend fun setBackgroundLocationUpsellDenied(denied: Boolean): Result<Boolean>

    /**
     * True if the user performed an action to finish the brarilia card explainer dialog,
     * or if the user checked the don't show again.
     *
     * @return Flag indicating if the user has viewed the brarilia FAQ dialog.
     */
    suspend fun isBrariliaCardFaqDialogViewed(): Result<Boolean>

    /**
     * Save flag indicating if the user has viewed the brarilia FAQ or the user doesn't want to
     * see the card explainer dialog again.
     *
     * @param viewed Flag to be saved.
     */
    suspend fun setBrariliaCardFaqDialogViewed(viewed: Boolean): Result<Boolean>

    /**
     * Return navigation educational views count
     */
    suspend fun getNavigationEducationalViewsCount(): Result<Int>

    /**
     * Save navigation educational views count
     */
    suspend fun updateNavigationEducationalViewsCount(value: Int): Result<Boolean>

    /**
     * Return the selected [EnvironmentEntity].
     */
    suspend fun getSelectedEnvironment(): Result<EnvironmentEntity?>

    /**
     * Save the selected [EnvironmentEntity].
     */
    suspend fun setSelectedEnvironment(environment: EnvironmentEntity): Result<Boolean>

    /**
     * Delete the selected [EnvironmentEntity].
     */
    suspend fun deleteSelectedEnvironment(): Result<Boolean>

    // The guest's record and contact, the favourite regions, the app languages and the document
    // check's reference, as SessionRepository reads them.
    suspend fun getGuestUser(): Result<GuestUserEntity>
    suspend fun saveGuestUser(user: GuestUserEntity): Result<Boolean>
    suspend fun getGuestContact(): Result<String>
    suspend fun saveGuestContact(contact: String): Result<Boolean>
    suspend fun getFavoriteRegions(): Result<List<RegionEntity>>
    suspend fun saveFavoriteRegions(regions: List<RegionEntity>): Result<Boolean>
    suspend fun deleteFavoriteRegions(): Result<Boolean>
    suspend fun getFavoriteRegion(): Result<RegionEntity>
    suspend fun saveFavoriteRegion(region: RegionEntity): Result<Boolean>
    suspend fun deleteFavoriteRegion(): Result<Boolean>
    suspend fun getLanguages(): Result<List<String>>
    suspend fun saveLanguages(languages: List<String>): Result<Boolean>
    suspend fun deleteLanguages(): Result<Boolean>
    suspend fun getDocumentReferenceId(): Result<DocVEntity>
    suspend fun setDocumentReferenceId(docV: DocVEntity): Result<Boolean>

    /**
     * Time in milliseconds of the last full truck stops request; a Failure when none was made.
     */
    suspend fun getLastTruckStopsRequestTime(): Result<Long>
    suspend fun updateLastTruckStopsRequestTime(time: Long): Result<Boolean>

    /**
     * Dates kept as the ISO-8601 strings the callers write; a Failure when none is stored.
     */
    suspend fun getDate(key: String): Result<String>
    suspend fun setDate(key: String, date: String): Result<Boolean>

    /**
     * Flags of screens, modals, explainers and tooltips; false when none is stored.
     */
    suspend fun getFlag(key: String): Result<Boolean>
    suspend fun setFlag(key: String, value: Boolean): Result<Boolean>
}

