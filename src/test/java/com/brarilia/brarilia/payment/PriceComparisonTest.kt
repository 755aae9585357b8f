package com.brarilia.brarilia.payment

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.directdebit.BankAccountComparisonPriceActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bank-link screen's "see an example" opens the card / bank / Brarilia card price comparison. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceComparisonTest {
    @Test
    fun theExampleComparisonOpensAndClosesOnGotIt() {
        // LinkBankAccountActivity's button starts it by class, with no truck stop.
        val intent = Intent(ApplicationProvider.getApplicationContext(), BankAccountComparisonPriceActivity::class.java)
        val screen = Robolectric.buildActivity(BankAccountComparisonPriceActivity::class.java, intent).setup().get()
        assertTrue(screen.findViewById<TextView>(R.id.textBrariliaTitle)!!.text.isNotBlank())
        tap(screen.findViewById<android.view.View>(R.id.buttonGotIt)!!)
        assertTrue(screen.isFinishing)
    }
}
