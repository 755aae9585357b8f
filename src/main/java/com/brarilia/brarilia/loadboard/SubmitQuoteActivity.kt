/*
 * Lets the driver type a quote amount for one load and send it, then returns the sent booking to
 * the screen that started it. onCreate wires the amount field, the submit button and the
 * bookingState observer, then reads the load from the intent to show its current offer and rate
 * per mile. State changes arrive in showBookingState, which stores the booking and shows a success
 * or try-again page. onConfirm, the DialogConfirmListener method, hands the stored booking back as
 * the result.
 */
package com.brarilia.brarilia.loadboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.TapCancelQuote
import com.brarilia.brarilia.analytics.TapSubmitQuoteEvent
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.base.dialog.AnimatedSuccessDialogFragment
import com.brarilia.brarilia.base.dialog.DialogConfirmListener
import com.brarilia.brarilia.base.dialog.DialogMarker
import com.brarilia.brarilia.base.dialog.TryAgainDialogFragment
import com.brarilia.brarilia.databinding.ActivitySubmitQuoteBinding
import com.brarilia.brarilia.domain.loadboard.entity.BookingIntentEntity
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.DecimalInputFilter
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.ViewActionRunner
import com.brarilia.brarilia.loadboard.state.BookingIntentState
import com.brarilia.brarilia.loadboard.state.BookingLoadingState
import com.brarilia.brarilia.loadboard.state.ErrorState2
import com.brarilia.brarilia.loadboard.viewmodel.QuoteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubmitQuoteActivity : BaseActivity(), DialogConfirmListener, DialogMarker {

    lateinit var binding: ActivitySubmitQuoteBinding

    /**
     * Both dependencies come from SubmitQuoteDependencyProvider by index and are built on first
     * use. The view model's lazy takes no lock, so its first read must happen on one thread, as
     * onCreate does on the main thread.
     */
    val analytics: AnalyticsManager by lazy { SubmitQuoteDependencyProvider(this, 0).invoke() as AnalyticsManager }
    val viewModel: QuoteViewModel by lazy(LazyThreadSafetyMode.NONE) { SubmitQuoteDependencyProvider(this, 1).invoke() as QuoteViewModel }

    lateinit var model: LoadUiModel
    /**
     * This stays null until a quote is sent, and onConfirm does nothing while it is null.
     */
    var bookingIntent: BookingIntentEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitQuoteBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        setDefaultStatusBar()

        binding.sectionAmount.amount.apply {
            // The watchers run in the order they are added, grouping first and then
            // PriceTextWatcher. The decimal filter is appended to the field's existing filters
            // rather than replacing them.
            addTextChangedListener(AmountGroupingWatcher(this))
            filters += DecimalInputFilter()
            addTextChangedListener(PriceTextWatcher(this@SubmitQuoteActivity, binding, binding.sectionAmount))
            binding.sectionAmount.clearButton.setDebouncedClick {
                TransferFundsClearAction(binding.sectionAmount, 0).invoke()
            }
            // Setting empty text after the watchers are attached runs them once on an empty field.
            setText("")
        }

        binding.buttonSubmit.setDebouncedClick(ViewActionRunner(5, this, binding.sectionAmount))

        viewModel.bookingState.observe(this) { showBookingState(it) }

        // finish() returns Unit, so a missing "load-model" extra ends the screen and leaves
        // onCreate before the rate texts are set.
        model = intent?.extras?.getParcelable<LoadUiModel>("load-model") ?: return finish()

        binding.textCurrentOfferRate.text = model.formattedOfferRate
        binding.textCurrentRatePerMile.text = com.facebook.appevents.ml.f.b0(
            binding,
            R.string.title_price_per_mile,
            model.formattedRatePerMile
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // Going up counts as cancelling the quote: the event is tracked, then the screen finishes
        // with no result set.
        analytics.track(TapCancelQuote.INSTANCE)

        finish()
        return super.onSupportNavigateUp()
    }

    override fun onConfirm() {
        // Without a stored booking, for example before any quote has been sent, confirmation does
        // nothing.
        val booking = bookingIntent ?: return
        setResult(Activity.RESULT_OK, Intent().putExtra("submit-quote-result", booking))
        finish()
    }

    /**
     * The quote's states (the merged dispatcher's kind 10, written here): a sent quote shows the
     * success page, whose confirmation returns the quote; a refused one the try-again page.
     */
    fun showBookingState(state: Any?) {
        // The state arrives as Any?, so null or any type not matched below leaves the screen
        // unchanged.
        when (state) {
            is BookingLoadingState -> binding.progressLoader.setVisible()
            is BookingIntentState -> {
                binding.progressLoader.setGone()
                // Stored before the page shows, as its confirmation reads it.
                bookingIntent = state.intent
                AnimatedSuccessDialogFragment().apply {
                    arguments = Bundle().apply {
                        putInt("title-id", R.string.title_quote_sent)
                        putInt("description-id", R.string.description_quote_sent)
                    }
                    callback = this@SubmitQuoteActivity
                }.show(supportFragmentManager, "AnimatedSuccessFullScreenDialog")
            }
            is ErrorState2 -> {
                // The loader is hidden here too, and the try-again page gets only a description,
                // with no title.
                binding.progressLoader.setGone()
                TryAgainDialogFragment().apply {
                    arguments = Bundle().apply { putInt("description-id", R.string.description_couldnt_send_quote) }
                    listener = this@SubmitQuoteActivity
                }.show(supportFragmentManager, "TryAgainFullScreenDialog")
            }
        }
    }

    companion object
}

/**
 * The amount field's grouping (the merged FormTextWatcher's kind 3, written here): a leading dot
 * gains a "0", a leading zero before a digit clears the field, and the whole part is regrouped by
 * thousands as the driver types ("1234.5" shows as "1,234.5").
 */
private class AmountGroupingWatcher(private val edit: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * For example, "1234567" has its whole part reversed to "7654321" and split into "765", "432"
     * and "1". These are joined as "765,432,1" and reversed back to "1,234,567", and any decimal
     * part is appended unchanged after the dot.
     */
    override fun afterTextChanged(s: Editable?) {
        // Detached while the text is rewritten, so the rewrite doesn't come back here.
        edit.removeTextChangedListener(this)
        var text = edit.text.toString()
        // ".5" becomes "0.5" here, and the zero check below lets it through because it starts with
        // "0.".
        if (text.startsWith(".")) text = "0" + text
        if (text.startsWith("0") && text.length > 1 && !text.startsWith("0.")) text = ""
        if (text.isNotEmpty()) {
            // Commas from the previous pass are stripped first, so each keystroke regroups the
            // whole number from scratch.
            val plain = text.replace(",", "")
            val grouped = plain.substringBefore('.').reversed().chunked(3).joinToString(",").reversed()
            text = if ('.' in plain) grouped + "." + plain.substringAfter('.') else grouped
        }
        // The text is set only when grouping changed it. Setting it puts the cursor at the end,
        // even after an edit in the middle of the number.
        if (text != edit.text.toString()) {
            edit.setText(text)
            edit.setSelection(text.length)
        }
        edit.addTextChangedListener(this)
    }
}
