package com.brarilia.brarilia.authentication

import com.brarilia.brarilia.authentication.viewmodel.launch
import com.brarilia.brarilia.domain.account.usecase.LogoutParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.user
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** An expired session asks for the dialog only while a user is stored, and the dialog logs out. */
class SessionEndTest {

    @Test
    fun `the dialog is asked for a stored user only, and logging out keeps the environment`() = runBlocking {
        fun session(stored: Result<Any>) = object : SimpleUseCase<Any> {
            override suspend fun getResult() = stored
        }
        assertEquals(true, session(Result.Success(user())).launch())
        assertEquals(false, session(Result.Failure(Error.SessionExpiredError())).launch())

        val logouts = mutableListOf<LogoutParams>()
        val logOut = object : ComplexUseCase<LogoutParams, Boolean> {
            override suspend fun getResult(params: LogoutParams): Result<Boolean> { logouts += params; return Result.Success(true) }
        }
        assertEquals(true, logOut.launch())
        assertEquals(listOf(LogoutParams(resetDefaultEnvironment = false)), logouts)
    }
}
