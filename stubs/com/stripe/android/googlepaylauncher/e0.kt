// Stand-in for a Stripe Google Pay launcher callback by its R8 name `e0` (com.stripe:stripe-android,
// not served): a = the device can pay with Google Pay.
package com.stripe.android.googlepaylauncher

interface e0 {
    fun a()
}
