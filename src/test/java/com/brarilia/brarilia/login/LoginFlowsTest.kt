package com.brarilia.brarilia.login

import android.app.Application
import com.brarilia.brarilia.domain.account.entity.PreregisteredUserEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.FieldCheckError
import com.brarilia.brarilia.domain.account.usecase.GetAllDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverRangeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetPreRegisteredUserUseCase
import com.brarilia.brarilia.domain.account.usecase.GetReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDriverTypeUseCase
import com.brarilia.brarilia.domain.account.usecase.SavePreRegisteredUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveUserUseCase
import com.brarilia.brarilia.domain.account.usecase.SignUpErrorStates
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetOnBoardingVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPartialSignUpStageUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralSourcesVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.UpdatePartialSignUpStageUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetProductEntity
import com.brarilia.brarilia.analytics.fraud.CompositeFraudTracker
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.magictokens.repository.MagicTokensRepository
import com.brarilia.brarilia.domain.magictokens.repository.params.LoginLinkParams
import com.brarilia.brarilia.domain.magictokens.usecase.RequestMagicLinkLoginUseCase
import com.brarilia.brarilia.domain.notifications.usecase.GetPushNotificationTokenUseCase
import com.brarilia.brarilia.domain.notifications.usecase.UpdatePushNotificationTokenUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetTruckFuelParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdatePaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.twofaverification.repository.TwoFaRepository
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity
import com.brarilia.brarilia.login.viewmodel.MagicLinkLoginViewModel
import com.brarilia.brarilia.login.viewmodel.RequestPasswordResetCoroutine
import com.brarilia.brarilia.login.viewmodel.RequestPasswordResetViewModel
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel
import com.brarilia.brarilia.login.viewmodel.UserExperienceViewModel
import com.brarilia.brarilia.login.viewmodel.dependencies.MagicLinkLoginDependencies
import com.brarilia.brarilia.login.viewmodel.dependencies.PartialSignUpDependencies
import com.brarilia.brarilia.login.viewmodel.dependencies.SignInDependencies
import com.brarilia.brarilia.login.viewmodel.state.ContactFormState
import com.brarilia.brarilia.login.viewmodel.state.InvalidIdentifierState
import com.brarilia.brarilia.login.viewmodel.state.LoginSentState
import com.brarilia.brarilia.login.viewmodel.state.PasswordResetCompleteState
import com.brarilia.brarilia.login.viewmodel.state.PasswordResetFailedState
import com.brarilia.brarilia.login.viewmodel.state.SignupSuccessState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Progressive sign-up, the magic link, the password reset and where a signed-in driver lands. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginFlowsTest {

    private fun <P, R> useCase(answer: (P) -> Result<R>) = object : ComplexUseCase<P, R> {
        override suspend fun getResult(params: P) = answer(params)
    }

    private val signedOut = object : SimpleUseCase<UserEntity> {
        override suspend fun getResult() = Result.Failure(Error.SessionExpiredError())
    }

    /** A session store that keeps the pre-registered user and the sign-up stage. */
    private class Session {
        var preRegistered: PreregisteredUserEntity? = null
        var stage = ProgressiveSignupStepEntity.FIRST_STAGE
        val repository = fake<SessionRepository>(
            "setPreRegisteredUser" to { args -> preRegistered = args[0] as PreregisteredUserEntity?; Result.Success(true) },
            "getPreRegisteredUser" to { Result.Success(preRegistered) },
            "setProgressiveSignupStep" to { args -> stage = args[0] as ProgressiveSignupStepEntity; Result.Success(true) },
            "getProgressiveSignupStep" to { Result.Success(stage) },
            "getReferralCode" to { Result.Success(null) },
            "getDriverRange" to { Result.Success(null) },
            "getUser" to { Result.Failure(Error.SessionExpiredError()) },
            "getWhatBringsYouHereParams" to { Result.Failure(Error.InternalError()) },
            "getPushNotificationsToken" to { Result.Success(null) },
            "getTruckFuelParams" to { Result.Failure(Error.InternalError()) },
        )
    }

    private fun signUpViewModel(session: Session, createUser: ComplexUseCase<UserDataParams, UserEntity>): SignUpViewModel {
        val account = fake<AccountRepository>()
        val experiments = fake<ExperimentsRepository>()
        val noCredentials = object : SimpleUseCase<Boolean> { override suspend fun getResult() = Result.Success(true) }
        return SignUpViewModel(
            PartialSignUpDependencies(
                getPartialSignUpStageUseCase = GetPartialSignUpStageUseCase(session.repository),
                getDriverTypeUseCase = GetDriverTypeUseCase(session.repository),
                saveDriverTypeUseCase = SaveDriverTypeUseCase(session.repository),
                getPreRegisteredUserUseCase = GetPreRegisteredUserUseCase(session.repository),
                savePreRegisteredUserUseCase = SavePreRegisteredUserUseCase(session.repository),
                getReferralCodeUseCase = GetReferralCodeUseCase(session.repository),
                updatePartialSignUpStageUseCase = UpdatePartialSignUpStageUseCase(session.repository),
                createUserUseCase = createUser,
                updateUserNotificationTokenUseCase = UpdatePushNotificationTokenUseCase(account, session.repository),
                getPushNotificationTokenUseCase = GetPushNotificationTokenUseCase(session.repository),
                getPaymentCredentialsUseCase = noCredentials,
                getOnBoardingVariantUseCase = GetOnBoardingVariantUseCase(session.repository, experiments),
                saveNotificationSettingUseCase = useCase { Result.Success(true) },
                getDriverRangeUseCase = GetDriverRangeUseCase(session.repository),
                authRequirementsUseCase = AuthRequirementsUseCase(fake<TwoFaRepository>(), signedOut),
                getAllDriverTypesUseCase = GetAllDriverTypesUseCase(account),
                getWhatBringsYouHereParamsUseCase = GetWhatBringsYouHereParamsUseCase(session.repository),
                getReferralSourcesVariantUseCase = GetReferralSourcesVariantUseCase(experiments),
                getTruckFuelParamsUseCase = GetTruckFuelParamsUseCase(session.repository),
                whatBringsYouHereUseCase = GetWhatBringsYouHereParamsUseCase(session.repository),
                updatePaymentSelectionStateUseCase = UpdatePaymentSelectionStateUseCase(session.repository),
                getUserAuthenticationForZendeskUseCase = useCase { Result.Success(UserAuthenticationForZendeskEntity("jwt")) },
                errorManager = MessageReporter,
                fraudAnalytics = CompositeFraudTracker(emptyList()),
            )
        )
    }

    @Test
    fun `progressive sign-up keeps the first stage, opens the second and creates the account from both`() {
        val session = Session()
        var sent: UserDataParams? = null
        val viewModel = signUpViewModel(session, useCase { params ->
            sent = params
            Result.Success(UserEntity(email = params.email!!, firstName = params.firstName!!, lastName = params.lastName!!, driverType = "other"))
        })
        viewModel.partialSignUpStage.observeForever { }
        viewModel.firstName = "Dana"
        viewModel.lastName = "Lee"
        viewModel.email = "dana@fleet.com"

        runBlocking { viewModel.saveFirstStage() }
        assertEquals(ProgressiveSignupStepEntity.SECOND_STAGE, viewModel.partialSignUpStage.await())

        viewModel.password = "long enough"
        viewModel.phone = "5551234567"
        runBlocking { viewModel.signUp() }
        assertEquals(UserDataParams(firstName = "Dana", lastName = "Lee", email = "dana@fleet.com",
            password = "long enough", driverType = "not_set", phone = "5551234567", driverRange = "unknown"), sent)
        val success = viewModel.loginState.await { it is SignupSuccessState } as SignupSuccessState
        assertEquals("Dana Lee", success.user.fullName)
        assertEquals("jwt", success.user.jwtForZendesk)
    }

    @Test
    fun `an e-mail the server refuses sends the driver back to the first stage`() {
        val session = Session().apply { preRegistered = PreregisteredUserEntity("Dana", "Lee", "dana@fleet") }
        val viewModel = signUpViewModel(session, useCase {
            Result.Failure(Error.BusinessLogicError(SignUpErrorStates.DataNotValid(listOf(FieldCheckError.Email("is not a valid email")))))
        })
        viewModel.email = "dana@fleet"
        session.stage = ProgressiveSignupStepEntity.SECOND_STAGE

        runBlocking { viewModel.signUp() }
        assertEquals(ProgressiveSignupStepEntity.FIRST_STAGE, session.stage)
        val form = viewModel.loginState.await() as ContactFormState
        assertEquals("Dana Lee" to "is not a valid email", form.name to form.message)
    }

    @Test
    fun `a magic link goes by text to the number's digits, and a word that is no e-mail asks for none`() {
        val requested = mutableListOf<LoginLinkParams>()
        val tokens = fake<MagicTokensRepository>("requestMagicToken" to { args -> requested += args[0] as LoginLinkParams; Result.Success(true) })
        val viewModel = MagicLinkLoginViewModel(MagicLinkLoginDependencies(RequestMagicLinkLoginUseCase(tokens), MessageReporter))

        viewModel.sendViaEmail("dana")
        assertEquals(InvalidIdentifierState, viewModel.state.value)

        viewModel.sendViaText("(555) 123-4567")
        assertEquals(LoginSentState, viewModel.state.await { it == LoginSentState })
        assertEquals(listOf(LoginLinkParams(phone = "5551234567")), requested)
    }

    @Test
    fun `a reset for an unknown driver reads as sent, other failures say why`() {
        fun reset(answer: Result<Boolean>): Any? {
            val viewModel = RequestPasswordResetViewModel(useCase { answer }, MessageReporter)
            runBlocking { RequestPasswordResetCoroutine(viewModel, "dana@fleet.com").invoke() }
            return viewModel.state.value.await()
        }
        assertEquals(PasswordResetCompleteState, reset(Result.Success(true)))
        assertEquals(PasswordResetCompleteState, reset(Result.Failure(Error.InternalError(message = "driver not found"))))
        val failed = reset(Result.Failure(Error.InternalError(message = "server unavailable")))
        assertEquals("server unavailable", (failed as PasswordResetFailedState).message)
    }

    @Test
    fun `after sign-in a fleet owner is a fleet manager, a member a company driver, anyone else independent`() {
        fun experience(fleet: Result<List<FleetInfoEntity>>): String = runBlocking {
            val fleets = fake<FleetRepository>(
                "getFleetList" to { fleet },
                "getFleetProducts" to { Result.Success(listOf(FleetProductEntity(1, 5, 5, "brarilia_card"))) },
            )
            val dependencies = SignInDependencies(
                saveUserUseCase = SaveUserUseCase(fake()),
                logInUserUseCase = useCase { Result.Failure(Error.InternalError()) },
                saveNotificationSettingUseCase = useCase { Result.Success(true) },
                getFuelCardFleetUseCase = GetFuelCardFleetUseCase(fleets),
                authRequirementsUseCase = AuthRequirementsUseCase(fake(), signedOut),
                getUserAuthenticationForZendeskUseCase = useCase { Result.Success(UserAuthenticationForZendeskEntity()) },
                errorManagerDelegate = MessageReporter,
                fraudAnalytics = CompositeFraudTracker(emptyList()),
            )
            UserExperienceViewModel(dependencies).fetchUserExperience().name
        }
        fun fleet(owner: Boolean) = Result.Success(listOf(FleetInfoEntity(id = 1, name = "Lee Freight", isOwner = owner)))
        assertEquals("Fleet manager", experience(fleet(owner = true)))
        assertEquals("Company driver", experience(fleet(owner = false)))
        assertEquals("Independent", experience(Result.Failure(Error.PoorConnectionError())))
    }
}
