package com.brarilia.brarilia.checkout

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.base.EnvironmentManager
import com.brarilia.brarilia.checkout.viewmodel.SaveWithBankAccountViewModel
import com.brarilia.brarilia.checkout.viewmodel.usecasestore.SaveWithBankAccountStore
import com.brarilia.brarilia.directdebit.viewmodel.state.LinkedBankAccountState
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.usecase.SkipSaveWithBankAccountUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.user
import com.brarilia.brarilia.payment.Errors
import com.brarilia.brarilia.payment.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checkout's "save with a bank account" upsell links the account the bank's sign-in returned. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveWithBankTest {
    private var saved: Result<PaymentMethodEntity> = Result.Success(PaymentMethodEntity("ba_9", PaymentMethodType.BANK_ACCOUNT))
    private val sent = mutableListOf<SaveLinkedBankAccountParams>()
    private val synced = mutableListOf<String>()

    private val methods: PaymentMethodsRepository = fake(
        "saveLinkedBankAccount" to { args -> saved.also { sent += args[0] as SaveLinkedBankAccountParams } },
        "getAllPaymentMethods" to { synced += "methods"; Result.Success(emptyList<PaymentMethodEntity>()) }
    )
    /** A fresh upsell each time, as each checkout opens its own. */
    private fun upsell() = SaveWithBankAccountViewModel(
        SaveWithBankAccountStore(
            GetLinkBankAccountTokenUseCase(fake(), fake(), fake()),
            SaveBankAccountUseCase(methods),
            object : SimpleUseCase<UserEntity> { override suspend fun getResult() = Result.Success(user()).also { synced += "user" } },
            object : SimpleUseCase<Boolean> { override suspend fun getResult() = Result.Success(true).also { synced += "parameters" } },
            SyncAllPaymentMethodsUseCase(fake("setAndDeleteInTransaction" to { Result.Success(true) }), methods),
            SkipSaveWithBankAccountUseCase(fake())
        ),
        EnvironmentManager(ApplicationProvider.getApplicationContext()),
        Errors
    )

    private fun link(): LinkedBankAccountState? {
        val viewModel = upsell()
        viewModel.linkBankAccount("public-sandbox-1", "acc-1", "automatically_verified")
        idleUntil { viewModel.linkBankAccountState.value.let { it != null && it != LinkedBankAccountState.Loading } }
        return viewModel.linkBankAccountState.value
    }

    @Test
    fun theLinkedAccountIsSavedAndTheDriversDataRefreshed() {
        assertTrue(link() is LinkedBankAccountState.Success)
        assertEquals(SaveLinkedBankAccountParams("public-sandbox-1", "acc-1", verificationStatus = "automatically_verified"), sent.single())
        assertEquals(listOf("methods", "parameters", "user"), synced)
    }

    @Test
    fun aRefusedOrEmptyLinkFails() {
        saved = Result.Failure(Error.InternalError(message = "Account already linked"))
        assertEquals("Account already linked", (link() as LinkedBankAccountState.Failure).message)

        saved = Result.Success(PaymentMethodEntity("", PaymentMethodType.BANK_ACCOUNT))
        assertEquals(null, (link() as LinkedBankAccountState.Failure).message)
        assertTrue(synced.isEmpty())
    }
}
