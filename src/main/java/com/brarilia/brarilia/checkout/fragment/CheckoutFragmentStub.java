/*
 * Declares no members, so everything it has is inherited from its superclass.
 */
package com.brarilia.brarilia.checkout.fragment;

public final class CheckoutFragmentStub extends com.facebook.appevents.h {

}
