package com.brarilia.brarilia.data.account.datasource.remote

import com.brarilia.brarilia.data.account.datasource.AccountRemoteDataSource
import com.brarilia.brarilia.data.account.datasource.remote.mapper.JsonElementResponseToBoolean
import com.brarilia.brarilia.data.account.datasource.remote.mapper.JsonResponseChangeUserPassword
import com.brarilia.brarilia.data.account.datasource.remote.mapper.JsonResponseToAccountEntity
import com.brarilia.brarilia.data.account.datasource.remote.mapper.JsonResponseToAuthenticationCredentials
import com.brarilia.brarilia.data.account.datasource.remote.mapper.JsonResponseToGuestUser
import com.brarilia.brarilia.data.account.datasource.remote.mapper.JsonResponseToLanguages
import com.brarilia.brarilia.data.account.datasource.remote.mapper.JsonResponseToUserEntity
import com.brarilia.brarilia.data.account.datasource.remote.mapper.UserDataParamsToMap
import com.brarilia.brarilia.data.account.datasource.remote.mapper.UserDataParamsToUserCreationRequestMapper
import com.brarilia.brarilia.data.account.datasource.remote.model.DriverRequestDataModel
import com.brarilia.brarilia.data.account.datasource.remote.model.UserDataModel
import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.spendingreport.datasource.remote.mapper.JsonResponseToSpendingReport
import com.brarilia.brarilia.domain.account.entity.AccountEntity
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.GuestUserEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.ChangePasswordParams
import com.brarilia.brarilia.domain.account.repository.params.GuestInfoParams
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity
import com.brarilia.brarilia.domain.spendingreport.entity.SpendingReportEntity
import com.brarilia.brarilia.domain.spendingreport.params.ReportType
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaSource
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * File-private key constant, visible only within this file.
 */
private const val DRIVER = "driver"
private const val GUEST = "guest"


/**
 * Default implementation of [AccountRemoteDataSource] using Retrofit [AccountsApi]
 */
class DefaultAccountRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<AccountsApi>
) : AccountRemoteDataSource {

    /**
     * Catches Throwable and routes it through mapFailure. The server expects the three password
     * fields nested under a "driver" key.
     */
    override suspend fun changePassword(params: ChangePasswordParams): Result<Boolean> = try {
        val paramsMap = hashMapOf(
            "current_password" to params.currentPassword,
            "password" to params.password,
            "password_confirmation" to params.passwordConfirmation
        )

        JsonResponseChangeUserPassword().mapFrom(
            serviceProvider.getService().changePassword(
                hashMapOf(
                    "driver" to paramsMap
                )
            )
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        mapFailure(e)
    }

    /**
     * The uid goes in the call path separately from the mapped request body.
     */
    override suspend fun createUser(params: UserDataParams): Result<AccountEntity> = try {
        JsonResponseToAccountEntity().mapFrom(
            serviceProvider.getService()
                .createUser(
                    params.uid,
                    UserDataParamsToUserCreationRequestMapper().mapFrom(params)
                )
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        mapFailure(e)
    }

    /**
     * Catches only Exception, so non-Exception throwables propagate. Every caught failure becomes
     * UnhandledError, with none of the classification that mapFailure does.
     */
    override suspend fun deleteAccount(): Result<Boolean> = try {
        JsonResponseToBoolean.mapFrom(
            serviceProvider.getService()
                .deleteAccount()
        )
    } catch (e: Exception) {
        Result.Failure(Error.UnhandledError(e))
    }

    /**
     * A failed refresh becomes UnhandledError, not SessionExpiredError.
     */
    override suspend fun generateCredentials(refreshToken: String):
            Result<AuthenticationCredentialsEntity> = try {
        JsonResponseToAuthenticationCredentials().mapFrom(
            serviceProvider.getService()
                .refresh(refreshToken)
        )
    } catch (e: Exception) {
        Result.Failure(Error.UnhandledError(e))
    }

    override suspend fun getSpendingReport(
        report: ReportType
    ): Result<SpendingReportEntity> = try {
        JsonResponseToSpendingReport.mapFrom(
            serviceProvider.getService()
                .getSpendingReport(report.id)
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        mapFailure(e)
    }

    override suspend fun getUserData(): Result<UserEntity> = try {
        JsonResponseToUserEntity().mapFrom(
            serviceProvider.getService()
                .getUserData()
        )
    } catch (e: Exception) {
        Result.Failure(Error.UnhandledError(e))
    }

    override suspend fun logOut(): Result<Boolean> = try {
        JsonElementResponseToBoolean().mapFrom(
            serviceProvider.getService()
                .logOut()
        )
    } catch (e: Exception) {
        Result.Failure(Error.UnhandledError(e))
    }

    /**
     * The params object is sent whole as the body, and its uid is also passed separately.
     */
    override suspend fun login(params: UserLoginParams): Result<AccountEntity> = try {
        JsonResponseToAccountEntity().mapFrom(
            serviceProvider.getService()
                .login(
                    params.uid,
                    params
                )
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        mapFailure(e)
    }

    override suspend fun registerReferralCode(code: String): Result<Boolean> = try {
        JsonResponseToBoolean.mapFrom(
            serviceProvider.getService()
                .registerReferralCode(
                    DriverRequestDataModel(
                        UserDataModel(referralCode = code)
                    )
                )
        )
    } catch (e: Exception) {
        Result.Failure(Error.UnhandledError(e))
    }

    override suspend fun requestPassword(email: String): Result<Boolean> = try {
        JsonResponseToBoolean.mapFrom(
            serviceProvider.getService()
                .forgotPassword(email)
        )
    } catch (e: Exception) {
        Result.Failure(Error.UnhandledError(e))
    }

    override suspend fun requestPhoneVerification(
        phone: String,
        viaCall: Boolean
    ): Result<UserEntity> = try {
        // "send_code_via_call" sits at the top level, beside "driver", not inside it. Setting
        // "phone_number_must_be_verified" along with the phone asks the server to start
        // verification. viaCall picks a call instead of the default channel.
        JsonResponseToUserEntity().mapFrom(
            serviceProvider.getService()
                .updateUser(
                    hashMapOf(
                        "driver" to hashMapOf(
                            "phone" to phone,
                            "phone_number_must_be_verified" to true
                        ),
                        "send_code_via_call" to viaCall
                    )
                )
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        mapFailure(e)
    }

    override suspend fun resetPassword(authorizationToken: String, password: String):
            Result<Boolean> = try {
        JsonResponseToBoolean.mapFrom(
            serviceProvider.getService()
                .resetPassword(authorizationToken, password)
        )
    } catch (e: Exception) {
        Result.Failure(Error.UnhandledError(e))
    }

    /**
     * This is a partial update of the driver. Only the primary payment method id is sent, and the
     * reply is reduced to a Boolean.
     */
    override suspend fun setDefaultPaymentMethod(id: String): Result<Boolean> = try {
        JsonResponseToBoolean.mapFrom(
            serviceProvider.getService().updateUser(
                hashMapOf(
                    "driver" to hashMapOf(
                        "primary_payment_method_id" to id
                    )
                )
            )
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        mapFailure(e)
    }

    override suspend fun setNotificationSetting(
        setting: NotificationSettingUpdateEntity
    ): Result<UserEntity> = try {
        // Only the single changed preference is sent, nested by type and name. For type "push" and
        // name "offers" the body is
        // {"driver":{"notification_preferences":{"push":{"offers":{"enabled":true}}}}}. The
        // response is mapped back to the whole updated user.
        JsonResponseToUserEntity().mapFrom(
            serviceProvider.getService()
                .updateUser(
                    hashMapOf(
                        "driver" to hashMapOf(
                            "notification_preferences" to hashMapOf(
                                setting.type to hashMapOf(
                                    setting.name to hashMapOf(
                                        "enabled" to setting.enabled
                                    )
                                )
                            )
                        )
                    )
                )
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        mapFailure(e)
    }

    override suspend fun updateUser(params: UserDataParams): Result<UserEntity> = try {
        JsonResponseToUserEntity().mapFrom(
            serviceProvider.getService()
                .updateUser(UserDataParamsToMap.mapFrom(params))
        )
    } catch (e: Exception) {
        // Only the direct cause is inspected. The 2FA source is always replaced with UserInfo,
        // whatever the thrown error carried. Every other exception becomes UnhandledError, so
        // timeouts and session expiry are not classified here.
        if (e.cause is Error.TwoFaError)
            Result.Failure(Error.TwoFaError(TwoFaSource.UserInfo()))
        else
            Result.Failure(Error.UnhandledError(e))
    }

    /**
     * This sends only the push token, as a partial driver update.
     */
    override suspend fun updateUserNotificationToken(pushToken: String): Result<UserEntity> = try {
        JsonResponseToUserEntity().mapFrom(
            serviceProvider.getService()
                .updateUser(
                    hashMapOf(
                        "driver" to hashMapOf(
                            "notification_key" to pushToken
                        )
                    )
                )
        )
    } catch (e: Exception) {
        Result.Failure(Error.UnhandledError(e))
    }

    /**
     * The code is nested under "driver". Whether it matched is reported by the mapped Boolean, not
     * by an exception.
     */
    override suspend fun verifyPhoneNumber(verificationCode: String): Result<Boolean> = try {
        JsonResponseToBoolean.mapFrom(
            serviceProvider.getService().verifyPhone(
                hashMapOf(
                    "driver" to hashMapOf(
                        "verification_code" to verificationCode
                    )
                )
            )
        )
    } catch (e: Throwable) {
        e.printStackTrace()
        mapFailure(e)
    }

    override suspend fun createGuestUser(uid: String): Result<GuestUserEntity> = try {
        JsonResponseToGuestUser.mapFrom(serviceProvider.getService().saveGuest(uid, hashMapOf()))
    } catch (e: Throwable) {
        mapFailure(e)
    }

    /**
     * Only the fields given are sent; the regions go as their ids.
     */
    override suspend fun updateGuestInfo(uid: String, params: GuestInfoParams): Result<GuestUserEntity> = try {
        val guest = hashMapOf<String, Any>()
        params.email?.let { guest["email"] = it }
        params.phone?.let { guest["phone"] = it }
        params.driverType?.let { guest["driver_type"] = it.id }
        params.regions?.let { regions -> guest["region_ids"] = regions.map { it.id } }
        JsonResponseToGuestUser.mapFrom(serviceProvider.getService().saveGuest(uid, hashMapOf(GUEST to guest)))
    } catch (e: Throwable) {
        mapFailure(e)
    }

    override suspend fun getLanguages(): Result<List<String>> = try {
        JsonResponseToLanguages.mapFrom(serviceProvider.getService().getLanguages())
    } catch (e: Throwable) {
        mapFailure(e)
    }

    override suspend fun verifyDocument(referenceId: String, uuid: String): Result<Boolean> = try {
        JsonResponseToBoolean.mapFrom(
            serviceProvider.getService().verifyDocument(hashMapOf("reference_id" to referenceId, "uuid" to uuid))
        )
    } catch (e: Throwable) {
        mapFailure(e)
    }

    /**
     * The first matching branch wins, so the specific exception types are checked before the

     * IOException branch. Any of them that extends IOException would otherwise be classified only
     * by its cause. CancellationException here is the java.util.concurrent type, which coroutine
     * cancellation also uses. Cancellation is turned into a Failure and does not propagate.
     */
    private fun <T> mapFailure(e: Throwable): Result<T> {
        return when (e) {
            is SocketTimeoutException,
            is UnknownHostException ->
                Result.Failure(Error.PoorConnectionError(e))
            is SessionExpiredException ->
                Result.Failure(Error.SessionExpiredError(e))
            is FirewallException -> {
                // The HTTP status comes from the response held by the exception, and its info is
                // passed through unchanged.
                Result.Failure(
                    Error.ServerError(
                        code = e.response.code,
                        message = "Firewall rule block",
                        cause = e,
                        info = e.info
                    )
                )
            }
            is IOException -> when {
                // Domain errors can arrive as the cause of an IOException, and they are unwrapped
                // here. An IOException with any other cause, or with no cause, is reported as a
                // poor connection.
                e.cause is SessionExpiredException ->
                    Result.Failure(Error.SessionExpiredError(e))
                e.cause is Error.TwoFaError ->
                    Result.Failure(Error.TwoFaError((e.cause as Error.TwoFaError).source))
                e.cause is Error.RemoteError ->
                    Result.Failure(Error.RemoteError(messages = (e.cause as Error.RemoteError).messages))
                e.cause is Error.DriverBlacklistedError ->
                    Result.Failure(Error.DriverBlacklistedError())
                else -> Result.Failure(Error.PoorConnectionError(e))
            }
            is CancellationException ->
                Result.Failure(Error.CancelledJobError)
            else -> Result.Failure(
                Error.ServerError(
                    message = "A network error has occurred",
                    cause = e
                )
            )
        }
    }
}
