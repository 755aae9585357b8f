// Stand-in for Stripe hCaptcha's exception (com.stripe:hcaptcha, not served): an hCaptcha error with
// its kind.
package com.stripe.hcaptcha

class HCaptchaException(val hCaptchaError: e, message: String?, cause: Throwable?) :
    Exception(message ?: hCaptchaError.message, cause) {

    constructor(hCaptchaError: e, cause: Throwable?) : this(hCaptchaError, null, cause)

    constructor(hCaptchaError: e, message: String) : this(hCaptchaError, message, null)
}
