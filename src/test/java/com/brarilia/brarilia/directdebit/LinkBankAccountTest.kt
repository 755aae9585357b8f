package com.brarilia.brarilia.directdebit

import android.app.Application
import com.brarilia.brarilia.whileLooping
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.data.payment.credentials.DefaultPaymentCredentialsRepository
import com.brarilia.brarilia.data.payment.credentials.remote.DefaultPaymentCredentialsRemoteDataSource
import com.brarilia.brarilia.data.payment.credentials.remote.PaymentCredentialsApi
import com.brarilia.brarilia.data.payment.methods.DefaultPaymentMethodsRepository
import com.brarilia.brarilia.data.payment.methods.remote.DefaultPaymentMethodsRemoteDataSource
import com.brarilia.brarilia.data.payment.methods.remote.PaymentMethodsApi
import com.brarilia.brarilia.directdebit.viewmodel.LinkBankAccountViewModel
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountStore
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveLinkBankAccountSkipDateUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SetLinkBankAccountModalSeenUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import com.brarilia.brarilia.payment.Errors
import com.brarilia.brarilia.payment.idleUntil
import com.brarilia.brarilia.payment.tap
import com.brarilia.host.BankSignInActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J83: the direct-debit entry screen links a bank account through the bank's sign-in, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkBankAccountTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val app = AppData(context)
    private val wallet = DefaultPaymentMethodsRepository(DefaultPaymentMethodsRemoteDataSource(app.service(PaymentMethodsApi::class.java, app.interceptor)))

    init {
        val credentials = DefaultPaymentCredentialsRepository(
            DefaultPaymentCredentialsRemoteDataSource(app.service(PaymentCredentialsApi::class.java, app.interceptor)))
        val user = object : SimpleUseCase<UserEntity> { override suspend fun getResult() = app.accounts.getUserData() }
        val parameters = object : SimpleUseCase<Boolean> { override suspend fun getResult() = Result.Success(true) }
        startKoin {
            modules(module {
                single<NetworkHelper> { NetworkHelper { MutableStateFlow<TwoFaState>(TwoFaState.Idle) } }
                single { AnalyticsManager(emptyList()) }
                single { EnvironmentManager(context) }
                viewModel {
                    LinkBankAccountViewModel(
                        LinkBankAccountStore(
                            GetLinkBankAccountTokenUseCase(app.session, app.accounts, credentials),
                            SaveBankAccountUseCase(wallet), user,
                            SetLinkBankAccountModalSeenUseCase(app.session), SaveLinkBankAccountSkipDateUseCase(app.session),
                            parameters, SyncAllPaymentMethodsUseCase(app.session, wallet)
                        ),
                        get(), Errors
                    )
                }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    private fun openAndTapLink(): LinkBankAccountActivity {
        val screen = Robolectric.buildActivity(LinkBankAccountActivity::class.java).setup().get()
        tap(screen.findViewById(R.id.button_link_bank_account)!!)
        return screen
    }

    @Test
    fun anOwnerSignsInAtTheBankAndTheAccountJoinsTheirPaymentMethods() {
        app.signIn("owner@example.com", "fleet-2024")
        val screen = openAndTapLink()
        idleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(screen).nextStartedActivityForResult
        val bank = Robolectric.buildActivity(BankSignInActivity::class.java, opened.intent).setup().get()
        bank.signIn()
        shadowOf(screen).receiveResult(opened.intent, shadowOf(bank).resultCode, shadowOf(bank).resultIntent)

        idleUntil { screen.isFinishing }
        assertEquals(LinkBankAccountSuccessfulActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val methods = (whileLooping { wallet.getAllPaymentMethods() } as Result.Success).data
        // The account the bank handed back is the driver's bank account now.
        assertTrue(methods.single { it.isBankAccount }.paymentMethodId.startsWith("acc-"))
    }

    @Test
    fun aDriverWithoutBankPermissionIsToldSoAndNoBankScreenOpens() {
        app.signIn()
        val screen = openAndTapLink()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).peekNextStartedActivityForResult())
        assertFalse(screen.isFinishing)
    }
}
