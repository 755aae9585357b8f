package com.brarilia.brarilia.data.session

import com.brarilia.brarilia.data.base.database.BrariliaCache
import com.brarilia.brarilia.data.session.datasource.local.SessionLocalDataSource
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.entity.PreregisteredUserEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity
import com.brarilia.brarilia.domain.payment.methods.entity.GooglePayOptInStateEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.phoneverification.entity.PhoneNumberVerificationState
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.domain.session.entity.BackgroundPermissionRetryEntity
import com.brarilia.brarilia.domain.session.entity.MapMode
import com.brarilia.brarilia.domain.session.entity.MapStyle
import com.brarilia.brarilia.domain.session.entity.TooltipSeenEntity
import com.brarilia.brarilia.domain.session.entity.TruckEquipmentListEntity
import com.brarilia.brarilia.domain.session.entity.TruckFuelParamsEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import kotlinx.coroutines.flow.Flow

/**
 * Session state is split across two stores. Almost every value goes through
 * sessionLocalDataSource, whose Result is returned unchanged. Payment methods go straight to the
 * payment methods DAO in brariliaCache, and this class wraps those answers in Result.Success
 * itself.
 */
class DefaultSessionRepository(
    private val sessionLocalDataSource: SessionLocalDataSource,
    private val brariliaCache: BrariliaCache
) : SessionRepository {

    override suspend fun setDefaultMapStyle(mapStyle: MapStyle): Result<Boolean> {
        return sessionLocalDataSource.setDefaultMapStyle(mapStyle)
    }

    override suspend fun getDefaultMapStyle(): Result<MapStyle> {
        return sessionLocalDataSource.getDefaultMapStyle()
    }

    /**
     * The date string is stored exactly as given. Its format is not parsed or checked at this
     * layer, and the same applies to every other date setter below.
     */
    override suspend fun setTimeSaverRouteTooltipLastSeen(date: String): Result<Boolean> {
        return sessionLocalDataSource.setTimeSaverRouteTooltipLastSeen(date)
    }

    override suspend fun getTimeSaverRouteTooltipLastSeen(): Result<TooltipSeenEntity?> {
        return sessionLocalDataSource.getTimeSaverRouteTooltipLastSeen()
    }

    override suspend fun setCostSaverRouteTooltipLastSeen(date: String): Result<Boolean> {
        return sessionLocalDataSource.setCostSaverRouteTooltipLastSeen(date)
    }

    override suspend fun getCostSaverRouteTooltipLastSeen(): Result<TooltipSeenEntity?> {
        return sessionLocalDataSource.getCostSaverRouteTooltipLastSeen()
    }

    override suspend fun setOptimizeMyRouteTooltipLastSeen(date: String): Result<Boolean> {
        return sessionLocalDataSource.setOptimizeMyRouteTooltipLastSeen(date)
    }

    override suspend fun getOptimizeMyRouteTooltipLastSeen(): Result<TooltipSeenEntity?> {
        return sessionLocalDataSource.getOptimizeMyRouteTooltipLastSeen()
    }

    override suspend fun setHowBrariliaWorksTooltipLastSeen(date: String): Result<Boolean> {
        return sessionLocalDataSource.setHowBrariliaWorksTooltipLastSeen(date)
    }

    override suspend fun getHowBrariliaWorksTooltipLastSeen(): Result<TooltipSeenEntity?> {
        return sessionLocalDataSource.getHowBrariliaWorksTooltipLastSeen()
    }

    override suspend fun setHowFuelCodesWorkTooltipLastSeen(date: String): Result<Boolean> {
        return sessionLocalDataSource.setHowFuelCodesWorkTooltipLastSeen(date)
    }

    override suspend fun getHowFuelCodesWorkTooltipLastSeen(): Result<TooltipSeenEntity?> {
        return sessionLocalDataSource.getHowFuelCodesWorkTooltipLastSeen()
    }

    override suspend fun setPushNotificationsToken(token: String): Result<Boolean> {
        return sessionLocalDataSource.setPushNotificationsToken(token)
    }

    override suspend fun getPushNotificationsToken(): Result<String?> {
        return sessionLocalDataSource.getPushNotificationsToken()
    }

    override suspend fun setUser(user: UserEntity): Result<Boolean> {
        return sessionLocalDataSource.setUser(user)
    }

    override suspend fun getUser(): Result<UserEntity?> {
        return sessionLocalDataSource.getUser()
    }

    /**
     * The token is handed over unchanged. Clearing it on sign-out needs its own call, because
     * deleteUser and deleteUserCredentials do not touch it.
     */
    override suspend fun setJwt(jwt: String): Result<Boolean> {
        return sessionLocalDataSource.setJwt(jwt)
    }

    override suspend fun getJwt(): Result<String?> {
        return sessionLocalDataSource.getJwt()
    }

    override suspend fun setUserCredentials(credentials: AuthenticationCredentialsEntity): Result<Boolean> {
        return sessionLocalDataSource.setUserCredentials(credentials)
    }

    override suspend fun getUserCredentials(): Result<AuthenticationCredentialsEntity?> {
        return sessionLocalDataSource.getUserCredentials()
    }

    override suspend fun deleteUserCredentials(): Result<Boolean> {
        return sessionLocalDataSource.deleteUserCredentials()
    }

    /**
     * The return type is non-null, so the data source has to produce a value or a failure Result.
     * The same holds for getDefaultMapStyle, getBackgroundLocationUpsellLastSeen,
     * getGooglePayOptInState and getPreRegisteredUser.
     */
    override suspend fun getAppVersion(): Result<String> {
        return sessionLocalDataSource.getAppVersion()
    }

    override suspend fun setAppVersion(version: String): Result<Boolean> {
        return sessionLocalDataSource.setAppVersion(version)
    }

    override suspend fun getNavigationEducationalViewsCount(): Result<Int?> {
        return sessionLocalDataSource.getNavigationEducationalViewsCount()
    }

    /**
     * The count is stored as passed. Any increment is done by the caller, not here.
     */
    override suspend fun updateNavigationEducationalViewsCount(value: Int): Result<Boolean> {
        return sessionLocalDataSource.updateNavigationEducationalViewsCount(value)
    }

    override suspend fun setBackgroundLocationUpsellDenied(denied: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setBackgroundLocationUpsellDenied(denied)
    }

    override suspend fun isBackgroundLocationUpsellDenied(): Result<Boolean?> {
        return sessionLocalDataSource.isBackgroundLocationUpsellDenied()
    }

    override suspend fun setBackgroundLocationUpsellLastSeen(date: String): Result<Boolean> {
        return sessionLocalDataSource.setBackgroundLocationUpsellLastSeen(date)
    }

    override suspend fun getBackgroundLocationUpsellLastSeen(): Result<BackgroundPermissionRetryEntity> {
        return sessionLocalDataSource.getBackgroundLocationUpsellLastSeen()
    }

    override suspend fun setOnboardingCompleted(boolean: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setOnboardingCompleted(boolean)
    }

    override suspend fun isOnboardingCompleted(): Result<Boolean?> {
        return sessionLocalDataSource.isOnboardingCompleted()
    }

    override suspend fun setDalratixUUID(uuid: String): Result<Boolean> {
        return sessionLocalDataSource.setDalratixUUID(uuid)
    }

    override suspend fun getDalratixUUID(): Result<String?> {
        return sessionLocalDataSource.getDalratixUUID()
    }

    override suspend fun deleteDalratixUUID(): Result<Boolean> {
        return sessionLocalDataSource.deleteDalratixUUID()
    }

    override suspend fun setTruckEquipmentList(list: TruckEquipmentListEntity): Result<Boolean> {
        return sessionLocalDataSource.setTruckEquipmentList(list)
    }

    override suspend fun getTruckEquipmentList(): Result<TruckEquipmentListEntity?> {
        return sessionLocalDataSource.getTruckEquipmentList()
    }

    /**
     * The result is true only when the DAO's insert returns a non-empty collection. Nothing here
     * catches exceptions, so a DAO error propagates to the caller instead of becoming a failure
     * Result.
     */
    override suspend fun setPaymentMethods(list: List<PaymentMethodEntity>): Result<Boolean> =
        Result.Success(brariliaCache.paymentMethodsDao().insert(list).isNotEmpty())

    /**
     * The combined insert and delete is left entirely to the DAO's insertAndDeleteInTransaction.
     * As with setPaymentMethods, a non-empty return gives true and DAO exceptions are not caught.
     */
    override suspend fun setAndDeleteInTransaction(list: List<PaymentMethodEntity>): Result<Boolean> =
        Result.Success(brariliaCache.paymentMethodsDao().insertAndDeleteInTransaction(list).isNotEmpty())

    /**
     * This always returns Success wrapping a Flow. A missing id shows up as a null emission from
     * the Flow, not as a failure Result.
     */
    override suspend fun getPaymentMethodById(id: String): Result<Flow<PaymentMethodEntity?>> =
        Result.Success(brariliaCache.paymentMethodsDao().getById(id))

    /**
     * The list element type is nullable, so callers must handle null entries even on Success.
     */
    override suspend fun getAllPaymentMethods(): Result<List<PaymentMethodEntity?>> =
        Result.Success(brariliaCache.paymentMethodsDao().getAll())

    /**
     * A false result means no rows were deleted, for example because the table was already empty.
     * It does not signal an error.
     */
    override suspend fun deletePaymentMethods(): Result<Boolean> =
        Result.Success(brariliaCache.paymentMethodsDao().deleteAll() > 0)

    override suspend fun setPhoneVerificationState(state: PhoneNumberVerificationState): Result<Boolean> {
        return sessionLocalDataSource.setPhoneVerificationState(state)
    }

    override suspend fun getPhoneVerificationState(): Result<PhoneNumberVerificationState?> {
        return sessionLocalDataSource.getPhoneVerificationState()
    }

    override suspend fun deletePhoneVerificationState(): Result<Boolean> {
        return sessionLocalDataSource.deletePhoneVerificationState()
    }

    override suspend fun hasSeenTruckStopListDrawer(): Result<Boolean?> {
        return sessionLocalDataSource.hasSeenTruckStopListDrawer()
    }

    override suspend fun setTruckStopListDrawerSeen(boolean: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setTruckStopListDrawerSeen(boolean)
    }

    override suspend fun setBrariliaCardFaqDialogViewed(boolean: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setBrariliaCardFaqDialogViewed(boolean)
    }

    override suspend fun isBrariliaCardFaqDialogViewed(): Result<Boolean?> {
        return sessionLocalDataSource.isBrariliaCardFaqDialogViewed()
    }

    override suspend fun setDriverType(driverTypeEntity: DriverTypeEntity): Result<Boolean> {
        return sessionLocalDataSource.setDriverType(driverTypeEntity)
    }

    override suspend fun getDriverType(): Result<DriverTypeEntity?> {
        return sessionLocalDataSource.getDriverType()
    }

    override suspend fun deleteDriverType(): Result<Boolean> {
        return sessionLocalDataSource.deleteDriverType()
    }

    override suspend fun setDriverRange(driverRangeEntity: DriverRangeEntity): Result<Boolean> {
        return sessionLocalDataSource.setDriverRange(driverRangeEntity)
    }

    override suspend fun getDriverRange(): Result<DriverRangeEntity?> {
        return sessionLocalDataSource.getDriverRange()
    }

    override suspend fun setClickedMapMode(mapMode: MapMode): Result<Boolean> {
        return sessionLocalDataSource.setClickedMapMode(mapMode)
    }

    /**
     * The "clicked" flag is kept per MapMode. A null result means nothing is known for that mode,
     * which is not the same as false.
     */
    override suspend fun hasClickedMapMode(mapMode: MapMode): Result<Boolean?> {
        return sessionLocalDataSource.hasClickedMapMode(mapMode)
    }

    override suspend fun setReferralExplainerDismissalDate(date: String): Result<Boolean> {
        return sessionLocalDataSource.setReferralExplainerDismissalDate(date)
    }

    override suspend fun getReferralExplainerDismissalDate(): Result<String?> {
        return sessionLocalDataSource.getReferralExplainerDismissalDate()
    }

    override suspend fun deleteReferralExplainerDismissalDate(): Result<Boolean> {
        return sessionLocalDataSource.deleteReferralExplainerDismissalDate()
    }

    override suspend fun setCompleteProfileUpsellDismissed(boolean: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setCompleteProfileUpsellDismissed(boolean)
    }

    override suspend fun isCompleteProfileUpsellDismissed(): Result<Boolean?> {
        return sessionLocalDataSource.isCompleteProfileUpsellDismissed()
    }

    override suspend fun setCompleteProfileUpsellDismissalDate(date: String): Result<Boolean> {
        return sessionLocalDataSource.setCompleteProfileUpsellDismissalDate(date)
    }

    override suspend fun getCompleteProfileUpsellDismissalDate(): Result<String?> {
        return sessionLocalDataSource.getCompleteProfileUpsellDismissalDate()
    }

    /**
     * Unlike the other delete calls, this one and deleteCompleteProfileUpsellDismissalDate return
     * Result<Boolean?>. Callers have to handle a null payload.
     */
    override suspend fun deleteCompleteProfileUpsellDismissed(): Result<Boolean?> {
        return sessionLocalDataSource.deleteCompleteProfileUpsellDismissed()
    }

    override suspend fun deleteCompleteProfileUpsellDismissalDate(): Result<Boolean?> {
        return sessionLocalDataSource.deleteCompleteProfileUpsellDismissalDate()
    }

    override suspend fun setOnboardingExperimentVariant(
        variant: OnBoardingVariantEntity
    ): Result<Boolean> {
        return sessionLocalDataSource.setOnboardingExperimentVariant(variant)
    }

    override suspend fun getOnboardingExperimentVariant(): Result<OnBoardingVariantEntity?> {
        return sessionLocalDataSource.getOnboardingExperimentVariant()
    }

    override suspend fun deleteOnboardingExperimentVariant(): Result<Boolean> {
        return sessionLocalDataSource.deleteOnboardingExperimentVariant()
    }

    override suspend fun setSelectedEnvironment(environmentEntity: EnvironmentEntity): Result<Boolean> {
        return sessionLocalDataSource.setSelectedEnvironment(environmentEntity)
    }

    override suspend fun getSelectedEnvironment(): Result<EnvironmentEntity?> {
        return sessionLocalDataSource.getSelectedEnvironment()
    }

    override suspend fun deleteSelectedEnvironment(): Result<Boolean> {
        return sessionLocalDataSource.deleteSelectedEnvironment()
    }

    /**
     * This removes only the user record. Credentials, the JWT, the Dalratix UUID and the cached
     * payment methods each have their own delete or setter, and this call leaves them untouched.
     */
    override suspend fun deleteUser(): Result<Boolean> {
        return sessionLocalDataSource.deleteUser()
    }

    override suspend fun setReferralCode(code: String): Result<Boolean> {
        return sessionLocalDataSource.setReferralCode(code)
    }

    override suspend fun getReferralCode(): Result<String?> {
        return sessionLocalDataSource.getReferralCode()
    }

    override suspend fun deleteReferralCode(): Result<Boolean> {
        return sessionLocalDataSource.deleteReferralCode()
    }

    override suspend fun setGooglePayOptInState(
        state: GooglePayOptInStateEntity
    ): Result<Boolean> {
        return sessionLocalDataSource.setGooglePayOptInState(state)
    }

    override suspend fun getGooglePayOptInState(): Result<GooglePayOptInStateEntity> {
        return sessionLocalDataSource.getGooglePayOptInState()
    }

    override suspend fun deleteGooglePayOptInState(): Result<Boolean> {
        return sessionLocalDataSource.deleteGooglePayOptInState()
    }

    override suspend fun deleteCurrentProgressiveSignupStep(): Result<Boolean> {
        return sessionLocalDataSource.deleteCurrentProgressiveSignupStep()
    }

    override suspend fun setProgressiveSignupStep(
        step: ProgressiveSignupStepEntity
    ): Result<Boolean> {

        // The named argument binds to the data source's step parameter, so a reordered signature
        // there would not silently swap arguments.
        return sessionLocalDataSource.setProgressiveSignupStep(step = step)
    }

    override suspend fun getProgressiveSignupStep(): Result<ProgressiveSignupStepEntity?> {
        return sessionLocalDataSource.getProgressiveSignupStep()
    }

    override suspend fun setFirstPaymentMethodAdded(boolean: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setFirstPaymentMethodAdded(boolean)
    }

    override suspend fun isFirstPaymentMethodAdded(): Result<Boolean?> {
        return sessionLocalDataSource.isFirstPaymentMethodAdded()
    }

    override suspend fun setOnboardingPaymentMethodSelection(
        variant: PaymentMethodSelectionStateEntity
    ): Result<Boolean> {
        return sessionLocalDataSource.setOnboardingPaymentMethodSelection(variant)
    }

    /**
     * Unlike the methods around it, this is an expression body. It still returns the data source
     * Result unchanged.
     */
    override suspend fun getOnboardingPaymentMethodSelection(): Result<PaymentMethodSelectionStateEntity?> =
        sessionLocalDataSource.getOnboardingPaymentMethodSelection()

    override suspend fun deleteOnboardingPaymentMethodSelection(): Result<Boolean> {
        return sessionLocalDataSource.deleteOnboardingPaymentMethodSelection()
    }

    override suspend fun setReferralTrackerDismissed(boolean: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setReferralTrackerDismissed(boolean)
    }

    override suspend fun isReferralTrackerDismissed(): Result<Boolean?> {
        return sessionLocalDataSource.isReferralTrackerDismissed()
    }

    override suspend fun getPreRegisteredUser(): Result<PreregisteredUserEntity> {
        return sessionLocalDataSource.getPreRegisteredUser()
    }

    override suspend fun setPreRegisteredUser(preRegisteredUserEntity: PreregisteredUserEntity): Result<Boolean> {
        return sessionLocalDataSource.setPreRegisteredUser(preRegisteredUserEntity)
    }

    override suspend fun setTruckFuelParams(truckFuelParams: TruckFuelParamsEntity): Result<Boolean> {
        return sessionLocalDataSource.setTruckFuelParams(truckFuelParams)
    }

    override suspend fun getTruckFuelParams(): Result<TruckFuelParamsEntity?> {
        return sessionLocalDataSource.getTruckFuelParams()
    }

    override suspend fun setPushNotificationsUpsellLastSeen(date: String): Result<Boolean> {
        return sessionLocalDataSource.setPushNotificationsUpsellLastSeen(date)
    }

    override suspend fun getPushNotificationsUpsellLastSeen(): Result<String?> {
        return sessionLocalDataSource.getPushNotificationsUpsellLastSeen()
    }

    override suspend fun setVerifiedCarrierInfo(verifiedCarrierInfo: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setVerifiedCarrierInfo(verifiedCarrierInfo)
    }

    override suspend fun getVerifiedCarrierInfo(): Result<Boolean?> {
        return sessionLocalDataSource.getVerifiedCarrierInfo()
    }

    /**
     * The repository name adds "Params", while the data source methods are setWhatBringsYouHere
     * and getWhatBringsYouHere. The stored value is the same WhatBringsYouHere object.
     */
    override suspend fun setWhatBringsYouHereParams(whatBringsYouHereParams: WhatBringsYouHere): Result<Boolean> {
        return sessionLocalDataSource.setWhatBringsYouHere(whatBringsYouHereParams)
    }

    override suspend fun getWhatBringsYouHereParams(): Result<WhatBringsYouHere?> {
        return sessionLocalDataSource.getWhatBringsYouHere()
    }
}
