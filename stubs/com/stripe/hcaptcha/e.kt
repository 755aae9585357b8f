// Stand-in for Stripe hCaptcha's error kinds by their R8 name `e` (com.stripe:hcaptcha, which no
// registry serves), with hCaptcha's error codes.
package com.stripe.hcaptcha

enum class e(val errorId: Int, val message: String) {
    NETWORK_ERROR(7, "No internet connection"),
    INSECURE_HTTP_REQUEST_ERROR(13, "Insecure resource requested"),
    CHALLENGE_CLOSED(30, "Challenge closed"),
}
