/*
 * Builds two static wrapped content lambdas once, at class initialization. previewLambda wraps
 * InlineComposableLambda.INSTANCE and defaultLambda wraps SECOND_INSTANCE, each with false and its
 * own fixed integer key.
 */
package com.stripe.android.link.ui.inline;

public abstract class InlineComposables {

    public static final androidx.compose.runtime.internal.o previewLambda;
    public static final androidx.compose.runtime.internal.o defaultLambda;

    static {
        InlineComposableLambda first = InlineComposableLambda.INSTANCE;
        previewLambda = new androidx.compose.runtime.internal.o(first, false, -673700069);
        InlineComposableLambda second = InlineComposableLambda.SECOND_INSTANCE;
        defaultLambda = new androidx.compose.runtime.internal.o(second, false, -1133341087);
    }
}
