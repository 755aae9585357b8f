package com.brarilia.brarilia.domain

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation

/**
 * A repository that answers the named calls with the given functions of their arguments (the
 * continuation left out), runs the interface's own default members, and fails on anything else.
 */
inline fun <reified T : Any> fake(vararg calls: Pair<String, (List<Any?>) -> Any?>): T {
    val answers = calls.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val answer = answers[method.name]
        when {
            answer != null -> answer(args.orEmpty().filter { it !is Continuation<*> })
            method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *args.orEmpty())
            else -> throw AssertionError("unexpected call ${method.name}")
        }
    } as T
}

/** Global parameters by code; a code not given is a failed lookup. */
fun parameters(vararg values: Pair<String, Any>): ParametersRepository = fake(
    "getByCode" to { args ->
        values.toMap()[args[0]]?.let { Result.Success(ParameterEntity(id = "1", code = args[0] as String, value = it)) }
            ?: Result.Failure(Error.InternalError(message = "no parameter"))
    }
)

fun user(driverType: String = "company_driver", referral: String? = null, hasPurchased: Boolean = false) =
    UserEntity(email = "d@x.com", firstName = "Dana", lastName = "Lee", driverType = driverType,
        referral = referral, hasPurchased = hasPurchased)

val noUser: Result<UserEntity> = Result.Failure(Error.SessionExpiredError())
