/*
 * Defines the contract for reading, writing and clearing per-session app state as suspend
 * functions: the signed-in or guest user, credentials and tokens, onboarding and experiment
 * progress, payment methods, truck settings, and many seen, dismissed and last-seen markers for
 * dialogs, tooltips and upsells. Nearly every member returns a Result; setters and deleters report
 * a Boolean, and getters carry the stored value, nullable where absence is an allowed answer. The
 * default methods are the only logic here, and they are all built on getUser or
 * getUserCredentials. Each default method makes a fresh read on every call, so it reflects
 * whatever the last setter wrote.
 */
package com.brarilia.brarilia.domain.session.repository

import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.account.entity.DocVEntity
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.entity.GuestUserEntity
import com.brarilia.brarilia.domain.account.entity.PreregisteredUserEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity
import com.brarilia.brarilia.domain.payment.methods.entity.GooglePayOptInStateEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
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
import kotlinx.coroutines.flow.Flow

/**
 * Implementations supply every abstract member. The default methods stay correct as long as
 * getUser and getUserCredentials report absence the way their return types allow.
 */
interface SessionRepository {

    /**
     * Nullable in both directions, so a Success carrying null is a legal answer for "no version
     * recorded".
     */
    suspend fun getAppVersion(): Result<String?>
    suspend fun setAppVersion(version: String?): Result<Boolean>

    /**
     * The getter's type is non-null even though the setter accepts null. After a null is set, a
     * read can only report the missing user as a Failure, and the defaults below treat that as no
     * session.
     */
    suspend fun getUser(): Result<UserEntity>
    suspend fun setUser(user: UserEntity?): Result<Boolean>
    suspend fun deleteUser(): Result<Boolean>
    /**
     * Example: getUser gives a Failure, getDataOrNull yields null, and the result is false. Any
     * Success carrying a user gives true.
     */
    suspend fun isUserSessionActive(): Boolean = getUser().getDataOrNull() != null
    /**
     * The safe call produces a Boolean?, and the == true comparison turns "no user" (null) into
     * false rather than propagating null.
     */
    suspend fun canLinkBankAccounts(): Boolean = getUser().getDataOrNull()?.canLinkBankAccounts() == true
    suspend fun canUseBankAccountAtCheckout(): Boolean = getUser().getDataOrNull()?.canUseBankAccountAtCheckout() == true
    /**
     * Reads a property instead of calling a method, but follows the same rule: a missing user or a
     * false flag both give false.
     */
    suspend fun isSpendAccountEnabled(): Boolean = getUser().getDataOrNull()?.isSpendAccountEnabled == true

    suspend fun getPreRegisteredUser(): Result<PreregisteredUserEntity?>
    suspend fun setPreRegisteredUser(user: PreregisteredUserEntity?): Result<Boolean>

    /**
     * A nullable value plus a separate delete means "set to null" and "deleted" are two distinct
     * calls; the contract alone does not say whether they differ in effect.
     */
    suspend fun getSelectedEnvironment(): Result<EnvironmentEntity?>
    suspend fun setSelectedEnvironment(environment: EnvironmentEntity?): Result<Boolean>
    suspend fun deleteSelectedEnvironment(): Result<Boolean>

    /**
     * With no stored value this is a Failure, so "no value" stays apart from an explicit false.
     */
    suspend fun isOnboardingCompleted(): Result<Boolean>
    suspend fun setOnboardingCompleted(completed: Boolean): Result<Boolean>

    /**
     * A non-null getter paired with a nullable setter. This pattern repeats for the payment-method
     * selection and the progressive signup step, so an absent value surfaces as a Failure rather
     * than null.
     */
    suspend fun getOnboardingExperimentVariant(): Result<OnBoardingVariantEntity>
    suspend fun setOnboardingExperimentVariant(variant: OnBoardingVariantEntity?): Result<Boolean>
    suspend fun deleteOnboardingExperimentVariant(): Result<Boolean>

    suspend fun getOnboardingPaymentMethodSelection(): Result<PaymentMethodSelectionStateEntity>
    suspend fun setOnboardingPaymentMethodSelection(state: PaymentMethodSelectionStateEntity?): Result<Boolean>
    suspend fun deleteOnboardingPaymentMethodSelection(): Result<Boolean>

    suspend fun getProgressiveSignupStep(): Result<ProgressiveSignupStepEntity>
    suspend fun setProgressiveSignupStep(step: ProgressiveSignupStepEntity?): Result<Boolean>
    suspend fun deleteCurrentProgressiveSignupStep(): Result<Boolean>

    /**
     * getSessionCredentials below wraps this getter and turns a Success carrying null into a
     * SessionExpiredError.
     */
    suspend fun getUserCredentials(): Result<AuthenticationCredentialsEntity?>
    suspend fun setUserCredentials(credentials: AuthenticationCredentialsEntity?): Result<Boolean>
    suspend fun deleteUserCredentials(): Result<Boolean>

    suspend fun getJwt(): Result<String?>
    suspend fun setJwt(jwt: String?): Result<Boolean>

    suspend fun getAllPaymentMethods(): Result<List<PaymentMethodEntity>>
    /**
     * Two layers: the outer Result reports whether the lookup could be started, and the Flow then
     * delivers the entity over time. Its items are nullable, so collectors must handle null
     * emissions as well as a Failure.
     */
    suspend fun getPaymentMethodById(id: String?): Result<Flow<PaymentMethodEntity?>>
    /**
     * Accepts a nullable list, unlike saveFavoriteRegions, which requires a non-null one.
     */
    suspend fun setPaymentMethods(paymentMethods: List<PaymentMethodEntity>?): Result<Boolean>
    suspend fun setAndDeleteInTransaction(paymentMethods: List<PaymentMethodEntity>?): Result<Boolean>
    suspend fun deletePaymentMethods(): Result<Boolean>

    suspend fun getPhoneVerificationState(): Result<PhoneNumberVerificationState?>
    suspend fun setPhoneVerificationState(state: PhoneNumberVerificationState?): Result<Boolean>
    suspend fun deletePhoneVerificationState(): Result<Boolean>

    suspend fun getDalratixUUID(): Result<String?>
    suspend fun setDalratixUUID(uuid: String?): Result<Boolean>
    suspend fun deleteDalratixUUID(): Result<Boolean>

    suspend fun getPushNotificationsToken(): Result<String?>
    suspend fun setPushNotificationsToken(token: String?): Result<Boolean>

    suspend fun isFirstPaymentMethodAdded(): Result<Boolean>
    suspend fun setFirstPaymentMethodAdded(added: Boolean): Result<Boolean>

    suspend fun setVerifiedCarrierInfo(verified: Boolean): Result<Boolean>
    suspend fun getVerifiedCarrierInfo(): Result<Boolean>

    suspend fun setTruckStopListDrawerSeen(seen: Boolean): Result<Boolean>
    suspend fun hasSeenTruckStopListDrawer(): Result<Boolean>

    /**
     * Takes a MapMode value, so there is one clicked flag per mode. hasClickedMapMode must be
     * queried with the same mode that was set.
     */
    suspend fun setClickedMapMode(mode: MapMode): Result<Boolean>
    suspend fun hasClickedMapMode(mode: MapMode): Result<Boolean>

    suspend fun getTruckFuelParams(): Result<TruckFuelParamsEntity>
    /**
     * This setter takes a non-null value; with none stored the getter fails.
     */
    suspend fun setTruckFuelParams(params: TruckFuelParamsEntity): Result<Boolean>

    /**
     * Unlike the truck fuel params, this getter is nullable, so "none stored" can be a Success
     * carrying null.
     */
    suspend fun getTruckEquipmentList(): Result<TruckEquipmentListEntity?>
    suspend fun setTruckEquipmentList(params: TruckEquipmentListEntity): Result<Boolean>

    suspend fun setDefaultMapStyle(style: MapStyle): Result<Boolean>
    suspend fun getDefaultMapStyle(): Result<MapStyle>

    /**
     * The setter requires a value while the getter may yield null, and there is no delete method
     * for the range in this contract.
     */
    suspend fun setDriverRange(range: DriverRangeEntity): Result<Boolean>
    suspend fun getDriverRange(): Result<DriverRangeEntity?>

    /**
     * Nullable on both sides and paired with a delete, like the environment above.
     */
    suspend fun setDriverType(type: DriverTypeEntity?): Result<Boolean>
    suspend fun getDriverType(): Result<DriverTypeEntity?>
    suspend fun deleteDriverType(): Result<Boolean>

    suspend fun setPushNotificationsUpsellLastSeen(date: String): Result<Boolean>
    suspend fun getPushNotificationsUpsellLastSeen(): Result<String?>

    suspend fun setBackgroundLocationUpsellLastSeen(date: String): Result<Boolean>
    /**
     * The setter takes a date string, but the getter returns a BackgroundPermissionRetryEntity, so
     * the conversion between the two happens in the implementation.
     */
    suspend fun getBackgroundLocationUpsellLastSeen(): Result<BackgroundPermissionRetryEntity>

    suspend fun setBackgroundLocationUpsellDenied(denied: Boolean): Result<Boolean>
    suspend fun isBackgroundLocationUpsellDenied(): Result<Boolean>

    /**
     * Each tooltip below is written as a date string and read back as a TooltipSeenEntity, with no
     * delete method for any of them.
     */
    suspend fun setHowFuelCodesWorkTooltipLastSeen(date: String): Result<Boolean>
    suspend fun getHowFuelCodesWorkTooltipLastSeen(): Result<TooltipSeenEntity>

    suspend fun setCostSaverRouteTooltipLastSeen(date: String): Result<Boolean>
    suspend fun getCostSaverRouteTooltipLastSeen(): Result<TooltipSeenEntity>

    suspend fun setOptimizeMyRouteTooltipLastSeen(date: String): Result<Boolean>
    suspend fun getOptimizeMyRouteTooltipLastSeen(): Result<TooltipSeenEntity>

    suspend fun setTimeSaverRouteTooltipLastSeen(date: String): Result<Boolean>
    suspend fun getTimeSaverRouteTooltipLastSeen(): Result<TooltipSeenEntity>

    suspend fun setHowBrariliaWorksTooltipLastSeen(date: String): Result<Boolean>
    suspend fun getHowBrariliaWorksTooltipLastSeen(): Result<TooltipSeenEntity>

    suspend fun setReferralCode(code: String): Result<Boolean>
    suspend fun getReferralCode(): Result<String?>
    suspend fun deleteReferralCode(): Result<Boolean>

    /**
     * The stored type is WhatBringsYouHere from the session use-case package, not an entity type.
     */
    suspend fun setWhatBringsYouHereParams(params: WhatBringsYouHere): Result<Boolean>
    suspend fun getWhatBringsYouHereParams(): Result<WhatBringsYouHere>

    suspend fun getGooglePayOptInState(): Result<GooglePayOptInStateEntity?>
    suspend fun setGooglePayOptInState(value: GooglePayOptInStateEntity?): Result<Boolean>
    suspend fun deleteGooglePayOptInState(): Result<Boolean>

    /**
     * A Boolean? result gives three answers: true, false, or null when nothing has been stored
     * yet.
     */
    suspend fun isReferralTrackerDismissed(): Result<Boolean?>
    suspend fun setReferralTrackerDismissed(dismissed: Boolean): Result<Boolean>

    suspend fun getReferralExplainerDismissalDate(): Result<String?>
    suspend fun setReferralExplainerDismissalDate(date: String): Result<Boolean>
    suspend fun deleteReferralExplainerDismissalDate(): Result<Boolean>

    /**
     * Same three-state result as the referral tracker, but this flag also has a delete.
     */
    suspend fun isCompleteProfileUpsellDismissed(): Result<Boolean?>
    suspend fun setCompleteProfileUpsellDismissed(dismissed: Boolean): Result<Boolean>
    suspend fun deleteCompleteProfileUpsellDismissed(): Result<Boolean>

    suspend fun getCompleteProfileUpsellDismissalDate(): Result<String?>
    suspend fun setCompleteProfileUpsellDismissalDate(date: String): Result<Boolean>
    suspend fun deleteCompleteProfileUpsellDismissalDate(): Result<Boolean>

    /**
     * Called "update" and given the new value outright, so any incrementing is up to the caller:
     * read 2, then pass 3.
     */
    suspend fun updateNavigationEducationalViewsCount(value: Int): Result<Boolean>
    suspend fun getNavigationEducationalViewsCount(): Result<Int>

    /**
     * Unlike the Boolean? dismissal getters above, this returns a plain Boolean, so "never set"
     * cannot show up as null.
     */
    suspend fun setBrariliaCardFaqDialogViewed(viewed: Boolean): Result<Boolean>
    suspend fun isBrariliaCardFaqDialogViewed(): Result<Boolean>

    /**
     * The stored credentials as a non-null value: a missing entry is a SessionExpiredError.
     */
    suspend fun getSessionCredentials(): Result<AuthenticationCredentialsEntity> =
        when (val result = getUserCredentials()) {
            is Result.Success -> result.data?.let { Result.Success(it) }
                ?: Result.Failure(Error.SessionExpiredError())
            is Result.Failure -> result
        }

    /**
     * The guest getter is non-null while the contact getter is nullable, so an unknown guest must
     * be a Failure but an unknown contact may be null.
     */
    suspend fun getGuestUser(): Result<GuestUserEntity>
    suspend fun saveGuestUser(user: GuestUserEntity): Result<Boolean>
    suspend fun getGuestContact(): Result<String?>
    suspend fun saveGuestContact(contact: String): Result<Boolean>

    /**
     * The favorite-region list and the single favorite region each have their own getter, saver
     * and delete.
     */
    suspend fun getFavoriteRegions(): Result<List<RegionEntity>>
    suspend fun saveFavoriteRegions(regions: List<RegionEntity>): Result<Boolean>
    suspend fun deleteFavoriteRegions(): Result<Boolean>
    suspend fun getFavoriteRegion(): Result<RegionEntity>
    suspend fun saveFavoriteRegion(region: RegionEntity): Result<Boolean>
    suspend fun deleteFavoriteRegion(): Result<Boolean>

    suspend fun getLanguages(): Result<List<String>>
    suspend fun saveLanguages(languages: List<String>): Result<Boolean>
    suspend fun deleteLanguages(): Result<Boolean>

    /**
     * Despite the name, the value read and written is a whole DocVEntity, and the setter requires
     * it to be non-null.
     */
    suspend fun getDocumentReferenceId(): Result<DocVEntity?>
    suspend fun setDocumentReferenceId(docV: DocVEntity): Result<Boolean>

    /**
     * Time in milliseconds of the last full truck stops request.
     */
    suspend fun getLastTruckStopsRequestTime(): Result<Long>
    /**
     * Takes the same millisecond timestamp that the getter returns. The caller supplies it, for
     * example from the current clock.
     */
    suspend fun updateLastTruckStopsRequestTime(time: Long): Result<Boolean>

    // Dates below are ISO-8601 strings (DateUtils.getISOPattern()).
    suspend fun getFirstTimePromoSignupTime(): Result<String>
    /**
     * These getters return a non-null String, so a Success always carries a date; absence can only
     * show up as a Failure.
     */
    suspend fun saveFirstTimePromoSignupTime(date: String): Result<Boolean>
    suspend fun getFirstPurchasePromoLastSeen(): Result<String>
    suspend fun updateFirstPurchasePromoLastSeen(date: String): Result<Boolean>
    suspend fun getReferralReminderLastSeen(): Result<String>
    suspend fun updateReferralReminderLastSeen(date: String): Result<Boolean>
    suspend fun getBrariliaCardUpsellSkipDate(): Result<String>
    suspend fun saveBrariliaCardUpsellSkipDate(date: String): Result<Boolean>
    suspend fun getDirectDebitReminderSkipDate(): Result<String>
    suspend fun saveDirectDebitReminderSkipDate(date: String): Result<Boolean>
    suspend fun getLinkBankAccountModalSkipDate(): Result<String>
    /**
     * The getter is named for a modal skip date, while this setter drops "Modal" from its name;
     * they still form a pair.
     */
    suspend fun saveLinkBankAccountSkipDate(date: String): Result<Boolean>

    /**
     * Each "seen" setter in this group takes no argument, so this contract can only mark the flag
     * as seen and offers no way to clear it.
     */
    suspend fun hasSeenLinkBankAccount(): Result<Boolean>
    suspend fun setLinkBankAccountSeen(): Result<Boolean>
    suspend fun hasSeenCouchMarks(): Result<Boolean>
    suspend fun setHasSeenCouchMarks(): Result<Boolean>
    suspend fun getRecommendationsFirstSeen(): Result<Boolean>
    suspend fun updateRecommendationsFirstSeen(): Result<Boolean>
    suspend fun hasDeniedBankAccountSavingsModal(): Result<Boolean>
    /**
     * The only setter here that returns Result<Unit> instead of Result<Boolean>, so callers cannot
     * read a success flag from it.
     */
    suspend fun changeBankAccountSavingsModalState(denied: Boolean): Result<Unit>

    // Whether each explainer, tooltip or tutorial is still to be shown.
    suspend fun getBrariliaPayExplainerAvailabilityState(): Result<Boolean>
    /**
     * Each update method in this group writes the new state, and the getter next to it returns
     * that state as a plain Boolean.
     */
    suspend fun updateBrariliaPayExplainerAvailabilityState(available: Boolean): Result<Boolean>
    suspend fun getOldPayExplainerAvailabilityState(): Result<Boolean>
    suspend fun updateOldPayExplainerAvailabilityState(available: Boolean): Result<Boolean>
    suspend fun getCheckoutBrariliaPayTooltipsState(): Result<Boolean>
    suspend fun updateCheckoutBrariliaPayTooltipsState(state: Boolean): Result<Boolean>
    suspend fun getTruckStopBrariliaPayTooltipsState(): Result<Boolean>
    suspend fun updateTruckStopBrariliaPayTooltipsState(state: Boolean): Result<Boolean>
    suspend fun getTruckStopOldPurchaseTooltipsState(): Result<Boolean>
    suspend fun updateTruckStopOldPurchaseTooltipsState(state: Boolean): Result<Boolean>
    suspend fun getPreBuyOnBoardingState(): Result<Boolean>
    suspend fun updatePreBuyOnBoardingState(state: Boolean): Result<Boolean>
    suspend fun getOnBoardingVideoState(): Result<Boolean>
    suspend fun updateOnBoardingVideoState(state: Boolean): Result<Boolean>
}
