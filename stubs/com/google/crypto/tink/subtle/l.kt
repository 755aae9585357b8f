// R8 name: a class of Tink's subtle package into which R8 merged SDK code. Here, hCaptcha's result
// listener: o(error) is told why the challenge failed and answers whether it handled that.
package com.google.crypto.tink.subtle

import com.stripe.hcaptcha.HCaptchaException

abstract class l {
    abstract fun o(exception: HCaptchaException): Boolean
}
