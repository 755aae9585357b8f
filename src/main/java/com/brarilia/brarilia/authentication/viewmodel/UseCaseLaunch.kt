package com.brarilia.brarilia.authentication.viewmodel

import com.brarilia.brarilia.domain.account.usecase.LogoutParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase

/** Runs the session lookup: true when a signed-in user is still stored. */
suspend fun SimpleUseCase<*>.launch(): Boolean = getResult() is Result.Success

/** Runs the log-out (keeping the chosen environment): true when it went through. */
suspend fun ComplexUseCase<LogoutParams, *>.launch(): Boolean = getResult(LogoutParams()) is Result.Success
