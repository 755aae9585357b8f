// Stand-in for Stripe hCaptcha's challenge dialog by its R8 name `d` (com.stripe:hcaptcha, which no
// registry serves): whether the challenge has loaded (p) and the listener its result goes to (m).
package com.stripe.hcaptcha

import com.google.crypto.tink.subtle.l

class d {
    @JvmField
    var p: Boolean = false

    @JvmField
    var m: l? = null
}
