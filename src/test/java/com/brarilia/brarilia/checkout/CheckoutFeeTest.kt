package com.brarilia.brarilia.checkout

import android.app.Application
import com.brarilia.brarilia.whileLooping
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.fragment.CheckoutFeeFragment
import com.brarilia.brarilia.checkout.viewmodel.CreditCardFeeViewModel
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.reservations.usecase.GetCreditCardFeeUseCase
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** J64: the card-fee explainer shows the backend's surcharge parameter and closes on "Got it". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutFeeTest {
    private val backend = StandInBackend.start()
    private val app = AppData(ApplicationProvider.getApplicationContext())

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theExplainerShowsTheSurchargeOfTheDriversParameters() {
        whileLooping { app.logIn.getResult(UserLoginParams("driver@example.com", "diesel-2024")) }
        startKoin { modules(module { viewModel { CreditCardFeeViewModel(GetCreditCardFeeUseCase(app.parameters)) } }) }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.setContentView(FrameLayout(activity))
        val dialog = CheckoutFeeFragment()
        dialog.show(activity.supportFragmentManager, "CreditCardFeeDialog")
        activity.supportFragmentManager.executePendingTransactions()

        val text = dialog.requireView().findViewById<TextView>(R.id.text)!!
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (text.text.isNotEmpty()) return@repeat
            Thread.sleep(10)
        }
        assertEquals(activity.getString(R.string.title_credit_card_fee_example, "2.5%"), text.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's 500 ms throttle
        dialog.requireView().findViewById<TextView>(R.id.button_got_it)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
