package com.brarilia.brarilia.common.widget

import android.text.Editable
import android.text.TextWatcher
import android.telephony.PhoneNumberUtils
import java.util.Calendar

/**
 * mode selects the formatting. MODE_EXP_DATE reformats as an expiry date, and any other value
 * strips parentheses, spaces and hyphens, then rewrites it as a US phone number.
 */
class InputFormatWatcher(private val mode: Int): TextWatcher {

    private var ignoreChange = false

    /**
     * Set to `true` while the text is being rewritten, so the nested change events are ignored.
     * The flag is reset once the rewrite is done.
     */

    override fun beforeTextChanged(
        changeText: CharSequence?,
        start: Int,
        count: Int,
        afterLength: Int
    ) {
        when(mode) {
            MODE_EXP_DATE -> notifyBeforeChange(start, count, afterLength, changeText)
            else -> notifyBeforeChange(start, count, afterLength, changeText)
        }
    }

    override fun onTextChanged(changeText: CharSequence?, start: Int, before: Int, count: Int) {
        when(mode) {
            MODE_EXP_DATE -> notifyOnChange(start, before, count, changeText)
            else -> notifyDefaultChange(start, before, count, changeText)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            MODE_EXP_DATE -> notifyAfterChangeExpDate(editable)
            else -> notifyAfterChange(editable)
        }
    }

    private fun notifyBeforeChange(start: Int, count: Int, afterLength: Int, changeText: CharSequence?) {

    }

    private fun notifyOnChange(start: Int, before: Int, count: Int, changeText: CharSequence?) {

    }

    /**
     * A pass that reaches the else branch sets the flag while it rewrites the text.
     * Nested calls made during the rewrite return at once.
     */
    private fun notifyAfterChange(editable: Editable?) {
        synchronized(this) {
            if (ignoreChange) {
                return
            } else {
                if (editable != null) {

                    val inputText = editable.toString().replace(Regex("[( )-]"), "")

                    if(inputText.isNotBlank())
                    {

                        ignoreChange = true
                        editable.clear()
                        editable.append(PhoneNumberUtils.formatNumber(inputText, "US") ?: inputText)
                    }
                }
                ignoreChange = false
            }
        }
    }

    private fun notifyAfterChangeExpDate(s: Editable?) {
        synchronized(this) {
            if (ignoreChange) {
                return
            } else {
                if (s != null) {
                    // Removing the slash first lets already formatted text be rebuilt from its raw
                    // characters.
                    val inputText = s.toString().replace("/", "")

                    if(inputText.isNotBlank())
                    {
                        ignoreChange = true
                        s.clear()
                        s.append(formatDateInput(inputText))
                    }
                }
                ignoreChange = false
            }
        }
    }

    private fun notifyDefaultChange(start: Int, before: Int, count: Int, changeText: CharSequence?) {

    }

    companion object {
        const val MODE_EXP_DATE = 0

        /**
         * Worked examples: "1325" -> "12/25", "ab25" -> "01/25", "123" -> "12/3", "1" -> "1".
         */
        fun formatDateInput(inputText: String): String {
            var formattedText = inputText

            if (inputText.length >= 2) {
                var month = inputText.substring(0, 2)

                try {
                    val actualMonth = month.toInt()
                    // Only the upper bound is enforced, so "13" becomes "12" and smaller values
                    // are kept as typed.
                    if (actualMonth > 12) {
                        month = 12.toString()
                    }
                } catch (e: Exception) {
                    month = "01"
                }

                if (inputText.length >= 4) {
                    // Characters after the fourth are dropped, e.g. "13259" -> "12/25".
                    var year = inputText.substring(2, 4)

                    try {
                        // Only checks that the year is numeric
                        year.toInt()

                    } catch (e: Exception) {
                        val calendar = Calendar.getInstance()
                        // These are the last two digits of the current four-digit year.
                        year = calendar.get(Calendar.YEAR).toString().substring(2)
                    }

                    formattedText = "$month/$year"
                } else if (inputText.length > 2) {
                    val year = inputText.substring(2)
                    formattedText = "$month/$year"
                }
            }

            return formattedText
        }
    }
}
