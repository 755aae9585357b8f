package com.brarilia.brarilia.loadboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.FormTextWatcher
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.TapCancelQuote
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.base.dialog.DialogConfirmListener
import com.brarilia.brarilia.base.dialog.DialogMarker
import com.brarilia.brarilia.checkout.viewmodel.CallbackDispatcher
import com.brarilia.brarilia.databinding.ActivitySubmitQuoteBinding
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.DecimalInputFilter
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.ViewActionRunner
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.loadboard.viewmodel.QuoteViewModel

class SubmitQuoteActivity : BaseActivity(), DialogConfirmListener, DialogMarker {

    companion object

    private lateinit var binding: ActivitySubmitQuoteBinding

    private val analytics by lazy { AnalyticsManager.getInstance(this) }
    /**
     * Built on first use. NONE skips locking because it is only read on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[QuoteViewModel::class.java] }

    private lateinit var model: LoadUiModel
    var bookingIntent: BookingIntentEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitQuoteBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        setDefaultStatusBar()

        binding.sectionAmount.amount.apply {
            addTextChangedListener(FormTextWatcher(this))
            // Appends the decimal filter, so any filters already on the field are kept.
            filters += DecimalInputFilter()
            addTextChangedListener(PriceTextWatcher(this@SubmitQuoteActivity, binding, binding.sectionAmount))
            binding.sectionAmount.textClear.setDebouncedClick {
                binding.sectionAmount.amount.setText("")
            }
            // Cleared after the watchers are attached, so they also see the starting empty value.
            setText("")
        }

        binding.buttonSubmit.setDebouncedClick(ViewActionRunner(5, this, binding.sectionAmount))

        // Observed before the extras are checked, so the observer is registered even if the screen
        // then finishes.
        viewModel.bookingState.observe(this, Observer(CallbackDispatcher(this, 10)))

        // With no "load-model" extra the activity finishes and the offer views stay unfilled.
        model = intent?.extras?.getParcelable<LoadUiModel>("load-model") ?: return finish()

        binding.textCurrentOfferRate.text = model.formattedOfferRate
        binding.textCurrentRatePerMile.text = com.facebook.appevents.ml.f.b0(
            binding,
            R.string.title_price_per_mile,
            model.formattedRatePerMile
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        analytics.track(TapCancelQuote)

        finish()
        return super.onSupportNavigateUp()
    }

    override fun onConfirm() {
        // Until a booking intent is set, confirming returns nothing and keeps the screen open.
        val booking = bookingIntent ?: return
        setResult(Activity.RESULT_OK, Intent().putExtra("submit-quote-result", booking))
        finish()
    }
}
