/*
 * Reuses the first-promotion layout as an explainer dialog that cannot be cancelled. It shows the
 * upsell section, relabels the done button, hides cancel, and asks the view model for the
 * discount. Each discount value rebuilds the title from a format string. The final phrase of the
 * title is coloured and made clickable so a tap places a call to support.
 */
package com.brarilia.brarilia.promotions.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.promotions.viewmodel.FirstTimePromoExplainerViewModel
import com.brarilia.brarilia.settings.delegate.MakeCallExt

import org.koin.android.viewmodel.ext.android.viewModel

class FirstTimePromoExplainerFragment : DialogFragment() {

    companion object {

        const val TAG = "FirstTimePromoExplainerFragment"
    }

    private val viewModel: FirstTimePromoExplainerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_first_promotion_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout lacks the id. The upsell section is made visible
        // only for this explainer.
        view.requireViewById<View>(R.id.section_upsell).isVisible = true
        // The observer is attached before loadDiscount is requested, so the result reaches a
        // registered observer.
        setupObservers()
        setupActions()
        viewModel.loadDiscount()
    }

    private fun setupActions() {
        requireView().requireViewById<MaterialButton>(R.id.buttonDone).text = getString(R.string.title_got_it)
        requireView().requireViewById<MaterialButton>(R.id.buttonDone).setDebouncedVibratedClickListener {
            // Because the dialog cannot be cancelled, this button is the visible way to close it.
            dismiss()
        }
        requireView().requireViewById<MaterialButton>(R.id.buttonCancel).isVisible = false
    }

    private fun setupObservers() {
        viewModel.getDiscountObservable().observe(viewLifecycleOwner) {
            // Skipped when the view is gone. Inside run, getString still resolves to the fragment,
            // while context and requireViewById resolve to the view.
            view?.run {
                val message = getString(R.string.title_first_time_promo_explainer, it)
                val spannableMessage = SpannableStringBuilder(message)
                // The last 12 characters of the message form the tappable support link.
                val callUsPhrase = spannableMessage.length - 12 to spannableMessage.length
                val linkColour = ContextCompat.getColor(context, R.color.colorPrimary)
                // For a 40-character message the spans cover indices 28 until 40.
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the end pick up the span.
                spannableMessage.setSpan(
                    ForegroundColorSpan(linkColour),
                    callUsPhrase.first,
                    callUsPhrase.second,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableMessage.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The lambda passed here shows the telephony error toast.
                        MakeCallExt.perform(widget.context, getString(R.string.title_support_phone)) {
                            showToast(getString(R.string.error_telephony_service))
                        }
                    }

                    // A no-op override, so the default ClickableSpan underline and link colour are
                    // not applied and the colour comes only from the ForegroundColorSpan.
                    override fun updateDrawState(ds: TextPaint) = Unit
                }, callUsPhrase.first, callUsPhrase.second, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                requireViewById<AppCompatTextView>(R.id.textTitle).run {
                    text = spannableMessage
                    // Without LinkMovementMethod the ClickableSpan receives no taps. The
                    // transparent highlight hides the tap highlight on the phrase.
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                }
            }
        }
    }
}
