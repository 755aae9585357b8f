/*
 * Serves session settings, user and onboarding state, dismissal dates and UI flags to the domain
 * layer by forwarding each SessionRepository call to one of two injected stores. The class keeps
 * no state of its own: every value lives behind sessionLocalDataSource or the payment methods DAO,
 * so whether a set is seen by a later get depends on those stores. Several nullable setters turn a
 * null argument into the matching delete call. A run of dates and flags is addressed by fixed
 * string keys through the generic getDate, setDate, getFlag and setFlag. Results from the data
 * source are passed up unchanged, so a Failure raised there reaches the caller as is.
 */
package com.brarilia.brarilia.data.session

import com.brarilia.brarilia.data.base.database.BrariliaCache
import com.brarilia.brarilia.data.session.datasource.local.SessionLocalDataSource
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

    /**
     * The map style entity goes to the data source as is, and the Boolean in the result is
     * whatever the data source reports for the write.
     */
    override suspend fun setDefaultMapStyle(mapStyle: MapStyle): Result<Boolean> {
        return sessionLocalDataSource.setDefaultMapStyle(mapStyle)
    }

    override suspend fun getDefaultMapStyle(): Result<MapStyle> {
        return sessionLocalDataSource.getDefaultMapStyle()
    }

    /**
     * Each tooltip has its own setter and getter pair. The date string is passed through without
     * parsing or validation, so its format is whatever the caller chose and the data source
     * accepts.
     */
    override suspend fun setTimeSaverRouteTooltipLastSeen(date: String): Result<Boolean> {
        return sessionLocalDataSource.setTimeSaverRouteTooltipLastSeen(date)
    }

    /**
     * This returns a TooltipSeenEntity rather than the raw string the setter wrote, so the
     * conversion from stored date to entity happens inside the data source.
     */
    override suspend fun getTimeSaverRouteTooltipLastSeen(): Result<TooltipSeenEntity> {
        return sessionLocalDataSource.getTimeSaverRouteTooltipLastSeen()
    }

    override suspend fun setCostSaverRouteTooltipLastSeen(date: String): Result<Boolean> {
        return sessionLocalDataSource.setCostSaverRouteTooltipLastSeen(date)
    }

    override suspend fun getCostSaverRouteTooltipLastSeen(): Result<TooltipSeenEntity> {
        return sessionLocalDataSource.getCostSaverRouteTooltipLastSeen()
    }

    override suspend fun setOptimizeMyRouteTooltipLastSeen(date: String): Result<Boolean> {
        return sessionLocalDataSource.setOptimizeMyRouteTooltipLastSeen(date)
    }

    override suspend fun getOptimizeMyRouteTooltipLastSeen(): Result<TooltipSeenEntity> {
        return sessionLocalDataSource.getOptimizeMyRouteTooltipLastSeen()
    }

    override suspend fun setHowBrariliaWorksTooltipLastSeen(date: String): Result<Boolean> {
        return sessionLocalDataSource.setHowBrariliaWorksTooltipLastSeen(date)
    }

    override suspend fun getHowBrariliaWorksTooltipLastSeen(): Result<TooltipSeenEntity> {
        return sessionLocalDataSource.getHowBrariliaWorksTooltipLastSeen()
    }

    override suspend fun setHowFuelCodesWorkTooltipLastSeen(date: String): Result<Boolean> {
        return sessionLocalDataSource.setHowFuelCodesWorkTooltipLastSeen(date)
    }

    override suspend fun getHowFuelCodesWorkTooltipLastSeen(): Result<TooltipSeenEntity> {
        return sessionLocalDataSource.getHowFuelCodesWorkTooltipLastSeen()
    }

    /**
     * Unlike setUser, a null token is not turned into a delete here. Null is forwarded as is, and
     * the data source decides what it means for storage.
     */
    override suspend fun setPushNotificationsToken(token: String?): Result<Boolean> {
        return sessionLocalDataSource.setPushNotificationsToken(token)
    }

    /**
     * The result type allows null, so a Success carrying null is a normal answer and not a
     * failure.
     */
    override suspend fun getPushNotificationsToken(): Result<String?> {
        return sessionLocalDataSource.getPushNotificationsToken()
    }

    /**
     * A null user clears the stored one, as the other nullable setters below clear their value.
     */
    override suspend fun setUser(user: UserEntity?): Result<Boolean> {
        // The elvis branch runs only when user is null, because setUser returns a non-null Result.
        // A failed write therefore comes back as its own Result and never falls through to
        // deleteUser.
        return user?.let { sessionLocalDataSource.setUser(it) } ?: sessionLocalDataSource.deleteUser()
    }

    /**
     * The result type is non-null, so the data source decides how an absent user is reported.
     * Compare getUserCredentials, which may succeed with null.
     */
    override suspend fun getUser(): Result<UserEntity> {
        return sessionLocalDataSource.getUser()
    }

    /**
     * Null is forwarded rather than mapped to a delete, as in setPushNotificationsToken above.
     */
    override suspend fun setJwt(jwt: String?): Result<Boolean> {
        return sessionLocalDataSource.setJwt(jwt)
    }

    override suspend fun getJwt(): Result<String?> {
        return sessionLocalDataSource.getJwt()
    }

    /**
     * Null credentials are folded into a delete, as in setUser. This calls deleteUserCredentials,
     * the same method the explicit delete below calls.
     */
    override suspend fun setUserCredentials(credentials: AuthenticationCredentialsEntity?): Result<Boolean> {
        return credentials?.let { sessionLocalDataSource.setUserCredentials(it) }
            ?: sessionLocalDataSource.deleteUserCredentials()
    }

    override suspend fun getUserCredentials(): Result<AuthenticationCredentialsEntity?> {
        return sessionLocalDataSource.getUserCredentials()
    }

    /**
     * This has the same effect as setUserCredentials(null).
     */
    override suspend fun deleteUserCredentials(): Result<Boolean> {
        return sessionLocalDataSource.deleteUserCredentials()
    }

    /**
     * The getter returns a non-null String while the setter accepts null, so the data source
     * decides what a null version stores and what is read back afterwards.
     */
    override suspend fun getAppVersion(): Result<String> {
        return sessionLocalDataSource.getAppVersion()
    }

    override suspend fun setAppVersion(version: String?): Result<Boolean> {
        return sessionLocalDataSource.setAppVersion(version)
    }

    override suspend fun getNavigationEducationalViewsCount(): Result<Int> {
        return sessionLocalDataSource.getNavigationEducationalViewsCount()
    }

    /**
     * The value is passed through unchanged. Whether the data source stores it as the new count or
     * adds it to the old one is not decided in this class.
     */
    override suspend fun updateNavigationEducationalViewsCount(value: Int): Result<Boolean> {
        return sessionLocalDataSource.updateNavigationEducationalViewsCount(value)
    }

    override suspend fun setBackgroundLocationUpsellDenied(denied: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setBackgroundLocationUpsellDenied(denied)
    }

    override suspend fun isBackgroundLocationUpsellDenied(): Result<Boolean> {
        return sessionLocalDataSource.isBackgroundLocationUpsellDenied()
    }

    override suspend fun setBackgroundLocationUpsellLastSeen(date: String): Result<Boolean> {
        return sessionLocalDataSource.setBackgroundLocationUpsellLastSeen(date)
    }

    /**
     * The upsell date is written as a plain string and read back as a
     * BackgroundPermissionRetryEntity, so the data source builds that entity from what was stored.
     */
    override suspend fun getBackgroundLocationUpsellLastSeen(): Result<BackgroundPermissionRetryEntity> {
        return sessionLocalDataSource.getBackgroundLocationUpsellLastSeen()
    }

    override suspend fun setOnboardingCompleted(boolean: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setOnboardingCompleted(boolean)
    }

    override suspend fun isOnboardingCompleted(): Result<Boolean> {
        return sessionLocalDataSource.isOnboardingCompleted()
    }

    /**
     * A null UUID runs deleteDalratixUUID, the same method the explicit delete below calls, so
     * setDalratixUUID(null) and deleteDalratixUUID() have one effect.
     */
    override suspend fun setDalratixUUID(uuid: String?): Result<Boolean> {
        return uuid?.let { sessionLocalDataSource.setDalratixUUID(it) } ?: sessionLocalDataSource.deleteDalratixUUID()
    }

    override suspend fun getDalratixUUID(): Result<String?> {
        return sessionLocalDataSource.getDalratixUUID()
    }

    override suspend fun deleteDalratixUUID(): Result<Boolean> {
        return sessionLocalDataSource.deleteDalratixUUID()
    }

    /**
     * The parameter is non-null, so this setter cannot clear the list. The getter may still
     * succeed with null.
     */
    override suspend fun setTruckEquipmentList(list: TruckEquipmentListEntity): Result<Boolean> {
        return sessionLocalDataSource.setTruckEquipmentList(list)
    }

    override suspend fun getTruckEquipmentList(): Result<TruckEquipmentListEntity?> {
        return sessionLocalDataSource.getTruckEquipmentList()
    }

    /**
     * A null list becomes an empty list through orEmpty before the insert. The answer is
     * Success(true) only when the collection returned by the DAO insert is non-empty, so the
     * Boolean says whether the insert gave anything back, not which rows changed. No try/catch
     * surrounds the DAO call, so an exception thrown there reaches the caller instead of becoming
     * a Result.Failure. The same holds for each payment method below.
     */
    override suspend fun setPaymentMethods(list: List<PaymentMethodEntity>?): Result<Boolean> =
        Result.Success(brariliaCache.paymentMethodsDao().insert(list.orEmpty()).isNotEmpty())

    /**
     * This uses the same null handling and true/false rule as setPaymentMethods but calls the
     * DAO's insertAndDeleteInTransaction. What gets deleted alongside the insert is defined by
     * that DAO method, not here.
     */
    override suspend fun setAndDeleteInTransaction(list: List<PaymentMethodEntity>?): Result<Boolean> =
        Result.Success(brariliaCache.paymentMethodsDao().insertAndDeleteInTransaction(list.orEmpty()).isNotEmpty())

    /**
     * A null id is replaced through orEmpty before the lookup. The Flow is wrapped in Success at
     * once, before any row is read, so Success says nothing about whether the id exists, and the
     * Flow itself may emit null.
     */
    override suspend fun getPaymentMethodById(id: String?): Result<Flow<PaymentMethodEntity?>> =
        Result.Success(brariliaCache.paymentMethodsDao().getById(id.orEmpty()))

    /**
     * The list from getAll is wrapped as is, so an empty table gives Success with an empty list,
     * not a Failure.
     */
    override suspend fun getAllPaymentMethods(): Result<List<PaymentMethodEntity>> =
        Result.Success(brariliaCache.paymentMethodsDao().getAll())

    /**
     * The row count from deleteAll becomes a Boolean. For example, 3 removed rows give
     * Success(true), while an already empty table gives 0 and Success(false), which is still a
     * success.
     */
    override suspend fun deletePaymentMethods(): Result<Boolean> =
        Result.Success(brariliaCache.paymentMethodsDao().deleteAll() > 0)

    /**
     * A null state runs deletePhoneVerificationState, so callers can clear the state with either
     * this setter or the explicit delete below.
     */
    override suspend fun setPhoneVerificationState(state: PhoneNumberVerificationState?): Result<Boolean> {
        return state?.let { sessionLocalDataSource.setPhoneVerificationState(it) }
            ?: sessionLocalDataSource.deletePhoneVerificationState()
    }

    override suspend fun getPhoneVerificationState(): Result<PhoneNumberVerificationState?> {
        return sessionLocalDataSource.getPhoneVerificationState()
    }

    override suspend fun deletePhoneVerificationState(): Result<Boolean> {
        return sessionLocalDataSource.deletePhoneVerificationState()
    }

    override suspend fun hasSeenTruckStopListDrawer(): Result<Boolean> {
        return sessionLocalDataSource.hasSeenTruckStopListDrawer()
    }

    override suspend fun setTruckStopListDrawerSeen(boolean: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setTruckStopListDrawerSeen(boolean)
    }

    override suspend fun setBrariliaCardFaqDialogViewed(boolean: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setBrariliaCardFaqDialogViewed(boolean)
    }

    override suspend fun isBrariliaCardFaqDialogViewed(): Result<Boolean> {
        return sessionLocalDataSource.isBrariliaCardFaqDialogViewed()
    }

    /**
     * A null driver type clears the stored one through deleteDriverType. setDriverRange below
     * takes a non-null entity and has no delete in this class, so a stored range cannot be cleared
     * through it.
     */
    override suspend fun setDriverType(driverTypeEntity: DriverTypeEntity?): Result<Boolean> {
        return driverTypeEntity?.let { sessionLocalDataSource.setDriverType(it) } ?: sessionLocalDataSource.deleteDriverType()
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

    /**
     * The clicked state is kept per MapMode. setClickedMapMode marks one mode and
     * hasClickedMapMode asks about one mode, so the same MapMode must be passed for the pair to
     * match.
     */
    override suspend fun setClickedMapMode(mapMode: MapMode): Result<Boolean> {
        return sessionLocalDataSource.setClickedMapMode(mapMode)
    }

    override suspend fun hasClickedMapMode(mapMode: MapMode): Result<Boolean> {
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

    /**
     * The dismissed flag and its dismissal date are stored separately, and each has its own delete
     * below. Clearing one leaves the other, so a full reset takes both delete calls.
     */
    override suspend fun setCompleteProfileUpsellDismissed(boolean: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setCompleteProfileUpsellDismissed(boolean)
    }

    /**
     * The Boolean is nullable, so a Success carrying null is a separate answer from false, and
     * callers have three outcomes to handle.
     */
    override suspend fun isCompleteProfileUpsellDismissed(): Result<Boolean?> {
        return sessionLocalDataSource.isCompleteProfileUpsellDismissed()
    }

    override suspend fun setCompleteProfileUpsellDismissalDate(date: String): Result<Boolean> {
        return sessionLocalDataSource.setCompleteProfileUpsellDismissalDate(date)
    }

    override suspend fun getCompleteProfileUpsellDismissalDate(): Result<String?> {
        return sessionLocalDataSource.getCompleteProfileUpsellDismissalDate()
    }

    override suspend fun deleteCompleteProfileUpsellDismissed(): Result<Boolean> {
        return sessionLocalDataSource.deleteCompleteProfileUpsellDismissed()
    }

    override suspend fun deleteCompleteProfileUpsellDismissalDate(): Result<Boolean> {
        return sessionLocalDataSource.deleteCompleteProfileUpsellDismissalDate()
    }

    /**
     * A null variant clears the stored one through deleteOnboardingExperimentVariant. The getter's
     * result type is non-null, so a read after a clear is answered however the data source reports
     * a missing value.
     */
    override suspend fun setOnboardingExperimentVariant(
        variant: OnBoardingVariantEntity?
    ): Result<Boolean> {
        return variant?.let { sessionLocalDataSource.setOnboardingExperimentVariant(it) }
            ?: sessionLocalDataSource.deleteOnboardingExperimentVariant()
    }

    override suspend fun getOnboardingExperimentVariant(): Result<OnBoardingVariantEntity> {
        return sessionLocalDataSource.getOnboardingExperimentVariant()
    }

    override suspend fun deleteOnboardingExperimentVariant(): Result<Boolean> {
        return sessionLocalDataSource.deleteOnboardingExperimentVariant()
    }

    /**
     * A null environment clears the stored one through deleteSelectedEnvironment, and the getter
     * may then succeed with null.
     */
    override suspend fun setSelectedEnvironment(environmentEntity: EnvironmentEntity?): Result<Boolean> {
        return environmentEntity?.let { sessionLocalDataSource.setSelectedEnvironment(it) }
            ?: sessionLocalDataSource.deleteSelectedEnvironment()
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

    /**
     * A null opt-in state is turned into deleteGooglePayOptInState, the same call the explicit
     * delete below makes.
     */
    override suspend fun setGooglePayOptInState(
        state: GooglePayOptInStateEntity?
    ): Result<Boolean> {
        return state?.let { sessionLocalDataSource.setGooglePayOptInState(it) }
            ?: sessionLocalDataSource.deleteGooglePayOptInState()
    }

    override suspend fun getGooglePayOptInState(): Result<GooglePayOptInStateEntity> {
        return sessionLocalDataSource.getGooglePayOptInState()
    }

    override suspend fun deleteGooglePayOptInState(): Result<Boolean> {
        return sessionLocalDataSource.deleteGooglePayOptInState()
    }

    /**
     * setProgressiveSignupStep also makes this call when it gets a null step.
     */
    override suspend fun deleteCurrentProgressiveSignupStep(): Result<Boolean> {
        return sessionLocalDataSource.deleteCurrentProgressiveSignupStep()
    }

    override suspend fun setProgressiveSignupStep(
        step: ProgressiveSignupStepEntity?
    ): Result<Boolean> {

        // The named argument step = it binds to the data source parameter by name, so renaming
        // that parameter breaks this call at compile time.
        return step?.let { sessionLocalDataSource.setProgressiveSignupStep(step = it) }
            ?: sessionLocalDataSource.deleteCurrentProgressiveSignupStep()
    }

    override suspend fun getProgressiveSignupStep(): Result<ProgressiveSignupStepEntity> {
        return sessionLocalDataSource.getProgressiveSignupStep()
    }

    override suspend fun setFirstPaymentMethodAdded(boolean: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setFirstPaymentMethodAdded(boolean)
    }

    override suspend fun isFirstPaymentMethodAdded(): Result<Boolean> {
        return sessionLocalDataSource.isFirstPaymentMethodAdded()
    }

    /**
     * A null selection state clears the stored one through deleteOnboardingPaymentMethodSelection,
     * the same method the explicit delete below calls.
     */
    override suspend fun setOnboardingPaymentMethodSelection(
        variant: PaymentMethodSelectionStateEntity?
    ): Result<Boolean> {
        return variant?.let { sessionLocalDataSource.setOnboardingPaymentMethodSelection(it) }
            ?: sessionLocalDataSource.deleteOnboardingPaymentMethodSelection()
    }

    /**
     * This expression body declares its return type. The keyed accessors further down leave their
     * return types to be inferred.
     */
    override suspend fun getOnboardingPaymentMethodSelection(): Result<PaymentMethodSelectionStateEntity> =
        sessionLocalDataSource.getOnboardingPaymentMethodSelection()

    override suspend fun deleteOnboardingPaymentMethodSelection(): Result<Boolean> {
        return sessionLocalDataSource.deleteOnboardingPaymentMethodSelection()
    }

    override suspend fun setReferralTrackerDismissed(boolean: Boolean): Result<Boolean> {
        return sessionLocalDataSource.setReferralTrackerDismissed(boolean)
    }

    /**
     * The Boolean is nullable, as in isCompleteProfileUpsellDismissed, so null and false are
     * separate answers.
     */
    override suspend fun isReferralTrackerDismissed(): Result<Boolean?> {
        return sessionLocalDataSource.isReferralTrackerDismissed()
    }

    override suspend fun getPreRegisteredUser(): Result<PreregisteredUserEntity?> {

        return sessionLocalDataSource.getPreRegisteredUser()
    }

    /**
     * Unlike the other nullable setters, null goes straight to the data source instead of to a
     * delete, so clearing the pre-registered user depends on how the data source treats null.
     */
    override suspend fun setPreRegisteredUser(preRegisteredUserEntity: PreregisteredUserEntity?): Result<Boolean> {
        return sessionLocalDataSource.setPreRegisteredUser(preRegisteredUserEntity)
    }

    /**
     * Both the parameter and the getter's result are non-null, and this class has no delete for
     * fuel params, so stored values can be replaced but not cleared here.
     */
    override suspend fun setTruckFuelParams(truckFuelParams: TruckFuelParamsEntity): Result<Boolean> {
        return sessionLocalDataSource.setTruckFuelParams(truckFuelParams)
    }

    override suspend fun getTruckFuelParams(): Result<TruckFuelParamsEntity> {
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

    override suspend fun getVerifiedCarrierInfo(): Result<Boolean> {
        return sessionLocalDataSource.getVerifiedCarrierInfo()
    }

    /**
     * The repository's Params-suffixed names map onto setWhatBringsYouHere and
     * getWhatBringsYouHere in the data source. The same WhatBringsYouHere type goes in both
     * directions.
     */
    override suspend fun setWhatBringsYouHereParams(whatBringsYouHereParams: WhatBringsYouHere): Result<Boolean> {
        return sessionLocalDataSource.setWhatBringsYouHere(whatBringsYouHereParams)
    }

    override suspend fun getWhatBringsYouHereParams(): Result<WhatBringsYouHere> {
        return sessionLocalDataSource.getWhatBringsYouHere()
    }

    /**
     * The return types of these expression-bodied overrides are inferred from the data source.
     * Changing a data source signature therefore changes this class's signature too, and it must
     * still match SessionRepository or compilation fails.
     */
    override suspend fun getGuestUser() = sessionLocalDataSource.getGuestUser()

    override suspend fun saveGuestUser(user: GuestUserEntity) = sessionLocalDataSource.saveGuestUser(user)

    override suspend fun getGuestContact(): Result<String?> = sessionLocalDataSource.getGuestContact()

    override suspend fun saveGuestContact(contact: String) = sessionLocalDataSource.saveGuestContact(contact)

    /**
     * The favorite regions list and the single favorite region are separate entries with separate
     * deletes, so clearing one leaves the other.
     */
    override suspend fun getFavoriteRegions() = sessionLocalDataSource.getFavoriteRegions()

    override suspend fun saveFavoriteRegions(regions: List<RegionEntity>) = sessionLocalDataSource.saveFavoriteRegions(regions)

    override suspend fun deleteFavoriteRegions() = sessionLocalDataSource.deleteFavoriteRegions()

    override suspend fun getFavoriteRegion() = sessionLocalDataSource.getFavoriteRegion()

    override suspend fun saveFavoriteRegion(region: RegionEntity) = sessionLocalDataSource.saveFavoriteRegion(region)

    override suspend fun deleteFavoriteRegion() = sessionLocalDataSource.deleteFavoriteRegion()

    override suspend fun getLanguages() = sessionLocalDataSource.getLanguages()

    override suspend fun saveLanguages(languages: List<String>) = sessionLocalDataSource.saveLanguages(languages)

    override suspend fun deleteLanguages() = sessionLocalDataSource.deleteLanguages()

    /**
     * The whole DocVEntity is stored and read back, and the read may succeed with null.
     */
    override suspend fun getDocumentReferenceId(): Result<DocVEntity?> = sessionLocalDataSource.getDocumentReferenceId()

    override suspend fun setDocumentReferenceId(docV: DocVEntity) = sessionLocalDataSource.setDocumentReferenceId(docV)

    /**
     * The time is a Long passed through unchanged, so its unit is whatever callers write.
     */
    override suspend fun getLastTruckStopsRequestTime() = sessionLocalDataSource.getLastTruckStopsRequestTime()

    override suspend fun updateLastTruckStopsRequestTime(time: Long) =
        sessionLocalDataSource.updateLastTruckStopsRequestTime(time)

    // Dates, each under its own key.
    override suspend fun getFirstTimePromoSignupTime() = sessionLocalDataSource.getDate("first-time-promo-signup")

    /**
     * A getter and its setter pair up only by sharing the literal key. If one string is edited
     * without the other, the getter reads a different slot from the one the setter writes.
     */
    override suspend fun saveFirstTimePromoSignupTime(date: String) =
        sessionLocalDataSource.setDate("first-time-promo-signup", date)

    override suspend fun getFirstPurchasePromoLastSeen() = sessionLocalDataSource.getDate("first-purchase-promo-last-seen")

    override suspend fun updateFirstPurchasePromoLastSeen(date: String) =
        sessionLocalDataSource.setDate("first-purchase-promo-last-seen", date)

    override suspend fun getReferralReminderLastSeen() = sessionLocalDataSource.getDate("referral-reminder-last-seen")

    override suspend fun updateReferralReminderLastSeen(date: String) =
        sessionLocalDataSource.setDate("referral-reminder-last-seen", date)

    override suspend fun getBrariliaCardUpsellSkipDate() = sessionLocalDataSource.getDate("brarilia-card-upsell-skip-date")

    override suspend fun saveBrariliaCardUpsellSkipDate(date: String) =
        sessionLocalDataSource.setDate("brarilia-card-upsell-skip-date", date)

    override suspend fun getDirectDebitReminderSkipDate() = sessionLocalDataSource.getDate("direct-debit-reminder-skip-date")

    override suspend fun saveDirectDebitReminderSkipDate(date: String) =
        sessionLocalDataSource.setDate("direct-debit-reminder-skip-date", date)

    /**
     * These two methods have different names but share the key link-bank-account-skip-date, so
     * they read and write the same date.
     */
    override suspend fun getLinkBankAccountModalSkipDate() = sessionLocalDataSource.getDate("link-bank-account-skip-date")

    override suspend fun saveLinkBankAccountSkipDate(date: String) =
        sessionLocalDataSource.setDate("link-bank-account-skip-date", date)

    // Flags, each under its own key; false until set.
    override suspend fun hasSeenLinkBankAccount() = sessionLocalDataSource.getFlag("link-bank-account-seen")

    /**
     * The setter always writes true, so through this class the flag can be raised but never
     * lowered. The same applies to the couch marks and recommendations flags below.
     */
    override suspend fun setLinkBankAccountSeen() = sessionLocalDataSource.setFlag("link-bank-account-seen", true)

    override suspend fun hasSeenCouchMarks() = sessionLocalDataSource.getFlag("couch-marks-seen")

    override suspend fun setHasSeenCouchMarks() = sessionLocalDataSource.setFlag("couch-marks-seen", true)

    override suspend fun getRecommendationsFirstSeen() = sessionLocalDataSource.getFlag("recommendations-first-seen")

    override suspend fun updateRecommendationsFirstSeen() = sessionLocalDataSource.setFlag("recommendations-first-seen", true)

    override suspend fun hasDeniedBankAccountSavingsModal() = sessionLocalDataSource.getFlag("bank-account-savings-denied")

    /**
     * The Boolean from setFlag is dropped: any Success becomes Success(Unit) and a Failure is
     * returned unchanged. Because when is used as an expression, these two branches must cover
     * every Result subtype for the code to compile.
     */
    override suspend fun changeBankAccountSavingsModalState(denied: Boolean): Result<Unit> =
        when (val result = sessionLocalDataSource.setFlag("bank-account-savings-denied", denied)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> result
        }

    /**
     * Unlike the write-once flags above, these setters take the value from the caller, so each
     * state can be set back to false.
     */
    override suspend fun getBrariliaPayExplainerAvailabilityState() = sessionLocalDataSource.getFlag("brarilia-pay-explainer")

    override suspend fun updateBrariliaPayExplainerAvailabilityState(available: Boolean) =
        sessionLocalDataSource.setFlag("brarilia-pay-explainer", available)

    override suspend fun getOldPayExplainerAvailabilityState() = sessionLocalDataSource.getFlag("old-pay-explainer")

    override suspend fun updateOldPayExplainerAvailabilityState(available: Boolean) =
        sessionLocalDataSource.setFlag("old-pay-explainer", available)

    override suspend fun getCheckoutBrariliaPayTooltipsState() = sessionLocalDataSource.getFlag("checkout-brarilia-pay-tooltips")

    override suspend fun updateCheckoutBrariliaPayTooltipsState(state: Boolean) =
        sessionLocalDataSource.setFlag("checkout-brarilia-pay-tooltips", state)

    override suspend fun getTruckStopBrariliaPayTooltipsState() = sessionLocalDataSource.getFlag("truck-stop-brarilia-pay-tooltips")

    override suspend fun updateTruckStopBrariliaPayTooltipsState(state: Boolean) =
        sessionLocalDataSource.setFlag("truck-stop-brarilia-pay-tooltips", state)

    override suspend fun getTruckStopOldPurchaseTooltipsState() = sessionLocalDataSource.getFlag("truck-stop-old-purchase-tooltips")

    override suspend fun updateTruckStopOldPurchaseTooltipsState(state: Boolean) =
        sessionLocalDataSource.setFlag("truck-stop-old-purchase-tooltips", state)

    /**
     * The pre-buy onboarding and onboarding video states use flag keys. isOnboardingCompleted, by
     * contrast, goes through its own data source method rather than a key.
     */
    override suspend fun getPreBuyOnBoardingState() = sessionLocalDataSource.getFlag("pre-buy-onboarding")

    override suspend fun updatePreBuyOnBoardingState(state: Boolean) = sessionLocalDataSource.setFlag("pre-buy-onboarding", state)

    override suspend fun getOnBoardingVideoState() = sessionLocalDataSource.getFlag("onboarding-video")

    override suspend fun updateOnBoardingVideoState(state: Boolean) = sessionLocalDataSource.setFlag("onboarding-video", state)
}

