/*
 * Checks whether Google Pay can be used by building an isReadyToPay request from GooglePayUtils'
 * JSON and awaiting the Play Services task. The PaymentsClient is created lazily and targets the
 * production or test wallet environment according to the environment manager's default. Any
 * exception becomes an InternalError.
 */
package com.brarilia.brarilia.data.payment.methods

import android.content.Context

import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.payment.methods.repository.GooglePayRepository
import com.brarilia.brarilia.domain.platform.EnvironmentManager

import kotlinx.coroutines.tasks.await

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DefaultGooglePayRepository(
    private val context: Context,
    private val environmentManager: EnvironmentManager
) : GooglePayRepository, KoinComponent {
    private val appLogger: AppLogger by inject()

    override suspend fun isReadyToUse(): Result<Boolean> {
        return try {
            val readyToPayJson = GooglePayUtils.isReadyToPayRequest()
            val request = IsReadyToPayRequest.fromJson(readyToPayJson.toString())

            val task = paymentsClient.isReadyToPay(request)
            // await suspends until the task completes and throws if it fails, which lands in the
            // catch below.
            val isReady = task.await()
            if (!isReady) {
                appLogger.debug("Client is not ready to use Google Pay")
            }

            Result.Success(isReady)
        } catch (exception: Exception) {
            Result.Failure(Error.InternalError(cause = exception))
        }
    }

    /**
     * lazy defers createPaymentsClient until isReadyToUse first reads it, so the environment is
     * checked at that moment and then kept for this instance.
     */
    private val paymentsClient: PaymentsClient by lazy { createPaymentsClient(this) }

    companion object {
        private fun createPaymentsClient(repository: DefaultGooglePayRepository): PaymentsClient {
            val walletOptions =
                Wallet.WalletOptions.Builder().setEnvironment(
                    if (repository.environmentManager.defaultEnvironment.isProduction()) WalletConstants.ENVIRONMENT_PRODUCTION
                    else WalletConstants.ENVIRONMENT_TEST
                ).build()
            return Wallet.getPaymentsClient(repository.context, walletOptions)
        }
    }
}
