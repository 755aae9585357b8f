package com.brarilia.brarilia.payment

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.directdebit.BankAccountComparisonPriceActivity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import org.junit.Assert.assertEquals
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

    @Test
    fun theBrariliaSavingIsTheRetailPriceLessTheBrariliaPrice() {
        val stop = TruckStopUIModel(TruckStopEntity("ts-1", retailPrice = 3.999, brariliaPrice = 3.459), retailPrice = "\$4.00", brariliaPrice = "\$3.46")
        val intent = Intent(ApplicationProvider.getApplicationContext(), BankAccountComparisonPriceActivity::class.java)
            .putExtra(BankAccountComparisonPriceActivity.TRUCK_STOP, stop)
        val screen = Robolectric.buildActivity(BankAccountComparisonPriceActivity::class.java, intent).setup().get()
        // 4.00 - 3.46
        assertEquals(screen.getString(R.string.title_savings_per_gal, "54¢"), screen.findViewById<TextView>(R.id.textBrariliaPriceSaving)!!.text.toString())
    }
}
