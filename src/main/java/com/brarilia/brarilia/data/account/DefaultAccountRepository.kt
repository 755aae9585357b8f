/*
 * Serves account operations to the domain layer by forwarding each call, from login to document
 * verification, straight to the remote data source and returning its Result unchanged. The lookup
 * lists for driver types, driver ranges and welcome screen variants never touch the data source.
 * They are built in memory on every call and always come back as Result.Success. No state is kept
 * between calls, so the methods can be called in any order.
 */
package com.brarilia.brarilia.data.account

import com.brarilia.brarilia.data.account.datasource.AccountRemoteDataSource
import com.brarilia.brarilia.domain.account.entity.AccountEntity
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.entity.WelcomeScreenVariantEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.datasource.DriverRangeTypes
import com.brarilia.brarilia.domain.account.repository.datasource.DriverTypes
import com.brarilia.brarilia.domain.account.repository.datasource.WelcomeScreenVariants
import com.brarilia.brarilia.domain.account.repository.params.ChangePasswordParams
import com.brarilia.brarilia.domain.account.repository.params.GuestInfoParams

import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity
import com.brarilia.brarilia.domain.spendingreport.entity.SpendingReportEntity
import com.brarilia.brarilia.domain.spendingreport.params.ReportType

/**
 * The single data source is the only collaborator and nothing is cached, so every delegating call
 * goes to the remote side again.
 */
class DefaultAccountRepository(
  private val accountRemoteDataSource: AccountRemoteDataSource
) : AccountRepository {

  /**
   * createUser and updateUser take the same UserDataParams, yet return AccountEntity and
   * UserEntity respectively, as the data source declares.
   */
  override suspend fun createUser(params: UserDataParams) = accountRemoteDataSource.createUser(params)

  override suspend fun updateUser(params: UserDataParams) = accountRemoteDataSource.updateUser(params)

  /**
   * Login failures are not translated here; whatever Failure the data source builds reaches the
   * caller as it is.
   */
  override suspend fun login(params: UserLoginParams): Result<AccountEntity> = accountRemoteDataSource.login(params)

  override suspend fun verifyPhoneNumber(verificationCode: String) = accountRemoteDataSource.verifyPhoneNumber(verificationCode)

  override suspend fun requestPhoneVerification(phone: String, viaCall: Boolean): Result<UserEntity> = accountRemoteDataSource.requestPhoneVerification(phone, viaCall)

  override suspend fun getUserData(): Result<UserEntity> = accountRemoteDataSource.getUserData()

  override suspend fun generateCredentials(refreshToken: String): Result<AuthenticationCredentialsEntity> = accountRemoteDataSource.generateCredentials(refreshToken)

  override suspend fun logOut() = accountRemoteDataSource.logOut()

  override suspend fun deleteAccount() = accountRemoteDataSource.deleteAccount()

  override suspend fun updateUserNotificationToken(pushToken: String) = accountRemoteDataSource.updateUserNotificationToken(pushToken)

  override suspend fun changePassword(params: ChangePasswordParams) = accountRemoteDataSource.changePassword(params)

  override suspend fun requestPassword(email: String) = accountRemoteDataSource.requestPassword(email)

  override suspend fun resetPassword(authorizationToken: String, password: String) = accountRemoteDataSource.resetPassword(authorizationToken, password)

  override suspend fun setDefaultPaymentMethod(id: String) = accountRemoteDataSource.setDefaultPaymentMethod(id)

  override suspend fun setNotificationSetting(setting: NotificationSettingUpdateEntity) = accountRemoteDataSource.setNotificationSetting(setting)

  override suspend fun getSpendingReport(report: ReportType) = accountRemoteDataSource.getSpendingReport(report)

  override suspend fun registerReferralCode(code: String) = accountRemoteDataSource.registerReferralCode(code)

  override suspend fun createGuestUser(uid: String) = accountRemoteDataSource.createGuestUser(uid)

  override suspend fun updateGuestInfo(uid: String, params: GuestInfoParams) = accountRemoteDataSource.updateGuestInfo(uid, params)

  override suspend fun getLanguages() = accountRemoteDataSource.getLanguages()

  override suspend fun verifyDocument(referenceId: String, uuid: String) = accountRemoteDataSource.verifyDocument(referenceId, uuid)

  /**
   * A fresh mutable list of all ten driver types is built on each call, so a caller that changes
   * it cannot affect later calls. The list keeps the order of the add calls.
   */
  override suspend fun getAllDriverTypes() = Result.Success(mutableListOf<DriverTypeEntity>().apply {
    add(DriverTypes.CompanyDriver())
    add(DriverTypes.DieselHotshot())
    add(DriverTypes.Farmer())
    add(DriverTypes.FleetManager())
    add(DriverTypes.Independent())
    add(DriverTypes.OfficeManager())
    add(DriverTypes.OwnerOperator())
    add(DriverTypes.PersonalDieselVehicle())
    add(DriverTypes.Rver())
    add(DriverTypes.Other())
  })

  /**
   * Three ranges in Local, Regional, National order; like the other lookups, it cannot fail.
   */
  override suspend fun getDriverRangeTypes() = Result.Success(mutableListOf<DriverRangeEntity>().apply {
    add(DriverRangeTypes.Local())
    add(DriverRangeTypes.Regional())
    add(DriverRangeTypes.National())
  })

  /**
   * Six types. Together with the five of getOtherDriverTypes they cover the same ten types as
   * getAllDriverTypes, and Other is the only type found in both lists.
   */
  override suspend fun getMainDriverTypes() = Result.Success(mutableListOf<DriverTypeEntity>().apply {
    add(DriverTypes.Independent())
    add(DriverTypes.OwnerOperator())
    add(DriverTypes.CompanyDriver())
    add(DriverTypes.FleetManager())
    add(DriverTypes.Rver())
    add(DriverTypes.Other())
  })

  /**
   * Other appears here as well as in the main list, so a caller that joins the two lists holds it
   * twice unless duplicates are removed.
   */
  override suspend fun getOtherDriverTypes() = Result.Success(mutableListOf<DriverTypeEntity>().apply {
    add(DriverTypes.PersonalDieselVehicle())
    add(DriverTypes.DieselHotshot())
    add(DriverTypes.Farmer())
    add(DriverTypes.OfficeManager())
    add(DriverTypes.Other())
  })


  /**
   * The list holds exactly one entry, Variant3, so any caller picking a variant from it always
   * gets that one.
   */
  override suspend fun getWelcomeScreenVariantTypes() = Result.Success(mutableListOf<WelcomeScreenVariantEntity>().apply {
    add(WelcomeScreenVariants.Variant3())
  })

}
