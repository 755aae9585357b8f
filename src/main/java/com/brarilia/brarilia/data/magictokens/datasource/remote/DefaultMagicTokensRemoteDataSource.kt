/*
 * Calls the magic-token endpoints through a Retrofit service and turns every outcome into a domain
 * Result instead of throwing. Each method gets the service from the provider, passes the raw
 * response to a mapper, and sends any throwable to one shared private translator. That translator
 * picks the domain error from the throwable's type, and for an IOException from its cause.
 */
package com.brarilia.brarilia.data.magictokens.datasource.remote

import com.brarilia.brarilia.data.account.datasource.remote.mapper.JsonResponseToAccountEntity
import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.magictokens.datasource.MagicTokensRemoteDataSource
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.domain.account.entity.AccountEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.magictokens.repository.params.LoginLinkParams
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class DefaultMagicTokensRemoteDataSource(
  private val serviceProvider: RetrofitServiceProvider<MagicTokensApi>
) : MagicTokensRemoteDataSource {
  override suspend fun redeemMagicToken(token: String): Result<AccountEntity> {
    return try {
      // Any throwable here, including one from the mapper, is caught below and returned as a
      // Failure.
      JsonResponseToAccountEntity().mapFrom(serviceProvider.getService().redeemMagicToken(token))
    } catch (e: Throwable) {
      e.printStackTrace()
      mapFailure(e)
    }
  }

  override suspend fun requestMagicToken(params: LoginLinkParams): Result<Boolean> {
    return try {
      JsonResponseToBoolean.mapFrom(serviceProvider.getService().createMagicToken(params))
    } catch (e: Throwable) {
      e.printStackTrace()
      mapFailure(e)
    }
  }

  // Translates a network-layer throwable into a domain failure.
  private fun mapFailure(t: Throwable): Result.Failure {
    // Order matters: SocketTimeoutException and UnknownHostException extend IOException, so they
    // must come before the IOException branch or they would go through its cause check.
    return when (t) {
      is SocketTimeoutException,
      is UnknownHostException,
      -> Result.Failure(Error.PoorConnectionError(t))

      is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(t))
      is FirewallException -> Result.Failure(Error.ServerError(t.response.code, "Firewall rule block", false, t, t.info))
      is IOException -> {
        // Domain errors carried as the cause of an IOException are rebuilt as failures. An
        // IOException with any other cause, or none, counts as a poor connection.
        when (val cause = t.cause) {
          is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(t))
          is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
          is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = cause.messages))
          is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
          else -> Result.Failure(Error.PoorConnectionError(t))
        }
      }

      is CancellationException -> Result.Failure(Error.CancelledJobError)
      else -> Result.Failure(Error.ServerError(0, "A network error has occurred", false, t))
    }
  }
}
