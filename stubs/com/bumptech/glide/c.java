package com.bumptech.glide;

/**
 * Stands in for the class into which R8 merged app code under this name: it is the base of the
 * dashboard's referral-card states (UserVisible, HiddenSection).
 */
public abstract class c {
    protected c() {}
}
