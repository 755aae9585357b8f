/*
 * Holds four dagger.internal.h values as final fields in constructor order, with no behavior of
 * its own. Code reading first to fourth depends on that order.
 */
package com.stripe.android.link.ui.inline;

public final class InlineProviders {
    public final dagger.internal.h first;
    public final dagger.internal.h second;
    public final dagger.internal.h third;
    public final dagger.internal.h fourth;

    public InlineProviders(dagger.internal.h first, dagger.internal.h second, dagger.internal.h third, dagger.internal.h fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
