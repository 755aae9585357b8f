/*
 * Implements FleetRemoteDataSource on top of a Retrofit FleetApi that is obtained from the
 * injected provider. Each suspend method makes exactly one API call and passes the raw response to
 * a mapper, and that mapper produces the Result returned to the caller. Anything thrown by the
 * call, the mapping or the sorting lands in a catch block. That block prints the stack trace and
 * turns the throwable into a Result.Failure carrying a domain Error. Callers therefore get
 * failures as values rather than as exceptions. Only getMemberPurchaseList adds logic of its own:
 * it picks a fleet-wide or per-member endpoint and reorders the mapped list.
 */
package com.brarilia.brarilia.data.fleet.datasource.remote

import com.brarilia.brarilia.data.card.datasource.remote.mapper.JsonResponseToCard
import com.brarilia.brarilia.data.card.datasource.remote.mapper.JsonResponseToCardList
import com.brarilia.brarilia.data.checkout.datasource.remote.mapper.JsonResponseToFuelPurchases
import com.brarilia.brarilia.data.fleet.datasource.FleetRemoteDataSource
import com.brarilia.brarilia.data.fleet.datasource.remote.mapper.JsonResponseToFleet
import com.brarilia.brarilia.data.fleet.datasource.remote.mapper.JsonResponseToFleetList
import com.brarilia.brarilia.data.fleet.datasource.remote.mapper.JsonResponseToFleetProducts
import com.brarilia.brarilia.data.fleet.datasource.remote.mapper.JsonResponseToMember
import com.brarilia.brarilia.data.fleet.datasource.remote.mapper.JsonResponseToMembers
import com.brarilia.brarilia.data.fleet.datasource.remote.mapper.MemberToMap
import com.brarilia.brarilia.data.fleet.datasource.remote.mapper.MemberTransactionsParamsToMap
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.exception.FirewallException
import com.brarilia.brarilia.data.networking.exception.SessionExpiredException
import com.brarilia.brarilia.data.spendingreport.datasource.remote.mapper.JsonResponseToSpendingReport
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.MemberUpdateCardParams
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetProductEntity
import com.brarilia.brarilia.domain.fleet.usecase.params.MemberTransactionsParams
import com.brarilia.brarilia.domain.spendingreport.entity.SpendingReportEntity
import com.brarilia.brarilia.domain.spendingreport.params.ReportType

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * The provider is the only field and it is never reassigned, so no state carries over from one
 * call to the next. Every method is a single try expression: the last value of the try block is
 * the mapper's Result, and the last value of the catch block is a Result.Failure.
 */
class DefaultFleetRemoteDataSource(
    private val serviceProvider: RetrofitServiceProvider<FleetApi>
) : FleetRemoteDataSource {

    /**
     * The fleet name goes out as the only entry of a map body keyed "name". Whatever Result the
     * fleet mapper builds from the response is returned unchanged, including any Failure it
     * produces itself.
     */
    override suspend fun createFleet(fleetName: String): Result<FleetInfoEntity> = try {
        val response = serviceProvider.getService().createFleet(hashMapOf("name" to fleetName))
        JsonResponseToFleet().mapFrom(response)
    } catch (throwable: Throwable) {
        // This runs for every caught throwable before classification, so cancellations and mapping
        // errors are printed to standard error as well as network failures.
        throwable.printStackTrace()
        // The when takes the first matching branch, so the order matters. SocketTimeoutException
        // and UnknownHostException both extend IOException; if they came after the IOException
        // branch, they would be judged by their cause instead. For example, a failed DNS lookup
        // stops at the first branch and becomes PoorConnectionError, whatever its cause is.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                // An IOException is classified by its direct cause, looking down only one level. A
                // listed error wrapped inside another exception inside the IOException does not
                // match, and the call falls through to PoorConnectionError.
                if (throwable.cause is SessionExpiredException) {
                    // The outer IOException is wrapped, not its SessionExpiredException cause, so
                    // the original expiry sits one getCause step inside the error.
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    // Only the source of the wrapped TwoFaError is carried into a newly built one;
                    // the cast relies on the is-check just above on the same cause.
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    // A new RemoteError is built that keeps only the messages list of the wrapped
                    // one.
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    // A fresh instance is returned and nothing from the wrapped error is kept.
                    Error.DriverBlacklistedError()
                } else {
                    // An IOException with no cause, or with a cause outside the four listed types,
                    // is reported as a poor connection.
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        // Whichever branch matched, the catch block always ends here, so a failing call returns a
        // Failure value instead of throwing.
        Result.Failure(error)
    }

    /**
     * Only the member id is sent. The response goes through a newly constructed member mapper, the
     * same mapping that getMember, unfreezeMember and updateMember use.
     */
    override suspend fun freezeMember(id: Int): Result<FleetMemberEntity> = try {
        val response = serviceProvider.getService().freezeMember(id)
        JsonResponseToMember().mapFrom(response)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // A FirewallException becomes a ServerError carrying the status code from the exception's
        // response, its info object and a fixed message. The response code is read inside the
        // catch block, so that response must be present on the exception.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                if (throwable.cause is SessionExpiredException) {
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    Error.DriverBlacklistedError()
                } else {
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        Result.Failure(error)
    }

    /**
     * The id is passed straight to the getCards endpoint, and the card list mapper turns the
     * response into the returned Result.
     */
    override suspend fun getCardList(id: Int): Result<List<CardEntity>> = try {
        val response = serviceProvider.getService().getCards(id)
        val transactions = JsonResponseToCardList().mapFrom(response)
        transactions
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // Kotlin coroutine cancellation uses java.util.concurrent.CancellationException. A
        // coroutine cancelled while this call is suspended is therefore caught here and returned
        // as CancelledJobError rather than rethrown.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                if (throwable.cause is SessionExpiredException) {
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    Error.DriverBlacklistedError()
                } else {
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        Result.Failure(error)
    }

    /**
     * The fleet is fetched by id and goes through the same fleet mapper as createFleet, so both
     * return the same entity shape.
     */
    override suspend fun getFleetById(id: Int): Result<FleetInfoEntity> = try {
        val response = serviceProvider.getService().getFleetById(id)
        val fleet = JsonResponseToFleet().mapFrom(response)
        fleet
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // Anything that no branch matches, including an exception thrown inside the mapper,
        // becomes a ServerError with a generic message and the original throwable as its cause.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                if (throwable.cause is SessionExpiredException) {
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    Error.DriverBlacklistedError()
                } else {
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        Result.Failure(error)
    }

    /**
     * This call takes no arguments. The whole response is handed to the list mapper in one step,
     * and the call succeeds or fails as a whole.
     */
    override suspend fun getFleetList(): Result<List<FleetInfoEntity>> = try {
        val response = serviceProvider.getService().getFleets()
        val fleet = JsonResponseToFleetList().mapFrom(response)
        fleet
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // Session expiry is detected in two ways: a SessionExpiredException thrown directly, or
        // one sitting as the direct cause of an IOException. Both give SessionExpiredError.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                if (throwable.cause is SessionExpiredException) {
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    Error.DriverBlacklistedError()
                } else {
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        Result.Failure(error)
    }

    /**
     * The products mapper is called without constructing an instance, unlike the member and card
     * mappers, which are created on each call.
     */
    override suspend fun getFleetProducts(fleetId: Int): Result<List<FleetProductEntity>> = try {
        val response = serviceProvider.getService().getFleetProducts(fleetId)
        val products = JsonResponseToFleetProducts.mapFrom(response)
        products
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // A TwoFaError counts only when it is the direct cause of an IOException; there is no
        // top-level branch for it, so on its own it falls to the generic ServerError.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                if (throwable.cause is SessionExpiredException) {
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    Error.DriverBlacklistedError()
                } else {
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        Result.Failure(error)
    }

    /**
     * The spending report request takes the fleet id and a report type.
     */
    override suspend fun getFleetSpendingReport(id: Int, reportType: ReportType)
            : Result<SpendingReportEntity> = try {
        // The report type is sent as its id value, and the response goes through the spending
        // report mapper.
        val response = serviceProvider.getService().getSpendingReport(id, reportType.id)
        val expenditure = JsonResponseToSpendingReport.mapFrom(response)
        expenditure
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // A RemoteError wrapped in an IOException keeps its messages list. Any other data on it is
        // not copied into the new error.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                if (throwable.cause is SessionExpiredException) {
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    Error.DriverBlacklistedError()
                } else {
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        Result.Failure(error)
    }

    /**
     * The member is fetched by id. The returned Result is the mapper's own, so a mapping Failure
     * reaches the caller without passing through the table below.
     */
    override suspend fun getMember(id: Int): Result<FleetMemberEntity> = try {
        val response = serviceProvider.getService().getMember(id)
        val member = JsonResponseToMember().mapFrom(response)
        member
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // A DriverBlacklistedError cause is turned into a new, empty instance, so callers can test
        // the error type but get no detail from the original.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                if (throwable.cause is SessionExpiredException) {
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    Error.DriverBlacklistedError()
                } else {
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        Result.Failure(error)
    }

    /**
     * Both endpoints get the same query map, built from the full params; only the path arguments
     * differ.
     */
    override suspend fun getMemberPurchaseList(params: MemberTransactionsParams)
            : Result<List<TransactionEntity>> = try {
        // The mapper is created before the request is sent, so it exists even when the request
        // throws.
        val mapper = JsonResponseToFuelPurchases()
        // A member id of 0 means the whole fleet's transactions are requested
        val response = if(params.memberId == 0) {
            // In the fleet-wide case only fleetId goes in the path.
            serviceProvider.getService().getFleetTransactions(
                params.fleetId,
                MemberTransactionsParamsToMap.mapFrom(params)
            )
        } else {
            // In the per-member case both the fleet id and the member id go in the path.
            serviceProvider.getService().getMemberTransactions(
                params.fleetId,
                params.memberId,
                MemberTransactionsParamsToMap.mapFrom(params)
            )
        }
        // A successful list is sorted by transaction date, newest first. sortedWith is stable,
        // so entries with equal dates keep the order the server sent. A mapper Failure is
        // passed through unchanged.
        var transactions = when(val mapped = mapper.mapFrom(response)) {
            is Result.Success -> {
                // For example, transactions timed t1 < t2 < t3 that arrive as t1, t3, t2 leave as
                // t3, t2, t1. The mapped list is copied first, and sortedWith returns another new
                // list.
                Result.Success(mapped.data.toMutableList().sortedWith(TransactionDateDescendingComparator()))

            }
            is Result.Failure -> mapped
        }
        // Either the sorted Success or the mapper's own Failure is returned. A mapper Failure is
        // not printed, because the catch block runs only for thrown exceptions.
        transactions
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // An exception thrown by the comparator while sorting is also inside the try, and like any
        // other unmatched throwable it becomes a generic ServerError.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                if (throwable.cause is SessionExpiredException) {
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    Error.DriverBlacklistedError()
                } else {
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        Result.Failure(error)
    }

    /**
     * All members of the fleet with this id are fetched and mapped in one step by the list mapper.
     */
    override suspend fun getMembers(id: Int): Result<List<FleetMemberEntity>> = try {
        val response = serviceProvider.getService().getMembers(id)
        val members = JsonResponseToMembers().mapFrom(response)
        members
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // A SocketTimeoutException reaches its own branch before the IOException check, so a
        // timeout is reported as a poor connection whatever its cause.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                if (throwable.cause is SessionExpiredException) {
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    Error.DriverBlacklistedError()
                } else {
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        Result.Failure(error)
    }

    /**
     * The card is locked by its fleet id and card id from the params. The updated card the server
     * returns is mapped and returned.
     */
    override suspend fun lockMemberCard(params: MemberUpdateCardParams): Result<CardEntity> = try {
        val response = serviceProvider.getService().lockMemberCard(params.fleetId, params.cardId)
        val transactions = JsonResponseToCard().mapFrom(response)
        transactions
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // The IOException branch checks its causes in a fixed order: session expiry, then
        // two-factor, then remote, then driver blacklisted. The first match decides the error.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                if (throwable.cause is SessionExpiredException) {
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    Error.DriverBlacklistedError()
                } else {
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        Result.Failure(error)
    }

    /**
     * unfreezeMember is the counterpart of freezeMember: same id argument, same member mapper, and
     * the result of the mapping is returned directly.
     */
    override suspend fun unfreezeMember(id: Int): Result<FleetMemberEntity> = try {
        val response = serviceProvider.getService().unfreezeMember(id)
        JsonResponseToMember().mapFrom(response)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // CancellationException is not an IOException, so a cancellation never reaches the cause
        // inspection and always maps to CancelledJobError.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                if (throwable.cause is SessionExpiredException) {
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    Error.DriverBlacklistedError()
                } else {
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        Result.Failure(error)
    }

    /**
     * unlockMemberCard mirrors lockMemberCard: the same two ids, the same card mapper, only the
     * endpoint differs.
     */
    override suspend fun unlockMemberCard(params: MemberUpdateCardParams): Result<CardEntity> = try {
        val response = serviceProvider.getService().unlockMemberCard(params.fleetId, params.cardId)
        val transactions = JsonResponseToCard().mapFrom(response)
        transactions
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // A FirewallException is tested before the IOException branch, so it always gets its own
        // firewall ServerError.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                if (throwable.cause is SessionExpiredException) {
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    Error.DriverBlacklistedError()
                } else {
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        Result.Failure(error)
    }

    /**
     * The member's own id is the path argument. The entity is turned into the request body by
     * MemberToMap, and the server's copy of the member is mapped back.
     */
    override suspend fun updateMember(params: FleetMemberEntity): Result<FleetMemberEntity> = try {
        val response = serviceProvider.getService().updateMember(params.id, MemberToMap.mapFrom(params))
        val member = JsonResponseToMember().mapFrom(response)
        member
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // An exception thrown by MemberToMap while building the body is also caught here and
        // reported as a generic ServerError.
        val error = when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException -> Error.PoorConnectionError(throwable)
            is SessionExpiredException -> Error.SessionExpiredError(throwable)
            is FirewallException -> Error.ServerError(
                code = throwable.response.code,
                message = "Firewall rule block",
                cause = throwable,
                info = throwable.info
            )
            is IOException -> {
                if (throwable.cause is SessionExpiredException) {
                    Error.SessionExpiredError(throwable)
                } else if (throwable.cause is Error.TwoFaError) {
                    Error.TwoFaError((throwable.cause as Error.TwoFaError).source)
                } else if (throwable.cause is Error.RemoteError) {
                    Error.RemoteError(messages = (throwable.cause as Error.RemoteError).messages)
                } else if (throwable.cause is Error.DriverBlacklistedError) {
                    Error.DriverBlacklistedError()
                } else {
                    Error.PoorConnectionError(throwable)
                }
            }
            is CancellationException -> Error.CancelledJobError
            else -> Error.ServerError(
                message = "A network error has occurred",
                cause = throwable
            )
        }
        // The failure carries the classified error, and the raw exception stays reachable only
        // through the cause arguments the branches passed on.
        Result.Failure(error)
    }
}
