/*
 * Shows a dialog explaining retail pricing that the user can close only with its OK button. Two
 * fixed character ranges of a string resource are shown bold in the primary color, and each is
 * made tappable: one dials the support phone number, the other opens the support chat. The binding
 * is inflated in onCreateView and filled in onViewCreated, where the spans are built and attached
 * to the text view.
 */
package com.brarilia.brarilia.truckstop.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.databinding.FragmentMoreInfoPricingBinding
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.intercom.IntercomHelper
import com.brarilia.brarilia.settings.delegate.MakeCallExt

class MorePricingInfoFragment : DialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated; null until the layout is inflated.
     */
    private var viewBinding: FragmentMoreInfoPricingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning this off stops the back button and outside touches from closing the dialog, so
        // dismiss() from the OK button is the way out.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Make the dialog window background transparent
        dialog?.window?.apply {
            // The transparent window background lets the layout's own background show instead of
            // the default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        viewBinding = FragmentMoreInfoPricingBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Highlighted parts are located by fixed character offsets in the string resource.
        val highlightedTitle = SpannableStringBuilder(
            getString(R.string.title_info_retail_pricing)
        ).apply {
            // These offsets count characters in the resource text as it stands. If its wording or
            // translation changes length, the spans cover the wrong words, and setSpan throws when
            // an end passes the text length. Each span ends at range.last, which is exclusive for
            // setSpan, so for example the first span covers indices 82 to 89.
            val formCorpRange = 82..90
            val visitWebsiteRange = 93..113
            // "call us" link
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.colorPrimary)),
                formCorpRange.first,
                formCorpRange.last,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // The bold style shares the same range as the color span above, so both effects cover
            // exactly the same characters.
            setSpan(
                StyleSpan(Typeface.BOLD),
                formCorpRange.first,
                formCorpRange.last,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // support chat link
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.colorPrimary)),
                visitWebsiteRange.first,
                visitWebsiteRange.last,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                visitWebsiteRange.first,
                visitWebsiteRange.last,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // "call us" click: dial support, show an error if calling is unavailable
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The lambda is the fallback handed to MakeCallExt; here it shows the
                        // telephony error toast.
                        MakeCallExt.perform(widget.context, getString(R.string.title_support_phone)) {
                            showToast(getString(R.string.error_telephony_service))
                        }
                    }

                    // This empty override replaces ClickableSpan's default drawing, which would
                    // underline the text and recolor it with the link color. The color and bold
                    // spans set above stay visible.
                    override fun updateDrawState(ds: TextPaint) {
                        // Do nothing
                    }
                },
                formCorpRange.first,
                formCorpRange.last,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
            )
            // support chat click
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        IntercomHelper.showSupportScreen()
                    }

                    // This is left empty for the same reason as the first span, so the chat link
                    // keeps the same look.
                    override fun updateDrawState(ds: TextPaint) {
                        // Do nothing
                    }
                },
                visitWebsiteRange.first,
                visitWebsiteRange.last,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        viewBinding?.apply {
            textRetailPriceInfo.apply {
                text = highlightedTitle
                // LinkMovementMethod sends touches on the text to the ClickableSpans; without it,
                // onClick would never run.
                movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight color hides the tint that otherwise flashes over a span
                // when it is tapped.
                highlightColor = Color.TRANSPARENT
            }
            // The OK button is the only control in this class that calls dismiss().
            buttonOkay.setDebouncedVibratedClickListener {
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "MorePricingInfoDialog"
    }
}
