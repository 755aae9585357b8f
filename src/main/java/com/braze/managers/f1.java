package com.braze.managers;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

// Calls one of several static methods on the given user change event, chosen by index.
public final class f1 implements Function0 {
    public final int a;
    public final BrazeUserChangeEvent b;

    public f1(BrazeUserChangeEvent event, int i) {
        this.a = i;
        this.b = event;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0 and 1 call g; any other value reaches BrazeInAppMessageManager.z with the
        // event held since construction.
        switch (this.a) {
            case 0:
                return g.a(this.b);
            case 1:
                return g.b(this.b);
            default:
                return BrazeInAppMessageManager.z(this.b);
        }
    }
}
