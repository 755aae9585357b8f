/*
 * Persists the app's session, account and onboarding state as key-value entries in
 * DefaultSharedPreferencesManager, and exposes each entry through suspend get, set and delete
 * calls that return the domain Result type. Most methods hand one fixed string key straight to the
 * manager. A few combine two keys into one entity: each tooltip and background-location pair reads
 * a retry counter and a date together, and its setter increments the counter before it stores the
 * date. The Google Pay opt-in state is the one entry this class encodes and decodes itself, with a
 * lazily built kotlinx Json. A read failure is passed through, replaced by an InternalError or the
 * manager's default storage failure, or turned into a fallback value, depending on the method.
 */
package com.brarilia.brarilia.data.session.datasource.local

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.data.preferences.DefaultSharedPreferencesManager
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.DocVEntity
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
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
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.lang.reflect.Type

/**
 * Every method delegates to the one injected preferencesManager. The class keeps no state of its
 * own apart from the lazy Json, so two instances over the same manager read and write the same
 * entries.
 */
class DefaultSessionLocalDataSource(
    private val preferencesManager: DefaultSharedPreferencesManager
) : SessionLocalDataSource {

    companion object {
        /**
         * Builds the decoder used only for the Google Pay opt-in entry. With ignoreUnknownKeys
         * set, a stored JSON object that carries fields GooglePayOptInStateEntity does not declare
         * still decodes instead of throwing.
         */
        private fun createJson(): Json {
            return Json {
                ignoreUnknownKeys = true
            }
        }
    }

    /**
     * Built on first access, which only the Google Pay get and set methods trigger. The same
     * configured instance both encodes and decodes, so whatever setGooglePayOptInState writes can
     * be read back by getGooglePayOptInState.
     */
    private val json by lazy { createJson() }

    /**
     * The stored value can be any EnvironmentEntity subclass. EnvironmentEntityDeserializer picks
     * the concrete class from the stored name field, and it returns null when that field matches
     * none of the three subclasses.
     */
    override suspend fun getSelectedEnvironment(): Result<EnvironmentEntity> = preferencesManager.getObjectProperty(
        key = "selected-environment",
        EnvironmentEntity::class.java,
        deserializer = EnvironmentEntityDeserializer
    )

    /**
     * Saved through the generic object overload. A later read only rebuilds the object if the
     * saved JSON has a name field equal to a lowercased subclass name, which is what
     * EnvironmentEntityDeserializer compares against.
     */
    override suspend fun setSelectedEnvironment(environment: EnvironmentEntity) = preferencesManager.saveObjectProperty(
        key = "selected-environment", value = environment
    )

    /**
     * Removes the same key that getSelectedEnvironment and setSelectedEnvironment use.
     */
    override suspend fun deleteSelectedEnvironment() = preferencesManager.deleteProperty(
        "selected-environment"
    )

    /**
     * The guest user object and the guest contact string below use separate keys, so saving one
     * leaves the other unchanged.
     */
    override suspend fun getGuestUser(): Result<GuestUserEntity> = preferencesManager.getObjectProperty(
        key = "guest-user", clazz = GuestUserEntity::class.java
    )

    override suspend fun saveGuestUser(user: GuestUserEntity) = preferencesManager.saveObjectProperty(
        key = "guest-user", value = user
    )

    /**
     * A plain string read with no object decoding. What comes back for an absent key is up to the
     * manager.
     */
    override suspend fun getGuestContact(): Result<String> = preferencesManager.getStringProperty("guest-contact")

    override suspend fun saveGuestContact(contact: String) = preferencesManager.saveStringProperty(
        key = "guest-contact", value = contact
    )

    /**
     * The anonymous TypeToken subclass keeps the List<RegionEntity> element type at runtime, which
     * a Class literal loses to erasure. getLanguages uses the same pattern for List<String>.
     */
    override suspend fun getFavoriteRegions(): Result<List<RegionEntity>> = preferencesManager.getObjectProperty(
        key = "favorite-regions", type = object : TypeToken<List<RegionEntity>>() {}.type
    )

    override suspend fun saveFavoriteRegions(regions: List<RegionEntity>) = preferencesManager.saveObjectProperty(
        key = "favorite-regions", value = regions
    )

    /**
     * Only the list under "favorite-regions" is removed. The single favorite region under
     * "favorite-region" has its own key and its own delete.
     */
    override suspend fun deleteFavoriteRegions() = preferencesManager.deleteProperty("favorite-regions")

    override suspend fun getFavoriteRegion(): Result<RegionEntity> = preferencesManager.getObjectProperty(
        key = "favorite-region", clazz = RegionEntity::class.java
    )

    override suspend fun saveFavoriteRegion(region: RegionEntity) = preferencesManager.saveObjectProperty(
        key = "favorite-region", value = region
    )

    override suspend fun deleteFavoriteRegion() = preferencesManager.deleteProperty("favorite-region")

    /**
     * Languages are stored as one serialized list under "app-languages", not one entry per
     * language.
     */
    override suspend fun getLanguages(): Result<List<String>> = preferencesManager.getObjectProperty(
        key = "app-languages", type = object : TypeToken<List<String>>() {}.type
    )

    override suspend fun saveLanguages(languages: List<String>) = preferencesManager.saveObjectProperty(
        key = "app-languages", value = languages
    )

    override suspend fun deleteLanguages() = preferencesManager.deleteProperty("app-languages")

    /**
     * Despite the method name, this returns the whole DocVEntity stored under
     * "document-verification", not a bare id string.
     */
    override suspend fun getDocumentReferenceId(): Result<DocVEntity> = preferencesManager.getObjectProperty(
        key = "document-verification", clazz = DocVEntity::class.java
    )

    override suspend fun setDocumentReferenceId(docV: DocVEntity) = preferencesManager.saveObjectProperty(
        key = "document-verification", value = docV
    )

    /**
     * A Long timestamp whose unit is whatever the caller passed to
     * updateLastTruckStopsRequestTime. Each update overwrites the previous value.
     */
    override suspend fun getLastTruckStopsRequestTime(): Result<Long> = preferencesManager.getLongProperty(
        "last-truck-stops-request-time"
    )

    override suspend fun updateLastTruckStopsRequestTime(time: Long) = preferencesManager.saveLongProperty(
        key = "last-truck-stops-request-time", value = time
    )

    /**
     * The key comes from the caller and lands in the same store as the fixed keys in this class. A
     * caller key equal to one of them, such as "on-boarding-state", would read or overwrite that
     * entry.
     */
    override suspend fun getDate(key: String): Result<String> = preferencesManager.getStringProperty(key)

    override suspend fun setDate(key: String, date: String) = preferencesManager.saveStringProperty(key, date)

    /**
     * Generic flag access with caller-chosen keys. The same shared-namespace rule as getDate
     * applies.
     */
    override suspend fun getFlag(key: String): Result<Boolean> = preferencesManager.getBooleanProperty(key)

    override suspend fun setFlag(key: String, value: Boolean) = preferencesManager.saveBooleanProperty(key, value)


    override suspend fun getAppVersion(): Result<String> = preferencesManager.getStringProperty(
        "client-version-key"
    )

    /**
     * The parameter is nullable and is passed to saveStringProperty unchanged. How the manager
     * handles null is not decided here.
     */
    override suspend fun setAppVersion(version: String?) = preferencesManager.saveStringProperty(
        key = "client-version-key", value = version
    )

    /**
     * The user account and the credentials below are stored under separate keys, so deleteUser
     * leaves "session-credentials" in place.
     */
    override suspend fun getUser(): Result<UserEntity> = preferencesManager.getObjectProperty(
        key = "user-account", clazz = UserEntity::class.java
    )

    override suspend fun setUser(user: UserEntity) = preferencesManager.saveObjectProperty(
        key = "user-account", value = user
    )

    override suspend fun deleteUser() = preferencesManager.deleteProperty("user-account")

    /**
     * Credentials are read as a single AuthenticationCredentialsEntity object from
     * "session-credentials".
     */
    override suspend fun getUserCredentials(): Result<AuthenticationCredentialsEntity> = preferencesManager.getObjectProperty(
        key = "session-credentials", clazz = AuthenticationCredentialsEntity::class.java
    )

    override suspend fun setUserCredentials(credentials: AuthenticationCredentialsEntity) = preferencesManager.saveObjectProperty(
        key = "session-credentials", value = credentials
    )

    /**
     * Only the credentials entry is removed here; the user account needs its own deleteUser call.
     */
    override suspend fun deleteUserCredentials() = preferencesManager.deleteProperty("session-credentials")

    /**
     * Reads the completion flag written by setOnboardingCompleted. No explicit default is passed,
     * unlike hasSeenTruckStopListDrawer.
     */
    override suspend fun isOnboardingCompleted(): Result<Boolean> = preferencesManager.getBooleanProperty(
        key = "on-boarding-state"
    )

    override suspend fun setOnboardingCompleted(completed: Boolean) = preferencesManager.saveBooleanProperty(
        key = "on-boarding-state", value = completed
    )

    /**
     * Dismissal flag for the referral tracker. No delete method exists for this key in this class.
     */
    override suspend fun isReferralTrackerDismissed(): Result<Boolean> = preferencesManager.getBooleanProperty(
        key = "has_dismissed_referral_tracker"
    )

    override suspend fun setReferralTrackerDismissed(dismissed: Boolean) = preferencesManager.saveBooleanProperty(
        key = "has_dismissed_referral_tracker", value = dismissed
    )

    /**
     * The referral code is a plain string. deleteReferralCode clears it under the same key.
     */
    override suspend fun getReferralCode(): Result<String> = preferencesManager.getStringProperty("temporal_referral_code")

    override suspend fun setReferralCode(code: String) = preferencesManager.saveStringProperty(
        key = "temporal_referral_code", value = code
    )

    override suspend fun deleteReferralCode() = preferencesManager.deleteProperty("temporal_referral_code")

    /**
     * The pre-registered user is stored as an object under "temporal_user_info".
     */
    override suspend fun getPreRegisteredUser(): Result<PreregisteredUserEntity> = preferencesManager.getObjectProperty(
        key = "temporal_user_info", clazz = PreregisteredUserEntity::class.java
    )

    /**
     * Accepts a nullable user and hands it to saveObjectProperty as is. This class offers no
     * delete for "temporal_user_info", so this setter is the only way it exposes to change that
     * entry.
     */
    override suspend fun setPreRegisteredUser(user: PreregisteredUserEntity?) = preferencesManager.saveObjectProperty(
        key = "temporal_user_info", value = user
    )

    /**
     * This is one of only two boolean reads in this class that pass defaultVal, and the only one
     * that passes true. The key "is-first-search" is the same one setTruckStopListDrawerSeen
     * writes.
     */
    override suspend fun hasSeenTruckStopListDrawer(): Result<Boolean> = preferencesManager.getBooleanProperty(
        key = "is-first-search", defaultVal = true
    )

    override suspend fun setTruckStopListDrawerSeen(seen: Boolean) = preferencesManager.saveBooleanProperty(
        key = "is-first-search", value = seen
    )

    /**
     * The push token is a plain string under "user-push-player-id". Its setter below accepts null.
     */
    override suspend fun getPushNotificationsToken(): Result<String> = preferencesManager.getStringProperty(
        key = "user-push-player-id"
    )

    override suspend fun setPushNotificationsToken(token: String?) = preferencesManager.saveStringProperty(
        key = "user-push-player-id", value = token
    )

    /**
     * The date is kept as a caller-formatted string; nothing here parses or compares it.
     */
    override suspend fun getPushNotificationsUpsellLastSeen(): Result<String> = preferencesManager.getStringProperty(
        key = "last-seen-date-notifications-upsell"
    )

    override suspend fun setPushNotificationsUpsellLastSeen(date: String) = preferencesManager.saveStringProperty(
        key = "last-seen-date-notifications-upsell", value = date
    )

    /**
     * Get, set and delete all share the "dalratix-uuid" key.
     */
    override suspend fun getDalratixUUID(): Result<String> = preferencesManager.getStringProperty(
        key = "dalratix-uuid"
    )

    override suspend fun setDalratixUUID(uuid: String) = preferencesManager.saveStringProperty(
        key = "dalratix-uuid", value = uuid
    )

    override suspend fun deleteDalratixUUID() = preferencesManager.deleteProperty("dalratix-uuid")

    /**
     * MapStyle is read through the Class-based object overload under "map_view".
     */
    override suspend fun getDefaultMapStyle(): Result<MapStyle> = preferencesManager.getObjectProperty(
        key = "map_view", clazz = MapStyle::class.java
    )

    override suspend fun setDefaultMapStyle(style: MapStyle) = preferencesManager.saveObjectProperty(
        key = "map_view", value = style
    )

    /**
     * The JWT is stored as a plain string. setJwt accepts null and passes it through.
     */
    override suspend fun getJwt(): Result<String> = preferencesManager.getStringProperty("zendesk-jwt-token")

    override suspend fun setJwt(jwt: String?) = preferencesManager.saveStringProperty(
        key = "zendesk-jwt-token", value = jwt
    )

    /**
     * Each MapMode value maps to its own boolean key. Because the when is used as an expression,
     * adding a MapMode value without a branch here fails to compile.
     */
    override suspend fun hasClickedMapMode(mode: MapMode): Result<Boolean> = when (mode) {
        MapMode.PARK -> preferencesManager.getBooleanProperty(
            key = "has-clicked-park-mode"
        )

        MapMode.FUEL -> preferencesManager.getBooleanProperty(
            key = "has-clicked-fuel-mode"
        )

        MapMode.WEIGH -> preferencesManager.getBooleanProperty(
            key = "has-clicked-weigh-mode"
        )
    }

    /**
     * Only ever writes true. This class has no call that resets these three keys to false.
     */
    override suspend fun setClickedMapMode(mode: MapMode) = when (mode) {
        MapMode.PARK -> preferencesManager.saveBooleanProperty(
            key = "has-clicked-park-mode", value = true
        )

        MapMode.FUEL -> preferencesManager.saveBooleanProperty(
            key = "has-clicked-fuel-mode", value = true
        )

        MapMode.WEIGH -> preferencesManager.saveBooleanProperty(
            key = "has-clicked-weigh-mode", value = true
        )
    }

    /**
     * Reads the counter first and the date second. If the counter read fails, that failure is
     * returned and the date is never read. If the date read fails, its failure is returned.
     * Example: counter 2 and date "d" give Success(TooltipSeenEntity(lastSeenDate = "d",
     * retryAttempt = 2)).
     */
    override suspend fun getOptimizeMyRouteTooltipLastSeen(): Result<TooltipSeenEntity> {
        val retry = when (val retryCount = preferencesManager.getIntProperty("optimize-my-route-tt-retry-count")) {
            is Result.Success -> when (val seenAt = preferencesManager.getStringProperty("optimize-my-route-tt-last-seen")) {
                is Result.Success -> Result.Success(
                    TooltipSeenEntity(lastSeenDate = seenAt.data, retryAttempt = retryCount.data)
                )

                is Result.Failure -> seenAt
            }

            is Result.Failure -> retryCount
        }
        return retry
    }

    /**
     * Nothing is written when reading the current counter fails; that failure is returned.
     * Otherwise the counter is saved incremented, for example 2 becomes 3, and then the date is
     * saved.
     */
    override suspend fun setOptimizeMyRouteTooltipLastSeen(date: String): Result<Boolean> {
        val save = when (val existingRetry = preferencesManager.getIntProperty("optimize-my-route-tt-retry-count")) {
            is Result.Success -> {
                // The counter is written before the date, and its save result is not checked. If
                // the date save then fails, the counter already holds the new value.
                preferencesManager.saveIntProperty(
                    key = "optimize-my-route-tt-retry-count", value = existingRetry.data.inc()
                )
                // This save's result becomes the method's result.
                preferencesManager.saveStringProperty(key = "optimize-my-route-tt-last-seen", value = date)
            }

            is Result.Failure -> existingRetry
        }
        return save
    }

    /**
     * A null or blank raw string short-circuits to Failure(InternalError()) with no cause. A
     * non-blank string is decoded with the lazy Json, and a decode error becomes InternalError
     * carrying that exception.
     */
    override suspend fun getGooglePayOptInState(): Result<GooglePayOptInStateEntity> = preferencesManager.getRawStringProperty(
        key = "google_pay_opt_in_state"
    )?.takeIf { it.isNotBlank() }?.let { value ->
        runCatching {
            // Throws on malformed JSON or on missing required fields. runCatching turns the throw
            // into a failed kotlin.Result that getOrElse maps below.
            json.decodeFromString<GooglePayOptInStateEntity>(value)
        }.mapCatching {
            // Wraps the decoded entity in the domain Result.Success. In getOrElse, a Throwable
            // that is not an Exception ends up as an InternalError with a null cause.
            Result.Success(it)
        }.getOrElse { exception ->
            Result.Failure(
                error = Error.InternalError(cause = exception as? Exception)
            )
        }
    } ?: Result.Failure(
        error = Error.InternalError()
    )

    /**
     * Encodes with the same Json instance the getter decodes with, and stores the output through
     * the plain string setter under "google_pay_opt_in_state".
     */
    override suspend fun setGooglePayOptInState(value: GooglePayOptInStateEntity) = preferencesManager.saveStringProperty(
        key = "google_pay_opt_in_state", value = json.encodeToString(value)
    )

    /**
     * Same two-step read over the time-saver keys: counter first, date second. A failed counter
     * read returns at once without reading the date.
     */
    override suspend fun getTimeSaverRouteTooltipLastSeen(): Result<TooltipSeenEntity> {
        val retry = when (val retryCount = preferencesManager.getIntProperty("time-saver-route-tt-retry-count")) {
            is Result.Success -> when (val seenAt = preferencesManager.getStringProperty("time-saver-route-tt-last-seen")) {
                is Result.Success -> Result.Success(
                    TooltipSeenEntity(lastSeenDate = seenAt.data, retryAttempt = retryCount.data)
                )

                is Result.Failure -> seenAt
            }

            is Result.Failure -> retryCount
        }
        return retry
    }

    /**
     * Increments the time-saver counter and then stores the date. For example, a stored count of 0
     * becomes 1. The date save's result is what the caller receives.
     */
    override suspend fun setTimeSaverRouteTooltipLastSeen(date: String): Result<Boolean> {
        val save = when (val existingRetry = preferencesManager.getIntProperty("time-saver-route-tt-retry-count")) {
            is Result.Success -> {
                preferencesManager.saveIntProperty(
                    key = "time-saver-route-tt-retry-count", value = existingRetry.data.inc()
                )
                preferencesManager.saveStringProperty(key = "time-saver-route-tt-last-seen", value = date)
            }

            is Result.Failure -> existingRetry
        }
        return save
    }

    /**
     * Cost-saver variant of the counter-plus-date read. Either failed read is returned as is.
     */
    override suspend fun getCostSaverRouteTooltipLastSeen(): Result<TooltipSeenEntity> {
        val retry = when (val retryCount = preferencesManager.getIntProperty("cost-saver-route-tt-retry-count")) {
            is Result.Success -> when (val seenAt = preferencesManager.getStringProperty("cost-saver-route-tt-last-seen")) {
                is Result.Success -> Result.Success(
                    TooltipSeenEntity(lastSeenDate = seenAt.data, retryAttempt = retryCount.data)
                )

                is Result.Failure -> seenAt
            }

            is Result.Failure -> retryCount
        }
        return retry
    }

    /**
     * A failed counter read leaves both cost-saver keys untouched. On success the counter is saved
     * first and the date second, with no rollback if the second save fails.
     */
    override suspend fun setCostSaverRouteTooltipLastSeen(date: String): Result<Boolean> {
        val save = when (val existingRetry = preferencesManager.getIntProperty("cost-saver-route-tt-retry-count")) {
            is Result.Success -> {
                preferencesManager.saveIntProperty(
                    key = "cost-saver-route-tt-retry-count", value = existingRetry.data.inc()
                )
                preferencesManager.saveStringProperty(key = "cost-saver-route-tt-last-seen", value = date)
            }

            is Result.Failure -> existingRetry
        }
        return save
    }

    /**
     * The dismissal date is an opaque string under "referral-last-skip-date", removed by
     * deleteReferralExplainerDismissalDate.
     */
    override suspend fun getReferralExplainerDismissalDate(): Result<String> = preferencesManager.getStringProperty(
        key = "referral-last-skip-date"
    )

    override suspend fun setReferralExplainerDismissalDate(date: String) = preferencesManager.saveStringProperty(
        key = "referral-last-skip-date", value = date
    )

    override suspend fun deleteReferralExplainerDismissalDate() = preferencesManager.deleteProperty(
        "referral-last-skip-date"
    )

    /**
     * The dismissed flag and the dismissal date below use separate keys with separate deletes, so
     * clearing one does not clear the other.
     */
    override suspend fun isCompleteProfileUpsellDismissed() = preferencesManager.getBooleanProperty(
        key = "cancel_complete_profile"
    )

    override suspend fun setCompleteProfileUpsellDismissed(dismissed: Boolean) = preferencesManager.saveBooleanProperty(
        key = "cancel_complete_profile", value = dismissed
    )

    override suspend fun deleteCompleteProfileUpsellDismissed() = preferencesManager.deleteProperty(
        "cancel_complete_profile"
    )

    /**
     * The return type is inferred from getStringProperty, so this yields a Result of String
     * without declaring it.
     */
    override suspend fun getCompleteProfileUpsellDismissalDate() = preferencesManager.getStringProperty(
        key = "skip_complete_profile"
    )

    override suspend fun setCompleteProfileUpsellDismissalDate(date: String) = preferencesManager.saveStringProperty(
        key = "skip_complete_profile", value = date
    )

    override suspend fun deleteCompleteProfileUpsellDismissalDate() = preferencesManager.deleteProperty(
        "skip_complete_profile"
    )

    /**
     * Reads the "how-mf-works" counter and date pair. Its failure handling matches the other
     * tooltip getters.
     */
    override suspend fun getHowBrariliaWorksTooltipLastSeen(): Result<TooltipSeenEntity> {
        val retry = when (val retryCount = preferencesManager.getIntProperty("how-mf-works-tt-retry-count")) {
            is Result.Success -> when (val seenAt = preferencesManager.getStringProperty("how-mf-works-tt-last-seen")) {
                is Result.Success -> Result.Success(
                    TooltipSeenEntity(lastSeenDate = seenAt.data, retryAttempt = retryCount.data)
                )

                is Result.Failure -> seenAt
            }

            is Result.Failure -> retryCount
        }
        return retry
    }

    /**
     * Bumps the "how-mf-works" counter by one before saving the date. The result comes from the
     * date save.
     */
    override suspend fun setHowBrariliaWorksTooltipLastSeen(date: String): Result<Boolean> {
        val save = when (val existingRetry = preferencesManager.getIntProperty("how-mf-works-tt-retry-count")) {
            is Result.Success -> {
                preferencesManager.saveIntProperty(
                    key = "how-mf-works-tt-retry-count", value = existingRetry.data.inc()
                )
                preferencesManager.saveStringProperty(key = "how-mf-works-tt-last-seen", value = date)
            }

            is Result.Failure -> existingRetry
        }
        return save
    }

    /**
     * Same counter-and-date read, but it builds a BackgroundPermissionRetryEntity instead of a
     * TooltipSeenEntity. For example, count 1 and date "d" give retryAttempt = 1 and lastSeenDate
     * = "d".
     */
    override suspend fun getBackgroundLocationUpsellLastSeen(): Result<BackgroundPermissionRetryEntity> {
        val retry = when (val retryCount = preferencesManager.getIntProperty("background-locations-retry-count")) {
            is Result.Success -> when (val seenAt = preferencesManager.getStringProperty("background-locations-last-seen")) {
                is Result.Success -> Result.Success(
                    BackgroundPermissionRetryEntity(
                        lastSeenDate = seenAt.data, retryAttempt = retryCount.data
                    )
                )

                is Result.Failure -> seenAt
            }

            is Result.Failure -> retryCount
        }
        return retry
    }

    /**
     * A failed counter read returns early with nothing written. Otherwise the counter goes up by
     * one and then the date is stored.
     */
    override suspend fun setBackgroundLocationUpsellLastSeen(date: String): Result<Boolean> {
        val save = when (val existingRetry = preferencesManager.getIntProperty("background-locations-retry-count")) {
            is Result.Success -> {
                preferencesManager.saveIntProperty(
                    key = "background-locations-retry-count", value = existingRetry.data.inc()
                )
                preferencesManager.saveStringProperty(key = "background-locations-last-seen", value = date)
            }

            is Result.Failure -> existingRetry
        }
        return save
    }

    /**
     * The denied flag is independent of the upsell counter and date; neither setter touches it.
     */
    override suspend fun isBackgroundLocationUpsellDenied() = preferencesManager.getBooleanProperty(
        key = "background-location-denied"
    )

    override suspend fun setBackgroundLocationUpsellDenied(denied: Boolean) = preferencesManager.saveBooleanProperty(
        key = "background-location-denied", value = denied
    )

    /**
     * The flag lives under the exact key "should-notify-fist-payment", which reads and writes must
     * match character for character.
     */
    override suspend fun isFirstPaymentMethodAdded() = preferencesManager.getBooleanProperty(
        key = "should-notify-fist-payment"
    )

    override suspend fun setFirstPaymentMethodAdded(added: Boolean) = preferencesManager.saveBooleanProperty(
        key = "should-notify-fist-payment", value = added
    )

    /**
     * Counter-and-date read for the fuel-codes tooltip keys. It stops at the first failed read.
     */
    override suspend fun getHowFuelCodesWorkTooltipLastSeen(): Result<TooltipSeenEntity> {
        val retry = when (val retryCount = preferencesManager.getIntProperty("how-fcs-work-tt-retry-count")) {
            is Result.Success -> when (val seenAt = preferencesManager.getStringProperty("how-fcs-work-tt-last-seen")) {
                is Result.Success -> Result.Success(
                    TooltipSeenEntity(lastSeenDate = seenAt.data, retryAttempt = retryCount.data)
                )

                is Result.Failure -> seenAt
            }

            is Result.Failure -> retryCount
        }
        return retry
    }

    /**
     * The fuel-codes counter is incremented before the date is written. A failed counter read is
     * returned with no writes.
     */
    override suspend fun setHowFuelCodesWorkTooltipLastSeen(date: String): Result<Boolean> {
        val save = when (val existingRetry = preferencesManager.getIntProperty("how-fcs-work-tt-retry-count")) {
            is Result.Success -> {
                preferencesManager.saveIntProperty(
                    key = "how-fcs-work-tt-retry-count", value = existingRetry.data.inc()
                )
                preferencesManager.saveStringProperty(key = "how-fcs-work-tt-last-seen", value = date)
            }

            is Result.Failure -> existingRetry
        }
        return save
    }

    /**
     * Removes the entry that getGooglePayOptInState decodes and setGooglePayOptInState writes.
     */
    override suspend fun deleteGooglePayOptInState() = preferencesManager.deleteProperty("google_pay_opt_in_state")

    /**
     * Passes the kotlinx serializer, so this entry goes through the manager's serializer-based
     * overload rather than the Class-based one.
     */
    override suspend fun getWhatBringsYouHere(): Result<WhatBringsYouHere> = preferencesManager.getObjectProperty(
        "onboarding-what-brings-you-here",
        WhatBringsYouHere.serializer()
    )

    /**
     * Callers always receive Success(true) from this method. The result of the save call is not
     * part of what is returned.
     */
    override suspend fun setWhatBringsYouHere(whatBringsYouHere: WhatBringsYouHere): Result<Boolean> {
        preferencesManager.saveObjectProperty(
            key = "onboarding-what-brings-you-here", value = whatBringsYouHere, WhatBringsYouHere.serializer()
        )
        return Result.Success(true)
    }

    /**
     * Viewed flag for the card FAQ dialog, written by setBrariliaCardFaqDialogViewed with the
     * caller's value.
     */
    override suspend fun isBrariliaCardFaqDialogViewed() = preferencesManager.getBooleanProperty(
        key = "brarilia-card-faq-dialog-viewed"
    )

    override suspend fun setBrariliaCardFaqDialogViewed(viewed: Boolean) = preferencesManager.saveBooleanProperty(
        key = "brarilia-card-faq-dialog-viewed", value = viewed
    )

    /**
     * Driver type and driver range are stored under separate keys. Only the driver type has a
     * delete method in this class.
     */
    override suspend fun getDriverType(): Result<DriverTypeEntity> = preferencesManager.getObjectProperty(
        key = "initial-driver-type", clazz = DriverTypeEntity::class.java
    )

    override suspend fun setDriverType(type: DriverTypeEntity) = preferencesManager.saveObjectProperty(
        key = "initial-driver-type", value = type
    )

    override suspend fun deleteDriverType() = preferencesManager.deleteProperty("initial-driver-type")

    override suspend fun getDriverRange(): Result<DriverRangeEntity> = preferencesManager.getObjectProperty(
        key = "initial-driver-range-type", clazz = DriverRangeEntity::class.java
    )

    override suspend fun setDriverRange(range: DriverRangeEntity) = preferencesManager.saveObjectProperty(
        key = "initial-driver-range-type", value = range
    )

    /**
     * Returns the stored count as is. Any increment happens in the caller, which passes the new
     * total to updateNavigationEducationalViewsCount.
     */
    override suspend fun getNavigationEducationalViewsCount(): Result<Int> = preferencesManager.getIntProperty(
        "navigation-educational-views"
    )

    /**
     * Overwrites the count with the caller's value; for example, a caller that read 2 would pass
     * 3.
     */
    override suspend fun updateNavigationEducationalViewsCount(value: Int): Result<Boolean> = preferencesManager.saveIntProperty(
        "navigation-educational-views", value
    )

    /**
     * Uses the Class-based object overload with a positional key. deletePhoneVerificationState
     * removes the same entry.
     */
    override suspend fun getPhoneVerificationState(): Result<PhoneNumberVerificationState> = preferencesManager.getObjectProperty(
        "phone_verification_state", PhoneNumberVerificationState::class.java
    )

    override suspend fun setPhoneVerificationState(state: PhoneNumberVerificationState) = preferencesManager.saveObjectProperty(
        "phone_verification_state", state
    )

    override suspend fun deletePhoneVerificationState() = preferencesManager.deleteProperty("phone_verification_state")

    /**
     * The variant is stored as its key string and mapped back by comparing against each known
     * variant's key. An unmatched string and a failed read both become a new InternalError, so the
     * manager's original error is not passed on.
     */
    override suspend fun getOnboardingExperimentVariant(): Result<OnBoardingVariantEntity> =
        when (val variant = preferencesManager.getStringProperty("on_boarding_variant")) {
            is Result.Success -> when (variant.data) {
                // For example, if the stored string equals PaymentWithSelector.key, that object is
                // returned.
                OnBoardingVariantEntity.PaymentWithSelector.key -> Result.Success(
                    data = OnBoardingVariantEntity.PaymentWithSelector
                )

                OnBoardingVariantEntity.ProgressiveSignUp.key -> Result.Success(
                    data = OnBoardingVariantEntity.ProgressiveSignUp
                )

                else -> Result.Failure(
                    error = Error.InternalError()
                )
            }

            is Result.Failure -> Result.Failure(
                error = Error.InternalError()
            )
        }

    /**
     * Stores only variant.key, which is the value the getter above matches against.
     */
    override suspend fun setOnboardingExperimentVariant(variant: OnBoardingVariantEntity) = preferencesManager.saveStringProperty(
        key = "on_boarding_variant", value = variant.key
    )

    override suspend fun deleteOnboardingExperimentVariant() = preferencesManager.deleteProperty("on_boarding_variant")

    /**
     * Because of the fallback below, a caller cannot tell a stored UNSELECTED from an entry that
     * is missing or unreadable.
     */
    override suspend fun getOnboardingPaymentMethodSelection(): Result<PaymentMethodSelectionStateEntity> {
        val selection = preferencesManager.getObjectProperty(
            key = "payment_selection_state",
            clazz = PaymentMethodSelectionStateEntity::class.java
        )
        // A failed read falls back to the unselected state.
        return if (selection is Result.Failure) {
            Result.Success(
                data = PaymentMethodSelectionStateEntity.UNSELECTED
            )
        } else {
            selection
        }
    }

    override suspend fun setOnboardingPaymentMethodSelection(state: PaymentMethodSelectionStateEntity) = preferencesManager.saveObjectProperty(
        key = "payment_selection_state", value = state
    )

    override suspend fun deleteOnboardingPaymentMethodSelection() = preferencesManager.deleteProperty("payment_selection_state")

    /**
     * Get, set and deleteCurrentProgressiveSignupStep all use the key "partial_payment_stage".
     */
    override suspend fun getProgressiveSignupStep(): Result<ProgressiveSignupStepEntity> = preferencesManager.getObjectProperty(
        key = "partial_payment_stage", clazz = ProgressiveSignupStepEntity::class.java
    )

    override suspend fun setProgressiveSignupStep(step: ProgressiveSignupStepEntity) = preferencesManager.saveObjectProperty(
        key = "partial_payment_stage", value = step
    )

    override suspend fun deleteCurrentProgressiveSignupStep() = preferencesManager.deleteProperty("partial_payment_stage")

    /**
     * Reads the tank size first and the mpg second. A failure at either step, or a value that is
     * zero or negative, yields the manager's default storage failure instead of the original
     * error. Example: size 150 and mpg 6.5 give Success(TruckFuelParamsEntity(150, 6.5)), while
     * size 150 and mpg 0 give a failure.
     */
    override suspend fun getTruckFuelParams(): Result<TruckFuelParamsEntity> {
        val params = when (val size = preferencesManager.getIntProperty("truck-fuel-tank-size")) {
            is Result.Success -> when (val mpg = preferencesManager.getFloatProperty("truck-fuel-tank-mpg")) {
                is Result.Success -> {
                    // Both values must be positive to be usable.
                    if (size.data > 0 && mpg.data > 0f) {
                        Result.Success(
                            data = TruckFuelParamsEntity(
                                tankSize = size.data, truckMpg = mpg.data
                            )
                        )
                    } else {
                        // Reached when both reads succeed but at least one value fails the
                        // positivity check.
                        preferencesManager.getDefaultDataStorageFailure()
                    }
                }

                is Result.Failure -> preferencesManager.getDefaultDataStorageFailure()
            }

            is Result.Failure -> preferencesManager.getDefaultDataStorageFailure()
        }
        return params
    }

    override suspend fun setTruckFuelParams(params: TruckFuelParamsEntity): Result<Boolean> {
        // Each non-null field is saved on its own. A null field skips its save, so the previously
        // stored value for that key stays in place.
        params.tankSize?.let { tankSize ->
            preferencesManager.saveIntProperty(key = "truck-fuel-tank-size", value = tankSize)
        }
        // The mpg is stored as a Float, matching getFloatProperty in the getter.
        params.truckMpg?.let { truckMpg ->
            preferencesManager.saveFloatProperty(
                key = "truck-fuel-tank-mpg", value = truckMpg
            )
        }
        // Returns Success(true) even when both fields are null and nothing was written, and
        // without checking either save result.
        return Result.Success(data = true)
    }

    /**
     * The equipment list is stored as one object under "truck-equipment-list" through the
     * Class-based overload.
     */
    override suspend fun getTruckEquipmentList(): Result<TruckEquipmentListEntity> = preferencesManager.getObjectProperty(
        key = "truck-equipment-list", clazz = TruckEquipmentListEntity::class.java
    )

    override suspend fun setTruckEquipmentList(params: TruckEquipmentListEntity) = preferencesManager.saveObjectProperty(
        key = "truck-equipment-list", value = params
    )

    /**
     * Passes an explicit defaultVal of false to the manager for this key.
     */
    override suspend fun getVerifiedCarrierInfo(): Result<Boolean> = preferencesManager.getBooleanProperty(
        key = "has-verified_carrier_info", defaultVal = false
    )

    override suspend fun setVerifiedCarrierInfo(verified: Boolean): Result<Boolean> =
        preferencesManager.saveBooleanProperty("has-verified_carrier_info", verified)

    /**
     * Chooses the concrete EnvironmentEntity subclass from the JSON name field.
     * getSelectedEnvironment hands it to the manager for this purpose.
     */
    object EnvironmentEntityDeserializer : JsonDeserializer<EnvironmentEntity> {
        // The return type is nullable. A null json, a missing name, or an unrecognized name all
        // end in null.
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EnvironmentEntity? {
            // Gson's asJsonObject throws IllegalStateException when the element is not a JSON
            // object, so a stored array or primitive fails here rather than returning null.
            val entity = json?.asJsonObject

            // Compares the name against each subclass's simple name in lower case. For example, a
            // stored "staging" matches Staging, and "Staging" with a capital S matches nothing.
            return when (entity?.get("name")?.asString) {
                // A fresh Gson with no custom adapters parses the concrete class, so this call
                // does not re-enter this deserializer.
                EnvironmentEntity.Production::class.simpleName?.lowercase() -> Gson().fromJson(
                    entity, EnvironmentEntity.Production::class.java
                )

                EnvironmentEntity.Staging::class.simpleName?.lowercase() -> Gson().fromJson(
                    entity, EnvironmentEntity.Staging::class.java
                )

                // Custom is matched by the same lowercased-simple-name rule as the other two
                // subclasses.
                EnvironmentEntity.Custom::class.simpleName?.lowercase() -> Gson().fromJson(entity, EnvironmentEntity.Custom::class.java)

                else -> null
            }
        }
    }
}

/**
 * Key to query app version
 */
private const val APP_VERSION = "client-version-key"

/**
 * Key to query [BackgroundPermissionRetryEntity] last seen date
 */
private const val BACKGROUND_LOCATION_UPSELL_LAST_SEEN = "background-locations-last-seen"

/**
 * Key to query [BackgroundPermissionRetryEntity] retry count
 */
private const val BACKGROUND_LOCATION_UPSELL_RETRY_COUNT = "background-locations-retry-count"

/**
 * Key to query if the background location upsell was denied
 */
private const val BACKGROUND_LOCATION_UPSELL_DENIED = "background-location-denied"

/**
 * Key to query [PreregisteredUserEntity]
 */
private const val PRE_REGISTERED_USER = "temporal_user_info"

/**
 * Key to query [DriverTypeEntity]
 */
private const val DRIVER_TYPE = "initial-driver-type"

/**
 * Key to query the saved default [MapStyle].
 */
private const val DEFAULT_MAP_STYLE = "map_view"

/**
 * Key to query [WhatBringsYouHere]
 */
private const val ONBOARDING_WHAT_BRINGS_YOU_HERE = "onboarding-what-brings-you-here"

/**
 * Key to query [ProgressiveSignupStepEntity]
 */
private const val PROGRESSIVE_SIGN_UP_STEP = "partial_payment_stage"

/**
 * Key to know if the user has clicked fuel mode.
 */
private const val HAS_CLICKED_FUEL_MODE = "has-clicked-fuel-mode"

/**
 * Key to know if the user has clicked park mode.
 */
private const val HAS_CLICKED_PARK_MODE = "has-clicked-park-mode"

/**
 * Key to know if the user has clicked weigh mode.
 */
private const val HAS_CLICKED_WEIGH_MODE = "has-clicked-weigh-mode"

/**
 * Key to know if the user has seen the truck stop list drawer.
 */
private const val TRUCK_STOP_LIST_DRAWER_SEEN = "is-first-search"

/**
 * Key to query the onboarding completion state
 */
private const val ON_BOARDING_COMPLETED = "on-boarding-state"

/**
 * Key to query the onboarding experiment variant
 */
private const val ON_BOARDING_EXPERIMENT_VARIANT = "on_boarding_variant"

/**
 * Key to query the onboarding [PaymentMethodSelectionStateEntity].
 */
private const val ON_BOARDING_PAYMENT_METHOD_SELECTION = "payment_selection_state"

/**
 * Key to query environment entity.
 */
private const val SELECTED_ENVIRONMENT = "selected-environment"

/**
 * Key to query the referral code
 */
private const val REFERRAL_CODE = "temporal_referral_code"

/**
 * Key to query if the referral tracker was dismissed
 */
private const val REFERRAL_TRACKER_DISMISSED = "has_dismissed_referral_tracker"

/**
 * Key to query the referral explainer dismissal date
 */
private const val REFERRAL_EXPLAINER_DISMISSAL_DATE = "referral-last-skip-date"

/**
 * Key to store/query to [UserEntity].
 */
private const val USER = "user-account"

/**
 * Key to store/query to [AuthenticationCredentialsEntity].
 */
private const val USER_CREDENTIALS = "session-credentials"

/**
 * Key to query if the first payment method was added.
 */
private const val FIRST_PAYMENT_METHOD_ADDED = "should-notify-fist-payment"

/**
 * Key to query if the complete profile upsell was dismissed.
 */
private const val COMPLETE_PROFILE_UPSELL_DISMISSED = "cancel_complete_profile"

/**
 * Key to query the complete profile upsell dismissal date.
 */
private const val COMPLETE_PROFILE_UPSELL_DISMISSAL_DATE = "skip_complete_profile"

/**
 * Key to store the token used to send push notifications.
 */
private const val PUSH_NOTIFICATIONS_TOKEN = "user-push-player-id"

/**
 * Key to query Dalratix UUID.
 */
private const val DALRATIX_UUID = "dalratix-uuid"

/**
 * Key to query the Zendesk JWT.
 */
private const val ZENDESK_JWT_TOKEN = "zendesk-jwt-token"

/**
 * Key to query last seen date for the push notifications upsell
 */
private const val PUSH_NOTIFICATIONS_UPSELL_LAST_SEEN = "last-seen-date-notifications-upsell"

/**
 * Key to query if the carrier info has been verified
 */
private const val HAS_VERIFIED_CARRIER_INFO = "has-verified_carrier_info"

/**
 * Key to query [TruckEquipmentListEntity]
 */
private const val TRUCK_EQUIPMENT_LIST = "truck-equipment-list"

/**
 * Key to query the truck fuel tank size
 */
private const val TRUCK_FUEL_TANK_SIZE = "truck-fuel-tank-size"

/**
 * Key to query the truck miles per gallon
 */
private const val TRUCK_FUEL_TANK_MPG = "truck-fuel-tank-mpg"

/**
 * Key to query [DriverRangeEntity]
 */
private const val DRIVER_RANGE = "initial-driver-range-type"

/**
 * Key to query [GooglePayOptInStateEntity]
 */
private const val GOOGLE_PAY_OPT_IN_STATE = "google_pay_opt_in_state"

/**
 * Key to query the time saver route tooltip last seen date
 */
private const val TIME_SAVER_ROUTE_TOOLTIP_LAST_SEEN = "time-saver-route-tt-last-seen"

/**
 * Key to query the time saver route tooltip retry count
 */
private const val TIME_SAVER_ROUTE_TOOLTIP_RETRY_COUNT = "time-saver-route-tt-retry-count"

/**
 * Key to query the cost saver route tooltip last seen date
 */
private const val COST_SAVER_ROUTE_TOOLTIP_LAST_SEEN = "cost-saver-route-tt-last-seen"

/**
 * Key to query the cost saver route tooltip retry count
 */
private const val COST_SAVER_ROUTE_TOOLTIP_RETRY_COUNT = "cost-saver-route-tt-retry-count"

/**
 * Key to query the how brarilia works tooltip last seen date
 */
private const val HOW_BRARILIA_WORKS_TOOLTIP_LAST_SEEN = "how-mf-works-tt-last-seen"

/**
 * Key to query the how brarilia works tooltip retry count
 */
private const val HOW_BRARILIA_WORKS_TOOLTIP_RETRY_COUNT = "how-mf-works-tt-retry-count"

/**
 * Key to query the how fuel codes work tooltip last seen date
 */
private const val HOW_FUEL_CODES_WORK_TOOLTIP_LAST_SEEN = "how-fcs-work-tt-last-seen"

/**
 * Key to query the how fuel codes work tooltip retry count
 */
private const val HOW_FUEL_CODES_WORK_TOOLTIP_RETRY_COUNT = "how-fcs-work-tt-retry-count"

/**
 * Key to query the optimize my route tooltip last seen date
 */
private const val OPTIMIZE_MY_ROUTE_TOOLTIP_LAST_SEEN = "optimize-my-route-tt-last-seen"

/**
 * Key to query the optimize my route tooltip retry count
 */
private const val OPTIMIZE_MY_ROUTE_TOOLTIP_RETRY_COUNT = "optimize-my-route-tt-retry-count"

/**
 * True if the user performed an action to finish the brarilia card explainer dialog,
 * or if the user checked the don't show again.
 */
private const val BRARILIA_CARD_FAQ_DIALOG_VIEWED = "brarilia-card-faq-dialog-viewed"

/**
 * Key to query the navigation educational views count
 */
private const val NAVIGATION_EDUCATIONAL_VIEWS = "navigation-educational-views"

/**
 * Key to query the [PhoneNumberVerificationState].
 */
private const val PHONE_NUMBER_VERIFICATION_STATE = "phone_verification_state"
