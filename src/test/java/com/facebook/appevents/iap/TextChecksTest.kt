package com.facebook.appevents.iap

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign-up and money forms rest on these checks: a US phone number whatever its separators,
 *  an e-mail's domain, the phone formatting as digits are typed, and a typed amount. */
class TextChecksTest {

    @Test
    fun phoneEmailAndAmountRules() {
        assertTrue(u.N("(555) 123-4567"))
        assertTrue(u.N("+1 555 123 4567"))
        assertFalse(u.N("555-1234"))
        assertFalse(u.N("555123456a"))
        assertEquals("(555) 123-4", u.t("5551234"))
        assertTrue(u.P("driver@fleet.com", "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$"))
        assertFalse(u.P("driver@fleet", "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$"))
        assertEquals(1234.5, u.Y("$1,234.50")!!, 0.0)
        assertNull(u.Y("12a"))
    }
}
