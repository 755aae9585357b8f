// R8 name: a class of the Facebook SDK's in-app-purchase package into which R8 merged the app's
// text checks and formatters; only those the app calls stand here.
package com.facebook.appevents.iap

import java.util.regex.Pattern

object u {
    /** The text holds something other than white space. */
    @JvmStatic
    fun S(text: String?): Boolean = !text.isNullOrBlank()

    /** Some part of the text matches the pattern (the domain part of an e-mail or web address). */
    @JvmStatic
    fun P(text: String?, pattern: String): Boolean = text != null && Pattern.compile(pattern).matcher(text).find()

    /** A US phone number: ten digits, or eleven with the leading country code 1, whatever the separators. */
    @JvmStatic
    fun N(text: String?): Boolean {
        val digits = text?.filter { it.isDigit() } ?: return false
        if (text.any { !it.isDigit() && it !in " ()-+." }) return false
        return digits.length == 10 || (digits.length == 11 && digits[0] == '1')
    }

    /** A phone number's digits as a US one, (555) 123-4567, formatted as far as they go; the stored form's country code (+1) is left out. */
    @JvmStatic
    fun t(phone: String): String {
        val digits = phone.filter { it.isDigit() }.let { if (it.length == 11 && it[0] == '1') it.substring(1) else it }
        return when {
            digits.length <= 3 -> "($digits"
            digits.length <= 6 -> "(${digits.substring(0, 3)}) ${digits.substring(3)}"
            else -> "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
        }
    }

    /** The amount typed in a money field ($ and thousands commas allowed), or null when it is no number. */
    @JvmStatic
    fun Y(text: String): Double? = text.replace("$", "").replace(",", "").trim().toDoubleOrNull()
}
