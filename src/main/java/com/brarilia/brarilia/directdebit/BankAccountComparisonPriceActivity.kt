/*
 * Shows a read-only price comparison for one truck stop, taken from a parcelable intent extra:
 * retail price, Brarilia price and Brarilia card price, each discount with its per-gallon saving.
 * onCreate sets the layout first so the later findViewById calls resolve, then sets up the
 * toolbar, status bar, dismiss button and price texts.
 */
package com.brarilia.brarilia.directdebit

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.showBackArrowButton
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

class BankAccountComparisonPriceActivity : BaseActivity() {

    /**
     * Callers put the TruckStopUIModel extra under this key when starting the activity.
     */
    companion object BundleParams {
        const val TRUCK_STOP = "truck-stop"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_account_price_comparison)
        setupToolbar()
        changeStatusBarColorWithLightTheme(getColor(R.color.white))
        setupActions()
        showTruckStopInfo()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Back handling runs first, and the result returned comes from the framework's
        // onNavigateUp.
        onBackPressed()
        return super.onNavigateUp()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        showBackArrowButton()
    }

    private fun setupActions() {
        // The !! throws at once if the layout lacks this view id.
        val buttonGotIt = findViewById<MaterialButton>(R.id.buttonGotIt)!!
        buttonGotIt.setDebouncedVibratedClickListener {
            finish()
        }
    }

    private fun showTruckStopInfo() {
        // Without the extra nothing is filled in, so the texts keep whatever the layout declares.
        getTruckStopFromParams()?.let { truckStop ->
            findViewById<AppCompatTextView>(R.id.textNormalPrice)!!.text = truckStop.retailPrice
            findViewById<AppCompatTextView>(R.id.textBrariliaPrice)!!.text = truckStop.brariliaPrice
            findViewById<AppCompatTextView>(R.id.textBrariliaPriceSaving)!!.text =
                getString(R.string.title_savings_per_gal, truckStop.getBrariliaPriceSaving())
            findViewById<AppCompatTextView>(R.id.textBrariliaCardPrice)!!.text = truckStop.brariliaCardPrice
            findViewById<AppCompatTextView>(R.id.textBrariliaCardPriceSaving)!!.text =
                getString(R.string.title_savings_per_gal, truckStop.getBrariliaCardPriceSaving())
        }
    }

    private fun getTruckStopFromParams(): TruckStopUIModel? {
        return intent?.extras?.getParcelable(TRUCK_STOP)
    }
}
