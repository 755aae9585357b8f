// Stand-in for Stripe's delete-empty listener of StripeEditText by its R8 name `e1`
// (com.stripe:stripe-android, not served).
package com.stripe.android.view

interface e1
