/*
 * Declares the suspending account operations the domain layer calls, covering user data, sign-up
 * and login, credentials, passwords, driver and welcome screen type lists, phone and document
 * checks, guest users and settings. Every method returns a Result wrapping an entity, a list or a
 * Boolean, so callers unwrap one shape whatever the operation. Only signatures are fixed here;
 * where data comes from is left to implementations.
 */
package com.brarilia.brarilia.domain.account.repository

import com.brarilia.brarilia.domain.account.entity.AccountEntity
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.entity.GuestUserEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.entity.WelcomeScreenVariantEntity
import com.brarilia.brarilia.domain.account.repository.params.ChangePasswordParams
import com.brarilia.brarilia.domain.account.repository.params.GuestInfoParams
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity
import com.brarilia.brarilia.domain.spendingreport.entity.SpendingReportEntity
import com.brarilia.brarilia.domain.spendingreport.params.ReportType

interface AccountRepository {
    suspend fun getUserData(): Result<UserEntity>

    /**
     * Sign-up yields an AccountEntity, the same type login returns, while the update methods below
     * return only a UserEntity.
     */
    suspend fun createUser(params: UserDataParams): Result<AccountEntity>

    suspend fun updateUser(params: UserDataParams): Result<UserEntity>

    suspend fun updateUserNotificationToken(pushToken: String): Result<UserEntity>

    suspend fun login(params: UserLoginParams): Result<AccountEntity>

    /**
     * Takes a refresh token string and yields a fresh AuthenticationCredentialsEntity.
     */
    suspend fun generateCredentials(refreshToken: String): Result<AuthenticationCredentialsEntity>

    suspend fun requestPassword(email: String): Result<Boolean>

    suspend fun changePassword(params: ChangePasswordParams): Result<Boolean>

    /**
     * Unlike changePassword, which takes a params object, this takes a separate authorization
     * token and the new password.
     */
    suspend fun resetPassword(authorizationToken: String, password: String): Result<Boolean>

    /**
     * Three separate calls return driver type lists; nothing here states whether the full list
     * equals the main list plus the others.
     */
    suspend fun getMainDriverTypes(): Result<List<DriverTypeEntity>>

    suspend fun getOtherDriverTypes(): Result<List<DriverTypeEntity>>

    suspend fun getAllDriverTypes(): Result<List<DriverTypeEntity>>

    suspend fun getWelcomeScreenVariantTypes(): Result<List<WelcomeScreenVariantEntity>>

    suspend fun getDriverRangeTypes(): Result<List<DriverRangeEntity>>

    /**
     * viaCall is the flag that selects how the verification request is made; the result is a
     * UserEntity rather than a Boolean.
     */
    suspend fun requestPhoneVerification(phone: String, viaCall: Boolean): Result<UserEntity>

    suspend fun registerReferralCode(code: String): Result<Boolean>

    /**
     * The ReportType argument selects which spending report comes back.
     */
    suspend fun getSpendingReport(report: ReportType): Result<SpendingReportEntity>

    suspend fun deleteAccount(): Result<Boolean>

    suspend fun logOut(): Result<Boolean>

    suspend fun verifyPhoneNumber(verificationCode: String): Result<Boolean>

    suspend fun setDefaultPaymentMethod(id: String): Result<Boolean>

    suspend fun setNotificationSetting(setting: NotificationSettingUpdateEntity): Result<UserEntity>

    /**
     * Registers a guest for the device identifier uid.
     */
    suspend fun createGuestUser(uid: String): Result<GuestUserEntity>

    /**
     * Takes the same uid string as createGuestUser, together with the guest fields to change.
     */
    suspend fun updateGuestInfo(uid: String, params: GuestInfoParams): Result<GuestUserEntity>

    suspend fun getLanguages(): Result<List<String>>

    /**
     * Both identifiers are passed as plain strings, and the Boolean result carries the outcome.
     */
    suspend fun verifyDocument(referenceId: String, uuid: String): Result<Boolean>
}
