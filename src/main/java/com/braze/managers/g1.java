/*
 * Defers a call that takes one string. The string and an index are captured at construction, and
 * invoke passes the string to the static method the index selects and returns its result. The
 * targets span managers, in-app message models, outgoing properties and events, requests and
 * storage classes. Thirty targets are reachable: cases 0 to 28 plus the default.
 */
package com.braze.managers;

import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.storage.ContentCardsDataStoreProvider;
import com.braze.storage.FeatureFlagsDataStoreProvider;

import kotlin.jvm.functions.Function0;

// Calls one of several static methods on the given string, chosen by index.
public final class g1 implements Function0 {
    /**
     * Selector for the switch in invoke; it is final, so it stays fixed for the life of the
     * instance.
     */
    public final int a_3;
    /**
     * The only argument every target receives. It is stored as given, with no null check, and
     * handed over unchanged on each invoke.
     */
    public final String b_3;

    public g1(String value, int i) {
        this.a_3 = i;
        this.b_3 = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Anything outside 0 to 28 calls com.braze.storage.j.k. For example, new g1(s, 5).invoke()
        // returns m0.b(s), and new g1(s, 99).invoke() returns com.braze.storage.j.k(s). Because
        // several targets share a class, the index alone picks the method: 12 to 16 all go to
        // com.braze.models.outgoing.event.a, and 25 and above go to com.braze.storage.j.
        switch (this.a_3) {
            case 0:
                return g.d(this.b_3);
            case 1:
                return g.e(this.b_3);
            case 2:
                return k.c(this.b_3);
            case 3:
                return k.d(this.b_3);
            case 4:
                return k.b(this.b_3);
            case 5:
                return m0.b(this.b_3);
            case 6:
                return o.b(this.b_3);
            case 7:
                return o0.b(this.b_3);
            case 8:
                return v.a(this.b_3);
            case 9:
                return InAppMessageHtmlBase.n(this.b_3);
            case 10:
                return com.braze.models.inappmessage.b.a(this.b_3);
            case 11:
                return BrazeProperties.d(this.b_3);
            case 12:
                return com.braze.models.outgoing.event.a.j(this.b_3);
            case 13:
                return com.braze.models.outgoing.event.a.d(this.b_3);
            case 14:
                return com.braze.models.outgoing.event.a.f(this.b_3);
            case 15:
                return com.braze.models.outgoing.event.a.h(this.b_3);
            case 16:
                return com.braze.models.outgoing.event.a.l(this.b_3);
            case 17:
                return com.braze.p0.a(this.b_3);
            case 18:
                return com.braze.requests.b.a(this.b_3);
            case 19:
                return com.braze.requests.d.a(this.b_3);
            case 20:
                return com.braze.requests.l.b(this.b_3);
            case 21:
                return ((ContentCardsDataStoreProvider.Companion) null).c(this.b_3);
            case 22:
                return ((FeatureFlagsDataStoreProvider.Companion) null).f(this.b_3);
            case 23:
                return ((FeatureFlagsDataStoreProvider.Companion) null).i(this.b_3);
            case 24:
                return com.braze.storage.b1.a(this.b_3);
            case 25:
                return com.braze.storage.j.h(this.b_3);
            case 26:
                return com.braze.storage.j.l(this.b_3);
            case 27:
                return com.braze.storage.j.e(this.b_3);
            case 28:
                return com.braze.storage.j.m(this.b_3);
            default:
                return com.braze.storage.j.k(this.b_3);
        }
    }
}
