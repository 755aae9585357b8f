/*
 * Turns a call to one of thirty argument-free static methods into a Function0 whose target is
 * chosen by the index given at construction. The targets are on x0 and the model classes, mostly
 * the in-app message types plus Card, Banner and FeatureFlag. Invoke returns whatever the chosen
 * method returns.
 */
package com.braze.managers;

import com.braze.models.Banner;
import com.braze.models.FeatureFlag;
import com.braze.models.cards.Card;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;

import kotlin.jvm.functions.Function0;

// Calls one of several argument-free static methods, chosen by the index given at construction.
public final class p1 implements Function0 {
    /**
     * The only state; final, so the target cannot change after construction.
     */
    public final int a_3;

    public p1(int i) {
        this.a_3 = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices are grouped by class: 0 to 3 go to x0, 4 to Banner, 5 to FeatureFlag, 6 and 7 to
        // com.braze.models.a, and 8 to 11 to Card. Then 12 to 19 go to InAppMessageBase, 20 to 23
        // to InAppMessageControl, and 24 to 26 to InAppMessageHtmlBase. Index 27 and above, and
        // any negative value, go to InAppMessageImmersiveBase. For example, index 29 calls
        // InAppMessageImmersiveBase.n().
        switch (this.a_3) {
            case 0:
                return x0.c();
            case 1:
                return x0.d();
            case 2:
                return x0.e();
            case 3:
                return x0.f();
            case 4:
                return Banner.b();
            case 5:
                return FeatureFlag.d();
            case 6:
                return com.braze.models.a.a();
            case 7:
                return com.braze.models.a.b();
            case 8:
                return Card.g();
            case 9:
                return Card.i();
            case 10:
                return Card.d();
            case 11:
                return Card.b();
            case 12:
                return InAppMessageBase.g();
            case 13:
                return InAppMessageBase.j();
            case 14:
                return InAppMessageBase.i();
            case 15:
                return InAppMessageBase.e();
            case 16:
                return InAppMessageBase.h();
            case 17:
                return InAppMessageBase.b();
            case 18:
                return InAppMessageBase.f();
            case 19:
                return InAppMessageBase.c();
            case 20:
                return InAppMessageControl.m();
            case 21:
                return InAppMessageControl.l();
            case 22:
                return InAppMessageControl.k();
            case 23:
                return InAppMessageControl.n();
            case 24:
                return InAppMessageHtmlBase.l();
            case 25:
                return InAppMessageHtmlBase.k();
            case 26:
                return InAppMessageHtmlBase.o();
            case 27:
                return InAppMessageImmersiveBase.m();
            case 28:
                return InAppMessageImmersiveBase.l();
            default:
                return InAppMessageImmersiveBase.n();
        }
    }
}
