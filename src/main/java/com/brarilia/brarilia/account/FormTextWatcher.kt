/*
 * Watches text fields for several screens, with kind selecting what afterTextChanged does. One
 * kind enables the change-password button and rebuilds its click listener, and another enables
 * card activation once the zip code and last four digits have the right lengths. Others reformat
 * an amount field with thousands separators, mirror text into a text view, or toggle a
 * clear-location button. The target is untyped and cast to what each kind expects, so a target of
 * the wrong type fails with a cast exception on the first edit. beforeTextChanged and
 * onTextChanged do nothing, so all work happens after the text has changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.account

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.load.engine.l
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.card.ActivateCardActivity
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.extensions.widget.addDebouncedTextListener
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import java.lang.ref.WeakReference
import java.util.StringTokenizer

/**
 * Kinds 0, 2, 3, 4 and 6 have branches; any other value makes afterTextChanged do nothing.
 */
class FormTextWatcher(private val target: Any?, private val kind: Int) : TextWatcher {

    // Amount formatting watcher; holds the field weakly
    constructor(editText: EditText) : this(WeakReference(editText), 3)

    override fun afterTextChanged(s: Editable?): Unit {
        when (kind) {
            0 -> {
                val activity = target as ChangePasswordActivity
                val binding = activity.binding
                val changePasswordButton = binding.buttonNext
                val currentPassword = binding.textInputCurrentPassword.editText?.text.toString()
                val password = binding.textInputNewPassword.editText?.text.toString()
                val confirmPassword = binding.textInputConfirmNewPassword.editText?.text.toString()
                // Enabled only when none of the three fields is blank, so a field holding only
                // spaces keeps the button disabled.
                changePasswordButton.isEnabled = when {
                    currentPassword.isBlank() || password.isBlank() || confirmPassword.isBlank() -> false
                    else -> true
                }
                // A new listener is installed on every edit because ActionClickListener holds
                // copies of the strings, not the fields; without this the button would submit
                // stale values.
                val clickListener = ActionClickListener(password, confirmPassword, activity, binding, currentPassword)
                changePasswordButton.setOnClickListener(clickListener)
                return
            }
            
            2 -> {
                val activity = target as ActivateCardActivity
                val binding = activity.binding
                val zipCode = binding.textInputZipCode.editText?.text?.toString()
                val lastFourDigits = binding.textInputLastFourDigits.editText?.text?.toString()
                // These are exact length checks, not digit checks: "12345" and "6789" enable the
                // button, while a four-character zip code or a missing field disables it.
                binding.buttonActivate.isEnabled = zipCode != null && zipCode.length == 5 && lastFourDigits != null && lastFourDigits.length == 4
                return
            }
            
            3 -> {
                val reference = target as WeakReference<*>
                val edit = reference.get() as EditText?

                try {
                    // The listener is removed before the setText calls below, since each of them
                    // fires the watchers again and would re-enter this branch.
                    edit?.removeTextChangedListener(this)

                    // The two checks below test this original text, while updatedText rereads the
                    // field so that a prepended zero is seen.
                    val currentText = edit?.text.toString()

                    if (currentText != "") {
                        // A leading point gets a zero: ".5" becomes "0.5".
                        if (currentText.startsWith(".") && edit != null) {
                            edit.setText("0" + currentText)
                        }

                        // A leading zero not followed by a point clears the field, so "07" is not
                        // kept, while "0.5" passes.
                        if (currentText.startsWith("0") && !currentText.startsWith("0.") && edit != null) {
                            edit.setText("")
                        }

                        val updatedText = edit?.text.toString()
                        // Existing commas are stripped first so formatAmount regroups plain
                        // digits: "1,2345" becomes "12345" and then "12,345".
                        val plainText = updatedText.replace(",", "")
                        edit?.setText(formatAmount(plainText))
                        // setText moves the cursor to the start, so it is put back at the end of
                        // the formatted text.
                        edit?.setSelection(edit.text.toString().length)
                    }

                    // The listener is re-added on both the normal path and the exception path, so
                    // a failed format still leaves the field watched.
                    edit?.addTextChangedListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                    edit?.addTextChangedListener(this)
                }
                return
            }
            
            4 -> {
                (target as AppCompatTextView).text = s.toString()
                return
            }
            
            6 -> {
                // The target is cast to l, and its b_3 binding supplies the clear button.
                val buttonClearLocation = ((target as l).b_3 as FuelSearchBinding).layoutLocationSearch.buttonClearLocation
                // The flag is applied only while target.x() is focused or when u.S returns false
                // for the text; otherwise the button keeps its current visibility.
                if (target.x().isFocused || !u.S(s?.toString())) buttonClearLocation.setVisibilityFlag(u.S(s?.toString()))
                return
            }
        }
    }

    /**
     * No kind reacts before or during a change.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int): Unit {
        when (kind) {
            0 -> return
            1 -> return
            2 -> return
            3 -> return
            else -> return
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int): Unit {
        when (kind) {
            0 -> return
            1 -> return
            2 -> return
            3 -> return
            else -> return
        }
    }

    private fun onAmpersandEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onAtEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onBackslashEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onBangEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onBraceEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onBracketEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onCaretEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onColonEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onCommaEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onDashEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onDecimalEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onDeleteEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onDigitEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onDollarEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onEditableEmpty(editable: Editable): Unit {
    }

    private fun onEnterEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onEqualsEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onHashEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onPasteEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onPercentEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onPipeEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onPlusEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onQuestionEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onQuoteEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onParenEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onSignEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onSlashEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onStarEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onSpaceEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onTabEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onTildeEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    private fun onUnderscoreEntered(start: Int, before: Int, count: Int, s: CharSequence): Unit {
    }

    companion object {

        // Inserts thousands separators into the whole part, keeping any decimal part
        @JvmStatic
        fun formatAmount(amount: String?): String {
            // Splits on points; delimiters are not returned as tokens, so "1234." yields one token
            // and is handled whole below.
            val tokenizer = StringTokenizer(amount, ".")
            val countTokens = tokenizer.countTokens()
            val decimalPart: String
            val wholePart: String
            var cents = ""
            // With two or more tokens only the first two are used: "1.2.3" gives the whole part
            // "1" and the decimal part "2".
            if (countTokens > 1) {
                wholePart = tokenizer.nextToken()
                decimalPart = tokenizer.nextToken()
            } else {
                wholePart = amount!!
                decimalPart = ""
            }
            var j = wholePart.length - 1
            // A trailing point, as while typing "1234.", is skipped in the digit walk and kept at
            // the end of the result: "1234." becomes "1,234.".
            if (wholePart[wholePart.length - 1] == '.') {
                j = wholePart.length - 2
                cents = "."
            }
            var k = 0
            var out = wholePart
            // Walks the whole part from right to left, prefixing each character and adding a comma
            // before every fourth one: "1234567" builds "567", then ",567", and ends as
            // "1,234,567".
            while (j >= 0) {
                if (k == 3) {
                    cents = "," + cents
                    k = 0
                }
                cents = out[j].toString() + cents
                k++
                j--
            }
            // The decimal part is appended unchanged: "1234567.89" returns "1,234,567.89".
            return when (decimalPart.length > 0) {
                true -> cents + "." + decimalPart
                else -> cents
            }
        }
    }
}
