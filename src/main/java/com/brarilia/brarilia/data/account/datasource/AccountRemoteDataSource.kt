/*
 * Declares the remote side of account handling. Each suspend method performs one server operation
 * and reports its outcome as a Result holding a domain entity, a Boolean or a list of language
 * strings. The repository forwards to it one to one.
 */
package com.brarilia.brarilia.data.account.datasource

import com.brarilia.brarilia.domain.account.entity.AccountEntity
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.GuestUserEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.ChangePasswordParams
import com.brarilia.brarilia.domain.account.repository.params.GuestInfoParams
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity
import com.brarilia.brarilia.domain.spendingreport.entity.SpendingReportEntity
import com.brarilia.brarilia.domain.spendingreport.params.ReportType

/**
 * In the default implementation, each method wraps its HTTP call in try/catch and turns caught
 * errors into Result.Failure. Some methods catch Throwable and others catch only Exception.
 */
interface AccountRemoteDataSource {

  suspend fun createUser(params: UserDataParams): Result<AccountEntity>

  suspend fun updateUser(params: UserDataParams): Result<UserEntity>

  suspend fun login(params: UserLoginParams): Result<AccountEntity>

  suspend fun verifyPhoneNumber(verificationCode: String): Result<Boolean>

  /**
   * Returns the updated user. The default implementation sends the phone as a user update flagged
   * for verification, with viaCall choosing a call.
   */
  suspend fun requestPhoneVerification(phone: String, viaCall: Boolean): Result<UserEntity>

  suspend fun getUserData(): Result<UserEntity>

  /**
   * Trades a refresh token for new credentials; the token travels in a request header.
   */
  suspend fun generateCredentials(refreshToken: String): Result<AuthenticationCredentialsEntity>

  suspend fun logOut(): Result<Boolean>

  suspend fun deleteAccount(): Result<Boolean>

  suspend fun updateUserNotificationToken(pushToken: String): Result<UserEntity>

  suspend fun changePassword(params: ChangePasswordParams): Result<Boolean>

  suspend fun requestPassword(email: String): Result<Boolean>

  suspend fun resetPassword(authorizationToken: String, password: String): Result<Boolean>

  suspend fun setDefaultPaymentMethod(id: String): Result<Boolean>

  suspend fun setNotificationSetting(setting: NotificationSettingUpdateEntity): Result<UserEntity>

  suspend fun getSpendingReport(report: ReportType): Result<SpendingReportEntity>

  suspend fun registerReferralCode(code: String): Result<Boolean>

  /**
   * The uid identifies the device's guest, and updateGuestInfo with the same uid changes it later.
   */
  suspend fun createGuestUser(uid: String): Result<GuestUserEntity>

  suspend fun updateGuestInfo(uid: String, params: GuestInfoParams): Result<GuestUserEntity>

  suspend fun getLanguages(): Result<List<String>>

  suspend fun verifyDocument(referenceId: String, uuid: String): Result<Boolean>
}

