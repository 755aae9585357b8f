// R8 name: a class of nimbus-jose-jwt's impl package into which R8 merged Stripe's card-field code;
// here, StripeEditText's delete-empty listener: n() moves back to the previous field.
package com.nimbusds.jose.crypto.impl

import com.stripe.android.view.e1

abstract class c : e1 {
    abstract fun n()
}
