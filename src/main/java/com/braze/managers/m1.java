/*
 * Holds two ints and an index so invoke can later pass the pair, in constructor order, to one of
 * seven static methods and return the result. The targets are in p0, request utilities,
 * BrazeImageUtils, ContentCardAdapter and DefaultInAppMessageViewWrapper$open$2.
 */
package com.braze.managers;

import com.braze.support.BrazeImageUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$2;

import kotlin.jvm.functions.Function0;

// Calls one of several static methods with the two given ints, chosen by index.
public final class m1 implements Function0 {
    public final int a;
    public final int b;
    public final int c;

    /**
     * The index comes last in the parameters but is stored in a; first goes to b and second to c.
     * For example, new m1(3, 4, 1).invoke() calls com.braze.requests.util.d.b(3, 4).
     */
    public m1(int first, int second, int index) {
        this.a = index;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0 to 5 are explicit; any other value calls
        // DefaultInAppMessageViewWrapper$open$2.a.
        switch (this.a) {
            case 0:
                return p0.a(this.b, this.c);
            case 1:
                return com.braze.requests.util.d.b(this.b, this.c);
            case 2:
                return BrazeImageUtils.g(this.b, this.c);
            case 3:
                return BrazeImageUtils.v(this.b, this.c);
            case 4:
                return BrazeImageUtils.h(this.b, this.c);
            case 5:
                return ContentCardAdapter.d(this.b, this.c);
            default:
                return DefaultInAppMessageViewWrapper$open$2.a(this.b, this.c);
        }
    }
}
