/*
 * Implements the remote payment-methods data source by asking the RetrofitServiceProvider for
 * PaymentMethodsApi on every call and handing each reply to a mapper whose domain Result is
 * returned unchanged. Every method catches any Throwable, prints its stack trace and turns it into
 * a Result.Failure through nearly the same decision table. Timeouts and unknown hosts become
 * poor-connection errors, session and firewall exceptions get their own errors, and any other
 * IOException is judged by its cause. Cancellation becomes CancelledJobError and anything else a
 * generic ServerError. The table is written out separately in each method, so a change to error
 * handling has to be repeated in every one.
 */
package com.brarilia.brarilia.data.payment.methods.remote

import com.brarilia.brarilia.data.base.mapper.JsonResponseToBoolean
import com.brarilia.brarilia.data.card.datasource.remote.mapper.JsonResponseToSpendAccountCard
import com.brarilia.brarilia.data.card.datasource.remote.mapper.JsonResponseToSpendAccountInfo
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonBooleanResponseMapper
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToBankAccount
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToCarrierAccount
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToCashActivity
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToExternalBankAccounts
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToPaymentMethod
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToPaymentMethodCompatibility
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToPaymentMethods
import com.brarilia.brarilia.data.payment.methods.remote.mapper.JsonResponseToStatements
import com.brarilia.brarilia.data.payment.methods.remote.mapper.MsaActivityResponse
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Error.CancelledJobError
import com.brarilia.brarilia.domain.base.Error.DriverBlacklistedError
import com.brarilia.brarilia.domain.base.Error.PoorConnectionError
import com.brarilia.brarilia.domain.base.Error.RemoteError
import com.brarilia.brarilia.domain.base.Error.ServerError
import com.brarilia.brarilia.domain.base.Error.SessionExpiredError
import com.brarilia.brarilia.domain.base.Error.TwoFaError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.msa.model.SpendAccountInfoEntity
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.ExternalBankAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodCompatibilityEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import com.brarilia.brarilia.domain.payment.methods.repository.params.UpdateBankAccountItemParams
import com.brarilia.brarilia.domain.payment.methods.usecase.CashOutParams
import com.brarilia.brarilia.domain.payment.methods.usecase.FundsTransferParams
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * The statement types equal the account_type values getStatements sends, and the contexts equal
 * the context values the two payment-method list calls send.
 */
private const val CHARGE_STATEMENT_TYPE = "charge"
private const val DEPOSIT_STATEMENT_TYPE = "deposit"
private const val PAYMENT_METHOD_CONTEXT_CHECKOUT = "checkout"
private const val PAYMENT_METHOD_CONTEXT_WALLET = "wallet"

/**
 * Holds no state besides the provider, so calls do not depend on one another and may run in any
 * order.
 */
class DefaultPaymentMethodsRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<PaymentMethodsApi>
) : PaymentMethodsRemoteDataSource {

    /**
     * Posts a transfer from params.accountId with external_account_id set to
     * params.destinationAccountId and amount set to params.amount. direction and transfer_type are
     * left to the API defaults, so the request always goes out as incoming and ach.
     */
    override suspend fun addFundsFromAccount(params: FundsTransferParams): Result<Boolean> = try {
        val response = serviceProvider.getService().addFundsFromAccount(
            accountId = params.accountId,
            destinationAccountId = params.destinationAccountId,
            amount = params.amount
        )
        // The whole Retrofit Response, status included, goes to the mapper. Nothing here checks
        // isSuccessful, and a suspend Retrofit call returning Response does not throw on a non-2xx
        // status, so error replies reach the mapper as well.
        JsonBooleanResponseMapper.mapFrom(response)
    } catch (error: Throwable) {
        // The catch takes any Throwable. That includes the
        // java.util.concurrent.CancellationException that coroutine cancellation throws on the
        // JVM, so a cancelled call returns Failure(CancelledJobError) as a value instead of
        // propagating. The stack trace is printed first for every failure.
        error.printStackTrace()
        // Branch order matters. SocketTimeoutException and UnknownHostException both extend
        // IOException, so they must be tested before the IOException branch or they would be
        // judged by their cause instead. A FirewallException keeps its response's HTTP code and
        // its info. In this method both ServerError branches are marked not presentable, and the
        // fallback uses code 0.
        when (error) {
            is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                error = PoorConnectionError(cause = error)
            )
            is SessionExpiredException -> Result.Failure(
                error = SessionExpiredError(cause = error)
            )
            is FirewallException -> Result.Failure(
                ServerError(
                    code = error.response.code,
                    message = "Firewall rule block",
                    isPresentable = false,
                    cause = error,
                    info = error.info
                )
            )
            is IOException -> {
                // Only the IOException's cause decides the outcome here. For example, an
                // IOException whose cause is a RemoteError with messages ["Card declined"] yields
                // Failure(RemoteError(messages = ["Card declined"])). A null cause, or a cause of
                // any unlisted type, yields PoorConnectionError wrapping the IOException itself.
                val remoteError: Throwable? = error.cause
                // A SessionExpiredException cause produces a SessionExpiredError whose cause is
                // the outer IOException, not the inner exception. TwoFaError and RemoteError are
                // rebuilt with only their source or messages copied.
                when (remoteError) {
                    is SessionExpiredException -> Result.Failure(
                        error = SessionExpiredError(cause = error)
                    )
                    is TwoFaError -> Result.Failure(
                        error = TwoFaError(source = remoteError.source)
                    )
                    is RemoteError -> Result.Failure(
                        error = RemoteError(messages = remoteError.messages)
                    )
                    is DriverBlacklistedError -> Result.Failure(error = DriverBlacklistedError())
                    else -> Result.Failure(
                        error = PoorConnectionError(cause = error)
                    )
                }
            }
            is CancellationException -> Result.Failure(
                error = CancelledJobError
            )
            else -> Result.Failure(
                error = ServerError(
                    code = 0,
                    message = "A network error has occurred",
                    isPresentable = false,
                    cause = error
                )
            )
        }
    }

    /**
     * Posts the id as a query parameter to v4/stripe/payment_methods/attach. The reply is read by
     * JsonResponseToBoolean, not by the JsonBooleanResponseMapper the transfer calls use.
     */
    override suspend fun attachStripePaymentMethod(id: String): Result<Boolean> = try {
        val response = serviceProvider.getService()
            .attachStripePaymentMethod(id = id)
        JsonResponseToBoolean.mapFrom(obj = response)
    } catch (error: Throwable) {
        error.printStackTrace()
        // Same classification as addFundsFromAccount, including isPresentable = false on the
        // firewall error and code 0 with isPresentable = false on the fallback ServerError.
        when (error) {
            is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                error = PoorConnectionError(cause = error)
            )
            is SessionExpiredException -> Result.Failure(
                error = SessionExpiredError(cause = error)
            )
            is FirewallException -> Result.Failure(
                ServerError(
                    code = error.response.code,
                    message = "Firewall rule block",
                    isPresentable = false,
                    cause = error,
                    info = error.info
                )
            )
            is IOException -> {
                // When the cause is a TwoFaError, only its source survives into the new error. A
                // DriverBlacklistedError cause is replaced by a fresh instance that carries
                // nothing from the original.
                val remoteError: Throwable? = error.cause
                when (remoteError) {
                    is SessionExpiredException -> Result.Failure(
                        error = SessionExpiredError(cause = error)
                    )
                    is TwoFaError -> Result.Failure(
                        error = TwoFaError(source = remoteError.source)
                    )
                    is RemoteError -> Result.Failure(
                        error = RemoteError(messages = remoteError.messages)
                    )
                    is DriverBlacklistedError -> Result.Failure(error = DriverBlacklistedError())
                    else -> Result.Failure(
                        error = PoorConnectionError(cause = error)
                    )
                }
            }
            is CancellationException -> Result.Failure(
                error = CancelledJobError
            )
            else -> Result.Failure(
                error = ServerError(
                    code = 0,
                    message = "A network error has occurred",
                    isPresentable = false,
                    cause = error
                )
            )
        }
    }

    /**
     * Posts a cashout from params.accountId to params.destinationAccountId for params.amount.
     * Unlike addFundsFromAccount, it passes params.transferType explicitly, while direction still
     * comes from the API default, outgoing.
     */
    override suspend fun cashOutAccount(params: CashOutParams): Result<Boolean> = try {
        val response = serviceProvider.getService().cashOutAccount(
            accountId = params.accountId,
            destinationAccountId = params.destinationAccountId,
            amount = params.amount,
            transferType = params.transferType
        )
        JsonBooleanResponseMapper.mapFrom(response)
    } catch (error: Throwable) {
        error.printStackTrace()
        // The branches and their order match the two methods above, including the explicit code 0
        // and isPresentable = false.
        when (error) {
            is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                error = PoorConnectionError(cause = error)
            )
            is SessionExpiredException -> Result.Failure(
                error = SessionExpiredError(cause = error)
            )
            is FirewallException -> Result.Failure(
                ServerError(
                    code = error.response.code,
                    message = "Firewall rule block",
                    isPresentable = false,
                    cause = error,
                    info = error.info
                )
            )
            is IOException -> {
                // An IOException caused by a SessionExpiredException still becomes
                // SessionExpiredError. That is the same outcome as when the exception is thrown
                // directly, so session expiry is reported the same way however it is raised.
                val remoteError: Throwable? = error.cause
                when (remoteError) {
                    is SessionExpiredException -> Result.Failure(
                        error = SessionExpiredError(cause = error)
                    )
                    is TwoFaError -> Result.Failure(
                        error = TwoFaError(source = remoteError.source)
                    )
                    is RemoteError -> Result.Failure(
                        error = RemoteError(messages = remoteError.messages)
                    )
                    is DriverBlacklistedError -> Result.Failure(error = DriverBlacklistedError())
                    else -> Result.Failure(
                        error = PoorConnectionError(cause = error)
                    )
                }
            }
            is CancellationException -> Result.Failure(
                error = CancelledJobError
            )
            else -> Result.Failure(
                error = ServerError(
                    code = 0,
                    message = "A network error has occurred",
                    isPresentable = false,
                    cause = error
                )
            )
        }
    }

    /**
     * Removes a linked bank account with DELETE v1/plaid/items/{id}. The boolean result comes from
     * JsonResponseToBoolean.
     */
    override suspend fun deleteLinkedBankAccount(id: String): Result<Boolean> {
        return try {
            JsonResponseToBoolean.mapFrom(
                obj = serviceProvider.getService().deletePlaidItem(id)
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()

            // From here on, the when yields a bare Error that one Result.Failure wraps. The
            // ServerError branches leave out isPresentable, and the fallback also leaves out code,
            // so those take ServerError's own defaults.
            Result.Failure(
                when {

                    // Must stay above the IOException check below, since both exceptions are
                    // IOException subclasses.
                    throwable is SocketTimeoutException || throwable is UnknownHostException -> {
                        Error.PoorConnectionError(throwable)
                    }

                    throwable is SessionExpiredException -> {
                        Error.SessionExpiredError(throwable)
                    }

                    throwable is FirewallException -> {
                        // The firewall error carries the HTTP code of the exception's response
                        // together with the exception's info.
                        Error.ServerError(
                            code = throwable.response.code,
                            message = "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                        )
                    }

                    throwable is IOException -> {
                        // Binding the cause once lets the TwoFaError and RemoteError branches read
                        // source and messages through smart casts.
                        when (val cause = throwable.cause) {
                            is SessionExpiredException -> {
                                Error.SessionExpiredError(throwable)
                            }
                            is Error.TwoFaError -> {
                                Error.TwoFaError(source = cause.source)
                            }
                            is Error.RemoteError -> {
                                Error.RemoteError(messages = cause.messages)
                            }
                            is Error.DriverBlacklistedError -> {
                                Error.DriverBlacklistedError()
                            }
                            else -> {
                                Error.PoorConnectionError(throwable)
                            }
                        }
                    }

                    throwable is CancellationException -> {
                        Error.CancelledJobError
                    }

                    else -> {
                        Error.ServerError(
                            message = "A network error has occurred",
                            cause = throwable
                        )
                    }
                }
            )
        }
    }

    /**
     * Posts the id to v4/stripe/payment_methods/detach and reads a boolean from the reply,
     * mirroring attachStripePaymentMethod.
     */
    override suspend fun detachStripePaymentMethod(id: String): Result<Boolean> {
            return try {
                JsonResponseToBoolean.mapFrom(
                    obj = serviceProvider.getService().detachStripePaymentMethod(id)
                )
            } catch (throwable: Throwable) {
                throwable.printStackTrace()

                // Classification is the same as in deleteLinkedBankAccount, with one Failure
                // around the chosen Error.
                Result.Failure(
                    when {

                        throwable is SocketTimeoutException || throwable is UnknownHostException -> {
                            Error.PoorConnectionError(throwable)
                        }

                        throwable is SessionExpiredException -> {
                            Error.SessionExpiredError(throwable)
                        }

                        throwable is FirewallException -> {
                            Error.ServerError(
                                code = throwable.response.code,
                                message = "Firewall rule block",
                                cause = throwable,
                                info = throwable.info
                            )
                        }

                        throwable is IOException -> {
                            when(val cause = throwable.cause) {
                                is SessionExpiredException -> {
                                    Error.SessionExpiredError(throwable)
                                }
                                is Error.TwoFaError -> {
                                    Error.TwoFaError(source = cause.source)
                                }
                                is Error.RemoteError -> {
                                    Error.RemoteError(messages = cause.messages)
                                }
                                is Error.DriverBlacklistedError -> {
                                    Error.DriverBlacklistedError()
                                }
                                else -> {
                                    // A null cause lands here too, so an IOException with no cause
                                    // is reported as PoorConnectionError wrapping the IOException.
                                    Error.PoorConnectionError(throwable)
                                }
                            }
                        }

                        throwable is CancellationException -> {
                            Error.CancelledJobError
                        }

                        else -> {
                            // Anything not matched above ends up here as a generic ServerError,
                            // for example a RuntimeException raised by the mapper while reading
                            // the JSON.
                            Error.ServerError(
                                message = "A network error has occurred",
                                cause = throwable
                            )
                        }

                    }
                )
            }
    }

    /**
     * Turns auto-pay off by sending DELETE to the same v1/accounts/{account_id}/auto_pay path that
     * enableAutoPay posts to. The reply is read by JsonBooleanResponseMapper.
     */
    override suspend fun disableAutoPay(accountId: String): Result<Boolean> {
        return try {
            JsonBooleanResponseMapper.mapFrom(
                serviceProvider.getService().disableAutoPay(accountId)
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()

            Result.Failure(
                when {

                    throwable is SocketTimeoutException || throwable is UnknownHostException -> {
                        Error.PoorConnectionError(throwable)
                    }

                    throwable is SessionExpiredException -> {
                        Error.SessionExpiredError(throwable)
                    }

                    throwable is FirewallException -> {
                        // Only this branch puts a real HTTP code into ServerError. The fallback
                        // branch below passes none.
                        Error.ServerError(
                            code = throwable.response.code,
                            message = "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                        )
                    }

                    throwable is IOException -> {
                        // The same three domain errors are recognised in the cause as in every
                        // other method. Any other cause, even another IOException, falls to
                        // PoorConnectionError.
                        when(val cause = throwable.cause) {
                            is SessionExpiredException -> {
                                Error.SessionExpiredError(throwable)
                            }
                            is Error.TwoFaError -> {
                                Error.TwoFaError(source = cause.source)
                            }
                            is Error.RemoteError -> {
                                Error.RemoteError(messages = cause.messages)
                            }
                            is Error.DriverBlacklistedError -> {
                                Error.DriverBlacklistedError()
                            }
                            else -> {
                                Error.PoorConnectionError(throwable)
                            }
                        }
                    }

                    throwable is CancellationException -> {
                        Error.CancelledJobError
                    }

                    else -> {
                        Error.ServerError(
                            message = "A network error has occurred",
                            cause = throwable
                        )
                    }
                }
            )
        }
    }

    override suspend fun downloadStatement(statementId: Int): Result<ByteArray> {
        // The inner return leaves the function directly with either the success or the HTTP-error
        // result. The value of the try expression is used only when the catch runs.
        return try {
            val response = serviceProvider.getService().downloadStatement(statementId)
            // A 2xx with no body yields an empty array. The whole body is read into memory as one
            // array.
            return if (response.isSuccessful) {
                // bytes() can throw an IOException partway through the read. That is caught below
                // and, since it has no recognised cause, reported as PoorConnectionError.
                Result.Success(response.body()?.bytes() ?: ByteArray(0))
            } else {
                // A non-2xx status does not throw. It becomes UnhandledError, whose message embeds
                // the Response's string form.
                Result.Failure(Error.UnhandledError(Exception("Error downloading statement: $response")))
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            when (ex) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                    Error.PoorConnectionError(ex)
                )
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(ex))
                is FirewallException -> Result.Failure(
                    Error.ServerError(
                        code = ex.response.code,
                        message = "Firewall rule block",
                        cause = ex,
                        info = ex.info
                    )
                )
                is IOException -> {
                    when (val cause = ex.cause) {
                        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(ex))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = cause.messages))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(ex))
                    }
                }
                is CancellationException -> Result.Failure(com.brarilia.brarilia.domain.base.Error.CancelledJobError)
                else -> Result.Failure(
                    Error.ServerError(
                        message = "A network error has occurred",
                        cause = ex
                    )
                )
            }
        }
    }

    /**
     * Posts to v1/accounts/{account_id}/auto_pay to switch auto-pay on. JsonBooleanResponseMapper
     * reads the reply.
     */
    override suspend fun enableAutoPay(accountId: String): Result<Boolean> {
        return try {
            JsonBooleanResponseMapper.mapFrom(serviceProvider.getService().enableAutoPay(accountId))
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // FirewallException is tested before the generic IOException branch, so its HTTP code
            // and info are kept whatever its superclass is.
            when (ex) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                    Error.PoorConnectionError(ex)
                )
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(ex))
                is FirewallException -> Result.Failure(
                    Error.ServerError(
                        code = ex.response.code,
                        message = "Firewall rule block",
                        cause = ex,
                        info = ex.info
                    )
                )
                is IOException -> {
                    when (val cause = ex.cause) {
                        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(ex))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = cause.messages))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(ex))
                    }
                }
                is CancellationException -> Result.Failure(com.brarilia.brarilia.domain.base.Error.CancelledJobError)
                else -> Result.Failure(
                    Error.ServerError(
                        message = "A network error has occurred",
                        cause = ex
                    )
                )
            }
        }
    }

    /**
     * Reads a carrier's routing information from v1/carriers/{carrierId}/routing_information.
     * JsonResponseToSpendAccountInfo is constructed on each call, whereas most mappers here are
     * used without construction.
     */
    override suspend fun getAccountRoutingInfo(carrierId: String): Result<SpendAccountInfoEntity> {
        return try {
            JsonResponseToSpendAccountInfo().mapFrom(
                serviceProvider.getService().getAccountRoutingInfo(carrierId)
            )
        } catch (ex: Throwable) {
            ex.printStackTrace()
            when (ex) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(
                    Error.PoorConnectionError(ex)
                )
                is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(ex))
                is FirewallException -> Result.Failure(
                    Error.ServerError(
                        code = ex.response.code,
                        message = "Firewall rule block",
                        cause = ex,
                        info = ex.info
                    )
                )
                is IOException -> {
                    when (val cause = ex.cause) {
                        is SessionExpiredException -> Result.Failure(Error.SessionExpiredError(ex))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError(cause.source))
                        is Error.RemoteError -> Result.Failure(Error.RemoteError(messages = cause.messages))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(Error.PoorConnectionError(ex))
                    }
                }
                is CancellationException -> Result.Failure(com.brarilia.brarilia.domain.base.Error.CancelledJobError)
                else -> Result.Failure(
                    Error.ServerError(
                        message = "A network error has occurred",
                        cause = ex
                    )
                )
            }
        }
    }

    // Retrieves wallet payment methods, card information and carrier account from the
    // remote API, and turns any failure into a domain result.
    override suspend fun getAllPaymentMethods(): Result<List<PaymentMethodEntity>> {
        // runCatching routes any Throwable, cancellation included, to onFailure. onSuccess passes
        // the mapper's Result through unchanged, so a Failure the mapper itself returns is handed
        // back as is.
        return kotlin.runCatching {
            val serviceAPI = serviceProvider.getService()
            // Requests v3/payment_methods with context "wallet". The same mapper parses the
            // "checkout" list in getCheckoutPaymentMethods.
            JsonResponseToPaymentMethods.mapFrom(
                serviceAPI.getAll("wallet"),
            )
        }.fold(
            onSuccess = {
                it
            },
            onFailure = {
                it.printStackTrace()
                when (it) {
                    is SocketTimeoutException, is UnknownHostException -> {
                        Result.Failure(error = Error.PoorConnectionError(it))
                    }

                    is SessionExpiredException -> {
                        Result.Failure(
                            error = Error.SessionExpiredError(
                                cause = it,
                            )
                        )
                    }

                    is FirewallException -> {
                        Result.Failure(
                            error = Error.ServerError(
                                code = it.response.code,
                                message = "Firewall rule block",
                                cause = it,
                                info = it.info,
                            ),
                        )
                    }

                    is IOException -> {
                        // When the cause is one of the known domain errors, a new error of that
                        // kind is returned. A cause that is itself a SocketTimeoutException still
                        // takes the else branch and becomes PoorConnectionError wrapping the outer
                        // exception.
                        when (val cause = it.cause) {
                            is SessionExpiredException -> {
                                Result.Failure(
                                    error = Error.SessionExpiredError(
                                        cause = it,
                                    ),
                                )
                            }

                            is Error.TwoFaError -> {
                                Result.Failure(
                                    error = Error.TwoFaError(
                                        source = cause.source,
                                    ),
                                )
                            }

                            is Error.RemoteError -> {
                                Result.Failure(
                                    error = Error.RemoteError(
                                        messages = cause.messages,
                                    ),
                                )
                            }

                            is Error.DriverBlacklistedError -> {
                                Result.Failure(
                                    error = Error.DriverBlacklistedError()
                                )
                            }

                            else -> {
                                Result.Failure(
                                    error = Error.PoorConnectionError(it)
                                )
                            }
                        }
                    }

                    is CancellationException -> {
                        // The caller gets the cancellation back as a value and has to check for
                        // CancelledJobError itself.
                        Result.Failure(
                            error = Error.CancelledJobError,
                        )
                    }

                    else -> {
                        Result.Failure(
                            error = Error.ServerError(
                                message = "A network error has occurred",
                                cause = it,
                            ),
                        )
                    }
                }
            },
        )
    }

    /**
     * Fetches a carrier's card information from v1/carriers/{carrierId}/card_information.
     */
    override suspend fun getCardInformation(
        carrierId: String,
    ): Result<CardEntity> {
        return kotlin.runCatching {
            // The mapper is built inside runCatching, so an exception from its construction is
            // classified with the others and falls to the ServerError branch.
            val mapper = JsonResponseToSpendAccountCard()
            val serviceAPI = serviceProvider.getService()
            mapper.mapFrom(
                serviceAPI.getCardInformation(
                    carrierId,
                ),
            )
        }.fold(
            onSuccess = {
                it
            },
            onFailure = {
                it.printStackTrace()
                when (it) {
                    is SocketTimeoutException, is UnknownHostException -> {
                        Result.Failure(error = Error.PoorConnectionError(it))
                    }

                    is SessionExpiredException -> {
                        Result.Failure(
                            error = Error.SessionExpiredError(
                                cause = it,
                            )
                        )
                    }

                    is FirewallException -> {
                        Result.Failure(
                            error = Error.ServerError(
                                code = it.response.code,
                                message = "Firewall rule block",
                                cause = it,
                                info = it.info,
                            ),
                        )
                    }

                    is IOException -> {
                        when (val cause = it.cause) {
                            is SessionExpiredException -> {
                                Result.Failure(
                                    error = Error.SessionExpiredError(
                                        cause = it,
                                    ),
                                )
                            }

                            is Error.TwoFaError -> {
                                Result.Failure(
                                    error = Error.TwoFaError(
                                        source = cause.source,
                                    ),
                                )
                            }

                            is Error.RemoteError -> {
                                Result.Failure(
                                    error = Error.RemoteError(
                                        messages = cause.messages,
                                    ),
                                )
                            }

                            is Error.DriverBlacklistedError -> {
                                Result.Failure(
                                    error = Error.DriverBlacklistedError()
                                )
                            }

                            else -> {
                                Result.Failure(
                                    error = Error.PoorConnectionError(it)
                                )
                            }
                        }
                    }

                    is CancellationException -> {
                        Result.Failure(
                            error = Error.CancelledJobError,
                        )
                    }

                    else -> {
                        // Any Throwable not listed above becomes a ServerError with no explicit
                        // code, for example one raised while parsing the JSON.
                        Result.Failure(
                            error = Error.ServerError(
                                message = "A network error has occurred",
                                cause = it,
                            ),
                        )
                    }
                }
            },
        )
    }

    /**
     * Reads the account from GET v1/accounts, which takes no parameters, and parses it with
     * JsonResponseToCarrierAccount.
     */
    override suspend fun getCarrierAccount(): Result<CarrierAccountEntity> {
        return kotlin.runCatching {
            val serviceAPI = serviceProvider.getService()
            JsonResponseToCarrierAccount.mapFrom(
                serviceAPI.getCarrierAccount(),
            )
        }.fold(
            onSuccess = {
                it
            },
            onFailure = {
                it.printStackTrace()
                when (it) {
                    is SocketTimeoutException, is UnknownHostException -> {
                        Result.Failure(error = Error.PoorConnectionError(it))
                    }

                    is SessionExpiredException -> {
                        Result.Failure(
                            error = Error.SessionExpiredError(
                                cause = it,
                            )
                        )
                    }

                    is FirewallException -> {
                        Result.Failure(
                            error = Error.ServerError(
                                code = it.response.code,
                                message = "Firewall rule block",
                                cause = it,
                                info = it.info,
                            ),
                        )
                    }

                    is IOException -> {
                        when (val cause = it.cause) {
                            is SessionExpiredException -> {
                                Result.Failure(
                                    error = Error.SessionExpiredError(
                                        cause = it,
                                    ),
                                )
                            }

                            is Error.TwoFaError -> {
                                Result.Failure(
                                    error = Error.TwoFaError(
                                        source = cause.source,
                                    ),
                                )
                            }

                            is Error.RemoteError -> {
                                Result.Failure(
                                    error = Error.RemoteError(
                                        messages = cause.messages,
                                    ),
                                )
                            }

                            is Error.DriverBlacklistedError -> {
                                Result.Failure(
                                    error = Error.DriverBlacklistedError()
                                )
                            }

                            else -> {
                                // Reached for a null cause as well as for any cause that is not
                                // one of the three domain errors.
                                Result.Failure(
                                    error = Error.PoorConnectionError(it)
                                )
                            }
                        }
                    }

                    is CancellationException -> {
                        Result.Failure(
                            error = Error.CancelledJobError,
                        )
                    }

                    else -> {
                        Result.Failure(
                            error = Error.ServerError(
                                message = "A network error has occurred",
                                cause = it,
                            ),
                        )
                    }
                }
            },
        )
    }

    /**
     * Same request and mapper as getAllPaymentMethods, but with context "checkout", so the two
     * lists differ only in what the server returns for each context.
     */
    override suspend fun getCheckoutPaymentMethods(): Result<List<PaymentMethodEntity>> {
        return try {
            JsonResponseToPaymentMethods
                .mapFrom(serviceProvider.getService().getAll("checkout"))
        } catch (t: Throwable) {
            t.printStackTrace()
            // Uses the imported short error names. The branches and their order are the same as in
            // the methods above.
            when (t) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(PoorConnectionError(t))
                is SessionExpiredException -> Result.Failure(SessionExpiredError(t))
                is FirewallException -> Result.Failure(
                    ServerError(
                        code = t.response.code,
                        message = "Firewall rule block",
                        cause = t,
                        info = t.info
                    )
                )
                is IOException -> {
                    when (val cause = t.cause) {
                        is SessionExpiredException -> Result.Failure(SessionExpiredError(t))
                        is TwoFaError -> Result.Failure(TwoFaError(cause.source))
                        is RemoteError -> Result.Failure(RemoteError(messages = cause.messages))
                        is DriverBlacklistedError -> Result.Failure(DriverBlacklistedError())
                        else -> Result.Failure(PoorConnectionError(t))
                    }
                }
                is CancellationException -> Result.Failure(CancelledJobError)
                else -> Result.Failure(ServerError(message = "A network error has occurred", cause = t))
            }
        }
    }

    /**
     * Lists external bank accounts from GET v1/external_bank_accounts.
     * JsonResponseToExternalBankAccounts produces the list result.
     */
    override suspend fun getExternalBankAccounts(): Result<List<ExternalBankAccountEntity>> {
        return try {
            JsonResponseToExternalBankAccounts
                .mapFrom(serviceProvider.getService().getExternalBankAccounts())
        } catch (t: Throwable) {
            t.printStackTrace()
            when (t) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(PoorConnectionError(t))
                is SessionExpiredException -> Result.Failure(SessionExpiredError(t))
                is FirewallException -> Result.Failure(
                    ServerError(
                        code = t.response.code,
                        message = "Firewall rule block",
                        cause = t,
                        info = t.info
                    )
                )
                is IOException -> {
                    when (val cause = t.cause) {
                        is SessionExpiredException -> Result.Failure(SessionExpiredError(t))
                        is TwoFaError -> Result.Failure(TwoFaError(cause.source))
                        is RemoteError -> Result.Failure(RemoteError(messages = cause.messages))
                        is DriverBlacklistedError -> Result.Failure(DriverBlacklistedError())
                        else -> Result.Failure(PoorConnectionError(t))
                    }
                }
                is CancellationException -> Result.Failure(CancelledJobError)
                else -> Result.Failure(ServerError(message = "A network error has occurred", cause = t))
            }
        }
    }

    /**
     * Fetches one page of activity for a carrier's funding account. MsaTransactionsPagingSource
     * calls it with its page number and load size.
     */
    override suspend fun getMsaActivityById(
        carrierId: String?,
        fundingAccountCode: String?,
        page: Int?,
        pageSize: Int?
    ): Result<MsaActivityResponse> {
        return try {
            // Arguments are passed on untouched, and pageSize is sent as per_page. Retrofit leaves
            // out a null @Query value, so a null page or pageSize sends no parameter. A null
            // carrierId or fundingAccountCode is rejected by Retrofit's @Path handling with an
            // IllegalArgumentException, which the fallback branch reports as ServerError.
            JsonResponseToCashActivity.mapFrom(
                serviceProvider.getService()
                    .getMsaActivity(
                        carrierId = carrierId,
                        fundingAccountCode = fundingAccountCode,
                        page = page,
                        perPage = pageSize
                    )
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            when (t) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(PoorConnectionError(t))
                is SessionExpiredException -> Result.Failure(SessionExpiredError(t))
                is FirewallException -> Result.Failure(
                    ServerError(
                        code = t.response.code,
                        message = "Firewall rule block",
                        cause = t,
                        info = t.info
                    )
                )
                is IOException -> {
                    when (val cause = t.cause) {
                        is SessionExpiredException -> Result.Failure(SessionExpiredError(t))
                        is TwoFaError -> Result.Failure(TwoFaError(cause.source))
                        is RemoteError -> Result.Failure(RemoteError(messages = cause.messages))
                        is DriverBlacklistedError -> Result.Failure(DriverBlacklistedError())
                        else -> Result.Failure(PoorConnectionError(t))
                    }
                }
                is CancellationException -> Result.Failure(CancelledJobError)
                else -> Result.Failure(ServerError(message = "A network error has occurred", cause = t))
            }
        }
    }

    /**
     * Fetches a single payment method by id from v1/payment_methods/{id}, a different API version
     * from the v3 list endpoint.
     */
    override suspend fun getPaymentMethod(id: String): Result<PaymentMethodEntity> {
        return try {
            JsonResponseToPaymentMethod.mapFrom(serviceProvider.getService().get(id))
        } catch (e: Throwable) {
            e.printStackTrace()

            // Order: the two connection exceptions, then session expiry, then the firewall, then
            // any other IOException judged by its cause, then cancellation, then everything else.
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Result.Failure(Error.PoorConnectionError(e))
                }
                is SessionExpiredException -> {
                    Result.Failure(Error.SessionExpiredError(e))
                }
                is FirewallException -> {
                    Result.Failure(
                        Error.ServerError(
                            code = e.response.code,
                            message = "Firewall rule block",
                            cause = e,
                            info = e.info
                        )
                    )
                }
                is IOException -> {
                    when (val cause = e.cause) {
                        is SessionExpiredException -> {
                            Result.Failure(Error.SessionExpiredError(e))
                        }
                        is Error.TwoFaError -> {
                            Result.Failure(
                                Error.TwoFaError(source = cause.source)
                            )
                        }
                        is Error.RemoteError -> {
                            Result.Failure(
                                Error.RemoteError(
                                    messages = cause.messages
                                )
                            )
                        }
                        is Error.DriverBlacklistedError -> {
                            Result.Failure(Error.DriverBlacklistedError())
                        }
                        else -> {
                            Result.Failure(Error.PoorConnectionError(e))
                        }
                    }
                }
                is CancellationException -> {
                    Result.Failure(Error.CancelledJobError)
                }
                else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = e))
            }
        }
    }

    override suspend fun getStatements(showCardStatements: Boolean): Result<List<StatementEntity>> {
        return try {
            // getServerHost() is called inside the try, so a failure there is classified like a
            // request failure. JsonResponseToStatements is then constructed with the host.
            val host = serviceProvider.getServerHost()

            // A showCardStatements of true asks for account_type=charge, and false asks for
            // deposit.
            JsonResponseToStatements(host)
                .mapFrom(
                    serviceProvider.getService()
                        .getStatements(if (showCardStatements) "charge" else "deposit")
                )
        } catch (e: Throwable) {
            e.printStackTrace()

            when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Result.Failure(Error.PoorConnectionError(e))
                }
                is SessionExpiredException -> {
                    Result.Failure(Error.SessionExpiredError(e))
                }
                is FirewallException -> {
                    Result.Failure(
                        Error.ServerError(
                            code = e.response.code,
                            message = "Firewall rule block",
                            cause = e,
                            info = e.info
                        )
                    )
                }
                is IOException -> {
                    when (val cause = e.cause) {
                        is SessionExpiredException -> {
                            Result.Failure(Error.SessionExpiredError(e))
                        }
                        is Error.TwoFaError -> {
                            Result.Failure(
                                Error.TwoFaError(source = cause.source)
                            )
                        }
                        is Error.RemoteError -> {
                            Result.Failure(
                                Error.RemoteError(
                                    messages = cause.messages
                                )
                            )
                        }
                        is Error.DriverBlacklistedError -> {
                            Result.Failure(Error.DriverBlacklistedError())
                        }
                        else -> {
                            Result.Failure(Error.PoorConnectionError(e))
                        }
                    }
                }
                is CancellationException -> {
                    Result.Failure(Error.CancelledJobError)
                }
                else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = e))
            }
        }
    }

    /**
     * Triggers a manual payment with POST v1/accounts/{account_id}/manual_payments. Only the
     * account id is sent, with no amount.
     */
    override suspend fun makePayment(accountId: String): Result<Boolean> {
        return try {
            JsonBooleanResponseMapper.mapFrom(serviceProvider.getService().makePayment(accountId))
        } catch (e: Throwable) {
            e.printStackTrace()

            when (e) {
                is SocketTimeoutException, is UnknownHostException -> {
                    Result.Failure(Error.PoorConnectionError(e))
                }
                is SessionExpiredException -> {
                    Result.Failure(Error.SessionExpiredError(e))
                }
                is FirewallException -> {
                    Result.Failure(
                        Error.ServerError(
                            code = e.response.code,
                            message = "Firewall rule block",
                            cause = e,
                            info = e.info
                        )
                    )
                }
                is IOException -> {
                    when (val cause = e.cause) {
                        is SessionExpiredException -> {
                            Result.Failure(Error.SessionExpiredError(e))
                        }
                        is Error.TwoFaError -> {
                            Result.Failure(
                                Error.TwoFaError(source = cause.source)
                            )
                        }
                        is Error.RemoteError -> {
                            Result.Failure(
                                Error.RemoteError(
                                    messages = cause.messages
                                )
                            )
                        }
                        is Error.DriverBlacklistedError -> {
                            Result.Failure(Error.DriverBlacklistedError())
                        }
                        else -> {
                            Result.Failure(Error.PoorConnectionError(e))
                        }
                    }
                }
                is CancellationException -> {
                    Result.Failure(Error.CancelledJobError)
                }
                else -> Result.Failure(Error.ServerError(message = "A network error has occurred", cause = e))
            }
        }
    }

    // Remote data source for payment methods; network failures are mapped to domain errors.
    override suspend fun saveLinkedBankAccount(params: SaveLinkedBankAccountParams): Result<PaymentMethodEntity> {
        return try {
            // Sends the three values as the JSON body of POST v1/plaid/items and parses the
            // resulting account with JsonResponseToBankAccount. The map's value type allows nulls,
            // so a null field goes into the map unchanged.
            JsonResponseToBankAccount.mapFrom(
                serviceProvider.getService().savePlaidItem(
                    HashMap<String, Any?>().apply {
                        // Request body keys are snake_case, and all three values come straight

                        // from params.
                        put("public_token", params.publicToken)
                        put("account_id", params.accountId)
                        put("verification_status", params.verificationStatus)
                    }
                )
            )
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // The firewall branch passes code and then message by position, followed by the named
            // cause and info.
            when (ex) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(PoorConnectionError(cause = ex))
                is SessionExpiredException -> Result.Failure(SessionExpiredError(ex))
                is FirewallException -> Result.Failure(
                    ServerError((ex as FirewallException).response.code,
                        "Firewall rule block",
                        cause = ex,
                        info = (ex as FirewallException).info)
                )
                is IOException -> {
                    // The cause is not bound to a variable here, so each branch reads ex.cause
                    // again and casts it to reach source or messages.
                    when (ex.cause) {
                        is SessionExpiredException -> Result.Failure(SessionExpiredError(ex))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError((ex.cause as Error.TwoFaError).source))
                        is Error.RemoteError -> Result.Failure(RemoteError(messages = (ex.cause as Error.RemoteError).messages))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(PoorConnectionError(cause = ex))
                    }
                }
                is CancellationException -> Result.Failure(CancelledJobError)
                else -> Result.Failure(ServerError(message = "A network error has occurred", cause = ex))
            }
        }
    }

    /**
     * PUTs {"item": {"active": true}} to v1/plaid/items/{id}. The value is always true, so this
     * call can only mark the item active.
     */
    override suspend fun updateLinkedBankAccount(id: String): Result<PaymentMethodEntity> {
        return try {
            JsonResponseToBankAccount.mapFrom(serviceProvider.getService().updatePlaidItem(
                id,
                HashMap<String, Any>().apply {
                    put("item",
                        HashMap<String, Boolean>().apply {
                            put("active", true)
                        },
                    )
                }
            ))
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // Classification is the same as in saveLinkedBankAccount, down to the positional
            // firewall arguments.
            when (ex) {
                is SocketTimeoutException, is UnknownHostException -> Result.Failure(PoorConnectionError(
                    cause = ex))
                is SessionExpiredException -> Result.Failure(SessionExpiredError(ex))
                is FirewallException -> Result.Failure(
                    ServerError((ex as FirewallException).response.code,
                        "Firewall rule block",
                        cause = ex,
                        info = (ex as FirewallException).info)
                )
                is IOException -> {
                    when (ex.cause) {
                        is SessionExpiredException -> Result.Failure(SessionExpiredError(ex))
                        is Error.TwoFaError -> Result.Failure(Error.TwoFaError((ex.cause as Error.TwoFaError).source))
                        is Error.RemoteError -> Result.Failure(RemoteError(messages = (ex.cause as Error.RemoteError).messages))
                        is Error.DriverBlacklistedError -> Result.Failure(Error.DriverBlacklistedError())
                        else -> Result.Failure(PoorConnectionError(cause = ex))
                    }
                }
                is CancellationException -> Result.Failure(CancelledJobError)
                else -> Result.Failure(ServerError(message = "A network error has occurred", cause = ex))
            }
        }
    }

    /**
     * Remote data source for payment methods. Calls the payment methods API and
     * maps its outcomes, including failures, to domain results.
     */
    override suspend fun updateLinkedBankAccountItem(params: UpdateBankAccountItemParams): Result<PaymentMethodEntity> =
        runCatching {
            // PUTs {"item": {"verification_status": params.verificationStatus}} to the same
            // v1/plaid/items/{id} endpoint updateLinkedBankAccount uses. The two calls differ only
            // in the item field they send.
            JsonResponseToBankAccount.mapFrom(
                serviceProvider.getService().updatePlaidItem(
                    params.id,
                    hashMapOf(
                        "item" to hashMapOf("verification_status" to params.verificationStatus)
                    )
                )
            )
        }.onFailure {
            // runCatching returns kotlin.Result, not the imported domain Result. onFailure only
            // prints and passes it on, and fold then turns it into the domain Result.
            it.printStackTrace()
        }.fold(
            onSuccess = { it },
            onFailure = { throwable ->
                Result.Failure(
                    when (throwable) {
                        is SocketTimeoutException, is UnknownHostException -> Error.PoorConnectionError(throwable)
                        is SessionExpiredException -> Error.SessionExpiredError(throwable)
                        is FirewallException -> Error.ServerError(
                            code = throwable.response.code,
                            message = "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                        )
                        is IOException -> {
                            // Each branch yields a bare Error, and the enclosing Result.Failure
                            // wraps whichever one is chosen.
                            when (val cause = throwable.cause) {
                                is SessionExpiredException -> Error.SessionExpiredError(throwable)
                                is Error.TwoFaError -> Error.TwoFaError(cause.source)
                                is Error.RemoteError -> Error.RemoteError(messages = cause.messages)
                                is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                                else -> Error.PoorConnectionError(throwable)
                            }
                        }
                        is CancellationException -> Error.CancelledJobError
                        else -> Error.ServerError(
                            message = "A network error has occurred",
                            cause = throwable
                        )
                    }
                )
            }
        )

    override suspend fun verifyPaymentMethodCompatibility(id: String): Result<PaymentMethodCompatibilityEntity> =
        runCatching {
            // Asks v4/stripe/payment_methods/verify_reservation_compatibility about the id and
            // maps the reply to a compatibility entity.
            JsonResponseToPaymentMethodCompatibility.mapFrom(
                serviceProvider.getService().verifyPaymentMethodCompatibility(id)
            )
        }.onFailure {
            it.printStackTrace()
        }.fold(
            onSuccess = { response -> response },
            onFailure = { throwable ->
                Result.Failure(
                    when (throwable) {
                        is SocketTimeoutException, is UnknownHostException -> Error.PoorConnectionError(throwable)
                        is SessionExpiredException -> Error.SessionExpiredError(throwable)
                        is FirewallException -> Error.ServerError(
                            code = throwable.response.code,
                            message = "Firewall rule block",
                            cause = throwable,
                            info = throwable.info
                        )
                        is IOException -> {
                            // Same cause-based rules as updateLinkedBankAccountItem, written as
                            // bare Error values.
                            when (val cause = throwable.cause) {
                                is SessionExpiredException -> Error.SessionExpiredError(throwable)
                                is Error.TwoFaError -> Error.TwoFaError(cause.source)
                                is Error.RemoteError -> Error.RemoteError(messages = cause.messages)
                                is Error.DriverBlacklistedError -> Error.DriverBlacklistedError()
                                else -> Error.PoorConnectionError(throwable)
                            }
                        }
                        is CancellationException -> Error.CancelledJobError
                        else -> Error.ServerError(
                            message = "A network error has occurred",
                            cause = throwable
                        )
                    }
                )
            }
        )
}
