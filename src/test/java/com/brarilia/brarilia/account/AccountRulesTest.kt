package com.brarilia.brarilia.account

import android.app.Application
import com.brarilia.brarilia.account.viewmodel.AccountEventType
import com.brarilia.brarilia.account.viewmodel.ChangePasswordLambda
import com.brarilia.brarilia.account.viewmodel.ChangePasswordViewModel
import com.brarilia.brarilia.account.viewmodel.CompleteProfileViewModel
import com.brarilia.brarilia.account.viewmodel.LanguageSelectorViewModel
import com.brarilia.brarilia.account.viewmodel.ReferralViewModel
import com.brarilia.brarilia.account.viewmodel.ResetPasswordViewModel
import com.brarilia.brarilia.account.viewmodel.dependencies.CompleteProfileDependencies
import com.brarilia.brarilia.account.viewmodel.dependencies.ReferralCodeDependencies
import com.brarilia.brarilia.account.viewmodel.state.DisabledState
import com.brarilia.brarilia.account.viewmodel.state.EnabledState
import com.brarilia.brarilia.account.viewmodel.state.InfoMessageState
import com.brarilia.brarilia.account.viewmodel.state.LanguagesState
import com.brarilia.brarilia.account.viewmodel.state.ReferralSavedState
import com.brarilia.brarilia.account.viewmodel.state.ResetPasswordSuccessState
import com.brarilia.brarilia.account.viewmodel.state.SuccessMessageState
import com.brarilia.brarilia.account.viewmodel.state.UpdateLanguageState
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.data.account.datasource.remote.mapper.UserDataParamsToMap
import com.brarilia.brarilia.domain.account.entity.CompleteProfileStateEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.ChangePasswordUserUseCase
import com.brarilia.brarilia.domain.account.usecase.DeleteReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.GetLanguagesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetReferralCodeUseCase
import com.brarilia.brarilia.domain.account.usecase.LogoutParams
import com.brarilia.brarilia.domain.account.usecase.ResetUserPasswordUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveReferralCodeUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.DismissCompleteProfileUpsellUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCompleteProfileUpsellAvailabilityUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveCompleteProfileUpsellDismissalDateUseCase
import com.brarilia.brarilia.domain.user
import com.brarilia.brarilia.login.MessageReporter
import com.brarilia.brarilia.login.await
import com.brarilia.brarilia.settings.event.AccountDeletedEvent
import com.brarilia.brarilia.settings.event.SettingsEventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the account jobs rest on, through their view models and use cases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRulesTest {

    private fun accounts(vararg calls: Pair<String, (List<Any?>) -> Any?>) = fake<AccountRepository>(*calls)

    @Test
    fun resetPasswordSendsTheEmailedTokenAndReportsTheServersRefusal() {
        var sent: List<Any?> = emptyList()
        val ok = ResetPasswordViewModel(ResetUserPasswordUseCase(accounts("resetPassword" to { sent = it; Result.Success(true) })), MessageReporter)
        ok.token = "reset-token-1"
        ok.onResetPasswordSubmitButtonClicked("new-password", "new-password")
        assertEquals(ResetPasswordSuccessState, ok.stateLiveData.await { it == ResetPasswordSuccessState })
        assertEquals(listOf("reset-token-1", "new-password"), sent)

        val refused = ResetPasswordViewModel(
            ResetUserPasswordUseCase(accounts("resetPassword" to { Result.Failure(Error.RemoteError(422, messages = listOf("Token expired"))) })),
            MessageReporter
        )
        refused.token = "old-token"
        refused.onResetPasswordSubmitButtonClicked("new-password", "new-password")
        assertEquals("Token expired", (refused.stateLiveData.await { it is SuccessMessageState } as SuccessMessageState).message)
    }

    @Test
    fun changePasswordOutcomesAndAnExpiredSessionSignsOut() = runBlocking<Unit> {
        var signedOut = false
        val logout = object : ComplexUseCase<LogoutParams, Boolean> {
            override suspend fun getResult(params: LogoutParams): Result<Boolean> { signedOut = true; return Result.Success(true) }
        }
        fun viewModel(answer: Result<Boolean>) =
            ChangePasswordViewModel(ChangePasswordUserUseCase(accounts("changePassword" to { answer })), logout, MessageReporter)

        val ok = viewModel(Result.Success(true))
        ChangePasswordLambda("old-pass", "new-pass-1", "new-pass-1", ok)()
        assertEquals(AccountEventType.USER_ACCOUNT_UPDATED, ok.resultLiveData.await()!!.state)

        val wrong = viewModel(Result.Failure(Error.RemoteError(422, messages = listOf("Current password is invalid"))))
        ChangePasswordLambda("bad-pass", "new-pass-1", "new-pass-1", wrong)()
        assertEquals(AccountEventType.USER_ACCOUNT_ERROR, wrong.resultLiveData.await()!!.state)
        assertTrue(!signedOut)

        // The server's 622 is an expired session: the user is signed out and the screens hear of it.
        val events = mutableListOf<Any>()
        SettingsEventBus.observable.observeForever { events += it }
        val expired = viewModel(Result.Failure(Error.ServerError(622)))
        ChangePasswordLambda("old-pass", "new-pass-1", "new-pass-1", expired)()
        assertEquals(AccountEventType.SESSION_EXPIRED, expired.resultLiveData.await()!!.state)
        assertTrue(signedOut)
        SettingsEventBus.observable.await { events.contains(AccountDeletedEvent) }
    }

    @Test
    fun languageChoiceIsSentAsTheDriversLanguage() {
        val handler = object : ErrorHandler {
            override fun handle(error: Error) = ErrorHandler.ErrorModel(error.message ?: "failed")
        }
        var sent: UserDataParams? = null
        val update = object : ComplexUseCase<UserDataParams, UserEntity> {
            override suspend fun getResult(params: UserDataParams): Result<UserEntity> {
                sent = params
                return Result.Success(user())
            }
        }
        fun languages(list: List<String>) = GetLanguagesUseCase(fake<SessionRepository>("getLanguages" to { Result.Success(list) }))

        val none = LanguageSelectorViewModel(languages(emptyList()), update, handler)
        none.loadLanguages()
        assertTrue(none.languagesState.await() is LanguagesState.Failure)

        val viewModel = LanguageSelectorViewModel(languages(listOf("English", "Español")), update, handler)
        viewModel.loadLanguages()
        assertEquals(listOf("English", "Español"), (viewModel.languagesState.await() as LanguagesState.Found).languages)
        viewModel.updateUserLanguage("Español")
        assertEquals("Español", (viewModel.updateLanguageState.await { it is UpdateLanguageState.Success } as UpdateLanguageState.Success).language)
        assertEquals(mapOf("language" to "Español"), UserDataParamsToMap.mapFrom(sent!!)["driver"])
    }

    @Test
    fun completeProfileAsksOnlyForWhatIsMissingAndReferralCodesAreSaved() {
        val profile = CompleteProfileViewModel(
            CompleteProfileDependencies(
                GetCompleteProfileUpsellAvailabilityUseCase(fake(), fake()),
                object : ComplexUseCase<UserDataParams, UserEntity> {
                    override suspend fun getResult(params: UserDataParams): Result<UserEntity> = Result.Success(user())
                },
                SaveCompleteProfileUpsellDismissalDateUseCase(fake()),
                DismissCompleteProfileUpsellUseCase(fake())
            ),
            MessageReporter
        )
        profile.profileState.value = CompleteProfileStateEntity.USDOT
        profile.carrierName = "Acme Freight"
        profile.refreshSubmitState()
        assertEquals(DisabledState, profile.buttonState.await())
        profile.usDotNumber = "1234567"
        profile.refreshSubmitState()
        assertEquals(EnabledState, profile.buttonState.await { it == EnabledState })

        val stored = mutableMapOf<String, Any?>()
        val session = fake<SessionRepository>(
            "setReferralCode" to { stored["code"] = it[0]; if (it[0] == "BAD") Result.Failure(Error.InternalError(message = "Invalid code")) else Result.Success(true) }
        )
        val referral = ReferralViewModel(ReferralCodeDependencies(SaveReferralCodeUseCase(session), GetReferralCodeUseCase(session), DeleteReferralCodeUseCase(session), MessageReporter))
        referral.saveReferralCode("FRIEND10")
        assertEquals(ReferralSavedState, referral.saveStatus.await { it == ReferralSavedState })
        assertEquals("FRIEND10", stored["code"])
        referral.saveReferralCode("BAD")
        assertEquals("Invalid code", (referral.saveStatus.await { it is InfoMessageState } as InfoMessageState).message)
    }
}
