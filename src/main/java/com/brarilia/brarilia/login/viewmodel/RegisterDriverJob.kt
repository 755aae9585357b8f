package com.brarilia.brarilia.login.viewmodel

import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-up form's account creation (signUpCoroutine) as the coroutine block that
 * SignUpValidationAction registers under "registerDriver".
 */
class RegisterDriverJob(
    private val viewModel: SignUpViewModel2,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val password: String,
    private val driverType: DriverTypeEntity,
    private val referralCode: String?,
    private val phoneNumber: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.signUpCoroutine(firstName, lastName, email, password, driverType, referralCode, phoneNumber)
}
