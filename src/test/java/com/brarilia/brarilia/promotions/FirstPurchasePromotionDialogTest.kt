package com.brarilia.brarilia.promotions

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.domain.account.entity.GuestUserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.GuestInfoParams
import com.brarilia.brarilia.domain.account.usecase.UpdateGuestInfoUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.promotions.entity.FirstPurchasePromotionEntity
import com.brarilia.brarilia.domain.promotions.entity.PromoInputType
import com.brarilia.brarilia.domain.promotions.entity.PromotionType
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.system.SystemRepository
import com.brarilia.brarilia.promotions.fragment.FirstPurchasePromotionDialog
import com.brarilia.brarilia.promotions.mapper.FirstPurchasePromotionToModel
import com.brarilia.brarilia.promotions.viewmodel.FirstPurchasePromotionViewModel
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J121: the first-purchase offer's form: a wrong e-mail is pointed out, a good one registers the guest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirstPurchasePromotionDialogTest {
    private val sent = mutableListOf<GuestInfoParams>()

    @After
    fun stop() = stopKoin()

    @Test
    fun aWrongEmailIsPointedOutAndAGoodOneRegistersTheGuest() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val guests = UpdateGuestInfoUseCase(
            fake<SystemRepository>("getDeviceIdentifier" to { Result.Success("device-1") }),
            fake<AccountRepository>("updateGuestInfo" to { args ->
                sent += args[1] as GuestInfoParams
                Result.Success(GuestUserEntity("7", "device-1", null, "pat@example.com", null, null, null, null, null, null, null))
            }),
            fake<SessionRepository>("getFavoriteRegions" to { Result.Success(emptyList<Any>()) }, "saveGuestUser" to { Result.Success(true) }),
        )
        startKoin {
            modules(module {
                viewModel {
                    FirstPurchasePromotionViewModel(object : ComplexUseCase<String, Boolean> {
                        override suspend fun getResult(params: String) = Result.Success(true)
                    }, guests, BaseErrorHandler(context))
                }
            })
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val promotion = FirstPurchasePromotionToModel.mapFrom(FirstPurchasePromotionEntity("WELCOME", 0.25, null,
            type = PromotionType.FIRST_TIME_PROMO, inputType = PromoInputType.EMAIL))
        val dialog = FirstPurchasePromotionDialog.newInstance(promotion)
        dialog.show(host.supportFragmentManager, FirstPurchasePromotionDialog.TAG)
        waitFor { dialog.viewBinding != null }
        val form = dialog.viewBinding!!.sectionPromo

        form.textInputEmail.editText!!.setText("pat@example")
        form.buttonDone.tap()
        waitFor { form.textInputEmail.error != null }
        assertEquals(context.getString(R.string.warning_wrong_email), form.textInputEmail.error.toString())
        assertTrue(sent.isEmpty())

        form.textInputEmail.editText!!.setText("pat@example.com")
        form.buttonDone.tap()
        waitFor { !dialog.isAdded }
        assertEquals("pat@example.com", sent.single().email)
    }
}
